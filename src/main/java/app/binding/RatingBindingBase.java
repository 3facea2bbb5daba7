/*
 * Abstract holder for a detailed item's row. A subclass passes in the icon, title, subtitle and
 * detail text views and a rating bar mapped from its layout. It also assigns the bound item, which
 * it later reads when rebinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.DetailedItem;
import carbon.widget.ImageView;
import carbon.widget.TextMarker;
import carbon.widget.TextView;

public abstract class RatingBindingBase extends ViewDataBinding {

    @NonNull
    public final carbon.widget.TextView detailView;
    @NonNull
    public final carbon.widget.ImageView iconView;
    /**
     * Not final, unlike the views, because a subclass replaces it whenever a new item is bound.
     */
    @Bindable
    public DetailedItem item;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRatingBar ratingBar;
    @NonNull
    public final carbon.widget.TextView subtitleView;
    @NonNull
    public final carbon.widget.TextView titleView;

    public RatingBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                             TextView titleView, TextMarker title, TextMarker description, TextMarker detail,
                             AppCompatRatingBar ratingBar, TextView subtitleView, TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.ratingBar = ratingBar;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}
