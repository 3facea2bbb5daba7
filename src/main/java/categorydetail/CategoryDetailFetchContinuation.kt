/*
 * Loads the detail screen's items by raising the loading flag, filtering the repository's first
 * categories emission, then clearing the flag and posting the list.
 */
package categorydetail

import com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import model.CategoryItem

class CategoryDetailFetchContinuation(private val model: CategoryDetailModel) {

    fun launchIn(scope: CoroutineScope) = scope.launch { invoke() }

    suspend operator fun invoke() {
        model.isLoading.set(true)
        val list = ArrayList<CategoryItem>()
        // Keep only distinct items whose title contains the category keyword
        model.repository.categories().first().forEach {
            // The model's category must be set before this runs, and list.contains makes the
            // filter quadratic in the item count.
            if (it.title.contains(model.category!!.keyword) && !list.contains(it)) {
                list.add(it)
            }
        }
        model.isLoading.set(false)
        model.categoryItems.postValue(list)
    }

}
