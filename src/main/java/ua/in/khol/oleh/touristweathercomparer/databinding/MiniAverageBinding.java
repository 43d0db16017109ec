/*
 * Binding that finds three text views, date, temperature and text, by id once at construction. Any
 * of them is null if the inflated layout lacks that id, and nothing here writes to them.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import ua.in.khol.oleh.touristweathercomparer.R;

public class MiniAverageBinding extends BaseBinding {

    public final TextView date;
    public final TextView temperature;
    public final TextView text;

    public MiniAverageBinding(DataBindingComponent component, View root) {
        super(component, root);
        date = root.findViewById(R.id.date);
        temperature = root.findViewById(R.id.temperature);
        text = root.findViewById(R.id.text);
    }
}
