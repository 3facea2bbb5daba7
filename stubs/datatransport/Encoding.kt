// Stand-in for Google datatransport's Encoding as c_2 and d_2 name it: a payload format's name.
package datatransport

class Encoding(@JvmField val name: String)
