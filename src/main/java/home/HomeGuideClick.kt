/*
 * Handles a guide click by storing true under the first-time guide key in the preference
 * DataStore, then sending HomeGuideClicked to the home view model's event channel.
 */
package home

import androidx.datastore.preferences.core.edit
import com.zentador.dev.brokenscreen.ui.home.HomeViewModel
import app.store.PreferenceStore

class HomeGuideClick(private val model: HomeViewModel) {

    suspend operator fun invoke() {
        val store = model.preferenceStore
        val key = PreferenceStore.firstTimeGuideKey
        // Remember that the guide was opened before announcing it
        store.dataStore.edit {
            it[key] = true
        }
        model.eventChannel.send(HomeViewModel.HomeEvent.HomeGuideClicked)
    }

}
