// Stand-in for Google datatransport's SQLiteEventStore piece as b_2 names it: the cursor function (Listener, one more name for SQLiteEventStore.Function) b_2 implements.
package storage

import persistence.SQLiteEventStore

class Session {
    fun interface Listener : SQLiteEventStore.Function
}
