/*
 * Binding for the info screen. It exposes the WebView found by id and stores a view model.
 */
package ua.in.khol.oleh.touristweathercomparer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import ua.in.khol.oleh.touristweathercomparer.R;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.InfoViewModel;

public class ViewInfoBinding extends BaseBinding {

    public final WebView webView;
    protected InfoViewModel mViewModel;

    public ViewInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
        webView = root.findViewById(R.id.webView);
    }

    /**
     * Inflates view_info through DataBindingUtil, which picks this binding class through the
     * registered mappers.
     */
    public static ViewInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_info, root, attachToRoot);
    }

    /**
     * Only stores the model; no binding step reads it, so the WebView is left for the caller to
     * load.
     */
    public void setViewModel(InfoViewModel viewModel) {
        mViewModel = viewModel;
    }
}
