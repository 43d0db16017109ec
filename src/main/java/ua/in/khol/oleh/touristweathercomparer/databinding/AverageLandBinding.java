/*
 * Subclass of AverageBinding that adds no views or behaviour; it only forwards its constructor
 * arguments upward.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AverageLandBinding extends AverageBinding {

    public AverageLandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
