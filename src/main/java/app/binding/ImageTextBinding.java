/*
 * Binds a menu item's title to the text view of an icon-and-text row. The icon view is found by id
 * through VIEW_IDS and receives no data here; only the text is bound. Construction maps the views
 * and marks the binding dirty. setVariable swaps the item and sets a dirty bit, and
 * executeBindings clears the bits under a lock and writes the title.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.MenuItemImpl;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;
import com.zentador.dev.brokenscreen.R;

public class ImageTextBinding extends ImageTextBindingBase {

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        // Tells mapBindings to put the view with this id into slot 2, the slot later passed as the
        // icon view.
        VIEW_IDS.put(R.id.icon_view, 2);
    }

    public long mDirtyFlags = -1;

    public ImageTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2],
                (TextView) bindings[1]);
        // Only the text view and the root were found by tag, so only their tags are cleared; the
        // icon, found by id, is left alone.
        this.textView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            this.item = (MenuItemImpl) variable;
            synchronized(this) {
                // Sets 0x1 so that the 0x3 mask in executeBindings triggers; after construction
                // the flags read 0x3.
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
        MenuItemImpl item = this.item;
        java.lang.CharSequence itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null item leaves the title null, and that null is then written to the text
                    // view.
                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemTitle);
        }
    }

}
