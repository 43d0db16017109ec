/*
 * Holds the title and coordinates text views, looked up by id in the constructor. The abstract
 * class lets each variant subclass share these fields while the variants remain distinct types.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import ua.in.khol.oleh.touristweathercomparer.R;

/**
 * The views of tab_item, shared by its default and landscape variants.
 */
public abstract class TabItemBinding extends BaseBinding {

    public final TextView title;
    public final TextView coordinates;

    protected TabItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        coordinates = root.findViewById(R.id.coordinates);
    }
}
