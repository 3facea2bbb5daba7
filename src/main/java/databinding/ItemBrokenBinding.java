/*
 * Adds no views, variables or binding logic of its own: construction and binding all come from
 * CategoryDetailThumbBindingImpl, so a change there changes these rows too.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Rows of BROKEN and DRINK categories (and any other type): a thumb row like item_bug's.
 */
public class ItemBrokenBinding extends CategoryDetailThumbBindingImpl {
    public ItemBrokenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
