package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TabItemBinding2 extends TabItemBinding {

    public TabItemBinding2(DataBindingComponent component, View root) {
        super(component, root);
    }
}
