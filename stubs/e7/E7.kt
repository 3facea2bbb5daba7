// Stand-ins for Guava's immutable list under this app's R8-obfuscated names, as e_2, f_2 and m5 use
// them: p_2 = ImmutableList, f0_2 = RegularImmutableList (f the empty list).
package e7

open class p_2<E>(private val items: List<E>) : java.util.AbstractList<E>() {
    override val size: Int get() = items.size

    override fun get(index: Int): E = items[index]
}

class f0_2<E>(items: List<E>) : p_2<E>(items) {
    companion object {
        @JvmField
        val f = f0_2<Any?>(emptyList())
    }
}
