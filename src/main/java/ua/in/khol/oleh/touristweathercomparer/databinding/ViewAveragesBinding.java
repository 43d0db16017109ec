/*
 * Binding that looks up no views and binds nothing; construction comes entirely from BaseBinding.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewAveragesBinding extends BaseBinding {

    public ViewAveragesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
