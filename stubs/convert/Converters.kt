// Stand-in for Google datatransport's PriorityMapping: a stored int back to its Priority.
package convert

import records.Item

object Converters {
    @JvmStatic
    fun priorityOf(value: Int): Item.Priority =
        Item.Priority.values().getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
