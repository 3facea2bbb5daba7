// Stand-in for Google datatransport's SQLiteEventStore pieces as b_2 names them: its row filter and
// the cursor function (Listener) b_2 implements.
package storage

import filter.Filter

class Session {
    fun interface Listener {
        fun apply(input: Any?): Any?
    }

    companion object {
        @JvmField
        val FILTER = Filter()
    }
}
