// Stand-ins for Google datatransport's SQLiteEventStore pieces, as a_2 names them: an event's
// metadata row, the critical-section bodies (StoreTask, StoreQuery,
// ValueSource) and the cursor row mapper.
package persistence

class EventDatabase {
    /** One metadata row of an event: key, value and the event it belongs to. */
    class EventMetadata(@JvmField val key: String?, @JvmField val value: String?, @JvmField val event: Any?)

    /** Work run while the store holds its lock. */
    interface ValueSource {
        fun execute(): Any?
    }

    fun interface RowMapper {
        fun apply(input: Any?): Any?
    }
}

fun interface StoreTask {
    fun run(): Any?
}

fun interface StoreQuery {
    fun query(): Any?
}

/** The store's helper a_2 keeps as one lambda's argument (that lambda's body was lost). */
class StoreHelper
