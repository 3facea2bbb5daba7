/*
 * Binds a category item's thumbnail into an image view. It loads the generated output file for the
 * thumb when that file exists and has content, and the thumb string itself otherwise. setVariable
 * records the item or the detail model and marks a dirty bit. executeBindings takes and clears the
 * bits under the lock, reloads the image when the item bit or the initial bit is set, and attaches
 * the click listener to the separate thumbImage view only on the initial pass. A click hands the
 * current item to the model's select if a model is bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

import carbon.widget.ImageView;

import com.zentador.dev.brokenscreen.BR;
import com.zentador.dev.brokenscreen.R;

import model.CategoryItem;

import app.trust.FileUtils;

import listener.BindingCallback;

import kotlin.text.StringsKt;

import java.io.File;

public class CategoryDetailThumbBindingImpl extends ItemBaseBinding
    implements BindingCallback.CallbackListener
{

    /**
     * Only the container view is found by id, at slot 3. Slot 1 is the base class's image, slot 2
     * is thumbImage and slot 0 is the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
    }
    @NonNull
    public final ImageView thumbImage;
    @Nullable
    public final View.OnClickListener callback;

    public CategoryDetailThumbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CategoryDetailThumbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.ConstraintLayout) bindings[3]
            , (carbon.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.thumbImage = (carbon.widget.ImageView) bindings[2];
        this.thumbImage.setTag(null);
        setRootTag(root);
        // listeners
        callback = new BindingCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value of mDirtyFlags is replaced here by the initial bit
                // alone; setVariable adds the item and model bits later.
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
        // Runs on the item bit (0x1) or the initial bit (0x4). On the initial pass with no item
        // set yet, the null check below skips loading.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageView image = this.image;
            // No detail, or a blank thumb, leaves the image view showing whatever it had before.
            if (detail != null && !StringsKt.isBlank(detail.getThumb())) {
                FileUtils fileUtils = FileUtils.INSTANCE;
                File file = fileUtils.getOutputFileDisplay(detail.getThumb());
                // prefer the generated output file when it exists and is not empty
                if (file.exists() && file.length() > 0L) {
                    // For a thumb t whose output file exists with nonzero length, the view loads
                    // that file's path. If the file is missing or empty, it loads t unchanged.
                    String path = fileUtils.getOutputFileDisplay(detail.getThumb()).getPath();
                    BindingAdapters.loadImage(image, path);
                } else {
                    BindingAdapters.loadImage(image, detail.getThumb());
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.thumbImage, callback);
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

        // The detail model is looked up at click time, so a model set after binding still receives
        // clicks without a rebind. The model bit itself triggers no view update.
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
