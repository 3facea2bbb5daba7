/*
 * Abstract binding that holds a title view and a bindable NamedItem; a subclass locates the views
 * and decides which part of the item the title view shows.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.NamedItem;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final carbon.widget.TextView titleView;
    @Bindable
    public NamedItem title;

    /**
     * The marker argument is taken first, but only titleView is kept as a field.
     */
    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.TextMarker dotView1
        , carbon.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
