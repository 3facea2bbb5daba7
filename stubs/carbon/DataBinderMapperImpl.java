// Stand-in for Carbon's generated carbon.DataBinderMapperImpl (library not served): of Carbon's
// layouts only the two menu rows that app.model's IconBinder and SecondaryIconBinder inflate are
// part of this app; it maps those to their bindings.
package carbon;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.FabLabelBinding;
import app.binding.FabTextBinding;
import com.zentador.dev.brokenscreen.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Picks by layout id alone, while generated mappers also check the view's tag and throw
        // when it is missing or wrong.
        if (layoutId == R.layout.fragment_image_view) {
            return new FabTextBinding(component, view);
        }
        if (layoutId == R.layout.fragment_secondary_image_button_menu) {
            return new FabLabelBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Always 0 here, while generated mappers look the tag up in their table.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
