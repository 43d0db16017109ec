/*
 * Abstract binding for the marker window. It finds the name text and the forecast list at
 * construction and keeps the place, the forecast entries and the marker view model as protected
 * state. A subclass fills that state through the three setters and applies it to the views.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ua.in.khol.oleh.touristweathercomparer.R;
import ua.in.khol.oleh.touristweathercomparer.model.marker.MarkerViewModel;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.ForecastEntry;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.SelectedPlace;

/**
 * The marker's info window: the place's name over its forecast rows.
 */
public abstract class ViewMarkerBinding extends BaseBinding {

    public final TextView name;
    /**
     * The implementation casts this list's adapter to MarkerForecastAdapter, so an adapter of that
     * type must be set before bindings execute.
     */
    public final RecyclerView forecastList;
    protected SelectedPlace mPlace;
    protected List<ForecastEntry> mForecasts;
    protected MarkerViewModel mViewModel;

    protected ViewMarkerBinding(DataBindingComponent component, View root) {
        super(component, root);
        name = root.findViewById(R.id.name);
        forecastList = root.findViewById(R.id.forecastList);
    }

    /**
     * In the implementation, each setter stores its value and marks bindings pending; the views
     * change only on the next execution.
     */
    public abstract void setPlace(SelectedPlace place);

    public abstract void setForecasts(List<ForecastEntry> forecasts);

    public abstract void setViewModel(MarkerViewModel viewModel);
}
