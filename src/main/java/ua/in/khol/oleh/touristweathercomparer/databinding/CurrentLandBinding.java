/*
 * Subclass of CurrentBinding that adds no views or behaviour and only forwards its constructor
 * arguments.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CurrentLandBinding extends CurrentBinding {

    public CurrentLandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
