/*
 * Wires the app's object graph. It provides one Room database per component and a subcomponent
 * injector for each screen fragment. It also builds a class-keyed map of view models that any
 * injected class can receive as Map<Class<?>, ViewModel> or Map<Class<?>, Provider<ViewModel>>.
 * Adding a screen means declaring its fragment injector and, if it has one, its view model entry
 * here.
 */
package ua.in.khol.oleh.touristweathercomparer.di;

import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import ua.in.khol.oleh.touristweathercomparer.App;
import ua.in.khol.oleh.touristweathercomparer.model.db.AppDatabase;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.ForecastViewModel;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.InfoViewModel;
import ua.in.khol.oleh.touristweathercomparer.viewmodels.MapaViewModel;
import ua.in.khol.oleh.touristweathercomparer.views.ForecastView;
import ua.in.khol.oleh.touristweathercomparer.views.InfoView;
import ua.in.khol.oleh.touristweathercomparer.views.MapaView;
import ua.in.khol.oleh.touristweathercomparer.views.PlaceForecastView;

@Module
public abstract class AppModule {

    @Provides
    @Singleton
    static AppDatabase provideDatabase(App app) {
        // @Singleton keeps one database per component. The builder does not allow main-thread
        // queries, so synchronous DAO calls such as PlaceDao.getPlace must run on a background
        // thread.
        return Room.databaseBuilder(app, AppDatabase.class, "weather.db").build();
    }

    @ContributesAndroidInjector
    abstract MapaView mapaView();

    @ContributesAndroidInjector
    abstract ForecastView forecastView();

    @ContributesAndroidInjector
    abstract PlaceForecastView placeForecastView();

    @ContributesAndroidInjector
    abstract InfoView infoView();

    @Binds
    @IntoMap
    @ClassKey(MapaViewModel.class)
    abstract ViewModel mapaViewModel(MapaViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(ForecastViewModel.class)
    abstract ViewModel forecastViewModel(ForecastViewModel viewModel);

    @Binds
    @IntoMap
    @ClassKey(InfoViewModel.class)
    abstract ViewModel infoViewModel(InfoViewModel viewModel);
}
