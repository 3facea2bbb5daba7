/*
 * Binds a titled icon to a row showing its label as text and its drawable in an image view. The
 * base class holds the item and the text view; this class adds the image view. After the
 * constructor marks everything dirty, setVariable replaces the item and sets a further bit.
 * executeBindings snapshots and clears the bits under the lock, then writes the label and the icon
 * together.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.TitledIcon;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import carbon.widget.TextView;
import com.zentador.dev.brokenscreen.R;

public class ImageTextOnlyBinding extends TextOnlyBindingBase {

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        // Slot 3 is filled by id rather than by tag and is handed to the base class as its marker
        // argument.
        VIEW_IDS.put(R.id.image_container, 3);
    }

    @NonNull
    public final carbon.widget.ImageView iconView;
    public long mDirtyFlags = -1;

    public ImageTextOnlyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root layout, 1 the image view, 2 the text view, 3 the id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ImageTextOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextMarker) bindings[3],
                (TextView) bindings[2]);
        this.textView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Assigned after super returns because the base class has no field for it; a final field
        // needs exactly this one assignment in the constructor.
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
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
            // Any value that is not a TitledIcon fails here with a ClassCastException, before the
            // flags change.
            this.item = (TitledIcon) variable;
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
        TitledIcon item = this.item;
        java.lang.String itemLabel = null;
        android.graphics.drawable.Drawable itemIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // A null item sends null to both views, so the text and the drawable are
                    // cleared.
                    if (item != null) {
                        // read item.label
                        itemLabel = item.getLabel();
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemLabel);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIcon);
        }
    }

}
