/*
 * Builds the application's object graph from one AppModule and fills the injected fields of the
 * activities, fragments and other Android components named in its inject overloads. A caller gets
 * a Builder from builder(), supplies the module, and calls build(). The private constructor then
 * runs initialize() once, which stores a provider or members injector in each field. Each inject
 * overload hands its argument to the matching injector, which pulls values from those providers at
 * that moment, so objects are created on first use rather than during construction. Providers
 * wrapped in DoubleCheck keep the first instance they create for the life of this component, so
 * Retrofit, the Bus and most managers are shared across screens.
 */
package pl.brarelor.angler.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.MainActivity_MembersInjector;
import pl.brarelor.angler.PollingPomocnikWedkarza;
import pl.brarelor.angler.PollingPomocnikWedkarza_MembersInjector;
import pl.brarelor.angler.PomocnikWedkarza;
import pl.brarelor.angler.PomocnikWedkarza_MembersInjector;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.API;
import pl.brarelor.angler.api.CheckNetworkService;
import pl.brarelor.angler.api.CheckNetworkService_MembersInjector;
import pl.brarelor.angler.tools.AlarmReceiver;
import pl.brarelor.angler.tools.AlarmReceiver_MembersInjector;
import pl.brarelor.angler.tools.FCM.MyFirebaseInstanceIdService;
import pl.brarelor.angler.tools.FCM.MyFirebaseInstanceIdService_MembersInjector;
import pl.brarelor.angler.tools.UpdateWidgetService;
import pl.brarelor.angler.tools.UpdateWidgetService_MembersInjector;
import pl.brarelor.angler.ui.activity.Article.Article.ArticlesActivity;
import pl.brarelor.angler.ui.activity.Article.Article.ArticlesActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Article.Article.fragments.WszystkieFragment;
import pl.brarelor.angler.ui.activity.Article.Article.fragments.WszystkieFragment_MembersInjector;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsManager;
import pl.brarelor.angler.ui.activity.ArticleSingle.ArtykulySingleCategoryActivity;
import pl.brarelor.angler.ui.activity.ArticleSingle.ArtykulySingleCategoryActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Atlas.AtlasActivity;
import pl.brarelor.angler.ui.activity.Atlas.AtlasActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Atlas.AtlasManager;
import pl.brarelor.angler.ui.activity.AtlasDetails.AtlasDetailsActivity;
import pl.brarelor.angler.ui.activity.AtlasDetails.AtlasDetailsActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.AtlasDetails.AtlasDetailsManager;
import pl.brarelor.angler.ui.activity.Auth.SignIn.SignInActivity;
import pl.brarelor.angler.ui.activity.Auth.SignIn.SignInActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Auth.SignIn.SignInManager;
import pl.brarelor.angler.ui.activity.Auth.SignUp.SignUpActivity;
import pl.brarelor.angler.ui.activity.Auth.SignUp.SignUpActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Auth.SignUp.SignUpManager;
import pl.brarelor.angler.ui.activity.Lowiska.LowiskaActivity;
import pl.brarelor.angler.ui.activity.Lowiska.LowiskaActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Lowiska.Maps.MapsLowiskaActivity;
import pl.brarelor.angler.ui.activity.Lowiska.Maps.MapsLowiskaActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Lowiska.details.LowiskaDetailsActivity;
import pl.brarelor.angler.ui.activity.Lowiska.details.LowiskaDetailsActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Lowiska.details.LowiskaDetailsManager;
import pl.brarelor.angler.ui.activity.Lowiska.details.LowiskaDetailsManager_Factory;
import pl.brarelor.angler.ui.activity.Niezbednik.NiezbednikActivity;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivity;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivityManager;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivityManager_Factory;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Wezly.WezlyActivity;
import pl.brarelor.angler.ui.activity.Wezly.WezlyActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Wezly.WezlyDetails.WezlyDetailsActivity;
import pl.brarelor.angler.ui.activity.Wezly.WezlyDetails.WezlyDetailsActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.Wezly.WezlyDetails.WezlyDetailsManager;
import pl.brarelor.angler.ui.activity.Wezly.WezlyManager;
import pl.brarelor.angler.ui.activity.dziennik.Atlas.AtlasDziennikActivity;
import pl.brarelor.angler.ui.activity.dziennik.Atlas.AtlasDziennikActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.dziennik.Atlas.AtlasDziennikManager;
import pl.brarelor.angler.ui.activity.dziennik.Atlas.AtlasDziennikManager_Factory;
import pl.brarelor.angler.ui.activity.dziennik.DodajRybe.DodajRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe.DodajWypraweActivity;
import pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe.DodajWypraweActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe.DodajWypraweManager;
import pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe.DodajWypraweManager_Factory;
import pl.brarelor.angler.ui.activity.dziennik.DziennikActivity;
import pl.brarelor.angler.ui.activity.dziennik.DziennikActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.dziennik.EdytujRybe.EdytujRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.EdytujRybe.EdytujRybeActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.dziennik.Maps.MapsDziennikActivity;
import pl.brarelor.angler.ui.activity.dziennik.Maps.MapsDziennikActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.dziennik.PokazRybe.PokazRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.PokazRybe.PokazRybeActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.dziennik.details.DziennikDetails;
import pl.brarelor.angler.ui.activity.dziennik.details.DziennikDetails_MembersInjector;
import pl.brarelor.angler.ui.activity.dziennik.details.EditFishActivity;
import pl.brarelor.angler.ui.activity.dziennik.utils.Maps.MapsActivity;
import pl.brarelor.angler.ui.activity.dziennik.utils.Maps.MapsActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.dziennik.utils.lowiska.Lowiska1Activity;
import pl.brarelor.angler.ui.activity.dziennik.utils.lowiska.Lowiska1Activity_MembersInjector;
import pl.brarelor.angler.ui.activity.dziennik.utils.lowiska.LowiskaListaManager;
import pl.brarelor.angler.ui.activity.promotion.PromocjeWszystkieActivity;
import pl.brarelor.angler.ui.activity.promotion.PromocjeWszystkieActivity_MembersInjector;
import pl.brarelor.angler.ui.activity.promotion.PromotionActivity;
import pl.brarelor.angler.ui.activity.promotion.promocjeWszystkiefragment;
import pl.brarelor.angler.ui.activity.promotion.promocjeWszystkiefragment_MembersInjector;
import pl.brarelor.angler.ui.activity.tapety.FullScreen.FullScreenActivity;
import pl.brarelor.angler.ui.activity.tapety.TapetyActivity;
import pl.brarelor.angler.ui.activity.tapety.TapetyActivity_MembersInjector;
import pl.brarelor.angler.ui.fragments.Niezbednik.NiezbednikFragment;
import pl.brarelor.angler.ui.fragments.Pozostale.PozostaleFragment;
import pl.brarelor.angler.ui.fragments.Promocje.PromocjeFragment;
import pl.brarelor.angler.ui.fragments.Promocje.PromocjeFragment_MembersInjector;
import pl.brarelor.angler.ui.fragments.Promocje.PromocjeManager;
import pl.brarelor.angler.ui.fragments.Promocje.PromocjeManager_Factory;
import pl.brarelor.angler.ui.fragments.article.ArticleFragment;
import pl.brarelor.angler.ui.fragments.article.ArticleFragment_MembersInjector;
import pl.brarelor.angler.ui.fragments.article.ArticleManager;
import pl.brarelor.angler.ui.fragments.lowiska.LowiskaFragment;
import pl.brarelor.angler.ui.fragments.lowiska.LowiskaFragment_MembersInjector;
import pl.brarelor.angler.ui.fragments.lowiska.LowiskaManager;
import pl.brarelor.angler.ui.fragments.navFragment.NavFragment;
import pl.brarelor.angler.ui.fragments.weather.WeatherFragment;
import pl.brarelor.angler.ui.fragments.weather.WeatherFragment_MembersInjector;
import pl.brarelor.angler.ui.fragments.weather.WeatherManager;
import pl.brarelor.angler.ui.nav.Dragon.DragonActivity;
import pl.brarelor.angler.ui.nav.Dragon.Filmy.FilmyActivity;
import pl.brarelor.angler.ui.nav.Dragon.Filmy.FilmyActivity_MembersInjector;
import pl.brarelor.angler.ui.nav.Dragon.Filmy.fragments.FilmyFragment;
import pl.brarelor.angler.ui.nav.Dragon.Filmy.fragments.FilmyFragment_MembersInjector;
import pl.brarelor.angler.ui.nav.Dragon.GdzieKupic.GdzieKupicActivity;
import pl.brarelor.angler.ui.nav.Dragon.GdzieKupic.GdzieKupicActivity_MembersInjector;
import pl.brarelor.angler.ui.nav.Dragon.GdzieKupic.GdzieKupicManager;
import pl.brarelor.angler.ui.nav.OAplikacji.Aktualizacje.AktualizacjeActivity;
import pl.brarelor.angler.ui.nav.OAplikacji.Aktualizacje.AktualizacjeActivity_MembersInjector;
import pl.brarelor.angler.ui.nav.OAplikacji.Aktualizacje.AktualizacjeManager;
import pl.brarelor.angler.ui.nav.OAplikacji.OAplikacjiActivity;
import pl.brarelor.angler.ui.nav.PZW.PZWActivity;
import pl.brarelor.angler.ui.nav.PZW.Regulaminy.RegulaminyActivity;
import pl.brarelor.angler.ui.nav.PZW.Regulaminy.RegulaminyActivity_MembersInjector;
import pl.brarelor.angler.ui.nav.PZW.Regulaminy.RegulaminyManager;
import pl.brarelor.angler.ui.nav.PZW.SingleArea.SingleAreaActivity;
import pl.brarelor.angler.ui.nav.PZW.SingleArea.SingleAreaActivity_MembersInjector;
import pl.brarelor.angler.ui.nav.PZW.SingleArea.SingleAreaManager;
import pl.brarelor.angler.ui.nav.PZW.kola.kolaActivity;
import pl.brarelor.angler.ui.nav.PZW.kola.kolaActivity_MembersInjector;
import pl.brarelor.angler.ui.nav.PZW.okregi.okregiActivity;
import pl.brarelor.angler.ui.nav.PZW.okregi.okregiActivity_MembersInjector;
import pl.brarelor.angler.ui.nav.PZW.wojewodztwa.WojewodztwaActivity;
import pl.brarelor.angler.ui.nav.PZW.wojewodztwa.WojewodztwaActivity_MembersInjector;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Start of the chain that most bindings depend on: SharedPreferences is derived from the
   * Context, and the Retrofit factory also receives the Context directly. It is not wrapped in
   * DoubleCheck, so each get() calls the module again.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Handed to Retrofit, to most managers and to many injectors. It is not memoized here, so this
   * component keeps no UserStorage of its own; whether callers share one object depends on the
   * module method behind the factory.
   */
  private Provider<UserStorage> provideUserStorageProvider;

  /**
   * Held as a DoubleCheck provider. The first get() builds Retrofit, and every later call returns
   * that same object, so all API requests in one component sit on a single Retrofit.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Not memoized itself. Each get() asks the module again and passes it the shared Retrofit.
   */
  private Provider<API> provideApiProvider;

  /**
   * Members injectors like this one hold providers, not values. Every injectMembers call reads
   * from those providers at that moment, so whether two targets share an object depends only on
   * how the provider was wrapped.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Memoized, so every manager that takes a Bus receives the same Bus instance. Events posted on
   * it reach whatever subscribers are registered on that one object.
   */
  private Provider<Bus> provideBusProvider;

  /**
   * Like the other module-provided manager providers, this one is memoized. The ArticleManager and
   * any state it keeps therefore survive across successive ArticleFragment injections within one
   * component.
   */
  private Provider<ArticleManager> provideArticleManagerProvider;

  private MembersInjector<ArticleFragment> articleFragmentMembersInjector;

  private Provider<WeatherManager> provideWeatherManagerProvider;

  private MembersInjector<WeatherFragment> weatherFragmentMembersInjector;

  private Provider<AtlasManager> provideAtlasManagerProvider;

  private MembersInjector<AtlasActivity> atlasActivityMembersInjector;

  private Provider<AtlasDetailsManager> provideAtlasDetailsManagerProvider;

  private MembersInjector<AtlasDetailsActivity> atlasDetailsActivityMembersInjector;

  private Provider<WezlyManager> provideWezlyManagerProvider;

  private MembersInjector<WezlyActivity> wezlyActivityMembersInjector;

  private Provider<LowiskaManager> provideLowiskaManagerProvider;

  private MembersInjector<LowiskaFragment> lowiskaFragmentMembersInjector;

  /**
   * Unlike the module-provided managers, this provider is not wrapped in DoubleCheck. Each
   * PromocjeFragment injection asks the factory again instead of reusing an earlier manager.
   */
  private Provider<PromocjeManager> promocjeManagerProvider;

  private MembersInjector<PromocjeFragment> promocjeFragmentMembersInjector;

  private Provider<LowiskaListaManager> provideLowiskaListaManagerProvider;

  private MembersInjector<Lowiska1Activity> lowiska1ActivityMembersInjector;

  /**
   * Not memoized either. Each DodajWypraweActivity injection requests its manager afresh.
   */
  private Provider<DodajWypraweManager> dodajWypraweManagerProvider;

  private MembersInjector<DodajWypraweActivity> dodajWypraweActivityMembersInjector;

  private MembersInjector<MapsActivity> mapsActivityMembersInjector;

  private Provider<SignUpManager> provideSignUpManagerProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private Provider<SignInManager> provideSignInManagerProvider;

  private MembersInjector<SignInActivity> signInActivityMembersInjector;

  private Provider<WezlyDetailsManager> provideWezlyDetailsManagerProvider;

  private MembersInjector<WezlyDetailsActivity> wezlyDetailsActivityMembersInjector;

  private Provider<ArticleDetailsManager> provideArticleDetailsManagerProvider;

  private MembersInjector<ArticleDetailsActivity> articleDetailsActivityMembersInjector;

  private MembersInjector<LowiskaActivity> lowiskaActivityMembersInjector;

  /**
   * The activity-side weather manager is kept separate from the memoized WeatherManager that
   * WeatherFragment uses, and nothing caches it.
   */
  private Provider<WeatherActivityManager> weatherActivityManagerProvider;

  private MembersInjector<WeatherActivity> weatherActivityMembersInjector;

  private MembersInjector<ArticlesActivity> articlesActivityMembersInjector;

  private MembersInjector<WszystkieFragment> wszystkieFragmentMembersInjector;

  private MembersInjector<PromocjeWszystkieActivity> promocjeWszystkieActivityMembersInjector;

  private MembersInjector<promocjeWszystkiefragment> promocjeWszystkiefragmentMembersInjector;

  private Provider<LowiskaDetailsManager> lowiskaDetailsManagerProvider;

  private MembersInjector<LowiskaDetailsActivity> lowiskaDetailsActivityMembersInjector;

  private MembersInjector<TapetyActivity> tapetyActivityMembersInjector;

  private MembersInjector<DziennikActivity> dziennikActivityMembersInjector;

  private MembersInjector<DziennikDetails> dziennikDetailsMembersInjector;

  private Provider<AtlasDziennikManager> atlasDziennikManagerProvider;

  private MembersInjector<AtlasDziennikActivity> atlasDziennikActivityMembersInjector;

  private MembersInjector<MapsLowiskaActivity> mapsLowiskaActivityMembersInjector;

  private MembersInjector<PokazRybeActivity> pokazRybeActivityMembersInjector;

  private MembersInjector<EdytujRybeActivity> edytujRybeActivityMembersInjector;

  private MembersInjector<MapsDziennikActivity> mapsDziennikActivityMembersInjector;

  private Provider<GdzieKupicManager> provideGdzieKupicManagerProvider;

  private MembersInjector<GdzieKupicActivity> gdzieKupicActivityMembersInjector;

  private Provider<AktualizacjeManager> provideAktualizacjeManagerProvider;

  private MembersInjector<AktualizacjeActivity> aktualizacjeActivityMembersInjector;

  private Provider<RegulaminyManager> provideRegulaminyManagerProvider;

  private MembersInjector<RegulaminyActivity> regulaminyActivityMembersInjector;

  private MembersInjector<FilmyActivity> filmyActivityMembersInjector;

  private MembersInjector<FilmyFragment> filmyFragmentMembersInjector;

  private MembersInjector<ArtykulySingleCategoryActivity>
      artykulySingleCategoryActivityMembersInjector;

  private MembersInjector<WojewodztwaActivity> wojewodztwaActivityMembersInjector;

  private MembersInjector<okregiActivity> okregiActivityMembersInjector;

  private MembersInjector<kolaActivity> kolaActivityMembersInjector;

  private Provider<SingleAreaManager> provideSingleAreaManagerProvider;

  private MembersInjector<SingleAreaActivity> singleAreaActivityMembersInjector;

  /**
   * Both widget injectors, and the service and receiver injectors after them, depend only on API
   * and UserStorage. None of them depends on a manager or the Bus.
   */
  private MembersInjector<PomocnikWedkarza> pomocnikWedkarzaMembersInjector;

  private MembersInjector<PollingPomocnikWedkarza> pollingPomocnikWedkarzaMembersInjector;

  private MembersInjector<CheckNetworkService> checkNetworkServiceMembersInjector;

  private MembersInjector<AlarmReceiver> alarmReceiverMembersInjector;

  private MembersInjector<MyFirebaseInstanceIdService> myFirebaseInstanceIdServiceMembersInjector;

  private MembersInjector<UpdateWidgetService> updateWidgetServiceMembersInjector;

  /**
   * Private, so the only way to get an instance is Builder.build(). That method has already
   * confirmed that the module is present before initialize() reads it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder. No builders share state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider and injector field in dependency order. Each factory keeps the provider
   * reference it receives at creation, so a field must be assigned before any later line passes it
   * on. For example, creating the API provider before the Retrofit provider would give the API
   * factory a field that is still null. Nothing is instantiated here; the providers only record
   * how to build their values when first asked.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every factory call below reads builder.appModule. Builder.build() guarantees that field is
    // non-null before this method runs.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);

    // SharedPreferences comes from the Context provider, so it must follow it. UserStorage in turn
    // needs this provider.
    this.provideSharedPreferencesProvider =
        AppModule_ProvideSharedPreferencesFactory.create(
            builder.appModule, provideContextProvider);

    this.provideUserStorageProvider =
        AppModule_ProvideUserStorageFactory.create(
            builder.appModule, provideSharedPreferencesProvider);

    // Retrofit needs both UserStorage and Context, so it is created after both. DoubleCheck builds
    // it only on the first get(), even when two threads ask at once, and reuses it afterwards.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideUserStorageProvider, provideContextProvider));

    // API is layered on the memoized Retrofit. Any injector holding this provider triggers
    // Retrofit's construction on its first injection if nothing has built it yet.
    this.provideApiProvider =
        AppModule_ProvideApiFactory.create(builder.appModule, provideRetrofitProvider);

    // MainActivity receives UserStorage and API directly from their providers. No manager is
    // involved.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideUserStorageProvider, provideApiProvider);

    // The Bus factory takes only the module, so it does not depend on the network chain. It only
    // needs to exist before the first manager that takes it.
    this.provideBusProvider = DoubleCheck.provider(AppModule_ProvideBusFactory.create(builder.appModule));

    // Trace of a first inject(ArticleFragment): the fragment's injector calls get() here,
    // DoubleCheck finds no instance and calls the module with API, Bus and UserStorage, and the
    // API get() makes the first Retrofit from UserStorage and Context. A second ArticleFragment
    // injection returns the same ArticleManager. A later WeatherFragment injection builds a new
    // WeatherManager but reuses that Retrofit and Bus.
    this.provideArticleManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideArticleManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    // The fragment takes the memoized manager plus UserStorage. Both are read through get() each
    // time the fragment is injected.
    this.articleFragmentMembersInjector =
        ArticleFragment_MembersInjector.create(
            provideArticleManagerProvider, provideUserStorageProvider);

    this.provideWeatherManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideWeatherManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    this.weatherFragmentMembersInjector =
        WeatherFragment_MembersInjector.create(
            provideWeatherManagerProvider, provideUserStorageProvider);

    this.provideAtlasManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideAtlasManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    // AtlasActivity's injector receives only the manager provider, so this is its only dependency
    // from the graph.
    this.atlasActivityMembersInjector = AtlasActivity_MembersInjector.create(provideAtlasManagerProvider);

    this.provideAtlasDetailsManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideAtlasDetailsManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    this.atlasDetailsActivityMembersInjector =
        AtlasDetailsActivity_MembersInjector.create(provideAtlasDetailsManagerProvider);

    this.provideWezlyManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideWezlyManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    this.wezlyActivityMembersInjector =
        WezlyActivity_MembersInjector.create(
            provideWezlyManagerProvider, provideUserStorageProvider);

    this.provideLowiskaManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideLowiskaManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    this.lowiskaFragmentMembersInjector =
        LowiskaFragment_MembersInjector.create(
            provideLowiskaManagerProvider, provideUserStorageProvider);

    // Built through the manager's own factory with API, Bus and UserStorage but without
    // DoubleCheck. Two PromocjeFragment injections therefore each trigger a separate factory
    // request.
    this.promocjeManagerProvider =
        PromocjeManager_Factory.create(
            provideApiProvider, provideBusProvider, provideUserStorageProvider);

    // Pairs the unmemoized promotions manager with UserStorage. This is the one fragment whose
    // manager is not shared between injections.
    this.promocjeFragmentMembersInjector =
        PromocjeFragment_MembersInjector.create(promocjeManagerProvider, provideUserStorageProvider);

    // Memoized, so every Lowiska1Activity injection in one component gets the same list manager.
    this.provideLowiskaListaManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideLowiskaListaManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    this.lowiska1ActivityMembersInjector =
        Lowiska1Activity_MembersInjector.create(
            provideLowiskaListaManagerProvider, provideUserStorageProvider);

    // Same unmemoized pattern as the promotions manager. Nothing here holds the resulting
    // DodajWypraweManager.
    this.dodajWypraweManagerProvider =
        DodajWypraweManager_Factory.create(
            provideApiProvider, provideBusProvider, provideUserStorageProvider);

    // Besides its manager, this activity also receives API directly, so it can reach the network
    // layer without going through the manager.
    this.dodajWypraweActivityMembersInjector =
        DodajWypraweActivity_MembersInjector.create(
            provideUserStorageProvider, dodajWypraweManagerProvider, provideApiProvider);

    this.mapsActivityMembersInjector =
        MapsActivity_MembersInjector.create(provideUserStorageProvider, provideApiProvider);

    this.provideSignUpManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSignUpManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    // SignUpActivity gets only its memoized manager. SignInActivity below also takes UserStorage.
    this.signUpActivityMembersInjector = SignUpActivity_MembersInjector.create(provideSignUpManagerProvider);

    this.provideSignInManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSignInManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    this.signInActivityMembersInjector =
        SignInActivity_MembersInjector.create(
            provideUserStorageProvider, provideSignInManagerProvider);

    this.provideWezlyDetailsManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideWezlyDetailsManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    this.wezlyDetailsActivityMembersInjector =
        WezlyDetailsActivity_MembersInjector.create(
            provideWezlyDetailsManagerProvider, provideUserStorageProvider);

    this.provideArticleDetailsManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideArticleDetailsManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    // The article details screen receives only its memoized manager.
    this.articleDetailsActivityMembersInjector =
        ArticleDetailsActivity_MembersInjector.create(provideArticleDetailsManagerProvider);

    // From here, several screens (LowiskaActivity among them) receive only the API provider. They
    // reach the network layer without a manager or the Bus.
    this.lowiskaActivityMembersInjector = LowiskaActivity_MembersInjector.create(provideApiProvider);

    // WeatherActivity and WeatherFragment use different managers. The fragment's WeatherManager is
    // memoized, while this one goes through its own factory on every request.
    this.weatherActivityManagerProvider =
        WeatherActivityManager_Factory.create(
            provideApiProvider, provideBusProvider, provideUserStorageProvider);

    this.weatherActivityMembersInjector =
        WeatherActivity_MembersInjector.create(
            weatherActivityManagerProvider, provideUserStorageProvider);

    this.articlesActivityMembersInjector = ArticlesActivity_MembersInjector.create(provideApiProvider);

    this.wszystkieFragmentMembersInjector = WszystkieFragment_MembersInjector.create(provideApiProvider);

    this.promocjeWszystkieActivityMembersInjector =
        PromocjeWszystkieActivity_MembersInjector.create(provideApiProvider);

    this.promocjeWszystkiefragmentMembersInjector =
        promocjeWszystkiefragment_MembersInjector.create(provideApiProvider);

    // Not memoized. Each LowiskaDetailsActivity injection asks the factory for its manager again.
    this.lowiskaDetailsManagerProvider =
        LowiskaDetailsManager_Factory.create(
            provideApiProvider, provideBusProvider, provideUserStorageProvider);

    this.lowiskaDetailsActivityMembersInjector =
        LowiskaDetailsActivity_MembersInjector.create(lowiskaDetailsManagerProvider);

    this.tapetyActivityMembersInjector = TapetyActivity_MembersInjector.create(provideApiProvider);

    this.dziennikActivityMembersInjector =
        DziennikActivity_MembersInjector.create(provideApiProvider, provideUserStorageProvider);

    this.dziennikDetailsMembersInjector =
        DziennikDetails_MembersInjector.create(provideApiProvider, provideUserStorageProvider);

    // Also unmemoized. The journal's atlas activity below takes this manager together with
    // UserStorage.
    this.atlasDziennikManagerProvider =
        AtlasDziennikManager_Factory.create(
            provideApiProvider, provideBusProvider, provideUserStorageProvider);

    this.atlasDziennikActivityMembersInjector =
        AtlasDziennikActivity_MembersInjector.create(
            atlasDziennikManagerProvider, provideUserStorageProvider);

    this.mapsLowiskaActivityMembersInjector =
        MapsLowiskaActivity_MembersInjector.create(provideUserStorageProvider, provideApiProvider);

    this.pokazRybeActivityMembersInjector =
        PokazRybeActivity_MembersInjector.create(provideApiProvider, provideUserStorageProvider);

    this.edytujRybeActivityMembersInjector =
        EdytujRybeActivity_MembersInjector.create(provideUserStorageProvider, provideApiProvider);

    this.mapsDziennikActivityMembersInjector =
        MapsDziennikActivity_MembersInjector.create(provideUserStorageProvider, provideApiProvider);

    // The memoized module-provided pattern resumes here: each manager is created on first
    // injection from API, Bus and UserStorage, then shared for the life of this component.
    this.provideGdzieKupicManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideGdzieKupicManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    this.gdzieKupicActivityMembersInjector =
        GdzieKupicActivity_MembersInjector.create(
            provideGdzieKupicManagerProvider, provideUserStorageProvider);

    this.provideAktualizacjeManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideAktualizacjeManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    this.aktualizacjeActivityMembersInjector =
        AktualizacjeActivity_MembersInjector.create(
            provideAktualizacjeManagerProvider, provideUserStorageProvider);

    this.provideRegulaminyManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideRegulaminyManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    this.regulaminyActivityMembersInjector =
        RegulaminyActivity_MembersInjector.create(provideRegulaminyManagerProvider);

    // The films activity and fragment share the same API provider but hold separate injectors, so
    // injecting one does not inject the other.
    this.filmyActivityMembersInjector = FilmyActivity_MembersInjector.create(provideApiProvider);

    this.filmyFragmentMembersInjector = FilmyFragment_MembersInjector.create(provideApiProvider);

    this.artykulySingleCategoryActivityMembersInjector =
        ArtykulySingleCategoryActivity_MembersInjector.create(provideApiProvider);

    this.wojewodztwaActivityMembersInjector =
        WojewodztwaActivity_MembersInjector.create(provideApiProvider);

    this.okregiActivityMembersInjector = okregiActivity_MembersInjector.create(provideApiProvider);

    this.kolaActivityMembersInjector = kolaActivity_MembersInjector.create(provideApiProvider);

    // The last memoized manager in this method. SingleAreaActivity receives only this provider.
    this.provideSingleAreaManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSingleAreaManagerFactory.create(
                builder.appModule,
                provideApiProvider,
                provideBusProvider,
                provideUserStorageProvider));

    this.singleAreaActivityMembersInjector =
        SingleAreaActivity_MembersInjector.create(provideSingleAreaManagerProvider);

    // Injecting either widget type is enough to trigger the first Retrofit construction through
    // the API provider if no screen has done so yet.
    this.pomocnikWedkarzaMembersInjector =
        PomocnikWedkarza_MembersInjector.create(provideApiProvider, provideUserStorageProvider);

    this.pollingPomocnikWedkarzaMembersInjector =
        PollingPomocnikWedkarza_MembersInjector.create(provideApiProvider, provideUserStorageProvider);

    this.checkNetworkServiceMembersInjector =
        CheckNetworkService_MembersInjector.create(provideApiProvider, provideUserStorageProvider);

    this.alarmReceiverMembersInjector =
        AlarmReceiver_MembersInjector.create(provideUserStorageProvider, provideApiProvider);

    // The only injector in this group that receives API alone, without UserStorage.
    this.myFirebaseInstanceIdServiceMembersInjector =
        MyFirebaseInstanceIdService_MembersInjector.create(provideApiProvider);

    // The final assignment. Once it runs, every injector field read by the inject overloads below
    // is non-null.
    this.updateWidgetServiceMembersInjector =
        UpdateWidgetService_MembersInjector.create(provideApiProvider, provideUserStorageProvider);
  }

  /**
   * Each inject overload forwards to the injector stored by initialize(). The constructor always
   * runs initialize() first, so these fields are never read unset. The injector fills the target's
   * fields by calling get() on its providers at this point.
   */
  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ArticleFragment fragment) {
    articleFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WeatherFragment fragment) {
    weatherFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Uses the shared no-op injector, so this call sets no fields. Only types given an injector
   * field in initialize() receive dependencies.
   */
  @Override
  public void inject(NiezbednikFragment fragment) {
    MembersInjectors.<NiezbednikFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(AtlasActivity activity) {
    atlasActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AtlasDetailsActivity activity) {
    atlasDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WezlyActivity activity) {
    wezlyActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Another no-op: NiezbednikActivity receives nothing from the graph, although calling inject()
   * on it is still allowed.
   */
  @Override
  public void inject(NiezbednikActivity activity) {
    MembersInjectors.<NiezbednikActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(LowiskaFragment fragment) {
    lowiskaFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PromocjeFragment fragment) {
    promocjeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op. PozostaleFragment has no injector field.
   */
  @Override
  public void inject(PozostaleFragment fragment) {
    MembersInjectors.<PozostaleFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(Lowiska1Activity activity) {
    lowiska1ActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DodajWypraweActivity activity) {
    dodajWypraweActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MapsActivity activity) {
    mapsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignUpActivity activity) {
    signUpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SignInActivity activity) {
    signInActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WezlyDetailsActivity activity) {
    wezlyDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ArticleDetailsActivity activity) {
    articleDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LowiskaActivity activity) {
    lowiskaActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WeatherActivity activity) {
    weatherActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ArticlesActivity activity) {
    articlesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WszystkieFragment fragment) {
    wszystkieFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op. PromotionActivity receives no dependencies, unlike PromocjeWszystkieActivity just
   * below.
   */
  @Override
  public void inject(PromotionActivity activity) {
    MembersInjectors.<PromotionActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(PromocjeWszystkieActivity activity) {
    promocjeWszystkieActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(promocjeWszystkiefragment fragment) {
    promocjeWszystkiefragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LowiskaDetailsActivity activity) {
    lowiskaDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TapetyActivity activity) {
    tapetyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FullScreenActivity activity) {
    // No-op. The full-screen wallpaper activity receives nothing, whereas TapetyActivity above
    // gets API.
    MembersInjectors.<FullScreenActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(DziennikActivity activity) {
    dziennikActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DziennikDetails details) {
    dziennikDetailsMembersInjector.injectMembers(details);
  }

  @Override
  public void inject(AtlasDziennikActivity activity) {
    atlasDziennikActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MapsLowiskaActivity activity) {
    mapsLowiskaActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DragonActivity activity) {
    // No-op. DragonActivity gets nothing, while FilmyActivity and GdzieKupicActivity in its
    // package tree have real injectors.
    MembersInjectors.<DragonActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(PZWActivity activity) {
    MembersInjectors.<PZWActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(OAplikacjiActivity activity) {
    MembersInjectors.<OAplikacjiActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(DodajRybeActivity activity) {
    // No-op. DodajRybeActivity receives nothing from the graph, unlike EdytujRybeActivity and
    // PokazRybeActivity.
    MembersInjectors.<DodajRybeActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(NavFragment fragment) {
    MembersInjectors.<NavFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(EditFishActivity activity) {
    // No-op. EditFishActivity is not wired to any provider.
    MembersInjectors.<EditFishActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(PokazRybeActivity activity) {
    pokazRybeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EdytujRybeActivity activity) {
    edytujRybeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MapsDziennikActivity activity) {
    mapsDziennikActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GdzieKupicActivity activity) {
    gdzieKupicActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AktualizacjeActivity activity) {
    aktualizacjeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegulaminyActivity activity) {
    regulaminyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FilmyActivity activity) {
    filmyActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FilmyFragment fragment) {
    filmyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ArtykulySingleCategoryActivity activity) {
    artykulySingleCategoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WojewodztwaActivity activity) {
    wojewodztwaActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(okregiActivity activity) {
    okregiActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(kolaActivity activity) {
    kolaActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SingleAreaActivity activity) {
    singleAreaActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both widget classes pull API and UserStorage when injected. API is requested anew each time
   * but rests on the shared Retrofit.
   */
  @Override
  public void inject(PomocnikWedkarza widget) {
    pomocnikWedkarzaMembersInjector.injectMembers(widget);
  }

  @Override
  public void inject(PollingPomocnikWedkarza widget) {
    pollingPomocnikWedkarzaMembersInjector.injectMembers(widget);
  }

  @Override
  public void inject(CheckNetworkService service) {
    checkNetworkServiceMembersInjector.injectMembers(service);
  }

  /**
   * Repeated injections stay cheap after the first, because Retrofit is memoized and only the
   * unmemoized API and UserStorage requests are repeated.
   */
  @Override
  public void inject(AlarmReceiver receiver) {
    alarmReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(MyFirebaseInstanceIdService service) {
    myFirebaseInstanceIdServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(UpdateWidgetService service) {
    // The last overload. Like every other one, it only reads a field and never changes the graph.
    updateWidgetServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects the one required module. Keeping it in a field until build() lets the component check
   * it once and then pass the Builder itself to initialize(), which reads appModule directly.
   */
  public static final class Builder {
    private AppModule appModule;

    /**
     * Private, so callers must start from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Fails fast when appModule() was never called; for example, builder().build() throws
     * IllegalStateException naming AppModule before any provider exists. Calling build() twice on
     * one Builder yields two components with separate memoized Retrofit, Bus and managers, though
     * both use the same module object.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException,
     * so build() never sees a null module. Calling it again replaces the earlier module, and it
     * returns this Builder for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
