/*
 * Concrete TabItemBinding that adds nothing beyond the title and coordinates views its parent
 * finds.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TabItemBindingImpl extends TabItemBinding {

    public TabItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
