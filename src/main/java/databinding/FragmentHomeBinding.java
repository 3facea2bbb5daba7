/*
 * Binds the home layout to a HomeViewModel with a dirty-bit cycle. Setters and field changes set
 * bits, requestRebind schedules executeBindings, and executeBindings copies and clears the bits
 * before it touches the views. Its only observable is showFirstGuide, held as local field 0. The
 * listener on the guide text is attached on the first pass only.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.zentador.dev.brokenscreen.BR;
import com.zentador.dev.brokenscreen.R;
import com.zentador.dev.brokenscreen.ui.home.HomeViewModel;

import listener.BindingCallback;

/**
 * The home screen: the category list, the banner and the first-time guide control, shown while
 * the view model's showFirstGuide is raised.
 */
public class FragmentHomeBinding extends ViewDataBinding implements BindingCallback.CallbackListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.ad_view, 2);
        sViewsWithIds.put(R.id.text_guide, 3);
    }
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AdView adView;
    @NonNull
    public final TextView textGuide;
    @Nullable
    public HomeViewModel mViewModel;
    @Nullable
    public final View.OnClickListener callback;
    // flag 0 (0x1L): viewModel.showFirstGuide, flag 1 (0x2L): viewModel, flag 2 (0x4L): initial binding
    public long mDirtyFlags = 0x4L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1, because only showFirstGuide is observed.
        super(bindingComponent, root, 1);
        this.recyclerView = (RecyclerView) bindings[1];
        this.adView = (AdView) bindings[2];
        this.textGuide = (TextView) bindings[3];
        setRootTag(root);
        callback = new BindingCallback(this, 1);
        invalidateAll();
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning only 0x4 is enough, since the first-pass bit forces both the registration
            // and the listener setup that other bits would cause.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.model resolves to the same id, so it is accepted here too; other ids return false.
        if (BR.viewmodel == variableId) {
            setViewModel((HomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The only registered field is showFirstGuide, so every change here means the guide's
            // visibility may have changed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        ObservableBoolean showFirstGuide = viewModel == null ? null : viewModel.getShowFirstGuide();
        // Registers again only when the model was replaced or on the first pass, while a plain
        // field change (0x1) keeps the existing listener. A null model registers null, which drops
        // any old observer.
        if ((dirtyFlags & 0x6L) != 0) {
            updateRegistration(0, showFirstGuide);
        }
        // Worked case: no model, or showFirstGuide false, gives GONE; true gives VISIBLE.
        textGuide.setVisibility(showFirstGuide != null && showFirstGuide.get() ? View.VISIBLE : View.GONE);
        if ((dirtyFlags & 0x4L) != 0) {
            textGuide.setOnClickListener(callback);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        HomeViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Nothing happens until a model is set. The callback's id is not checked because the
            // guide text is the only clickable view.
            viewModel.onGuideClick();
        }
    }
}
