// Stand-ins for Guava collection internals, named as b_2 and TaskDispatcher name them:
// ImmutableCollection, ItemList and ImmutableList = the immutable collection types, EmptyList =
// RegularImmutableList (array-backed, its EMPTY the shared empty list), FixedList = the list factory,
// ImmutableItems.Builder.grownCapacity = the builder's capacity growth, ViewModelMapRegistry =
// CollectPreconditions.
package collect

abstract class ItemList<E> : java.util.AbstractList<E>()

abstract class ImmutableList<E> : ItemList<E>()

/** The first length entries of array. */
class EmptyList<E>(private val array: Array<out Any?>, @JvmField val length: Int) : ImmutableList<E>() {
    override val size: Int get() = length

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {
        if (index < 0 || index >= length) throw IndexOutOfBoundsException("index $index, size $length")
        return array[index] as E
    }

    companion object {
        @JvmField
        val EMPTY = EmptyList<Any?>(arrayOf(), 0)
    }
}

object FixedList {
    /** The first size entries of items, without copying them. */
    @JvmStatic
    fun fromArray(items: Array<out Any?>, size: Int): ImmutableList<Any?> = if (size == 0) EmptyList.EMPTY else EmptyList(items, size)
}

class ImmutableItems {
    class Builder {
        companion object {
            /** Grows by half plus one, at least to minCapacity; past Int.MAX_VALUE it stays there. */
            @JvmStatic
            fun grownCapacity(oldCapacity: Int, minCapacity: Int): Int {
                if (minCapacity < 0) throw AssertionError("cannot store more than Int.MAX_VALUE elements")
                val grown = oldCapacity.toLong() + (oldCapacity shr 1) + 1
                // When growth falls short, this returns minCapacity itself, while Guava rounds up
                // to a power of two: old 4 and min 20 give 20 here but 32 in Guava.
                return maxOf(grown, minCapacity.toLong()).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            }
        }
    }
}

object ViewModelMapRegistry {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
