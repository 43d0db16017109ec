/*
 * Subclass of ViewSettingsBinding that adds no views or behaviour; it only passes its constructor
 * arguments on.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewSettingsLandBinding extends ViewSettingsBinding {

    public ViewSettingsLandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
