/*
 * Binds a dialog layout with two buttons, one to open settings and one to cancel. sViewsWithIds
 * gives them slots 1 and 2, and the root takes slot 0. The constructor casts each slot to a
 * Button, so changing either view's type in the layout would fail at that cast.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zentador.dev.brokenscreen.R;

public class DialogPermissionOverlayBinding extends StaticLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_open_settings, 1);
        sViewsWithIds.put(R.id.button_cancel, 2);
    }
    @NonNull
    public final android.widget.Button buttonOpenSettings;
    @NonNull
    public final android.widget.Button buttonCancel;

    public DialogPermissionOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.buttonOpenSettings = (android.widget.Button) bindings[1];
        this.buttonCancel = (android.widget.Button) bindings[2];
        setRootTag(root);
    }
}
