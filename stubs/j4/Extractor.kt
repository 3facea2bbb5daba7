// Stand-in for one of ExoPlayer 2.18's container extractors under this app's R8-obfuscated names,
// as f_2/e_2 name it.
package j4

import b4.j_2

class e_2(@JvmField val flags: Int) : j_2
