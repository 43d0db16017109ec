package ua.in.khol.oleh.touristweathercomparer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private static final String[] LAYOUTS = {"app_bar", "average", "canape", "content", "current",
            "mini_average", "minipe", "search_item", "tab_item", "view_alert", "view_averages",
            "view_forecast", "view_info", "view_main", "view_mapa", "view_marker", "view_search",
            "view_settings"};
    private static final String[] LANDSCAPE = {"average", "canape", "current", "tab_item", "view_settings"};

    private static int layoutId(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "layout",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    // Inflates the layout and checks its binding's name: the layout's in camel case, then suffix
    private static void assertBinding(String layout, String suffix) {
        StringBuilder name = new StringBuilder("ua.in.khol.oleh.touristweathercomparer.databinding.");
        for (String word : layout.split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        assertEquals(name + suffix, DataBindingUtil.inflate(Robolectric.setupActivity(MainActivity.class)
                .getLayoutInflater(), layoutId(layout), null, false).getClass().getName());
    }

    @Test
    public void everyLayoutInflatesToItsBindingInEachOrientation() {
        for (String layout : LAYOUTS) {
            boolean abstractBase = layout.equals("tab_item") || layout.equals("view_marker");
            assertBinding(layout, abstractBase ? "Binding2" : "Binding");
        }
        RuntimeEnvironment.setQualifiers("land");
        for (String layout : LANDSCAPE) {
            assertBinding(layout, "LandBinding");
        }
    }

    @Test
    public void tagsMapBackToTheirLayoutAndAWrongTagThrows() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (String layout : LAYOUTS) {
            assertEquals(layoutId(layout), mapper.getLayoutId("layout/" + layout + "_0"));
        }
        for (String layout : LANDSCAPE) {
            assertEquals(layoutId(layout), mapper.getLayoutId("layout-land/" + layout + "_0"));
        }
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));

        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/average_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, layoutId("app_bar")));
    }
}
