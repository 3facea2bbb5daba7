// Stand-in for Google datatransport's SQLiteEventStore under this app's R8-obfuscated names, as e_2
// and f_2 name it: b_2 = its cursor function.
package s3

class m_2 {
    fun interface b_2 {
        fun apply(input: Any?): Any?
    }
}
