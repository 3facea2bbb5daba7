/*
 * Base fragment that inflates a data-binding layout, wires the back button to navigateUp, and
 * reapplies status-bar styling on each resume. The order is onCreateView, which sets binding, then
 * onActivityCreated, which registers the back callback and calls setupViews, so subclasses can use
 * binding in setupViews. Navigation helpers wrap NavController calls and swallow exceptions so
 * that repeated taps do not crash. One MainViewModel is shared with the host activity, while other
 * view models use the application's factory.
 */
package app.ui.base;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import app.di.HiltBaseApplication;

import com.zentador.dev.brokenscreen.R;
import com.zentador.dev.brokenscreen.ui.main.MainViewModel;
import com.zentador.dev.brokenscreen.ui.splash.SplashFragment;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

public abstract class BindingFragment<BD extends ViewDataBinding> extends Fragment {

    public static final int DEFAULT_ARG = 0;
    public BD binding;
    /**
     * Lazily fetched from the activity's store with the activity's extras and factory, so each
     * fragment of the activity gets the same MainViewModel instance, and this fragment's factory
     * override is bypassed.
     */
    public final kotlin.Lazy mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ActivityStoreProvider(this), new ActivityExtrasProvider(null, this), new ActivityFactoryProvider(this));

    // Navigates with no arguments, whatever bundle is passed
    public static void navigateTo(BindingFragment fragment, int action, Bundle args, int mask, Object handler) {
        fragment.navigateTo(action, null);
    }

    public final void setupStatusBar() {
        // The splash screen draws edge to edge with FLAG_LAYOUT_NO_LIMITS, while every other
        // fragment gets a laid-out status bar with its own color.
        if (this instanceof SplashFragment) {
            Window window = requireActivity().getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            requireActivity().getWindow().getDecorView()
                    .setSystemUiVisibility(requireActivity().getWindow().getDecorView().getSystemUiVisibility()
                    & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requireActivity().getWindow().getDecorView()
                    .setSystemUiVisibility(requireActivity().getWindow().getDecorView().getSystemUiVisibility()
                    & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Removes the splash's no-limits flag and any translucent-status flag, and turns on
            // system-bar background drawing, which setStatusBarColor needs to take effect.
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            requireActivity().getWindow().setStatusBarColor(ContextCompat.getColor(requireActivity(), R.color.status_bar));
        }
    }

    public final BD getBinding() {
        return binding;
    }

    public final void navigateTo(int action, Bundle args) {
        try {
            NavController navController = FragmentKt.findNavController(this);
            NavDestination currentDestination = navController.getCurrentDestination();
            // Navigates only if the current destination knows this action. After a first tap has
            // moved on, the new destination usually lacks the action, so a quick second tap does
            // nothing.
            if (currentDestination != null && currentDestination.getAction(action) != null) {
                NavDestination current = navController.getCurrentDestination();
                Integer targetId = null;
                Integer currentId = current == null ? null : Integer.valueOf(current.getId());
                NavDestination source = navController.getCurrentDestination();
                if (source != null) {
                    NavAction navAction = source.getAction(action);
                    if (navAction != null) {
                        targetId = navAction.getDestinationId();
                    }
                }
                // Skips navigation when the action leads to the current destination; for example,
                // if the current id is 12 and the action targets 12, nothing happens. A null
                // target never equals the current id, so navigation goes ahead.
                if (!Objects.equals(currentId, targetId)) {
                    if (args != null) {
                        // A null bundle uses the overload without arguments, so the destination
                        // then gets no arguments at all.
                        navController.navigate(action, args);
                    } else {
                        navController.navigate(action);
                    }
                }
            }
        } catch (IllegalArgumentException illegal) {
            Timber.d("Multiple navigation attempts handled.");
        } catch (Exception e) {
            Timber.d("Exception Multiple navigation attempts handled.");
        }
    }

    public final void navigateUp() {
        try {
            // navigateUp pops to the parent destination; failures are logged and ignored, so a
            // back press never throws from here.
            FragmentKt.findNavController(this).navigateUp();
        } catch (IllegalArgumentException illegal) {
            Timber.d("IllegalArgumentException Multiple navigation attempts handled.");
        } catch (Exception e) {
            Timber.d("Exception Multiple navigation attempts handled.");
        }
    }

    /**
     * Called by BackPressedCallback; subclasses override it to intercept back, and the default
     * pops the navigation stack.
     */
    public void onBackPressed() {
        // Default implementation: navigate back
        navigateUp();
    }

    public final void showToast(String message) {
        // runOnUiThread posts the runnable when called from a background thread, so this method
        // can be called from any thread.
        requireActivity().runOnUiThread(new ToastOrBlockRunnable(message));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handle back button press
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Lets LiveData bound in the layout update the views, using the fragment as the lifecycle
        // owner.
        getBinding().setLifecycleOwner(this);
        return getBinding().getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (String permission : permissions) {
            Activity activity = getActivity();
            if (activity != null && activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume because another screen or the splash branch may have changed
        // the window flags.
        setupStatusBar();
    }

    /**
     * Fragment-scoped view models get their constructor arguments from the application.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Throws ClassCastException if the application is not a HiltBaseApplication. mainViewModel
        // does not use this factory, since it takes the activity's.
        return ((HiltBaseApplication) requireActivity().getApplication()).viewModelFactory;
    }

    public abstract int getLayoutId();

    /**
     * Called from onActivityCreated, after binding is inflated and the back callback is
     * registered.
     */
    public abstract void setupViews();
}
