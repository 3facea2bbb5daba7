/*
 * Binds a category item to a layout with two thumbnail image views. setVariable stores the item or
 * the detail model and marks a dirty bit, and requestRebind schedules executeBindings.
 * executeBindings consumes the bits, loads the item into the first thumbnail and, on the initial
 * pass only, attaches the click listener to the second thumbnail. A click reads the model and item
 * current at that moment and hands the item to the model's select. Every method reads or writes
 * the shared dirty flags while synchronized on this.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

import carbon.widget.ImageView;

import com.zentador.dev.brokenscreen.BR;
import com.zentador.dev.brokenscreen.R;

import model.CategoryItem;

import listener.BindingCallback;

public class CategoryDetailImageBindingImpl extends CategoryDetailThumbBinding
    implements BindingCallback.CallbackListener
{

    /**
     * Maps the image_back id to slot 3 of the bindings array, so mapBindings fills that slot from
     * the id; the constructor passes slot 3 to the base as its first image.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 3);
    }
    @NonNull
    public final ImageView thumbImage2;
    @Nullable
    public final View.OnClickListener callback;

    public CategoryDetailImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CategoryDetailImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base class's thumbImage and slot 2 this class's thumbImage2. The
        // local field count is 0 because no observable fields are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (carbon.widget.ImageView) bindings[3]
            , (carbon.widget.ImageView) bindings[1]
            );
        this.thumbImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.thumbImage2 = (carbon.widget.ImageView) bindings[2];
        this.thumbImage2.setTag(null);
        setRootTag(root);
        // listeners
        callback = new BindingCallback(this, 1);
        // Must come last: it sets only the initial-binding bit, replacing the all-ones field
        // value, so the first executeBindings runs both branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.mDetail = (CategoryItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }
        else if (BR.model == variableId) {
            this.mDetailModel = (com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.model);
            super.requestRebind();
        }
        else {
            // An unknown id leaves the fields and flags untouched and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryItem detail = mDetail;
        // 0x5 is the detail bit plus the initial bit. Setting only the model (0x2) skips this
        // branch, because the model is read only when the view is clicked.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindDetail(this.thumbImage, detail);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.thumbImage2, callback);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // detailModel
        com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel detailModel = mDetailModel;
        // detailModel != null
        boolean detailModelJavaLangObjectNull = false;
        // detail
        CategoryItem detail = mDetail;

        detailModelJavaLangObjectNull = (detailModel) != (null);
        if (detailModelJavaLangObjectNull) {
            detailModel.select(detail);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): detailModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
