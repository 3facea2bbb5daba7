/*
 * Gathers the view updates that binding classes hand off, so the layouts hold no Glide or listener
 * code themselves. Every method acts on the passed view at once.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import model.CategoryItem;

/**
 * Static view helpers the binding classes call: Glide image loads and click wiring.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void loadImage(ImageView view, String path) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces any
        // earlier load into the same view.
        Glide.with(view).load(path).into(view);
    }

    public static void loadImageCenterCrop(ImageView view, String path) {
        Glide.with(view).load(path).centerCrop().into(view);
    }

    public static void setImageRes(ImageView view, int res) {
        view.setImageResource(res);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** Shows the detail's thumb; a null detail leaves the view as it is. */
    public static void bindDetail(ImageView view, CategoryItem detail) {
        if (detail != null) {
            loadImage(view, detail.getThumb());
        }
    }
}
