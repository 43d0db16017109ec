/*
 * Binding with no view fields or variables; construction and its empty binding steps come from
 * BaseBinding.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class MinipeBinding extends BaseBinding {

    public MinipeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
