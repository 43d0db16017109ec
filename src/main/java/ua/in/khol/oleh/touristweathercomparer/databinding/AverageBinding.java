/*
 * Binding that looks up no views and holds no variables; everything it does comes from
 * BaseBinding.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AverageBinding extends BaseBinding {

    public AverageBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
