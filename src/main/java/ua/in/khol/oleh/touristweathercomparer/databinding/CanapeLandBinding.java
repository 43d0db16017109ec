/*
 * Subclass of CanapeBinding that adds nothing and only passes the component and root up.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CanapeLandBinding extends CanapeBinding {

    public CanapeLandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
