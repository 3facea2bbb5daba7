// Stand-in for Carbon's divider decoration rule (carbon.recycler.DividerItemDecoration.DrawRules?)
// under this app's obfuscated names, as f_2 implements it: whether to draw a divider at a position.
package n

class c_2 {
    fun interface a_2 {
        fun c(position: Int): Boolean
    }
}
