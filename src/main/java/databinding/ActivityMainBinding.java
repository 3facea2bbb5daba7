/*
 * Binds the main activity layout, whose only referenced view is the navigation host container.
 * mapBindings fills a two-slot array, with the root at 0 and nav_host at slot 1 as set in
 * sViewsWithIds. setRootTag marks the root so the binding can be found from it later.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zentador.dev.brokenscreen.R;

public class ActivityMainBinding extends StaticLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host, 1);
    }
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHost;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.navHost = (androidx.fragment.app.FragmentContainerView) bindings[1];
        setRootTag(root);
    }
}
