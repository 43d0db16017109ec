/*
 * Builds a list of one place's days in code and fills it from the forecast view model shared with
 * the parent fragment. The fragment needs PLACE_ID in its arguments and a parent fragment;
 * requireArguments and requireParentFragment throw without them. Injection in onAttach fills the
 * factory before onCreateView uses it.
 */
package ua.in.khol.oleh.touristweathercomparer.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.AppViewModelFactory;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.ForecastViewModel;
import ua.in.khol.oleh.touristweathercomparer.views.adapters.MarkerForecastAdapter;

/**
 * A forecast page: the stored days of the place whose id comes under PLACE_ID.
 */
public class PlaceForecastView extends Fragment {

    @Inject
    AppViewModelFactory viewModelFactory;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injecting before super.onAttach makes viewModelFactory ready before any later lifecycle
        // step can read it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MarkerForecastAdapter adapter = new MarkerForecastAdapter();
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Each created view gets a new adapter and a new MediatorLiveData from getForecasts.
        // Observing with the view's lifecycle stops updates once that view is destroyed, so an old
        // adapter is not fed after a rebuild.
        list.setAdapter(adapter);
        // The pager's fragment owns the view model of the places
        new ViewModelProvider(requireParentFragment(), viewModelFactory).get(ForecastViewModel.class)
                .getForecasts(requireArguments().getLong("PLACE_ID"))
                .observe(getViewLifecycleOwner(), adapter::setForecasts);
        return list;
    }
}
