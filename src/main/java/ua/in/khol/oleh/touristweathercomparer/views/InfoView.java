/*
 * Shows a static info page. The fragment gets its view model from the injected factory, binds it
 * into the inflated layout, and loads into the layout's WebView an HTML asset named by the
 * info_file string resource, with JavaScript enabled.
 */
package ua.in.khol.oleh.touristweathercomparer.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import ua.in.khol.oleh.touristweathercomparer.R;
import ua.in.khol.oleh.touristweathercomparer.databinding.ViewInfoBinding;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.AppViewModelFactory;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.InfoViewModel;

public class InfoView extends Fragment {


    @Inject AppViewModelFactory viewModelFactory;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected before super.onAttach so viewModelFactory is ready when onCreateView asks for
        // the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ViewInfoBinding binding = ViewInfoBinding.inflate(inflater, container, false);
        binding.setViewModel(new ViewModelProvider(this, viewModelFactory).get(InfoViewModel.class));
        loadInfoPage(binding);

        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadInfoPage(ViewInfoBinding binding) {
        WebView view = binding.webView;
        view.getSettings().setJavaScriptEnabled(true);
        view.loadUrl("file:///android_asset/"
                + getResources().getString(R.string.info_file));
    }
}
