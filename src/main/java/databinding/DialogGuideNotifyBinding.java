/*
 * Binds the dialog layout that CategoryDetailErrorDialog inflates, exposing its checkbox and its
 * OK button. mapBindings returns three slots: the root at 0, check_not_show_again at 1 and
 * button_ok at 2, matching the ids put into sViewsWithIds.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zentador.dev.brokenscreen.R;

public class DialogGuideNotifyBinding extends StaticLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_not_show_again, 1);
        sViewsWithIds.put(R.id.button_ok, 2);
    }
    @NonNull
    public final android.widget.CheckBox checkNotShowAgain;
    @NonNull
    public final android.widget.Button buttonOk;

    public DialogGuideNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // The count of 3 is the root plus the two mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.checkNotShowAgain = (android.widget.CheckBox) bindings[1];
        this.buttonOk = (android.widget.Button) bindings[2];
        setRootTag(root);
    }
}
