// Stand-in for the item tracker's per-position test a_2 implements (origin unclear).
package selection

class ItemTracker {
    fun interface Condition {
        fun matches(position: Int): Boolean
    }
}
