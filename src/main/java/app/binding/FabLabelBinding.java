/*
 * Binds a menu item to a floating action button and its text label. The constructor picks the
 * views out of the inflated layout and marks everything dirty. setVariable stores a new item and
 * adds a dirty bit. executeBindings later takes and clears the bits under a lock and copies the
 * item's title and enabled flag to the views. The dirty flags, guarded by synchronizing on the
 * binding, are the only state these calls share.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.MenuItemImpl;
import carbon.widget.FloatingActionButton;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

public class FabLabelBinding extends FabBindingBase {

    /**
     * Starts with every bit set; invalidateAll replaces it with 0x2, and setVariable adds 0x1 for
     * a new item.
     */
    public long mDirtyFlags = -1;

    public FabLabelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 the root layout, 1 the label, 2 the button. With no id map,
        // each view must be found by its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FabLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[2],
                (TextView) bindings[1]);
        this.fab.setTag(null);
        this.label.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned, so the scheduled first bind can touch them even
        // before an item is set.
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
                // Right after construction this turns 0x2 into 0x3; any nonzero value keeps
                // hasPendingBindings true.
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
            // Reading and zeroing in one locked step means a setVariable that lands mid-bind
            // leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemTitle = null;
        MenuItemImpl item = this.item;
        boolean itemEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null item the title stays null and enabled stays false, so both views
                    // end up disabled.
                    if (item != null) {
                        // read item.title
                        itemTitle = item.title;
                        // read item.enabled
                        itemEnabled = item.enabled;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.fab.setEnabled(itemEnabled);
            this.label.setEnabled(itemEnabled);
            TextViewBindingAdapter.setText(this.label, itemTitle);
        }
    }

}
