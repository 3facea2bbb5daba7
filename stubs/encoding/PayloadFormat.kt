// Stand-in for Google datatransport's Encoding: the name of a payload's wire format.
package encoding

class PayloadFormat(@JvmField val name: String) {
    override fun toString() = "Encoding{name=\"$name\"}"
}
