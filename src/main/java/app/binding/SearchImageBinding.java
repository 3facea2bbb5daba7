/*
 * Binds a keyed, hinted item to a search row with an icon: the hint and key go to the search field
 * and the icon goes to an image view. The constructor maps four views and marks the binding dirty.
 * setVariable swaps the item and adds a dirty bit. executeBindings reads and clears the bits under
 * the lock, then writes all three values. The binding's own monitor guards the flags these calls
 * share.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.KeyedHintedItem;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.SearchEditText;
import carbon.widget.TextMarker;
import com.zentador.dev.brokenscreen.R;

public class SearchImageBinding extends SearchBindingBase {

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        // The view with this id lands in slot 3 and is passed to the base class as its marker; it
        // is looked up by id, not by tag.
        VIEW_IDS.put(R.id.image_container, 3);
    }

    @NonNull
    public final carbon.widget.ImageView iconView;
    public long mDirtyFlags = -1;

    public SearchImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private SearchImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextMarker) bindings[3],
                (SearchEditText) bindings[2]);
        this.searchView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // iconView is declared here, not in the base class, so it is assigned after super returns.
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which alone is enough to pass the 0x3 test
                // in executeBindings.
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
            // A value of another type throws ClassCastException here, before any flag is set.
            this.item = (KeyedHintedItem) variable;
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
            mDirtyFlags = 0;
        }
        java.lang.String itemHint = null;
        KeyedHintedItem item = this.item;
        java.lang.String itemKey = null;
        android.graphics.drawable.Drawable itemIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // If item is null, all three values stay null, so the search field's text and
                    // hint and the icon all get null.
                    if (item != null) {
                        // read item.hint
                        itemHint = item.getHint();
                        // read item.key
                        itemKey = item.getKey();
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.searchView.setHint(itemHint);
            TextViewBindingAdapter.setText(this.searchView, itemKey);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIcon);
        }
    }

}
