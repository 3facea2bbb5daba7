/*
 * Binds a menu item to a floating action button with a text label, showing the title and setting
 * both views enabled or disabled. The constructor maps the views and marks everything dirty.
 * setVariable swaps the item and adds a dirty bit. executeBindings reads and zeroes the bits under
 * the lock and then pushes the values. Synchronizing on the binding guards the flags, the only
 * state these calls share.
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

public class FabTextBinding extends FabBindingBase {

    /**
     * All bits set at first; the constructor narrows it to 0x2 and setVariable adds 0x1.
     */
    public long mDirtyFlags = -1;

    public FabTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the button, 2 the label. Each is found by its layout
        // tag, since no id map is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FabTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[1],
                (TextView) bindings[2]);
        this.fab.setTag(null);
        this.label.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled bind finds both views assigned.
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
            // Nonzero right after construction, so a bind is pending even before any item is set.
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
            // Snapshot and reset share one lock, so a new item set mid-bind raises a fresh bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItemImpl item = this.item;
        java.lang.CharSequence itemTitle = null;
        boolean itemEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // For a null item the title stays null and enabled stays false, disabling both
                    // views.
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
