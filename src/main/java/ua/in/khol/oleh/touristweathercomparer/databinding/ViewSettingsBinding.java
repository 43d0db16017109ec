/*
 * Binding that looks up no views and binds nothing; everything comes from BaseBinding.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewSettingsBinding extends BaseBinding {

    public ViewSettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
