/*
 * Gives input row bindings a shared shape. A subclass passes its component, root and field count
 * up to ViewDataBinding and keeps the edit text view, while item holds the model set through the
 * data-binding variable.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.HintedNamedItem;
import carbon.widget.EditText;
import carbon.widget.TextMarker;

/**
 * Base for input rows. It holds the bindable HintedNamedItem and the edit text.
 */
public abstract class InputBindingBase extends ViewDataBinding {

    @Bindable
    public HintedNamedItem item;

    @NonNull
    public final carbon.widget.EditText editText;

    public InputBindingBase(Object bindingComponent, View root, int localFieldCount, TextMarker marker,
                            EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }
}
