/*
 * Binding with no view fields or variables; setup and the empty binding steps come from
 * BaseBinding.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewAlertBinding extends BaseBinding {

    public ViewAlertBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
