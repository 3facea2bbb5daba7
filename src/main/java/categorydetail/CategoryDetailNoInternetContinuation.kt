package categorydetail

import com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel
import kotlinx.coroutines.delay

class CategoryDetailNoInternetContinuation(private val model: CategoryDetailModel) {

    // Keeps the no-internet flag raised for three seconds, ignoring calls while it is set
    suspend operator fun invoke() {
        if (model.noInternetShowing.get()) return
        model.noInternetShowing.set(true)
        // Calls arriving during this delay return early; cancellation here leaves the flag set.
        delay(3000)
        model.noInternetShowing.set(false)
    }

}
