/*
 * Checks under Robolectric that each layout inflates to a binding class of the expected name, and
 * that the mapper turns a layout tag back into that layout's resource id, in portrait and in
 * landscape. Ids are looked up by name and inflation goes through the main activity's inflater, so
 * a renamed or removed layout fails the test. A second test checks that the mapper rejects a view
 * whose tag names a different layout.
 */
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

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * getIdentifier gives 0 for a name with no layout resource.
     */
    private static int layoutId(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "layout",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    // Inflates the layout, checks its binding (the layout's name in camel case, then the suffix)
    // and that the variant's tag maps back to the layout
    private void assertBinding(String layout, String variant, String suffix) {
        // For example, view_search becomes ViewSearch, so with the suffix Binding the expected
        // class is ViewSearchBinding.
        StringBuilder name = new StringBuilder();
        for (String word : layout.split("_")) {
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        assertEquals(name + suffix, DataBindingUtil.inflate(Robolectric.setupActivity(MainActivity.class)
                .getLayoutInflater(), layoutId(layout), null, false).getClass().getSimpleName());
        // Tags take the form variant/layout_0; for example, the landscape average layout is
        // layout-land/average_0.
        assertEquals(layoutId(layout), mapper.getLayoutId(variant + "/" + layout + "_0"));
    }

    @Test
    public void everyLayoutResolvesToItsBindingAndBackInEachOrientation() {
        for (String layout : new String[]{"app_bar", "average", "canape", "content", "current",
                "mini_average", "minipe", "search_item", "view_alert", "view_averages", "view_forecast",
                "view_info", "view_main", "view_mapa", "view_search", "view_settings"}) {
            assertBinding(layout, "layout", "Binding");
        }
        // In portrait these two are expected to inflate to TabItemBindingImpl and
        // ViewMarkerBindingImpl rather than a name ending in Binding.
        assertBinding("tab_item", "layout", "BindingImpl");
        assertBinding("view_marker", "layout", "BindingImpl");
        // Switches resources to landscape, so inflation picks the layout-land files, whose classes
        // are expected to end in LandBinding, such as AverageLandBinding.
        RuntimeEnvironment.setQualifiers("land");
        for (String layout : new String[]{"average", "canape", "current", "tab_item", "view_settings"}) {
            assertBinding(layout, "layout-land", "LandBinding");
        }
        // An unknown tag maps to 0 rather than throwing.
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }

    @Test
    public void aRegisteredLayoutWithAnotherLayoutsTagThrows() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag("layout/average_0");
        // The tag names average while the id asked for is app_bar, and the mapper must throw for
        // that pair.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, layoutId("app_bar")));
    }
}
