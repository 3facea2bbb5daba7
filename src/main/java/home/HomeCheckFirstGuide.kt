/*
 * Reads the current first-time-guide preference once and, if it is false, sets the model's
 * showFirstGuide flag, while a true value leaves that flag unchanged.
 */
package home

import com.zentador.dev.brokenscreen.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeCheckFirstGuide(private val model: HomeViewModel) {

    fun launchIn(scope: CoroutineScope) = scope.launch { invoke() }

    suspend operator fun invoke() {
        val guide = model.preferenceStore.firstTimeGuideFlow.first()
        if (!guide) model.showFirstGuide.set(true)
    }

}
