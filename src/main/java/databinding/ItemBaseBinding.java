/*
 * Holds what every thumb-row binding shares: the row's two views, which the subclass's constructor
 * passes in, and the two bindable variables that the subclass's binding pass reads.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.CategoryItem;

/**
 * Base for detail thumb rows: the row's container and the image that shows the item's thumb.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {
@Bindable
public CategoryItem mDetail;
@Bindable
public com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel mDetailModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
     * fields by it.
     */
    public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.ConstraintLayout container
        , carbon.widget.ImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
    }
    @NonNull
    public final carbon.widget.ConstraintLayout container;
    @NonNull
    public final carbon.widget.ImageView image;
}
