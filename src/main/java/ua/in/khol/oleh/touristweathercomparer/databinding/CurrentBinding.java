/*
 * Binding that looks up no views and binds nothing; BaseBinding supplies its construction and
 * no-op steps.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CurrentBinding extends BaseBinding {

    public CurrentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
