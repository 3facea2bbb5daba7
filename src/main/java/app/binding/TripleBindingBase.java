/*
 * Abstract holder for a three-line row. A subclass passes in three text views mapped from its
 * layout, in the order first, second, third, and assigns the bound item it reads when rebinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.DrawableItem;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

public abstract class TripleBindingBase extends ViewDataBinding {

    @NonNull
    public final carbon.widget.TextView firstView;
    @Bindable
    public DrawableItem item;
    @NonNull
    public final carbon.widget.TextView secondView;
    @NonNull
    public final carbon.widget.TextView thirdView;

    /**
     * The first view comes before the three TextMarker arguments and the other two come after
     * them, so callers must keep this order.
     */
    public TripleBindingBase(Object bindingComponent, View root, int localFieldCount, TextView firstView,
                             TextMarker first, TextMarker second, TextMarker third, TextView secondView,
                             TextView thirdView) {
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
