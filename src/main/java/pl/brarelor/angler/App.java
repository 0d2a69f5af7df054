package pl.brarelor.angler;

import android.app.Application;

import pl.brarelor.angler.di.AppComponent;
import pl.brarelor.angler.di.AppModule;
import pl.brarelor.angler.di.DaggerAppComponent;

/**
 * Builds the one Dagger component at start. Screens, widgets and services inject from
 * App.component.
 */
public class App extends Application {
    public static AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }
}
