/*
 * Binds a category item to a detail card whose image list animation shows the item's images,
 * preferring generated output files over the item's own image paths. setVariable stores the item
 * or the model and sets a dirty bit. executeBindings clears the bits under the lock and rebuilds
 * the image list when the item bit or the initial bit is set. It attaches the click listener to
 * the thumbnail only on the initial pass. A click passes the current item to the detail model's
 * select when a model is bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

import carbon.widget.ImageView;

import com.zentador.dev.brokenscreen.BR;
import com.zentador.dev.brokenscreen.R;
import com.zentador.dev.brokenscreen.utils.widget.ListImageAnimation;

import model.CategoryItem;

import app.trust.FileUtils;

import listener.BindingCallback;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;

public class CategoryDetailListBindingImpl extends CategoryDetailBaseBinding
    implements BindingCallback.CallbackListener
{

    /**
     * Four views are found by id, at slots 3 to 6. Slots 0 to 2 are the root, the image list and
     * the thumbnail, and the constructor clears their tags after mapping.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 3);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.frame, 5);
        sViewsWithIds.put(R.id.image_front, 6);
    }
    @NonNull
    public final ImageView thumbImage;
    @Nullable
    public final View.OnClickListener callback;

    public CategoryDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private CategoryDetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (carbon.widget.ImageView) bindings[3]
            , (carbon.widget.ImageView) bindings[6]
            , (com.zentador.dev.brokenscreen.utils.widget.ListImageAnimation) bindings[1]
            );
        this.imageList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.thumbImage = (carbon.widget.ImageView) bindings[2];
        this.thumbImage.setTag(null);
        setRootTag(root);
        // listeners
        callback = new BindingCallback(this, 1);
        // Replaces the all-ones field value with the initial bit alone and schedules the first
        // rebind, which shows the item and attaches the click listener.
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
        if ((dirtyFlags & 0x5L) != 0) {
            ListImageAnimation imageList = this.imageList;
            // No detail, or an empty image list, leaves the animation showing whatever it had before.
            if (detail != null && !detail.getImages().isEmpty()) {
                // Blank entries are dropped, so for images ["a.png", " ", "b.png"] this list
                // becomes a.png and b.png.
                ArrayList<String> images = new ArrayList<>();
                for (Object image : detail.getImages()) {
                    if (!StringsKt.isBlank((String) image)) {
                        images.add((String) image);
                    }
                }
                // Each kept image is mapped to the path of its output display file, in the same
                // order, so the first output path belongs to the first kept image.
                ArrayList<String> outputPaths = new ArrayList<>();
                for (String path : images) {
                    outputPaths.add(FileUtils.INSTANCE.getOutputFileDisplay(path).getPath());
                }
                // the output files are used only when every one of them exists and is not empty
                boolean outputsReady = false;
                check: {
                    // outputPaths is empty when every image is blank, and then outputsReady stays
                    // false.
                    if (!outputPaths.isEmpty()) {
                        // Each output path is passed once more through getOutputFileDisplay, and
                        // the resulting file is tested. The first missing or zero-length file
                        // breaks out of the labelled block before outputsReady is set.
                        ArrayList<String> displayPaths = new ArrayList<>();
                        for (String path : outputPaths) {
                            displayPaths.add(FileUtils.INSTANCE.getOutputFileDisplay(path).getPath());
                        }
                        for (String path : displayPaths) {
                            if (new File(path).exists() && new File(path).length() != 0L) {
                                continue;
                            }
                            break check;
                        }
                        outputsReady = true;
                    }
                }
                // With a.png and b.png, if both output files exist and are non-empty the animation
                // gets the two output paths. If either file is missing, it falls back to the
                // original non-blank image strings.
                if (outputsReady) {
                    ListImageAnimation.setImagesDefault(imageList, outputPaths, false, true, 0L, 8);
                } else {
                    // Rebuilds the same blank-filtered list from the item. When every image is
                    // blank this list is empty, and the animation is handed an empty list.
                    ArrayList<String> sources = new ArrayList<>();
                    for (Object image : detail.getImages()) {
                        if (!StringsKt.isBlank((String) image)) {
                            sources.add((String) image);
                        }
                    }
                    ListImageAnimation.setImagesDefault(imageList, sources, false, true, 0L, 8);
                }
            }
        }
        // Only the initial bit attaches the click listener, so it is set once per invalidateAll
        // rather than on every item change.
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

        detailModelJavaLangObjectNull = (detailModel) != (null);
        if (detailModelJavaLangObjectNull) {
            // The item is read at click time and is null if none was set. A null model ignores the
            // click.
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
