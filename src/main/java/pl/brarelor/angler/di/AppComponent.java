/*
 * Dagger component that builds the object graph from AppModule and fills the @Inject members of
 * the listed app classes. Each inject method takes one concrete type; the object passed in is not
 * created by the component, so it must call its matching method on a built component before
 * reading those members. Because the component is marked @Singleton, every @Singleton binding in
 * AppModule, such as the Retrofit client, the Bus and the managers, exists once per component
 * instance and is shared by all injected targets.
 */
package pl.brarelor.angler.di;

import dagger.Component;

import javax.inject.Singleton;

import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.PollingPomocnikWedkarza;
import pl.brarelor.angler.PomocnikWedkarza;
import pl.brarelor.angler.api.CheckNetworkService;
import pl.brarelor.angler.tools.AlarmReceiver;
import pl.brarelor.angler.tools.FCM.MyFirebaseInstanceIdService;
import pl.brarelor.angler.tools.UpdateWidgetService;
import pl.brarelor.angler.ui.activity.Article.Article.ArticlesActivity;
import pl.brarelor.angler.ui.activity.Article.Article.fragments.WszystkieFragment;
import pl.brarelor.angler.ui.activity.Article.details.ArticleDetailsActivity;
import pl.brarelor.angler.ui.activity.ArticleSingle.ArtykulySingleCategoryActivity;
import pl.brarelor.angler.ui.activity.Atlas.AtlasActivity;
import pl.brarelor.angler.ui.activity.AtlasDetails.AtlasDetailsActivity;
import pl.brarelor.angler.ui.activity.Auth.SignIn.SignInActivity;
import pl.brarelor.angler.ui.activity.Auth.SignUp.SignUpActivity;
import pl.brarelor.angler.ui.activity.Lowiska.LowiskaActivity;
import pl.brarelor.angler.ui.activity.Lowiska.Maps.MapsLowiskaActivity;
import pl.brarelor.angler.ui.activity.Lowiska.details.LowiskaDetailsActivity;
import pl.brarelor.angler.ui.activity.Niezbednik.NiezbednikActivity;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivity;
import pl.brarelor.angler.ui.activity.Wezly.WezlyActivity;
import pl.brarelor.angler.ui.activity.Wezly.WezlyDetails.WezlyDetailsActivity;
import pl.brarelor.angler.ui.activity.dziennik.Atlas.AtlasDziennikActivity;
import pl.brarelor.angler.ui.activity.dziennik.DodajRybe.DodajRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.DodajWyprawe.DodajWypraweActivity;
import pl.brarelor.angler.ui.activity.dziennik.DziennikActivity;
import pl.brarelor.angler.ui.activity.dziennik.EdytujRybe.EdytujRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.Maps.MapsDziennikActivity;
import pl.brarelor.angler.ui.activity.dziennik.PokazRybe.PokazRybeActivity;
import pl.brarelor.angler.ui.activity.dziennik.details.DziennikDetails;
import pl.brarelor.angler.ui.activity.dziennik.details.EditFishActivity;
import pl.brarelor.angler.ui.activity.dziennik.utils.Maps.MapsActivity;
import pl.brarelor.angler.ui.activity.dziennik.utils.lowiska.Lowiska1Activity;
import pl.brarelor.angler.ui.activity.promotion.PromocjeWszystkieActivity;
import pl.brarelor.angler.ui.activity.promotion.PromotionActivity;
import pl.brarelor.angler.ui.activity.promotion.promocjeWszystkiefragment;
import pl.brarelor.angler.ui.activity.tapety.FullScreen.FullScreenActivity;
import pl.brarelor.angler.ui.activity.tapety.TapetyActivity;
import pl.brarelor.angler.ui.fragments.Niezbednik.NiezbednikFragment;
import pl.brarelor.angler.ui.fragments.Pozostale.PozostaleFragment;
import pl.brarelor.angler.ui.fragments.Promocje.PromocjeFragment;
import pl.brarelor.angler.ui.fragments.article.ArticleFragment;
import pl.brarelor.angler.ui.fragments.lowiska.LowiskaFragment;
import pl.brarelor.angler.ui.fragments.navFragment.NavFragment;
import pl.brarelor.angler.ui.fragments.weather.WeatherFragment;
import pl.brarelor.angler.ui.nav.Dragon.DragonActivity;
import pl.brarelor.angler.ui.nav.Dragon.Filmy.FilmyActivity;
import pl.brarelor.angler.ui.nav.Dragon.Filmy.fragments.FilmyFragment;
import pl.brarelor.angler.ui.nav.Dragon.GdzieKupic.GdzieKupicActivity;
import pl.brarelor.angler.ui.nav.OAplikacji.Aktualizacje.AktualizacjeActivity;
import pl.brarelor.angler.ui.nav.OAplikacji.OAplikacjiActivity;
import pl.brarelor.angler.ui.nav.PZW.PZWActivity;
import pl.brarelor.angler.ui.nav.PZW.Regulaminy.RegulaminyActivity;
import pl.brarelor.angler.ui.nav.PZW.SingleArea.SingleAreaActivity;
import pl.brarelor.angler.ui.nav.PZW.kola.kolaActivity;
import pl.brarelor.angler.ui.nav.PZW.okregi.okregiActivity;
import pl.brarelor.angler.ui.nav.PZW.wojewodztwa.WojewodztwaActivity;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    /**
     * Members injection picks the method by the argument's static type, so a subclass passed here
     * gets only the fields declared in PomocnikWedkarza and its supertypes, not its own.
     */
    void inject(PomocnikWedkarza pomocnikWedkarza);

    void inject(PollingPomocnikWedkarza pollingPomocnikWedkarza);

    /**
     * Injected fields stay null until this call returns, so any read of them before it sees null.
     */
    void inject(MainActivity mainActivity);

    void inject(CheckNetworkService checkNetworkService);

    void inject(AlarmReceiver alarmReceiver);

    void inject(MyFirebaseInstanceIdService myFirebaseInstanceIdService);

    void inject(UpdateWidgetService updateWidgetService);

    void inject(ArticlesActivity articlesActivity);

    void inject(WszystkieFragment wszystkieFragment);

    void inject(ArticleDetailsActivity articleDetailsActivity);

    void inject(ArtykulySingleCategoryActivity artykulySingleCategoryActivity);

    void inject(AtlasActivity atlasActivity);

    void inject(AtlasDetailsActivity atlasDetailsActivity);

    void inject(SignInActivity signInActivity);

    void inject(SignUpActivity signUpActivity);

    void inject(LowiskaActivity lowiskaActivity);

    void inject(MapsLowiskaActivity mapsLowiskaActivity);

    void inject(LowiskaDetailsActivity lowiskaDetailsActivity);

    void inject(NiezbednikActivity niezbednikActivity);

    void inject(WeatherActivity weatherActivity);

    void inject(WezlyActivity wezlyActivity);

    void inject(WezlyDetailsActivity wezlyDetailsActivity);

    void inject(AtlasDziennikActivity atlasDziennikActivity);

    void inject(DodajRybeActivity dodajRybeActivity);

    void inject(DodajWypraweActivity dodajWypraweActivity);

    void inject(DziennikActivity dziennikActivity);

    void inject(EdytujRybeActivity edytujRybeActivity);

    void inject(MapsDziennikActivity mapsDziennikActivity);

    void inject(PokazRybeActivity pokazRybeActivity);

    void inject(DziennikDetails dziennikDetails);

    void inject(EditFishActivity editFishActivity);

    void inject(MapsActivity mapsActivity);

    void inject(Lowiska1Activity lowiska1Activity);

    void inject(PromocjeWszystkieActivity promocjeWszystkieActivity);

    void inject(PromotionActivity promotionActivity);

    void inject(promocjeWszystkiefragment promocjeWszystkiefragment);

    void inject(FullScreenActivity fullScreenActivity);

    void inject(TapetyActivity tapetyActivity);

    void inject(NiezbednikFragment niezbednikFragment);

    void inject(PozostaleFragment pozostaleFragment);

    void inject(PromocjeFragment promocjeFragment);

    void inject(ArticleFragment articleFragment);

    void inject(LowiskaFragment lowiskaFragment);

    void inject(NavFragment navFragment);

    void inject(WeatherFragment weatherFragment);

    void inject(DragonActivity dragonActivity);

    void inject(FilmyActivity filmyActivity);

    void inject(FilmyFragment filmyFragment);

    void inject(GdzieKupicActivity gdzieKupicActivity);

    void inject(AktualizacjeActivity aktualizacjeActivity);

    void inject(OAplikacjiActivity oAplikacjiActivity);

    void inject(PZWActivity pzwActivity);

    void inject(RegulaminyActivity regulaminyActivity);

    void inject(SingleAreaActivity singleAreaActivity);

    void inject(kolaActivity kolaActivity);

    void inject(okregiActivity okregiActivity);

    /**
     * The component declares no provision methods, so graph objects reach the app only through
     * these inject calls.
     */
    void inject(WojewodztwaActivity wojewodztwaActivity);
}
