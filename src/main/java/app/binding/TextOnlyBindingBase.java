/*
 * Abstract holder for a row that shows a titled icon. A subclass passes in the text view mapped
 * from its layout and assigns the bound item it reads when rebinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.TitledIcon;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

public abstract class TextOnlyBindingBase extends ViewDataBinding {

    @Bindable
    public TitledIcon item;
    @NonNull
    public final carbon.widget.TextView textView;

    public TextOnlyBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   TextMarker marker, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
