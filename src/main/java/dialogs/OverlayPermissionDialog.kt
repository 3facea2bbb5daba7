/*
 * Shows the overlay explanation in a plain Dialog. The settings button closes it and then runs
 * onOpenSettings, while cancel only closes it.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.zentador.dev.brokenscreen.R
import databinding.DialogPermissionOverlayBinding

/**
 * Explains that effects draw over other apps; its button runs [onOpenSettings].
 */
class OverlayPermissionDialog(context: Context) : Dialog(context) {
    @JvmField
    var onOpenSettings: (() -> Unit)? = null

    init {
        val binding: DialogPermissionOverlayBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_permission_overlay, null, false)
        setContentView(binding.root)
        // With onOpenSettings left null the button just closes the dialog; when set, the callback
        // runs after the dismissal.
        binding.buttonOpenSettings.setOnClickListener {
            dismiss()
            onOpenSettings?.invoke()
        }
        binding.buttonCancel.setOnClickListener { dismiss() }
    }
}
