/*
 * Drives the home screen: the view model and list adapter are built lazily on first use, and
 * setupViews binds the view model to the layout, loads the ad, feeds the view model's items to the
 * category list, starts the first-guide check and the set-up listener, and observes state. The
 * view model lazy chains FragmentProvider and OwnerProvider into the store, extras and factory
 * providers, which all share one owner lazy. Back presses use exitPending so that a second press
 * within two seconds finishes the activity.
 */
package com.zentador.dev.brokenscreen.ui.home;

import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.BindingAdapter;

import com.zentador.dev.brokenscreen.R;

import databinding.FragmentHomeBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.ui.base.BindingFragment;
import app.ui.base.ToastOrBlockRunnable;
import home.HomeCheckFirstGuide;
import screen.HomeObservers;
import home.HomeSetUpListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import extensions.LifecycleExtensions;

public final class HomeFragment extends BindingFragment<FragmentHomeBinding> {

    /**
     * Created on first read in setupViews; its factory calls getViewModel, so reading it also
     * creates the view model if that has not happened yet.
     */
    public final Lazy adapterLazy;
    public final Lazy viewModelLazy;
    public boolean exitPending;

    {
        adapterLazy = LazyKt.lazy(new AdapterFactory());

        Function0 product = new FragmentProvider(this);
        // NONE skips locking; this single owner lazy is shared by the store, extras and factory
        // providers, so the owner is resolved only once.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(product));

        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new ViewModelFactoryProvider(this, owner));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onBackPressed() {
        if (exitPending) {
            requireActivity().finish();
            return;
        }
        exitPending = true;
        requireActivity().runOnUiThread(new ToastOrBlockRunnable("Tap again to exit"));
        // The delayed task clears exitPending after 2000 ms, so a first press at 0 s and a second
        // at 1.5 s exits, while a second press at 2.5 s only shows the prompt again.
        new Handler().postDelayed(new ToastOrBlockRunnable(new ExitFlagReset()), 2000L);
    }

    @Override
    public void setupViews() {
        HomeViewModel viewModel = getViewModel();
        getBinding().setViewModel(viewModel);
        getBinding().adView.loadAd();

        BindingAdapter adapter = (BindingAdapter) adapterLazy.getValue();
        // Items are assigned before the adapter is attached to the list, and notifyDataSetChanged
        // makes the adapter rebind to them.
        adapter.items = getViewModel().items;
        adapter.notifyDataSetChanged();

        getBinding().recyclerView.setAdapter((BindingAdapter) adapterLazy.getValue());

        // Launched in the view model's coroutine scope
        HomeViewModel model = getViewModel();
        new HomeCheckFirstGuide(model).launchIn(ViewModelKt.getViewModelScope(model));

        LifecycleOwner owner = getViewLifecycleOwner();
        new HomeSetUpListener(this).launchWhenStarted(LifecycleOwnerKt.getLifecycleScope(owner));

        LifecycleExtensions.observe(this, getViewModel().state, HomeObservers.observer);

    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModelLazy.getValue();
    }

    public static final int DEFAULT_STATE = 0;

    public final class AdapterFactory extends Lambda<BindingAdapter> implements Function0<BindingAdapter> {
        @Override
        public BindingAdapter invoke() {
            LayoutInflater inflater = getLayoutInflater();
            BindingAdapter adapter = new BindingAdapter(inflater, R.layout.item_category_home);
            adapter.viewModel = getViewModel();
            return adapter;
        }

        public AdapterFactory() {
            super(0);
        }
    }

    public final class ExitFlagReset extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            exitPending = false;
            return Unit.INSTANCE;
        }

        public ExitFlagReset() {
            super(0);
        }
    }

}
