/*
 * Binds a checkable row's label to value. setVariable stores value and sets dirty bit 0x1, while
 * the constructor and invalidateAll set bit 0x2. Each executeBindings pass takes and clears the
 * flags under the object lock, then writes the value's string form into labelView if either bit
 * was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import carbon.widget.RelativeLayout;
import com.zentador.dev.brokenscreen.R;

public class CheckableBindingImpl extends CheckableBinding {

    /**
     * Layout ids mapped to slots in the bindings array: the check box goes to index 2 and the
     * marker to index 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.carbon_checkBox, 2);
        sViewsWithIds.put(R.id.carbon_marker, 3);
    }

    /**
     * Bit 0x1 marks a changed value and 0x2 a full rebind; the constructor replaces this all-ones
     * start with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CheckableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CheckableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.CheckBox) bindings[2]
            , (carbon.widget.TextMarker) bindings[3]
            , (carbon.widget.TextView) bindings[1]
        );
        this.labelView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // mark all bindings dirty
        synchronized (this) {
            // Forces the first pass to write the label even if value is never set.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            this.value = value;
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a change made during this pass sets
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object value = this.value;
        java.lang.String valueJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // read '' + value
            valueJavaLangString = ("") + (value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, valueJavaLangString);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
