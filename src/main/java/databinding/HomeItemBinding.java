/*
 * Declares the base for the home category cell. It holds the bound home view model and category,
 * which the implementation's setVariable assigns, and the ripple image view that it fills with the
 * category's icon.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.Category;

public abstract class HomeItemBinding extends ViewDataBinding {
@Bindable
public com.zentador.dev.brokenscreen.ui.home.HomeViewModel mViewModel;

@Bindable
public Category mItem;

    @NonNull
    public final com.zentador.dev.brokenscreen.utils.widget.RectImageViewRipple image;

    public HomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zentador.dev.brokenscreen.utils.widget.RectImageViewRipple image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
