/*
 * Second concrete TabItemBinding that adds nothing; it shares the parent's two looked-up text
 * views.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TabItemLandBinding extends TabItemBinding {

    public TabItemLandBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
