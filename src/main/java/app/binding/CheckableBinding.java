/*
 * Abstract binding that holds a checkable row's label view and a bindable value of any type; a
 * subclass supplies the views found in the layout and decides how value reaches the label.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableBinding extends ViewDataBinding {
    @NonNull
    public final carbon.widget.TextView labelView;
    @Bindable
    public Object value;

    public CheckableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.CheckBox cb
        , carbon.widget.TextMarker dotView1
        , carbon.widget.TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }
}
