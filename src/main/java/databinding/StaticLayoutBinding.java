/*
 * Answers every ViewDataBinding hook as a layout with nothing to bind: no pending work, no
 * variable accepted, no field change and an empty binding pass, so executePendingBindings does no
 * work of its own.
 */
package databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the bindings of layouts with no variables: they only hand out their views.
 */
public abstract class StaticLayoutBinding extends ViewDataBinding {

    public StaticLayoutBinding(Object _bindingComponent, View _root) {
        // Zero local fields, as there is no observable to watch.
        super(_bindingComponent, _root, 0);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False tells the caller that no variable id is known here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
