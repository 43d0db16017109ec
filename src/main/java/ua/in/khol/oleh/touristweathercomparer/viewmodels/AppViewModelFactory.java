/*
 * Looks up the requested view model class in an injected map of providers and asks that provider
 * for a new instance, so each view model comes with its injected dependencies.
 */
package ua.in.khol.oleh.touristweathercomparer.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Creates the view models that Dagger's map holds.
 */
@Singleton
public class AppViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<?>, Provider<ViewModel>> creators;

    @Inject
    public AppViewModelFactory(Map<Class<?>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // A class with no entry in the map makes get return null here, and calling get on that
        // null throws.
        return (T) creators.get(modelClass).get();
    }
}
