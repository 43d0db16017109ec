/*
 * Binding that looks up no views and binds nothing; it relies wholly on BaseBinding.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SearchItemBinding extends BaseBinding {

    public SearchItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
