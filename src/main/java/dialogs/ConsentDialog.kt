/*
 * Inflates the consent layout into a plain Dialog and turns each of its two buttons into one
 * answer: the dialog closes, then onAnswer runs with true or false.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.zentador.dev.brokenscreen.R
import databinding.DialogPermissionRecordBinding

/**
 * Asks the user's consent before an effect starts; [onAnswer] gets the answer.
 */
class ConsentDialog(context: Context) : Dialog(context) {
    @JvmField
    var onAnswer: ((Boolean) -> Unit)? = null

    init {
        val binding: DialogPermissionRecordBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_permission_record, null, false)
        setContentView(binding.root)
        binding.buttonAgree.setOnClickListener { answer(true) }
        binding.buttonDisagree.setOnClickListener { answer(false) }
    }

    /**
     * A back press or an outside tap closes the dialog without coming here, so onAnswer then never
     * runs.
     */
    private fun answer(agreed: Boolean) {
        dismiss()
        onAnswer?.invoke(agreed)
    }
}
