/*
 * Gives Java one static call for LiveData observation; LiveData delivers only while owner is at
 * least started and drops the observer when owner is destroyed.
 */
package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object LifecycleExtensions {
    /** Observes [data] for as long as [owner] lives. */
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, observer: Observer<in T>) {
        data.observe(owner, observer)
    }
}
