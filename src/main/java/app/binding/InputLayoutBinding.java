/*
 * Binds a hinted, named item to an input row. The name becomes the edit text's content, the hint
 * becomes the input layout's label, and the icon fills an image view. Construction maps five views
 * and marks everything dirty. setVariable stores a new item and sets a further bit.
 * executeBindings takes and clears the bits under the lock, then reads all three values and writes
 * them in one pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.HintedNamedItem;
import carbon.widget.EditText;
import carbon.widget.ImageView;
import carbon.widget.InputLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextMarker;
import com.zentador.dev.brokenscreen.R;

public class InputLayoutBinding extends InputBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();

    static {
        // Fetches the view with this id into slot 4, which is passed to the base class as its
        // marker.
        VIEW_IDS.put(R.id.image_container, 4);
    }

    @NonNull
    public final carbon.widget.ImageView iconView;
    @NonNull
    public final InputLayout inputLayout;
    public long mDirtyFlags = -1;

    public InputLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root, 1 the icon, 2 the input layout, 3 the edit text, 4 the id-mapped
        // marker.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private InputLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // editText is a base-class field, so it is already set when its tag is cleared on the next
        // line.
        super(bindingComponent, root, 0, (TextMarker) bindings[4], (EditText) bindings[3]);
        this.editText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.inputLayout = (InputLayout) bindings[2];
        this.inputLayout.setTag(null);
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
            this.item = (HintedNamedItem) variable;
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
            // Zeroing here, inside the lock, means a new item set during this bind raises a fresh
            // flag rather than being dropped.
            mDirtyFlags = 0;
        }
        HintedNamedItem item = this.item;
        java.lang.String itemName = null;
        java.lang.String itemHint = null;
        android.graphics.drawable.Drawable itemIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With no item, all three values stay null, so the text, the drawable and the
                    // label are all set to null.
                    if (item != null) {
                        // read item.hint
                        itemHint = item.getHint();
                        // read item.name
                        itemName = item.getName();
                        // read item.icon
                        itemIcon = item.getIcon();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.editText, itemName);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, itemIcon);
            // The hint goes to the layout's label, not to the edit text's own hint.
            this.inputLayout.setLabel(itemHint);
        }
    }

}
