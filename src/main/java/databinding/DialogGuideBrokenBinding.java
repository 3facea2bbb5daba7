/*
 * Binds a dialog layout whose only referenced view is its close button. Slot 0 of the mapped array
 * is the root and slot 1 is the button, so the count passed to mapBindings is 2. Adding another
 * view id means raising that count.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zentador.dev.brokenscreen.R;

public class DialogGuideBrokenBinding extends StaticLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_close, 1);
    }
    @NonNull
    public final android.widget.Button buttonClose;

    public DialogGuideBrokenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.buttonClose = (android.widget.Button) bindings[1];
        setRootTag(root);
    }
}
