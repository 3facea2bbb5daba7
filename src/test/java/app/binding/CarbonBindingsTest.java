/*
 * Robolectric tests that build bindings over view trees, set variables, run executePendingBindings
 * and read what reached the views. The hand-built trees imitate a bound layout: root puts the
 * layout tag on the root, tagged gives a view its "binding_" slot tag, and withId adds the views
 * the binding looks up by id. One test inflates the real layout instead, and another round-trips a
 * MenuItemImpl through Java serialization.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatRatingBar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.model.DetailedItem;
import app.model.MenuItemImpl;
import com.zentador.dev.brokenscreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CarbonBindingsTest {
    /**
     * Wraps the application in the AppCompat theme so that the AppCompat and carbon widgets can
     * resolve theme attributes.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat);

    @Test
    public void checkableShowsItsValueAsTheLabel() {
        ViewGroup root = root(new carbon.widget.RelativeLayout(context));
        carbon.widget.TextView label = tagged(root, new carbon.widget.TextView(context), 1);
        withId(root, new carbon.widget.CheckBox(context), R.id.carbon_checkBox);
        withId(root, new carbon.widget.TextMarker(context), R.id.carbon_marker);

        CheckableBindingImpl binding = new CheckableBindingImpl(null, root);
        // Variable id 1 is accepted and id 2 is refused, and the value 5 must show as the text "5"
        // in the slot 1 view.
        assertTrue(binding.setVariable(1, 5));
        assertFalse(binding.setVariable(2, 5));
        binding.executePendingBindings();
        assertEquals("5", label.getText().toString());
    }

    @Test
    public void fabLabelRowShowsTheMenuItemTitleAndEnabledState() {
        // Inflating the real layout gives the binding the ids and tags it expects.
        View row = LayoutInflater.from(context).inflate(R.layout.fragment_secondary_image_button_menu, null);
        FabLabelBinding binding = new FabLabelBinding(null, row);
        // Item id 7. A new item is expected to start disabled, so the first binding leaves the
        // button disabled.
        MenuItemImpl item = new MenuItemImpl(0, 7, 0, "Share");

        binding.setVariable(1, item);
        binding.executePendingBindings();
        assertEquals("Share", binding.label.getText().toString());
        assertFalse(binding.fab.isEnabled());

        // setEnabled returns the item, so the calls chain. Setting the same item again and
        // executing must update both views.
        item.setEnabled(true).setTitle("Send");
        binding.setVariable(1, item);
        binding.executePendingBindings();
        assertEquals("Send", binding.label.getText().toString());
        assertTrue(binding.fab.isEnabled() && binding.label.isEnabled());
    }

    @Test
    public void aMenuItemWithAnIconSerializesWithoutIt() throws Exception {
        MenuItemImpl item = new MenuItemImpl(0, 7, 0, "Share");
        // ColorDrawable is not Serializable, yet the round trip must succeed and keep the id and
        // the title.
        item.setIcon(new ColorDrawable(Color.RED));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(item);
        MenuItemImpl copy = (MenuItemImpl) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(7, copy.getItemId());
        assertEquals("Share", copy.getTitle());
    }

    @Test
    public void ratingRowFillsEachViewFromTheItem() {
        // Slots 1 to 5 and three markers found by id. The test keeps handles only on the views it
        // checks directly, and it reads title and subtitle through the binding's fields.
        ViewGroup root = root(new carbon.widget.RelativeLayout(context));
        tagged(root, new carbon.widget.ImageView(context), 1);
        carbon.widget.TextView detail = tagged(root, new carbon.widget.TextView(context), 2);
        AppCompatRatingBar bar = tagged(root, new AppCompatRatingBar(context), 3);
        tagged(root, new carbon.widget.TextView(context), 4);
        tagged(root, new carbon.widget.TextView(context), 5);
        withId(root, new carbon.widget.TextMarker(context), R.id.carbon_marker);
        withId(root, new carbon.widget.TextMarker(context), R.id.carbon_marker2);
        withId(root, new carbon.widget.TextMarker(context), R.id.carbon_marker3);

        RatingBindingImpl binding = new RatingBindingImpl(null, root);
        // A count of 3 must show as a rating of 3, and a null icon must not stop the binding.
        binding.setVariable(1, new DetailedItem() {
            public String getDescription() { return "description"; }
            public int getCount() { return 3; }
            public String getLabel() { return "label"; }
            public String getSubtitle() { return "subtitle"; }
            public Drawable getIcon() { return null; }
        });
        binding.executePendingBindings();
        assertEquals("description", detail.getText().toString());
        assertEquals("label", binding.titleView.getText().toString());
        assertEquals("subtitle", binding.subtitleView.getText().toString());
        assertEquals(3f, bar.getRating(), 0f);
    }

    private static ViewGroup root(ViewGroup root) {
        // The tag that marks this view as a binding layout's root.
        root.setTag("layout/row_0");
        return root;
    }

    private static <V extends View> V tagged(ViewGroup root, V view, int slot) {
        // "binding_" plus the slot number puts this view at that index of the binding.
        view.setTag("binding_" + slot);
        root.addView(view);
        return view;
    }

    private static void withId(ViewGroup root, View view, int id) {
        // Views with ids are found by their id, not by a tag.
        view.setId(id);
        root.addView(view);
    }
}
