// Stand-in for Google datatransport's Encoding under this app's R8-obfuscated name: a payload
// format's name.
package h3

class a_2(@JvmField val name: String)
