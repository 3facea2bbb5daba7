/*
 * Declares the base for a category thumbnail binding. It holds the bound item and the detail
 * model, which a subclass's setVariable assigns and its rebind and click handlers read, plus the
 * thumbnail image view passed to its constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.CategoryItem;

public abstract class CategoryDetailThumbBinding extends ViewDataBinding {
@Bindable
public CategoryItem mDetail;
@Bindable
public com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel mDetailModel;

    public CategoryDetailThumbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , carbon.widget.ImageView image
        , carbon.widget.ImageView thumbImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbImage = thumbImage;
    }
    @NonNull
    public final carbon.widget.ImageView thumbImage;
}
