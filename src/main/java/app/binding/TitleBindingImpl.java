/*
 * Shows a NamedItem's name in titleView. setVariable casts and stores title and sets dirty bit
 * 0x1, while the constructor and invalidateAll set 0x2. executeBindings copies and clears the
 * flags under the lock, reads the name when either bit is set and writes it to titleView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import carbon.widget.RelativeLayout;
import com.zentador.dev.brokenscreen.R;

public class TitleBindingImpl extends TitleBinding {

    /**
     * The marker is found by id and stored at index 2 of the three-slot bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.carbon_marker, 2);
    }

    /**
     * Bit 0x1 marks a new title and 0x2 a full rebind; the constructor overwrites the all-ones
     * start with 0x2.
     */
    public long mDirtyFlags = -1L;

    public TitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.TextMarker) bindings[2]
            , (carbon.widget.TextView) bindings[1]
        );
        this.titleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);

        setRootTag(root);
        // mark all bindings dirty
        synchronized (this) {
            // Makes the first pass write titleView even before any title is set.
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
        if (1 == variableId) {
            // A value that is not a NamedItem throws ClassCastException before title or the flags
            // change; null is allowed.
            this.title = (app.model.NamedItem) value;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleName = null;
        app.model.NamedItem title = this.title;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null title skips getName, leaving titleName null, so the view is set to null text.
            if (title != null) {
                // read title.name
                titleName = title.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleName);
        }
    }

    /**
     * With a local field count of 0 no observable field is tracked, so this never asks for a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
