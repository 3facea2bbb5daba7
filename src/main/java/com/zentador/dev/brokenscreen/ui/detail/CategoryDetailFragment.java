/*
 * Shows one category passed in the fragment arguments, chooses the list item layout from its type,
 * binds a view model and starts its observers, then starts an overlay service once drawing over
 * other apps is allowed. The view model comes from a lazy built in the constructor from the
 * provider lambdas in this package, so getViewModel resolves it on first use. If the overlay
 * permission is missing, startCrackServiceOrRequestOverlay shows a dialog that opens system
 * settings with request code 21. onActivityResult then retries directly, or first asks for consent
 * and saves the answer before retrying.
 */
package com.zentador.dev.brokenscreen.ui.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.BindingAdapter;

import com.zentador.dev.brokenscreen.R;
import com.zentador.dev.brokenscreen.service.CrackService;
import com.zentador.dev.brokenscreen.service.NetworkStateMonitor;

import databinding.FragmentDetailBinding;

import extensions.LifecycleExtensions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import model.Category;

import app.ui.base.BindingFragment;
import categorydetail.CategoryDetailFetchContinuation;
import screens.CategoryDetailNetworkObserver;
import screens.CategoryDetailPlayerObserver;
import categorydetail.CategoryDetailSetUpListener;
import screens.CategoryDetailStateObserver;

import dialogs.ConsentDialog;
import dialogs.OverlayPermissionDialog;

public final class CategoryDetailFragment extends BindingFragment<FragmentDetailBinding> {
    public static final int defaultCode = 0;
    public BindingAdapter adapter;
    /**
     * Built in the constructor but resolved only on the first getValue, so the view model store is
     * looked up when getViewModel is first called, not at construction.
     */
    public final Lazy viewModelLazy;

    public CategoryDetailFragment() {
        // The fragment is the owner; it is wrapped in an unsynchronized lazy so the store, extras
        // and factory providers all share one lookup of the same owner.
        final Function0<Fragment> provider = new FragmentProvider(this);
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(provider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CategoryDetailModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }

    public final CategoryDetailModel getViewModel() {
        return (CategoryDetailModel) this.viewModelLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail;
    }

    @Override
    public void onBackPressed() {
        // While the view model reports busy, back presses are swallowed so navigation cannot
        // interrupt the running work.
        if (getViewModel().isBusy.get()) {
            return;
        }
        navigateUp();
    }

    @Override
    public void setupViews() {
        CategoryDetailModel viewModel = getViewModel();
        Bundle arguments = getArguments();
        // Missing arguments or a missing category key make setupViews return early, before any
        // binding, adapter, observer or ad is set up.
        Category parcelable = arguments == null ? null : (Category) arguments.getParcelable("KEY_EXTRA_CATEGORY");
        if (parcelable == null) {
            return;
        }
        viewModel.category = parcelable;
        Category category = getViewModel().category;
        if (category != null) {
            getBinding().textTitle.setText(category.name);
            getBinding().textLabel.setText(getString(R.string.category_label));
            // The label text is always set, but it is shown only when the category's hasLabel flag
            // is true.
            getBinding().textLabel.setVisibility(category.hasLabel ? View.VISIBLE : View.GONE);
        }
        getBinding().setViewModel(getViewModel());
        // Item layout depends on the category type
        int itemLayout = R.layout.item_broken;
        String type = category == null ? null : category.type;
        if (type != null) {
            // A null or unknown type keeps the default layout, which is also the DRINK layout.
            switch (type) {
                case "ELECTRIC":
                    itemLayout = R.layout.item_electric;
                    break;
                case "DRINK":
                    itemLayout = R.layout.item_broken;
                    break;
                case "FIRE":
                    itemLayout = R.layout.item_fire;
                    break;
                case "BUG":
                    itemLayout = R.layout.item_bug;
                    break;
            }
        }
        // The adapter holds the same view model as the layout binding, so list items and the
        // screen act on one shared instance.
        BindingAdapter adapter = new BindingAdapter(getLayoutInflater(), itemLayout);
        adapter.viewModel = getViewModel();
        this.adapter = adapter;
        getBinding().recyclerView.setAdapter(this.adapter);
        // This runs in the view lifecycle scope and stops with the view, while the fetch below
        // runs in viewModelScope and survives the view being recreated.
        new CategoryDetailSetUpListener(this).launchWhenStarted(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
        LifecycleExtensions.observe(this, getViewModel().playerState, new CategoryDetailPlayerObserver(this));
        LifecycleExtensions.observe(this, getViewModel().state, new CategoryDetailStateObserver(this));
        // This observer uses the fragment, not the view lifecycle owner, so it stays registered
        // across view recreation until the fragment itself is destroyed.
        NetworkStateMonitor.networkState.observe(this, new CategoryDetailNetworkObserver(this));
        CategoryDetailModel viewModel2 = getViewModel();
        new CategoryDetailFetchContinuation(viewModel2).launchIn(ViewModelKt.getViewModelScope(viewModel2));
        getBinding().adView.loadAd();
    }

    public final void startCrackServiceOrRequestOverlay() {
        if (Settings.canDrawOverlays(requireContext())) {
            Intent intent = new Intent(requireContext(), CrackService.class);
            // From Android O on, starting a background service is restricted, so a foreground
            // start is used there, and the service must then call startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().startForegroundService(intent);
            } else {
                requireActivity().startService(intent);
            }
            // The hosting activity is finished right after the service starts, leaving only the
            // service running.
            requireActivity().finish();
        } else {
            OverlayPermissionDialog overlayPermissionDialog = new OverlayPermissionDialog(requireContext());
            overlayPermissionDialog.onOpenSettings = new OpenSettings();
            overlayPermissionDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 21 matches the settings request in OpenSettings; the result code is ignored and the
        // permission is checked again directly instead.
        if (requestCode == 21 && Settings.canDrawOverlays(requireContext())) {
            // Consent is asked only while no agreement answer is recorded; otherwise the flow goes
            // straight to starting the service.
            if (getViewModel().isAgreementAnswered) {
                startCrackServiceOrRequestOverlay();
                return;
            }
            ConsentDialog consentDialog = new ConsentDialog(requireContext());
            consentDialog.onAnswer = new PermissionResultAction();
            consentDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result arrays are ignored; only request code 22 with the overlay
        // permission already granted triggers a retry.
        if (requestCode == 22 && Settings.canDrawOverlays(requireContext())) {
            startCrackServiceOrRequestOverlay();
        }
    }

    final class OpenSettings extends Lambda implements Function0 {

        OpenSettings() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The package URI opens the overlay settings page for this app rather than the general
            // list.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + CategoryDetailFragment.this.requireActivity().getPackageName()));
            CategoryDetailFragment.this.startActivityForResult(intent, 21);
            return Unit.INSTANCE;
        }
    }

    final class PermissionResultAction extends Lambda implements Function1 {

        PermissionResultAction() {
            super(1);
        }

        @Override
        public Object invoke(Object answer) {
            // The dialog must pass a Boolean; a null answer would throw a NullPointerException
            // when unboxed.
            boolean isAgreed = (Boolean) answer;
            // The answer is saved whatever it is, and the service flow continues either way,
            // agreed or not.
            CategoryDetailFragment.this.getViewModel().saveAgreement(isAgreed);
            CategoryDetailFragment.this.startCrackServiceOrRequestOverlay();
            return Unit.INSTANCE;
        }
    }
}
