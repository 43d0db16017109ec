package ua.in.khol.oleh.touristweathercomparer.viewmodels;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * The info screen's view model; its page binds nothing of it yet.
 */
public class InfoViewModel extends ViewModel {

    @Inject
    public InfoViewModel() {
    }
}
