/*
 * Holds one shared Observer that passes every value it gets to Timber at debug level.
 */
package screen

import androidx.lifecycle.Observer
import timber.log.Timber

object HomeObservers {
    /** Logs each change of the home screen's state. */
    @JvmField
    val observer = Observer<Any?> { Timber.d("Home state: %s", it) }
}
