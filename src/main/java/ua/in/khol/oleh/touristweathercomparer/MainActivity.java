/*
 * Hosts one screen fragment at a time in the content container under the toolbar. onCreate
 * inflates the layout, installs the toolbar as the action bar, shows the map only on a fresh
 * start, and asks for location access if either permission is missing. The menu is built from
 * SCREENS, and picking an item swaps the fragment through showScreen.
 */
package ua.in.khol.oleh.touristweathercomparer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import ua.in.khol.oleh.touristweathercomparer.databinding.ViewMainBinding;
import ua.in.khol.oleh.touristweathercomparer.views.ForecastView;
import ua.in.khol.oleh.touristweathercomparer.views.InfoView;
import ua.in.khol.oleh.touristweathercomparer.views.MapaView;

/**
 * Shows the map first; the toolbar's menu switches between map, forecasts and info.
 */
public class MainActivity extends AppCompatActivity {

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    // Menu item ids are indices here
    private static final int[] SCREENS = {R.string.map, R.string.forecasts, R.string.info};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewMainBinding binding = DataBindingUtil.setContentView(this, R.layout.view_main);
        setSupportActionBar(binding.appBar);
        // On recreation the fragment manager restores the last screen itself, and showing the map
        // again would replace the screen the user had.
        if (savedInstanceState == null) {
            showScreen(new MapaView());
        }
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // One missing permission is enough to request the whole array; the break keeps it
                // to a single request.
                ActivityCompat.requestPermissions(this, PERMISSIONS, 0);
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < SCREENS.length; i++) {
            menu.add(Menu.NONE, i, i, SCREENS[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any id other than 0 or 1 falls through to InfoView, so id 2, the third entry in SCREENS,
        // opens info.
        showScreen(id == 0 ? new MapaView() : id == 1 ? new ForecastView() : new InfoView());
        return true;
    }

    private void showScreen(Fragment screen) {
        // replace removes whatever fragment the container held, so only one screen lives there at
        // a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, screen).commit();
    }
}
