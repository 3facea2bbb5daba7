/*
 * Abstract binding that holds the three text views of a summary row and a bindable IconLabelItem
 * named content; a subclass locates the views and chooses which of content's properties each one
 * shows.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.IconLabelItem;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    @NonNull
    public final carbon.widget.TextView nameView;
    @NonNull
    public final carbon.widget.TextView subtitleView;
    @NonNull
    public final carbon.widget.TextView valueView;
    @Bindable
    public IconLabelItem content;

    /**
     * The caller supplies all six views in this fixed order; only the three text views are kept as
     * fields.
     */
    public ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.TextView nameView
        , carbon.widget.TextMarker dotView1
        , carbon.widget.TextMarker dotView2
        , carbon.widget.TextMarker dotView3
        , carbon.widget.TextView subtitleView
        , carbon.widget.TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
}
