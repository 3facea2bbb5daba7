package navigation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

/**
 * Keeps the controller and configuration unchanged and hands both, with the clicked view, to
 * NavigationUI.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int mode;
    public final NavController navController;
    public final AppBarConfiguration appBarConfiguration;

    public NavClickListener(NavController navController, AppBarConfiguration appBarConfiguration, int i) {
        this.mode = i;
        this.navController = navController;
        this.appBarConfiguration = appBarConfiguration;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only mode 0 selects NavigationUI.b; every other value, negatives included, falls through
        // to NavigationUI.a.
        switch (this.mode) {
            case 0:
                NavigationUI.b(this.navController, this.appBarConfiguration, view);
                return;
            default:
                NavigationUI.a(this.navController, this.appBarConfiguration, view);
                return;
        }
    }
}
