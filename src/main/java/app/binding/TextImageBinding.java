/*
 * Binds an icon-and-title item to a row with a text view for its name and an image view for its
 * icon. The constructor maps four views and marks the binding dirty. setVariable replaces the item
 * and sets a further bit. executeBindings snapshots and clears the bits under the lock, then
 * writes the name and the icon in one pass.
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

import app.model.IconTitleItem;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;
import com.zentador.dev.brokenscreen.R;

public class TextImageBinding extends TextBindingBase {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Puts the view with this id into slot 3, which is later passed to the base class as its
        // marker.
        VIEW_IDS.put(R.id.image_container, 3);
    }

    @NonNull
    public final carbon.widget.ImageView iconView;
    /**
     * Starts as all ones; the constructor's invalidateAll leaves 0x2, and setVariable adds 0x1.
     */
    public long mDirtyFlags = -1;

    public TextImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root layout, 1 the image view, 2 the text view, 3 the id-mapped marker.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private TextImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextMarker) bindings[3],
                (TextView) bindings[2]);
        this.textView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled bind finds iconView assigned.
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
            // True whenever any bit is set, for example 0x2 right after construction, even with no
            // item yet.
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
            this.item = (IconTitleItem) variable;
            synchronized(this) {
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
            // Cleared inside the same lock, so an item set during this bind still gets its own
            // pass.
            mDirtyFlags = 0;
        }
        IconTitleItem item = this.item;
        java.lang.String itemName = null;
        android.graphics.drawable.Drawable itemIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null item leaves the name and the icon null, which clears the text and the
                    // drawable.
                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemName);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIcon);
        }
    }

}
