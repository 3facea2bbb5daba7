/*
 * Binds a DrawableItem to a row of three texts and an icon. setVariable casts the value to
 * DrawableItem, stores it in item and sets dirty bit 0x1; the constructor and invalidateAll set
 * 0x2. Each executeBindings pass snapshots and clears the flags under the lock, reads subtitle,
 * description, name and icon from item, and pushes them to firstView, secondView, thirdView and
 * iconView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.model.DrawableItem;
import carbon.widget.RelativeLayout;
import com.zentador.dev.brokenscreen.R;

public class DetailWithImageBindingImpl extends TripleBindingBase {

    /**
     * Places the three marker views at indices 5, 6 and 7 of the bindings array that mapBindings
     * fills from root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.carbon_marker, 5);
        sViewsWithIds.put(R.id.carbon_marker2, 6);
        sViewsWithIds.put(R.id.carbon_marker3, 7);
    }

    // views
    @NonNull
    public final carbon.widget.ImageView iconView;

    public long mDirtyFlags = -1L;

    public DetailWithImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 8 slots covers indices 0 to 7, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DetailWithImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes bindings[4], the markers at 5 to 7, then bindings[3] and bindings[2] to the base
        // in that order; bindings[1] is the icon.
        super(bindingComponent, root, 0
                , (carbon.widget.TextView) bindings[4]
                , (carbon.widget.TextMarker) bindings[5]
                , (carbon.widget.TextMarker) bindings[6]
                , (carbon.widget.TextMarker) bindings[7]
                , (carbon.widget.TextView) bindings[3]
                , (carbon.widget.TextView) bindings[2]
        );
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.iconView = (carbon.widget.ImageView) bindings[1];
        this.iconView.setTag(null);

        setRootTag(root);
        // mark all bindings dirty
        synchronized (this) {
            // Guarantees the first pass pushes all four views even before any item is set.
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
            // A value that is not a DrawableItem throws ClassCastException here, before item or
            // the flags change; null passes the cast.
            this.item = (DrawableItem) value;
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
        app.model.DrawableItem item = this.item;
        java.lang.String itemSubtitle = null;
        java.lang.String itemName = null;
        java.lang.String itemDescription = null;
        android.graphics.drawable.Drawable itemIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves all four locals null, so the views receive null text and a null
            // drawable.
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.description
                itemDescription = item.getDescription();
                // read item.icon
                itemIcon = item.getIcon();
                // read item.subtitle
                itemSubtitle = item.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstView, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondView, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdView, itemName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIcon);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
