/*
 * Dagger module that supplies the app's shared services: a Context passed in at construction,
 * SharedPreferences and UserStorage built on it, a Retrofit client from RestClient, the API
 * interface created from that client, an event Bus, and feature managers that each take the API,
 * the Bus and a UserStorage. Methods marked @Singleton run once per component; unmarked ones run
 * again for every injection, so UserStorage and API are recreated each time while the managers,
 * Bus and Retrofit are reused.
 */
package pl.brarelor.angler.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.RestClient;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsManager;
import pl.brarelor.angler.ui.activity.Atlas.AtlasManager;
import pl.brarelor.angler.ui.activity.AtlasDetails.AtlasDetailsManager;
import pl.brarelor.angler.ui.activity.Auth.SignIn.SignInManager;
import pl.brarelor.angler.ui.activity.Auth.SignUp.SignUpManager;
import pl.brarelor.angler.ui.activity.Lowiska.LowiskaActivityManager;
import pl.brarelor.angler.ui.activity.Wezly.WezlyDetails.WezlyDetailsManager;
import pl.brarelor.angler.ui.activity.Wezly.WezlyManager;
import pl.brarelor.angler.ui.activity.dziennik.utils.lowiska.LowiskaListaManager;
import pl.brarelor.angler.ui.fragments.article.ArticleManager;
import pl.brarelor.angler.ui.fragments.lowiska.LowiskaManager;
import pl.brarelor.angler.ui.fragments.weather.WeatherManager;
import pl.brarelor.angler.ui.nav.Dragon.GdzieKupic.GdzieKupicManager;
import pl.brarelor.angler.ui.nav.OAplikacji.Aktualizacje.AktualizacjeManager;
import pl.brarelor.angler.ui.nav.PZW.Regulaminy.RegulaminyManager;
import pl.brarelor.angler.ui.nav.PZW.SingleArea.SingleAreaManager;

import retrofit2.Retrofit;

@Module
public class AppModule {

    /**
     * Kept for as long as the module lives and handed to every binding that asks for a Context,
     * including the Retrofit singleton.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(UserStorage userStorage, Context context) {
        // RestClient gets a UserStorage and the Context; only the Retrofit it builds is returned,
        // and @Singleton makes this run once per component.
        RestClient restClient = new RestClient(userStorage, context);
        return restClient.provideRetrofit();
    }

    @Provides
    public SharedPreferences provideSharedPreferences(Context context) {
        // Unscoped, but Android hands back one SharedPreferences object per file within a process,
        // so every UserStorage ends up over the same stored data.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    public UserStorage provideUserStorage(SharedPreferences sharedPreferences) {
        // Each injection gets a new UserStorage; they share state only through the
        // SharedPreferences beneath them.
        return new UserStorage(sharedPreferences);
    }

    @Provides
    public API provideApi(Retrofit retrofit) {
        // Unscoped: each request builds a new API proxy, all routed through the single Retrofit
        // instance.
        return retrofit.create(API.class);
    }

    @Provides
    @Singleton
    public Bus provideBus() {
        // One Bus per component: anything that posts to or registers on the injected Bus shares
        // this single instance.
        return new Bus();
    }

    @Provides
    @Singleton
    public ArticleManager provideArticleManager(API api, Bus bus, UserStorage userStorage) {
        return new ArticleManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public AtlasManager provideAtlasManager(API api, Bus bus, UserStorage userStorage) {
        return new AtlasManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public AtlasDetailsManager provideAtlasDetailsManager(API api, Bus bus, UserStorage userStorage) {
        return new AtlasDetailsManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public WezlyManager provideWezlyManager(API api, Bus bus, UserStorage userStorage) {
        return new WezlyManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public LowiskaManager provideLowiskaManager(API api, Bus bus, UserStorage userStorage) {
        return new LowiskaManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public LowiskaListaManager provideLowiskaListaManager(API api, Bus bus, UserStorage userStorage) {
        // Every manager below is built the same way, from a new API proxy, the shared Bus and a
        // fresh UserStorage.
        return new LowiskaListaManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public SignUpManager provideSignUpManager(API api, Bus bus, UserStorage userStorage) {
        return new SignUpManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public SignInManager provideSignInManager(API api, Bus bus, UserStorage userStorage) {
        return new SignInManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public WezlyDetailsManager provideWezlyDetailsManager(API api, Bus bus, UserStorage userStorage) {
        return new WezlyDetailsManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public WeatherManager provideWeatherManager(API api, Bus bus, UserStorage userStorage) {
        return new WeatherManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public ArticleDetailsManager provideArticleDetailsManager(API api, Bus bus, UserStorage userStorage) {
        return new ArticleDetailsManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public LowiskaActivityManager provideLowiskaActivityManager(API api, Bus bus, UserStorage userStorage) {
        return new LowiskaActivityManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public GdzieKupicManager provideGdzieKupicManager(API api, Bus bus, UserStorage userStorage) {
        return new GdzieKupicManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public AktualizacjeManager provideAktualizacjeManager(API api, Bus bus, UserStorage userStorage) {
        return new AktualizacjeManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public RegulaminyManager provideRegulaminyManager(API api, Bus bus, UserStorage userStorage) {
        return new RegulaminyManager(api, bus, userStorage);
    }

    @Provides
    @Singleton
    public SingleAreaManager provideSingleAreaManager(API api, Bus bus, UserStorage userStorage) {
        return new SingleAreaManager(api, bus, userStorage);
    }
}
