/*
 * Binds an IconLabelItem held in content to an icon and three text views. setVariable casts and
 * stores content and sets dirty bit 0x1, while the constructor and invalidateAll set 0x2.
 * executeBindings swaps the flags for zero under the lock, reads label, description, subtitle and
 * icon from content when either bit is set, and writes them to the four views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import carbon.widget.RelativeLayout;
import com.zentador.dev.brokenscreen.R;

public class ItemSummaryBindingImpl extends ItemSummaryBinding {

    /**
     * The three markers are found by id and land at indices 5, 6 and 7 of the eight-slot bindings
     * array.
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

    /**
     * Bit 0x1 means content changed and 0x2 a full rebind; the constructor overwrites the all-ones
     * start with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], [3] and [2] reach the base as nameView, subtitleView and valueView;
        // bindings[1], the icon, is stored by this class instead.
        super(bindingComponent, root, 0
            , (carbon.widget.TextView) bindings[4]
            , (carbon.widget.TextMarker) bindings[5]
            , (carbon.widget.TextMarker) bindings[6]
            , (carbon.widget.TextMarker) bindings[7]
            , (carbon.widget.TextView) bindings[3]
            , (carbon.widget.TextView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.iconView = (carbon.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);

        setRootTag(root);
        // mark all bindings dirty
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        // With 0x2 set, the first pass fills every view even if content is never assigned.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or any change until executeBindings zeroes the flags.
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
            // A value of another type throws ClassCastException before content or the flags
            // change; null is accepted.
            this.content = (app.model.IconLabelItem) value;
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
        java.lang.String contentLabel = null;
        java.lang.String contentDescription = null;
        app.model.IconLabelItem content = this.content;
        android.graphics.drawable.Drawable contentIcon = null;
        java.lang.String contentSubtitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // Every read is guarded, so a null content leaves all four locals null and the views
            // are cleared with null rather than failing.
            if (content != null) {
                // read content.label
                contentLabel = content.getLabel();
            }
            // read content.description
            contentDescription = content != null ? content.getDescription() : null;
            // read content.subtitle
            contentSubtitle = content != null ? content.getSubtitle() : null;
            // read content.icon
            contentIcon = content != null ? content.getIcon() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // nameView shows the subtitle, subtitleView the description and valueView the label,
            // so the field names do not match the properties they show.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, contentSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, contentDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, contentLabel);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, contentIcon);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
