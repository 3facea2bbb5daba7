/*
 * Two DialogHelper.Listener actions for the home screen, each run only when onPermissionGranted is
 * called. One navigates to the detail screen with the clicked category, and the other builds and
 * shows the guide dialog. Both keep the HomeFragment they act on.
 */
package home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.trust.DialogHelper
import com.zentador.dev.brokenscreen.R
import com.zentador.dev.brokenscreen.ui.home.HomeFragment
import com.zentador.dev.brokenscreen.ui.home.HomeViewModel
import databinding.DialogGuideBrokenBinding

/** Opens the clicked category's detail screen. */
class HomeEventDialog(
    private val event: HomeViewModel.HomeEvent.HomeCategoryClicked,
    private val fragment: HomeFragment
) : DialogHelper.Listener {
    override fun onPermissionGranted() {
        val args = Bundle()
        // The item travels in the navigation arguments under this key.
        args.putParcelable("KEY_EXTRA_CATEGORY", event.item)
        fragment.navigateTo(R.id.action_home_to_detail, args)
    }
}

/** Shows the first-time guide. */
class HomeGuideDialog(private val fragment: HomeFragment) : DialogHelper.Listener {
    override fun onPermissionGranted() {
        // requireContext throws if the fragment is no longer attached when the grant arrives.
        val context = fragment.requireContext()
        val binding: DialogGuideBrokenBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_guide_broken, null, false)
        // Each grant builds and shows a new Dialog, and its close button dismisses it.
        val dialog = Dialog(context)
        dialog.setContentView(binding.root)
        binding.buttonClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
