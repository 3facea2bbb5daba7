/*
 * Declares the shared base for the category detail list binding. It holds the bound category item
 * and the detail model, which the implementation reads when it rebinds and when the view is
 * clicked. It also keeps the frame and the image list animation views that the subclass
 * constructor passes in.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.CategoryItem;

public abstract class CategoryDetailBaseBinding extends ViewDataBinding {
/**
 * mDetail and mDetailModel stay null until the subclass's setVariable assigns them.
 */
@Bindable
public CategoryItem mDetail;
@Bindable
public com.zentador.dev.brokenscreen.ui.detail.CategoryDetailModel mDetailModel;

    public CategoryDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , android.widget.FrameLayout frame
        , carbon.widget.ImageView imageBack
        , carbon.widget.ImageView imageFront
        , com.zentador.dev.brokenscreen.utils.widget.ListImageAnimation imageList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.imageList = imageList;
    }
    @NonNull
    public final android.widget.FrameLayout frame;
    @NonNull
    public final com.zentador.dev.brokenscreen.utils.widget.ListImageAnimation imageList;
}
