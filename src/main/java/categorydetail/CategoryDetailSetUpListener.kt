/*
 * Routes category detail model events to fragment UI actions. A listener collects the view model's
 * events flow with a nested collector once the fragment's lifecycle scope starts. The collector
 * turns rate and back events into dialogs. For a refresh event it checks connectivity, then either
 * starts the model's timed no-internet state or shows a loading toast.
 */
package categorydetail

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import com.zentador.dev.brokenscreen.R
import com.zentador.dev.brokenscreen.ui.detail.CategoryDetailFragment
import com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel
import app.trust.DialogHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CategoryDetailSetUpListener(private val fragment: CategoryDetailFragment) {

    /**
     * launchWhenStarted suspends the collection while the lifecycle is below STARTED, so events
     * are handled only while the fragment is started.
     */
    fun launchWhenStarted(scope: LifecycleCoroutineScope) = scope.launchWhenStarted { invoke() }

    suspend operator fun invoke() {
        fragment.viewModel.events.collect(CategoryDetailCollector(fragment))
    }

    class CategoryDetailCollector(private val fragment: CategoryDetailFragment) :
        FlowCollector<CategoryDetailModel.CategoryDetailEvent> {

        override suspend fun emit(value: CategoryDetailModel.CategoryDetailEvent) {
            when (value) {

                is CategoryDetailModel.CategoryDetailEvent.CategoryDetailRateEvent -> {
                    DialogHelper.show(fragment.requireActivity(), CategoryDetailErrorDialog(fragment))
                }

                is CategoryDetailModel.CategoryDetailEvent.CategoryDetailBackEvent -> {
                    DialogHelper.show(fragment.requireActivity(), CategoryDetailRetryDialog(fragment))
                }

                is CategoryDetailModel.CategoryDetailEvent.CategoryDetailRefresh -> {
                    val cm = fragment.requireContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = cm.activeNetworkInfo
                    // A missing active network counts as offline, so a null networkInfo yields
                    // false.
                    val isConnected = networkInfo?.isConnected ?: false
                    // Offline: raise the model's no-internet state; online: show the message
                    if (!isConnected) {
                        // This runs in viewModelScope, so the three-second state is not a child of
                        // this collector's coroutine and is not cancelled with it.
                        fragment.viewModel.viewModelScope.launch {
                            CategoryDetailNoInternetContinuation(fragment.viewModel).invoke()
                        }
                    } else {
                        fragment.showToast(fragment.getString(R.string.loading))
                    }
                }
            }
        }

    }

}
