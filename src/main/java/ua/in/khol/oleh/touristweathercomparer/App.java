/*
 * Application class that builds the Dagger component from itself; DaggerApplication then uses that
 * injector for the app and the screens it declares.
 */
package ua.in.khol.oleh.touristweathercomparer;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import ua.in.khol.oleh.touristweathercomparer.di.DaggerAppComponent;

public class App extends DaggerApplication {

    @Override
    protected AndroidInjector<App> applicationInjector() {
        return DaggerAppComponent.factory().create(this);
    }
}
