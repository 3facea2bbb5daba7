/*
 * Reacts to DialogHelper callbacks for the detail screen. The error listener runs a fixed chain:
 * first the guide dialog unless it was switched off, then the consent dialog unless it was
 * answered, then the fragment's start-or-overlay step. The retry listener only forwards to the
 * fragment's back handling.
 */
package categorydetail

import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.trust.DialogHelper
import com.zentador.dev.brokenscreen.R
import com.zentador.dev.brokenscreen.ui.detail.CategoryDetailFragment
import databinding.DialogGuideNotifyBinding
import dialogs.ConsentDialog

/**
 * The item's files are ready: shows the notify guide unless it was switched off, asks for
 * consent once, then starts the effect (or asks for the overlay permission).
 */
class CategoryDetailErrorDialog(private val fragment: CategoryDetailFragment) : DialogHelper.Listener {
    override fun onPermissionGranted() {
        // Only an explicit true skips the guide; a null value still shows it.
        if (fragment.viewModel.dialogNotiLiveData.value == true) {
            start()
            return
        }
        val context = fragment.requireContext()
        val binding: DialogGuideNotifyBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_guide_notify, null, false)
        val dialog = Dialog(context)
        dialog.setContentView(binding.root)
        binding.buttonOk.setOnClickListener {
            dialog.dismiss()
            // The checkbox choice is stored before start runs, so it is kept even when start goes
            // on to open the consent dialog.
            fragment.viewModel.setNotShowAgainGuide(binding.checkNotShowAgain.isChecked)
            start()
        }
        dialog.show()
    }

    private fun start() {
        val model = fragment.viewModel
        if (model.isAgreementAnswered) {
            fragment.startCrackServiceOrRequestOverlay()
            return
        }
        val consent = ConsentDialog(fragment.requireContext())
        // Whatever the answer is, it is saved and the start step runs, so consent is asked only
        // while no answer has been saved.
        consent.onAnswer = {
            model.saveAgreement(it)
            fragment.startCrackServiceOrRequestOverlay()
        }
        consent.show()
    }
}

/** The back control was used: leaves the screen unless it is busy. */
class CategoryDetailRetryDialog(private val fragment: CategoryDetailFragment) : DialogHelper.Listener {
    override fun onPermissionGranted() {
        fragment.onBackPressed()
    }
}
