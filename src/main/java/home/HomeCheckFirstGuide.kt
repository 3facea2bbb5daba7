package home

import com.zentador.dev.brokenscreen.ui.home.HomeViewModel
import kotlinx.coroutines.flow.first

class HomeCheckFirstGuide(private val model: HomeViewModel) {

    suspend operator fun invoke() {
        val guide = model.preferenceStore.firstTimeGuideFlow.first()
        // Only ever raises the flag; a stored true leaves it untouched.
        if (!guide) model.showFirstGuide.set(true)
    }

}
