/*
 * Binding for the map screen. It looks up no views and only keeps the view model it is given.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import ua.in.khol.oleh.touristweathercomparer.R;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.MapaViewModel;

public class ViewMapaBinding extends BaseBinding {

    protected MapaViewModel mViewModel;

    public ViewMapaBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    /**
     * Inflates view_mapa through DataBindingUtil, which finds this binding class through the
     * registered mappers.
     */
    public static ViewMapaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_mapa, root, attachToRoot);
    }

    /**
     * Stores the model only; the inherited executeBindings is empty, so nothing on screen reacts
     * to it.
     */
    public void setViewModel(MapaViewModel viewModel) {
        mViewModel = viewModel;
    }
}
