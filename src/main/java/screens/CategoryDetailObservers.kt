/*
 * Three observers for the detail screen, each holding its CategoryDetailFragment. One pushes the
 * fetched items into the adapter, one logs the notify-guide switch, and one watches connectivity
 * and fetches again after a reconnect. Only the network observer keeps state between calls.
 */
package screens

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import categorydetail.CategoryDetailFetchContinuation
import com.zentador.dev.brokenscreen.ui.detail.CategoryDetailFragment
import model.CategoryItem
import timber.log.Timber

/** Puts the fetched items in the list. */
class CategoryDetailStateObserver(private val fragment: CategoryDetailFragment) : Observer<ArrayList<CategoryItem>> {
    override fun onChanged(value: ArrayList<CategoryItem>) {
        // Replaces the adapter's whole list and redraws every row.
        fragment.adapter.items = value
        fragment.adapter.notifyDataSetChanged()
    }
}

/** Keeps the notify-guide switch read while the screen lives, so the start path can see it. */
class CategoryDetailPlayerObserver(private val fragment: CategoryDetailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        Timber.d("Notify guide switched off: %s", value)
    }
}

/**
 * Back online: the no-internet note goes, and a list that came back empty is fetched again.
 */
class CategoryDetailNetworkObserver(private val fragment: CategoryDetailFragment) : Observer<Boolean> {
    /**
     * Stays null until the first value, so the first report, even a true one, never counts as a
     * reconnect.
     */
    private var wasConnected: Boolean? = null

    override fun onChanged(value: Boolean) {
        val model = fragment.viewModel
        // Example: the values false then true hide the note and may fetch again, while true as the
        // first value, or true after true, is only recorded.
        if (value && wasConnected == false) {
            model.noInternetShowing.set(false)
            if (model.categoryItems.value.isNullOrEmpty() && model.category != null) {
                // It is launched in viewModelScope, so the fetch is cancelled together with the
                // view model.
                CategoryDetailFetchContinuation(model).launchIn(model.viewModelScope)
            }
        }
        wasConnected = value
    }
}
