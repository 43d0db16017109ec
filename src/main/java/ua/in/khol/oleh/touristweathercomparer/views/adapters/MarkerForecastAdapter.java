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

/**
 * One row a day: date, temperatures and weather.
 */
public class MarkerForecastAdapter extends RecyclerView.Adapter<MarkerForecastAdapter.Row> {

    private final List<ForecastEntry> forecasts = new ArrayList<>();

    public void setForecasts(List<ForecastEntry> forecasts) {
        this.forecasts.clear();
        this.forecasts.addAll(forecasts);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Row(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.mini_average, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        ForecastEntry entry = forecasts.get(position);
        row.binding.date.setText(entry.getDate());
        row.binding.temperature.setText(entry.getTemperature());
        row.binding.text.setText(entry.getText());
    }

    @Override
    public int getItemCount() {
        return forecasts.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        final MiniAverageBinding binding;

        Row(MiniAverageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
