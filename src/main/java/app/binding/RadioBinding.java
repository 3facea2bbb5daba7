/*
 * Abstract binding that holds a radio row's label view and a bindable value of any type; a
 * subclass locates the views and decides how value reaches the label.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RadioBinding extends ViewDataBinding {
    @NonNull
    public final carbon.widget.TextView labelView;
    @Bindable
    public Object value;

    public RadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.TextMarker dotView1
        , carbon.widget.RadioButton radio
        , carbon.widget.TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }
}
