/*
 * Binds a home category to its item layout. executeBindings shows the category's icon in the
 * ripple image and its title in the text view, and on the initial pass attaches a click listener
 * to the thumbnail. setVariable stores the category or the home view model and marks dirty bits,
 * which executeBindings consumes under the lock. A click launches a HomeCategoryClick for the
 * current view model and category in the view model's scope.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import binding.BindingAdapters;

import carbon.widget.ImageView;

import com.zentador.dev.brokenscreen.BR;

import model.Category;


import home.HomeCategoryClick;

import listener.BindingCallback;

public class HomeItemBindingImpl extends HomeItemBinding
    implements BindingCallback.CallbackListener
{

    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final TextView titleText;
    @Nullable
    public final View.OnClickListener callback;

    public HomeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are mapped by id. All four slots come from mapBindings: the root at 0, the
        // ripple image at 1, the thumbnail at 2 and the title at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private HomeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zentador.dev.brokenscreen.utils.widget.RectImageViewRipple) bindings[1]
            );
        this.image.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.thumbImage = (carbon.widget.ImageView) bindings[2];
        this.thumbImage.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new BindingCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.mItem = (Category) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        }
        else if (BR.viewmodel == variableId) {
            this.mViewModel = (com.zentador.dev.brokenscreen.ui.home.HomeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewmodel);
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
        // These defaults apply when the item is null. A null title and icon resource 0 are still
        // passed to the adapters below rather than being skipped.
        java.lang.String itemTitle = null;
        Category item = mItem;
        int itemIconRes = 0;

        // Mask 0x5 is the item bit plus the initial bit. A view model change alone (0x2) skips
        // both the text update and the icon update.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.iconRes
                    itemIconRes = item.iconRes;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setImageRes(this.image, itemIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        // The click listener is attached only when the initial bit is set, so later item changes
        // keep the same listener, and onClick reads the current item itself.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.setOnClick(this.thumbImage, callback);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // item
        Category item = mItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.zentador.dev.brokenscreen.ui.home.HomeViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Nothing happens when no view model is bound. Otherwise the click work is launched in
            // the view model's scope and is cancelled along with that scope.
            new HomeCategoryClick(viewModel, item).launchIn(ViewModelKt.getViewModelScope(viewModel));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
