// Stand-in for Google datatransport's SQLiteEventStore as c_2 and d_2 name it: its cursor function
// and E = run a function on a cursor, then close the cursor.
package persistence

import android.database.Cursor

class SQLiteEventStore {
    fun interface Function {
        fun apply(input: Any?): Any?
    }

    companion object {
        @JvmStatic
        fun E(cursor: Cursor, function: Function): Any? = cursor.use { function.apply(it) }
    }
}
