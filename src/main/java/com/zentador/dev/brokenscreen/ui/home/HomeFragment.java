package com.zentador.dev.brokenscreen.ui.home;

import android.os.Handler;
import android.view.LayoutInflater;

import androidx.activity.c_2;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.BindingAdapter;

import cc.f_2;

import com.zentador.dev.brokenscreen.R;

import databinding.HomeBinding;

import hb.Lazy;
import hb.LazyKt;
import hb.LazyThreadSafetyMode;
import hb.Unit;

import home.BaseFragment;
import home.HomeCheckFirstGuide;
import screen.HomeObservers;
import home.HomeSetUpListener;

import sb.Function0;

import tb.Lambda;
import tb.w_2;

import util.LiveDataUtils;

/**
 * Home screen fragment. It owns the list adapter and a view model kept in this fragment's own
 * store, and both are created lazily on first access.
 */
public final class HomeFragment extends BaseFragment<HomeBinding> {

    public final Lazy adapterLazy;
    public final Lazy viewModelLazy;
    public boolean exitPending;

    {
        // The factory calls getLayoutInflater and getViewModel, so the adapter must not be touched
        // before the fragment can inflate views.
        adapterLazy = LazyKt.lazy(new AdapterFactory());

        Function0 product = new FragmentProvider(this);
        // The owner is this fragment itself. NONE means the lazy does no locking.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(product));

        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                w_2.a(HomeViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new ViewModelFactoryProvider(this, owner));
    }

    @Override
    public int getLayoutId() {
        return R.layout.home;
    }

    /**
     * The first press only arms exitPending and shows a hint. A second press within 2000 ms
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (exitPending) {
            requireActivity().finish();
            return;
        }
        exitPending = true;
        requireActivity().runOnUiThread(new c_2("Tap again to exit"));
        // Clears the flag after 2000 ms, so a later press starts the two-step exit over.
        new Handler().postDelayed(new c_2(new ExitFlagReset()), 2000L);
    }

    @Override
    public void setupView() {
        HomeViewModel viewModel = getViewModel();
        getBinding().setViewModel(viewModel);
        getBinding().adView.loadAd();

        BindingAdapter adapter = (BindingAdapter) adapterLazy.getValue();
        // Items are set before the adapter is attached below, so the first layout already sees
        // them.
        adapter.items = getViewModel().items;
        adapter.notifyDataSetChanged();

        getBinding().recyclerView.setAdapter((BindingAdapter) adapterLazy.getValue());

        // Launched in the view model's coroutine scope
        HomeViewModel model = getViewModel();
        f_2.c(ViewModelKt.getViewModelScope(model), null, 0, new HomeCheckFirstGuide(model, null), 3, null);

        LifecycleOwner owner = getViewLifecycleOwner();
        // The body runs only while the view lifecycle is at least STARTED and pauses below that.
        LifecycleOwnerKt.getLifecycleScope(owner).launchWhenStarted(new HomeSetUpListener(this, null));

        LiveDataUtils.observe(this, getViewModel().state, HomeObservers.observer);

    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) viewModelLazy.getValue();
    }

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public final class AdapterFactory extends Lambda implements Function0<BindingAdapter> {
        @Override
        public BindingAdapter invoke() {
            LayoutInflater inflater = getLayoutInflater();
            BindingAdapter adapter = new BindingAdapter(inflater, R.layout.home_screen_item);
            adapter.viewModel = getViewModel();
            return adapter;
        }

        public AdapterFactory() {
            super(0);
        }
    }

    public final class ExitFlagReset extends Lambda implements Function0<Unit> {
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
