/*
 * Abstract holder for a two-line row. A subclass passes in title and subtitle text views mapped
 * from its layout and assigns the bound item it reads when rebinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.DrawableLabelItem;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

public abstract class TitleBindingBase extends ViewDataBinding {

    /**
     * Not final: it is replaced each time a subclass's setVariable binds a new item.
     */
    @Bindable
    public DrawableLabelItem item;
    @NonNull
    public final carbon.widget.TextView subtitleView;
    @NonNull
    public final carbon.widget.TextView titleView;

    public TitleBindingBase(Object bindingComponent, View root, int localFieldCount,
                            TextMarker subtitle, TextMarker title, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
