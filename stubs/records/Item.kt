// Stand-ins for Google datatransport's TransportContext (with its AutoValue builder ItemImpl.Builder)
// as b_2 names it: a backend name, a priority and optional extras.
package records

abstract class Item {
    abstract val name: String?
    abstract val priority: Priority?
    abstract val extras: ByteArray?

    enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

    abstract class Builder {
        abstract fun setName(name: String?): Builder
        abstract fun setPriority(priority: Priority?): Builder
        abstract fun build(): Item
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = ItemImpl.Builder()
    }
}

class ItemImpl(override val name: String?, override val priority: Priority?, override val extras: ByteArray?) : Item() {
    class Builder : Item.Builder() {
        private var name: String? = null
        private var priority: Priority? = null

        @JvmField
        var extras: ByteArray? = null

        override fun setName(name: String?) = apply { this.name = name }
        override fun setPriority(priority: Priority?) = apply { this.priority = priority }
        /**
         * Builds even with name or priority unset; datatransport's AutoValue builder throws
         * IllegalStateException then.
         */
        override fun build(): Item = ItemImpl(name, priority, extras)
    }
}
