/*
 * Binding with no view fields or variables; all setup and the empty binding steps come from
 * BaseBinding.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ContentBinding extends BaseBinding {

    public ContentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
