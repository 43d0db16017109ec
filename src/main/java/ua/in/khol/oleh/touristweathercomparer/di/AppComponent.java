/*
 * Singleton-scoped Dagger root that injects App using AppModule's bindings and the
 * support-fragment injection module. Its factory takes the App instance, which is how App's
 * applicationInjector builds it.
 */
package ua.in.khol.oleh.touristweathercomparer.di;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import ua.in.khol.oleh.touristweathercomparer.App;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class})
public interface AppComponent extends AndroidInjector<App> {

    @Component.Factory
    interface Factory extends AndroidInjector.Factory<App> {
    }
}
