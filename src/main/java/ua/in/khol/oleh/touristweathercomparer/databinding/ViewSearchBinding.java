/*
 * Binding with no view fields or variables; BaseBinding supplies setup and the empty binding
 * steps.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewSearchBinding extends BaseBinding {

    public ViewSearchBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
