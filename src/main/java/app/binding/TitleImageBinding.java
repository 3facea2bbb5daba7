/*
 * Binds a drawable label item to a two-line row with an icon. The item's description is written to
 * the title view, its name to the subtitle view and its drawable to the image view. The
 * constructor maps six views and marks the binding dirty. setVariable swaps the item and adds a
 * dirty bit. executeBindings snapshots and clears the bits under the lock, then writes all three
 * values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.DrawableLabelItem;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;
import com.zentador.dev.brokenscreen.R;

public class TitleImageBinding extends TitleBindingBase {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Both ids are fetched by id into slots 4 and 5, which go to the base class as its two
        // markers.
        VIEW_IDS.put(R.id.image_container, 4);
        VIEW_IDS.put(R.id.content_frame, 5);
    }

    @NonNull
    public final ImageView iconView;
    public long mDirtyFlags = -1;

    public TitleImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root, 1 the image view, 2 the subtitle text, 3 the title text, 4 and 5
        // the id-mapped markers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private TitleImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes titleView and slot 2 becomes subtitleView, matching the order of the base
        // constructor's parameters.
        super(bindingComponent, root, 0, (TextMarker) bindings[4],
                (TextMarker) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // Runs last, so the first bind sees iconView, which is assigned only here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the id of the item variable
        if (1 == variableId) {
            this.item = (DrawableLabelItem) variable;
            synchronized(this) {
                // After construction this makes the flags 0x3; either bit alone would still pass
                // the 0x3 test.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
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
            // Reset under the lock, so a setVariable during this bind sets a new bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemDescription = null;
        DrawableLabelItem item = this.item;
        android.graphics.drawable.Drawable itemIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null item leaves all three values null, so both texts and the drawable are
                    // set to null.
                    if (item != null) {
                        // read item.icon
                        itemIcon = item.getIcon();
                        // read item.name
                        itemName = item.getName();
                        // read item.description
                        itemDescription = item.getDescription();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemDescription);
            TextViewBindingAdapter.setText(this.subtitleView, itemName);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIcon);
        }
    }

}
