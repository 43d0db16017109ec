/*
 * Turns a layout resource id and its inflated root view into the matching data-binding object, and
 * turns a root view's tag string back into a layout id. A static SparseIntArray first maps each of
 * 18 layout ids to a small index. getDataBinder switches on that index and then compares the
 * view's tag to pick the portrait or landscape binding class. getLayoutId reads a separate
 * tag-to-layout map, held in a nested class, where both variants of a layout lead to the same id.
 * Unknown layouts yield null or 0 rather than an error, but a known layout with a missing or
 * unexpected tag throws.
 */
package ua.in.khol.oleh.touristweathercomparer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.in.khol.oleh.touristweathercomparer.databinding.AppBarBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.AverageBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.AverageLandBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.CanapeBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.CanapeLandBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.ContentBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.CurrentBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.CurrentLandBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.MiniAverageBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.MinipeBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.SearchItemBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.TabItemBindingImpl;
import ua.in.khol.oleh.touristweathercomparer.databinding.TabItemLandBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewAlertBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewAveragesBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewForecastBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewInfoBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewMainBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewMapaBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewMarkerBindingImpl;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewSearchBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewSettingsBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewSettingsLandBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The capacity of 18 matches the 18 entries put below. Keys are R.layout ids and values are
     * the case labels 1 to 18 in getDataBinder, so an index added here needs a matching case
     * there.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(18);

    // Maps layout resource ids to the indices used in getDataBinder
    static {
        // Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as an unknown layout.
        LAYOUT_IDS.put(R.layout.app_bar, 1);
        LAYOUT_IDS.put(R.layout.average, 2);
        LAYOUT_IDS.put(R.layout.canape, 3);
        LAYOUT_IDS.put(R.layout.content, 4);
        LAYOUT_IDS.put(R.layout.current, 5);
        LAYOUT_IDS.put(R.layout.mini_average, 6);
        LAYOUT_IDS.put(R.layout.minipe, 7);
        LAYOUT_IDS.put(R.layout.search_item, 8);
        LAYOUT_IDS.put(R.layout.tab_item, 9);
        LAYOUT_IDS.put(R.layout.view_alert, 10);
        LAYOUT_IDS.put(R.layout.view_averages, 11);
        LAYOUT_IDS.put(R.layout.view_forecast, 12);
        LAYOUT_IDS.put(R.layout.view_info, 13);
        LAYOUT_IDS.put(R.layout.view_main, 14);
        LAYOUT_IDS.put(R.layout.view_mapa, 15);
        LAYOUT_IDS.put(R.layout.view_marker, 16);
        LAYOUT_IDS.put(R.layout.view_search, 17);
        LAYOUT_IDS.put(R.layout.view_settings, 18);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // Zero here means layoutId was absent from LAYOUT_IDS.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the portrait and landscape variants cannot be told apart, so any known
            // layout fails here with a RuntimeException before its case runs.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Single-variant layouts accept only their one "layout/..._0" tag.
                case  1: {
                    if ("layout/app_bar_0".equals(tag)) {
                        return new AppBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
                }
                case  2: {
                    // Layouts with a landscape variant test both tags. The order of the two tests
                    // does not change the result, because a tag can equal at most one of the
                    // strings.
                    if ("layout-land/average_0".equals(tag)) {
                        return new AverageLandBinding(component, view);
                    }
                    if ("layout/average_0".equals(tag)) {
                        return new AverageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for average is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout-land/canape_0".equals(tag)) {
                        return new CanapeLandBinding(component, view);
                    }
                    if ("layout/canape_0".equals(tag)) {
                        return new CanapeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for canape is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/content_0".equals(tag)) {
                        return new ContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content is invalid. Received: " + tag);
                }
                case  5: {
                    // Here the portrait tag is tested first, the reverse of the other two-variant
                    // cases, and either order gives the same result.
                    if ("layout/current_0".equals(tag)) {
                        return new CurrentBinding(component, view);
                    }
                    if ("layout-land/current_0".equals(tag)) {
                        return new CurrentLandBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for current is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/mini_average_0".equals(tag)) {
                        return new MiniAverageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mini_average is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/minipe_0".equals(tag)) {
                        return new MinipeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for minipe is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/search_item_0".equals(tag)) {
                        return new SearchItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
                }
                // The "layout/tab_item_0" tag maps to TabItemBindingImpl, and the landscape tag maps
                // to TabItemLandBinding.
                case  9: {
                    if ("layout-land/tab_item_0".equals(tag)) {
                        return new TabItemLandBinding(component, view);
                    }
                    if ("layout/tab_item_0".equals(tag)) {
                        return new TabItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/view_alert_0".equals(tag)) {
                        return new ViewAlertBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_alert is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/view_averages_0".equals(tag)) {
                        return new ViewAveragesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_averages is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/view_forecast_0".equals(tag)) {
                        return new ViewForecastBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_forecast is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/view_info_0".equals(tag)) {
                        return new ViewInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_info is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/view_main_0".equals(tag)) {
                        return new ViewMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_main is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/view_mapa_0".equals(tag)) {
                        return new ViewMapaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mapa is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/view_marker_0".equals(tag)) {
                        return new ViewMarkerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_marker is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/view_search_0".equals(tag)) {
                        return new ViewSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_search is invalid. Received: " + tag);
                }
                case 18: {
                    // view_settings is the fifth layout with a landscape variant, alongside
                    // average, canape, current and tab_item.
                    if ("layout-land/view_settings_0".equals(tag)) {
                        return new ViewSettingsLandBinding(component, view);
                    }
                    if ("layout/view_settings_0".equals(tag)) {
                        return new ViewSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_settings is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is absent from LAYOUT_IDS, since each case 1 to 18 either
        // returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Only care about one of the views in this 1:N mapping
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.TAG_TO_LAYOUT.get(tag);
        if (tmpVal != null) {
            return tmpVal;
        }

        return 0;
    }

    /**
     * No binding here declares variable ids, so no id has a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Holder class whose static block fills the map on the first access to TAG_TO_LAYOUT, not when
     * the outer class loads. Code that only calls getDataBinder therefore never builds this map.
     */
    private static class LayoutTagLookup {

        /**
         * Holds 23 entries: one per tag, with the five two-variant layouts contributing two tags
         * each (18 + 5). Keep it in step with the tag strings tested in getDataBinder.
         */
        final static HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>(23);

        static {
            TAG_TO_LAYOUT.put("layout/app_bar_0", R.layout.app_bar);
            TAG_TO_LAYOUT.put("layout-land/average_0", R.layout.average);
            TAG_TO_LAYOUT.put("layout/average_0", R.layout.average);
            TAG_TO_LAYOUT.put("layout-land/canape_0", R.layout.canape);
            TAG_TO_LAYOUT.put("layout/canape_0", R.layout.canape);
            TAG_TO_LAYOUT.put("layout/content_0", R.layout.content);
            TAG_TO_LAYOUT.put("layout/current_0", R.layout.current);
            TAG_TO_LAYOUT.put("layout-land/current_0", R.layout.current);
            TAG_TO_LAYOUT.put("layout/mini_average_0", R.layout.mini_average);
            TAG_TO_LAYOUT.put("layout/minipe_0", R.layout.minipe);
            TAG_TO_LAYOUT.put("layout/search_item_0", R.layout.search_item);
            TAG_TO_LAYOUT.put("layout-land/tab_item_0", R.layout.tab_item);
            TAG_TO_LAYOUT.put("layout/tab_item_0", R.layout.tab_item);
            TAG_TO_LAYOUT.put("layout/view_alert_0", R.layout.view_alert);
            TAG_TO_LAYOUT.put("layout/view_averages_0", R.layout.view_averages);
            TAG_TO_LAYOUT.put("layout/view_forecast_0", R.layout.view_forecast);
            TAG_TO_LAYOUT.put("layout/view_info_0", R.layout.view_info);
            TAG_TO_LAYOUT.put("layout/view_main_0", R.layout.view_main);
            TAG_TO_LAYOUT.put("layout/view_mapa_0", R.layout.view_mapa);
            TAG_TO_LAYOUT.put("layout/view_marker_0", R.layout.view_marker);
            TAG_TO_LAYOUT.put("layout/view_search_0", R.layout.view_search);
            TAG_TO_LAYOUT.put("layout-land/view_settings_0", R.layout.view_settings);
            TAG_TO_LAYOUT.put("layout/view_settings_0", R.layout.view_settings);
        }
    }
}
