package categorydetail

import com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel
import data.CategoryItem
import kotlinx.coroutines.flow.first

class CategoryDetailFetchContinuation(private val model: CategoryDetailModel) {

    suspend operator fun invoke() {
        model.isLoading.set(true)
        val list = ArrayList<CategoryItem>()
        // Keep only distinct items whose title contains the category keyword
        model.repository.categories().first().forEach {
            // Throws if no category is set.
            if (it.title.contains(model.category!!.keyword) && !list.contains(it)) {
                list.add(it)
            }
        }
        model.isLoading.set(false)
        model.categoryItems.postValue(list)
    }

}
