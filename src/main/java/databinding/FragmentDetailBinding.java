/*
 * Binds the detail layout to a CategoryDetailModel. Setters and field changes set dirty bits,
 * requestRebind schedules executeBindings, and executeBindings reads and clears the bits before it
 * updates the views. Three observables from the model, no-internet, downloading and progress, are
 * registered as local fields 0 to 2, so a change in any of them triggers a full pass. The back
 * control's listener is attached once, on the first pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.zentador.dev.brokenscreen.BR;
import com.zentador.dev.brokenscreen.R;
import com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel;

import listener.BindingCallback;

/**
 * The category detail screen: title, label, item list, banner, a back control, the download
 * progress while files download, and the no-internet note while the model shows it.
 */
public class FragmentDetailBinding extends ViewDataBinding implements BindingCallback.CallbackListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.text_label, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.ad_view, 4);
        sViewsWithIds.put(R.id.button_back, 5);
        sViewsWithIds.put(R.id.text_progress, 6);
        sViewsWithIds.put(R.id.text_no_internet, 7);
    }
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AdView adView;
    @NonNull
    public final View buttonBack;
    @NonNull
    public final TextView textProgress;
    @NonNull
    public final TextView textNoInternet;
    @Nullable
    public CategoryDetailModel mViewModel;
    /**
     * A single listener instance, created with id 1, serves the back control; onClick does not
     * look at the id.
     */
    @Nullable
    public final View.OnClickListener callback;
    // flag 0 (0x1L): an observed field, flag 1 (0x2L): viewModel, flag 2 (0x4L): initial binding
    public long mDirtyFlags = 0x4L;

    public FragmentDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three updateRegistration slots used in
        // executeBindings.
        super(bindingComponent, root, 3);
        this.textTitle = (TextView) bindings[1];
        this.textLabel = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.adView = (AdView) bindings[4];
        this.buttonBack = (View) bindings[5];
        this.textProgress = (TextView) bindings[6];
        this.textNoInternet = (TextView) bindings[7];
        setRootTag(root);
        callback = new BindingCallback(this, 1);
        invalidateAll();
    }

    public void setViewModel(@Nullable CategoryDetailModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass register the new model's observables, or drop the old
            // ones when the new model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing the bit. Any other pending bits are replaced, but the
            // first-pass bit already forces the registration and listener work they would have
            // caused.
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
        // BR.model has the same id as BR.viewmodel, so either name reaches setViewModel. Other ids
        // return false to say the layout has no such variable.
        if (BR.viewmodel == variableId) {
            setViewModel((CategoryDetailModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // All three observables set the same bit. The pass below recomputes every view anyway,
            // so it does not matter which one changed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryDetailModel viewModel = mViewModel;
        ObservableBoolean noInternet = viewModel == null ? null : viewModel.getNoInternetShowing();
        ObservableBoolean downloading = viewModel == null ? null : viewModel.isDownloading();
        ObservableInt progress = viewModel == null ? null : viewModel.getProgress();
        // Worked case: a field change alone gives flags 0x1, and 0x1 & 0x6 is 0, so the
        // registrations stay. A new model (0x2) or the first pass (0x4) registers again, and
        // passing a null observable drops that slot's listener.
        if ((dirtyFlags & 0x6L) != 0) {
            updateRegistration(0, noInternet);
            updateRegistration(1, downloading);
            updateRegistration(2, progress);
        }
        textNoInternet.setVisibility(noInternet != null && noInternet.get() ? View.VISIBLE : View.GONE);
        boolean showProgress = downloading != null && downloading.get();
        textProgress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        // While hidden, the text is left as it was; while shown, it is formatted with the current
        // progress value.
        if (showProgress && progress != null) {
            textProgress.setText(textProgress.getContext().getString(R.string.downloading, progress.get()));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            buttonBack.setOnClickListener(callback);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        CategoryDetailModel viewModel = mViewModel;
        if (viewModel != null) {
            // A click before a model is set does nothing.
            viewModel.onBackClick();
        }
    }
}
