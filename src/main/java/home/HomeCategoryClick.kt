/*
 * Sends a HomeCategoryClicked event carrying the clicked category to the home view model's
 * channel, either directly or via a coroutine launched in a given scope.
 */
package home

import com.zentador.dev.brokenscreen.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.Category

class HomeCategoryClick(
    private val model: HomeViewModel,
    private val item: Category
) {

    fun launchIn(scope: CoroutineScope) = scope.launch { invoke() }

    suspend operator fun invoke() {
        model.eventChannel.send(HomeViewModel.HomeEvent.HomeCategoryClicked(item))
    }

}
