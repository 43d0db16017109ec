/*
 * Shows forecast entries in rows inflated from mini_average with data binding, writing each
 * entry's date, temperature and text into the row's views. setForecasts copies the entries into
 * the adapter's own list, so later changes to the caller's list don't reach the rows until it is
 * called again.
 */
package ua.in.khol.oleh.touristweathercomparer.views.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ua.in.khol.oleh.touristweathercomparer.R;
import ua.in.khol.oleh.touristweathercomparer.databinding.MiniAverageBinding;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.items.ForecastEntry;

public class MarkerForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<ForecastEntry> forecasts = new ArrayList<>();

    public void setForecasts(List<ForecastEntry> forecasts) {
        this.forecasts.clear();
        this.forecasts.addAll(forecasts);
        // Redraws every row, since the new list may differ in both length and content.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass, because ViewHolder is abstract. The binding stays attached
        // to the root view, so onBindViewHolder finds it again through getBinding and the holder
        // needs no field.
        return new RecyclerView.ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.mini_average, parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder row, int position) {
        MiniAverageBinding binding = DataBindingUtil.getBinding(row.itemView);
        ForecastEntry entry = forecasts.get(position);
        binding.date.setText(entry.getDate());
        binding.temperature.setText(entry.getTemperature());
        binding.text.setText(entry.getText());
    }

    @Override
    public int getItemCount() {
        return forecasts.size();
    }
}
