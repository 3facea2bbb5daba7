/*
 * Base activity that inflates a data-binding layout named by the subclass, then calls two hooks in
 * a fixed order. On each resume it resets the system-bar flags so content is laid out behind the
 * status and navigation bars.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingActivity<BD extends ViewDataBinding> extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, getLayoutId());
        // onBindingReady runs before onViewsReady, and both do nothing unless a subclass overrides
        // them.
        onBindingReady();
        onViewsReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears the light-status-bar bit set just above, so the net flags keep the three layout
        // bits and the status bar icons are drawn light.
        getWindow().getDecorView().setSystemUiVisibility(
                getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public abstract int getLayoutId();

    public void onViewsReady() {}

    public void onBindingReady() {}
}
