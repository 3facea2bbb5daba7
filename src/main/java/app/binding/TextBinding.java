/*
 * Abstract binding that holds a single text view and a bindable String; a subclass locates the
 * views and copies text into the view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final carbon.widget.TextView textView;
    @Bindable
    public String text;

    /**
     * The marker argument is accepted first, but only textView becomes a field.
     */
    public TextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.TextMarker dotView1
        , carbon.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
