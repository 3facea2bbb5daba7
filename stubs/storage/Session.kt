// Stand-in for Google datatransport's SQLiteEventStore pieces as b_2 names them: its row filter and
// the cursor function (Listener, one more name for SQLiteEventStore.Function) b_2 implements.
package storage

import filter.Filter
import persistence.SQLiteEventStore

class Session {
    fun interface Listener : SQLiteEventStore.Function

    companion object {
        @JvmField
        val FILTER = Filter()
    }
}
