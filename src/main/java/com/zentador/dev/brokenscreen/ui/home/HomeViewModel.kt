/*
 * Holds the fixed category list and the guide state for the home screen. It passes screen events
 * out through a channel that the screen collects as a flow.
 */
package com.zentador.dev.brokenscreen.ui.home

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.store.PreferenceStore
import app.ui.base.SafeCallViewModel
import com.zentador.dev.brokenscreen.R
import home.HomeGuideClick
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.Category

/**
 * The home list: the app's categories. Each category's keyword picks its items from the content
 * server's list by title, and its type picks the detail row layout.
 */
class HomeViewModel(@JvmField val preferenceStore: PreferenceStore) : SafeCallViewModel() {
    /**
     * Screen events. HomeGuideClicked is a singleton object because it carries no data, while
     * HomeCategoryClicked carries the chosen category.
     */
    sealed class HomeEvent {
        data class HomeCategoryClicked(val item: Category) : HomeEvent()
        object HomeGuideClicked : HomeEvent()
    }

    /**
     * A default Channel has no buffer, so a send suspends until the collector takes the event.
     * receiveAsFlow hands each event to one collector only.
     */
    val eventChannel = Channel<HomeEvent>()
    val events = eventChannel.receiveAsFlow()

    /**
     * Five fixed entries. The state value below starts at this list's size, so with these entries
     * it holds 5.
     */
    @JvmField
    val items = arrayListOf(
        Category("Broken Screen", R.drawable.ic_category_broken, "BROKEN", "Crack", true),
        Category("Bugs", R.drawable.ic_category_bug, "BUG", "Bug", false),
        Category("Fire", R.drawable.ic_category_fire, "FIRE", "Fire", false),
        Category("Electric", R.drawable.ic_category_electric, "ELECTRIC", "Electric", false),
        Category("Drink", R.drawable.ic_category_drink, "DRINK", "Drink", false)
    )

    /** The number of categories on show. */
    @JvmField
    val state: LiveData<Int> = MutableLiveData(items.size)

    /** Raised while the first-time guide has not been opened yet. */
    val showFirstGuide = ObservableBoolean(false)

    /** The guide control's click. */
    fun onGuideClick() = viewModelScope.launch { HomeGuideClick(this@HomeViewModel)() }
}
