/*
 * Turns home view model events into dialogs. Started in the fragment's lifecycle scope, a listener
 * collects the events flow, and its nested collector shows an event dialog for a category click or
 * the guide dialog for a guide click.
 */
package home

import com.zentador.dev.brokenscreen.ui.home.HomeFragment
import com.zentador.dev.brokenscreen.ui.home.HomeViewModel
import app.trust.DialogHelper
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class HomeSetUpListener(private val fragment: HomeFragment) {

    fun launchWhenStarted(scope: LifecycleCoroutineScope) = scope.launchWhenStarted { invoke() }

    suspend operator fun invoke() {
        fragment.viewModel.events.collect(HomeCollector(fragment))
    }

    class HomeCollector(private val fragment: HomeFragment) :
        FlowCollector<HomeViewModel.HomeEvent> {
        override suspend fun emit(value: HomeViewModel.HomeEvent) {
            when (value) {

                is HomeViewModel.HomeEvent.HomeCategoryClicked -> {
                    DialogHelper.show(fragment.requireActivity(), HomeEventDialog(value, fragment))
                }

                // HomeGuideClicked is matched by equality without is, because it is used as a
                // single object value.
                HomeViewModel.HomeEvent.HomeGuideClicked -> {
                    DialogHelper.show(fragment.requireActivity(), HomeGuideDialog(fragment))
                }
            }
        }

    }

}
