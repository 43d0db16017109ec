/*
 * Binding with no view fields or variables; it relies entirely on BaseBinding for setup and
 * binding steps.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CanapeBinding extends BaseBinding {

    public CanapeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
