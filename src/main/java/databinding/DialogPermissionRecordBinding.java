/*
 * Binds a dialog layout with agree and disagree buttons. mapBindings walks the root once and
 * returns three slots: the root first, then button_agree at 1 and button_disagree at 2, as set in
 * sViewsWithIds. setRootTag lets the binding be looked up from the root afterwards.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zentador.dev.brokenscreen.R;

public class DialogPermissionRecordBinding extends StaticLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_agree, 1);
        sViewsWithIds.put(R.id.button_disagree, 2);
    }
    @NonNull
    public final android.widget.Button buttonAgree;
    @NonNull
    public final android.widget.Button buttonDisagree;

    public DialogPermissionRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.buttonAgree = (android.widget.Button) bindings[1];
        this.buttonDisagree = (android.widget.Button) bindings[2];
        setRootTag(root);
    }
}
