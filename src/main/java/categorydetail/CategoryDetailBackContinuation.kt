/*
 * Sends the back event into the category detail model's event channel whenever it is invoked.
 */
package categorydetail

import com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel

class CategoryDetailBackContinuation(private val model: CategoryDetailModel) {

    suspend operator fun invoke() {
        model.eventChannel.send(CategoryDetailModel.CategoryDetailEvent.CategoryDetailBackEvent)
    }

}
