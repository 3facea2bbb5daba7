/*
 * Abstract holder for a row that shows a menu item as text. Subclasses pass in views mapped from
 * the layout and keep the bound item, which they read when rebinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.MenuItemImpl;
import carbon.widget.ImageView;
import carbon.widget.TextView;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    @Bindable
    public MenuItemImpl item;
    @NonNull
    public final carbon.widget.TextView textView;

    public ImageTextBindingBase(Object bindingComponent, View root, int localFieldCount,
                                ImageView iconView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
