/*
 * Binds a DetailedItem to an icon, three text views and a rating bar. setVariable casts the value
 * into item and sets dirty bit 0x1, while the constructor and invalidateAll set 0x2. Each
 * executeBindings pass takes and clears the flags under the lock, reads subtitle, label, count,
 * description and icon from item, and sets them on the views, turning the count into the bar's
 * rating.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import carbon.widget.RelativeLayout;
import com.zentador.dev.brokenscreen.R;

public class RatingBindingImpl extends RatingBindingBase {

    /**
     * Markers fill indices 6, 7 and 8 of the nine-slot array that mapBindings builds from root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.carbon_marker, 6);
        sViewsWithIds.put(R.id.carbon_marker2, 7);
        sViewsWithIds.put(R.id.carbon_marker3, 8);
    }

    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; the constructor replaces the all-ones start
     * with 0x2.
     */
    public long mDirtyFlags = -1L;

    public RatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private RatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes views in the base constructor's order: the icon at index 1, bindings[4], the
        // three markers, the rating bar at index 3, then bindings[5] and bindings[2].
        super(bindingComponent, root, 0
            , (carbon.widget.ImageView) bindings[1]
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.TextMarker) bindings[6]
            , (carbon.widget.TextMarker) bindings[7]
            , (carbon.widget.TextMarker) bindings[8]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[3]
            , (carbon.widget.TextView) bindings[5]
            , (carbon.widget.TextView) bindings[2]
        );
        this.iconView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.ratingBar.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);

        setRootTag(root);
        // mark all bindings dirty
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        // Queues the first pass so all five views are set even if item is never assigned.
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
            // A value that is not a DetailedItem throws ClassCastException before item or the
            // flags change.
            this.item = (app.model.DetailedItem) value;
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
        java.lang.String itemDescription = null;
        app.model.DetailedItem item = this.item;
        java.lang.String itemSubtitle = null;
        // Starts at 0, so a null item sets the bar's rating to 0 while the text and icon locals
        // stay null.
        int itemCount = 0;
        java.lang.String itemLabel = null;
        android.graphics.drawable.Drawable itemIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.subtitle
                itemSubtitle = item.getSubtitle();
                // read item.label
                itemLabel = item.getLabel();
                // read item.getCount()
                itemCount = item.getCount();
                // read item.description
                itemDescription = item.getDescription();
                // read item.icon
                itemIcon = item.getIcon();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            // The int count is widened to the float rating; a count of 3 gives a rating of 3.0.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, itemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, itemDescription);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
