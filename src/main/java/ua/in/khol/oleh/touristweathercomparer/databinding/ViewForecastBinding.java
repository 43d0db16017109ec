/*
 * Binding for the forecast screen. It exposes the tab strip and pager found by id at construction
 * and keeps the view model a fragment hands it.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.in.khol.oleh.touristweathercomparer.R;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.ForecastViewModel;

public class ViewForecastBinding extends BaseBinding {

    public final TabLayout tabs;
    public final ViewPager2 pager;
    protected ForecastViewModel mViewModel;

    public ViewForecastBinding(DataBindingComponent component, View root) {
        super(component, root);
        tabs = root.findViewById(R.id.tabs);
        pager = root.findViewById(R.id.pager);
    }

    /**
     * DataBindingUtil looks up the binding class for view_forecast through the registered mappers
     * and returns it typed by inference.
     */
    public static ViewForecastBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_forecast, root, attachToRoot);
    }

    /**
     * Only stores the model: BaseBinding's executeBindings is empty, so setting it changes no
     * view, and callers read mViewModel or drive tabs and pager themselves.
     */
    public void setViewModel(ForecastViewModel viewModel) {
        mViewModel = viewModel;
    }
}
