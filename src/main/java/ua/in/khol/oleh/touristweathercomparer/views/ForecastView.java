/*
 * Shows one swipeable forecast page per place, with a tab strip above the pager. While started,
 * the fragment observes the view model's place list, copies each update into its own places list
 * and refreshes the adapter. The adapter reads that same list for page count, stable IDs, page
 * fragments and tab views. bindViewPager must run in onCreateView before the first update arrives
 * in onStart, because updatePlaces uses the adapter it creates.
 */
package ua.in.khol.oleh.touristweathercomparer.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;
import ua.in.khol.oleh.touristweathercomparer.R;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewForecastBinding;
import ua.in.khol.oleh.touristweathercomparer.databinding.TabItemBinding;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.AppViewModelFactory;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.ForecastViewModel;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.PlaceItem;

public class ForecastView extends Fragment {

    /**
     * Shared with the inner adapter and replaced as a whole on each update, so adapter positions
     * match the latest list.
     */
    private final List<PlaceItem> places = new ArrayList<>();
    @Inject
    AppViewModelFactory viewModelFactory;
    private ForecastViewModel viewModel;
    private ForecastPagerAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so viewModelFactory is set when the view model is
        // requested below.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ForecastViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewForecastBinding binding = ViewForecastBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        bindViewPager(binding);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Observation runs only between onStart and onStop; LiveData redelivers its latest value
        // when observation resumes.
        viewModel.getPlaces().observe(this, this::updatePlaces);
    }

    @Override
    public void onStop() {
        viewModel.getPlaces().removeObservers(this);
        super.onStop();
    }

    private void updatePlaces(List<PlaceItem> places) {
        this.places.clear();
        this.places.addAll(places);
        // A full refresh; because getItemId gives stable IDs, a page whose place ID survives keeps
        // its fragment.
        adapter.notifyDataSetChanged();
    }

    public void bindViewPager(ViewForecastBinding binding) {
        adapter = new ForecastPagerAdapter(this);
        ViewPager2 viewPager2 = binding.pager;
        viewPager2.setAdapter(adapter);

        new TabLayoutMediator(binding.tabs, viewPager2,
                this::configureTab
        ).attach();
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        tab.setCustomView(adapter.createTabView(position));
    }

    private class ForecastPagerAdapter extends FragmentStateAdapter {

        public ForecastPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        // Provide a new Fragment associated with the specified position.
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page is a new PlaceForecastView that learns its place only from the ID stored
            // under PLACE_ID in its arguments.
            Fragment fragment = new PlaceForecastView();
            Bundle bundle = new Bundle();
            bundle.putLong("PLACE_ID", places.get(position).getId());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return places.size();
        }

        @Override
        public boolean containsItem(long itemId) {
            // Works with getItemId: the base adapter asks whether a kept fragment's ID still
            // exists, e.g. after IDs 5,7 become 7, the page for 5 is dropped.
            for (PlaceItem i : places) {
                if (i.getId() == itemId) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public long getItemId(int position) {
            return places.get(position).getId();
        }

        public View createTabView(int position) {
            TabItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.tab_item, null, true);

            binding.title.setText(places.get(position).getName());
            // Latitude then longitude are filled into the formatted_latlon string resource.
            binding.coordinates.setText(
                    String.format(getString(R.string.formatted_latlon),
                            places.get(position).getLatitude(),
                            places.get(position).getLongitude()));

            return binding.getRoot();
        }
    }
}
