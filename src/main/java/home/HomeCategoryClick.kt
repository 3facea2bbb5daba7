package home

import com.zentador.dev.brokenscreen.ui.home.HomeViewModel
import category.Category

class HomeCategoryClick(
    private val model: HomeViewModel,
    private val item: Category
) {

    suspend operator fun invoke() {
        // HomeSetUpListener's collector opens the dialog for this item.
        model.eventChannel.send(HomeViewModel.HomeEvent.HomeCategoryClicked(item))
    }

}
