package ua.in.khol.oleh.touristweathercomparer;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import ua.in.khol.oleh.touristweathercomparer.di.DaggerAppComponent;

/**
 * Injects the screens through the app's Dagger component.
 */
public class App extends DaggerApplication {

    @Override
    protected AndroidInjector<App> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }
}
