// Stand-in for Carbon's RowFactory as c_2 and d_2 implement it: makes a row binder for a parent.
package hooks

import android.view.ViewGroup
import app.model.ViewBinder

fun interface Hook {
    fun bind(parent: ViewGroup): ViewBinder<*>
}
