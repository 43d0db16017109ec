/*
 * Concrete marker binding. Each setter records its value and raises a dirty flag, and nothing on
 * screen changes until executeBindings runs. That method writes the place name and hands the
 * forecast list to the adapter, so several setter calls collapse into one view update.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import java.util.List;

import ua.in.khol.oleh.touristweathercomparer.model.marker.MarkerViewModel;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.ForecastEntry;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.SelectedPlace;
import ua.in.khol.oleh.touristweathercomparer.views.adapters.MarkerForecastAdapter;

public class ViewMarkerBindingImpl extends ViewMarkerBinding {

    // Raised by the setters, so executePendingBindings applies them
    private boolean dirty;

    public ViewMarkerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    public void setPlace(SelectedPlace place) {
        mPlace = place;
        // Routing through invalidateAll keeps all three setters on the same dirty flag that
        // hasPendingBindings reports.
        invalidateAll();
    }

    @Override
    public void setForecasts(List<ForecastEntry> forecasts) {
        mForecasts = forecasts;
        invalidateAll();
    }

    @Override
    public void setViewModel(MarkerViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This overrides BaseBinding's no-op, so a pending state exists only in this subclass.
        dirty = true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the views update, so a setter called during the update marks
        // a fresh pass instead of being lost.
        dirty = false;
        // A null place clears the name rather than failing. mForecasts, null or not, goes to the
        // adapter unchanged.
        name.setText(mPlace == null ? null : mPlace.getName());
        ((MarkerForecastAdapter) forecastList.getAdapter()).setForecasts(mForecasts);
    }
}
