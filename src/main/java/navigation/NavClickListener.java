/*
 * Click listener that calls NavigationUI.navigateUp with a NavController and an
 * AppBarConfiguration captured at construction. onClick switches on an int mode, but mode 0 and
 * every other value make the same call, and the boolean result is ignored.
 */
package navigation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class NavClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only the value 0 has its own branch.
     */
    public final int mode;
    public final NavController navController;
    public final AppBarConfiguration appBarConfiguration;

    public NavClickListener(NavController navController, AppBarConfiguration appBarConfiguration, int mode) {
        this.mode = mode;
        this.navController = navController;
        this.appBarConfiguration = appBarConfiguration;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both modes navigate up with the configuration; the clicked view is not needed.
        switch (this.mode) {
            case 0:
                NavigationUI.navigateUp(this.navController, this.appBarConfiguration);
                return;
            default:
                NavigationUI.navigateUp(this.navController, this.appBarConfiguration);
                return;
        }
    }
}
