/*
 * Abstract holder for a floating-action-button row. Subclasses pass in the button and its text
 * label, which stay fixed, while the bound item can be replaced and is re-read on each rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.MenuItemImpl;
import carbon.widget.FloatingActionButton;
import carbon.widget.TextView;

public abstract class FabBindingBase extends ViewDataBinding {

    @NonNull
    public final carbon.widget.FloatingActionButton fab;
    /**
     * Not final: subclasses assign it in setVariable and read it in executeBindings.
     */
    @Bindable
    public MenuItemImpl item;
    @NonNull
    public final carbon.widget.TextView label;

    public FabBindingBase(Object bindingComponent, View root, int localFieldCount,
                          FloatingActionButton fab, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.label = label;
    }
}
