/*
 * Abstract holder for a row that shows an icon-and-title item as text. A subclass passes in the
 * text view mapped from its layout and assigns the bound item it reads when rebinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.IconTitleItem;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

public abstract class TextBindingBase extends ViewDataBinding {

    @Bindable
    public IconTitleItem item;
    @NonNull
    public final carbon.widget.TextView textView;

    public TextBindingBase(Object bindingComponent, View root, int localFieldCount,
                               TextMarker marker, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
