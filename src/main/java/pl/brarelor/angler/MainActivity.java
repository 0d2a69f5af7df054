/*
 * Runs the home screen. onCreate first injects UserStorage and API through App.component, then
 * binds the views. If the user has opted in, it starts a LocationProvider whose observer stores
 * and posts the first fix. The permission callback and onDestroy reuse that same provider. Each of
 * the six tiles starts its own screen.
 */
package pl.brarelor.angler;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.johnnylambada.location.LocationProvider;

import javax.inject.Inject;

import pl.brarelor.angler.api.API;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.Auth.SignIn.SignInActivity;
import pl.brarelor.angler.ui.activity.Lowiska.LowiskaActivity;
import pl.brarelor.angler.ui.activity.Niezbednik.NiezbednikActivity;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivity;
import pl.brarelor.angler.ui.activity.dziennik.DziennikActivity;
import pl.brarelor.angler.ui.nav.PZW.PZWActivity;

/**
 * Home screen: the sections of activity_main and six tiles opening the main screens. When the user
 * wants the position used, the first fix is stored and posted as a getLocation event.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Dagger field injection writes these fields directly, so they must not be private.
     */
    @Inject
    UserStorage userStorage;
    @Inject
    API api;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.after1)
    ImageView after1;
    @BindView(R.id.after2)
    ImageView after2;
    @BindView(R.id.after3)
    ImageView after3;
    @BindView(R.id.after4)
    ImageView after4;
    @BindView(R.id.after5)
    ImageView after5;
    @BindView(R.id.after6)
    ImageView after6;

    /**
     * Set only by getMeLoc, so it stays null when the user has not opted in. The null checks below
     * depend on that.
     */
    private LocationProvider locationProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        App.component.inject(this);
        ButterKnife.bind(this);

        // When the flag is false, no provider is built and no location events are posted from this
        // screen.
        if (userStorage.getUserwantLocation()) {
            getMeLoc();
        }
    }

    /**
     * Tracking stops after the first fix; LowiskaFragment and WeatherFragment receive it through EventBus.
     */
    private void getMeLoc() {
        // The observer reads the locationProvider field only when a fix arrives, and by then the
        // assignment has completed. The 500 ms interval only shortens the wait for that first fix.
        locationProvider = new LocationProvider.Builder(this)
            .intervalMs(500)
            .locationObserver(location -> {
                // Stopping tracking before any other work limits each start to the one fix that is
                // stored and posted.
                locationProvider.stopTrackingLocation();
                // The coordinates are saved before the events go out, so UserStorage already holds
                // them when subscribers run.
                userStorage.setLatLng(location.getLatitude(), location.getLongitude());
                EventBus.get().post(new getLocation(location.getLatitude(), location.getLongitude()));
                EventBus.get().post(new GetLocationWeather());
            })
            .build();
        locationProvider.startTrackingLocation();
    }

    /**
     * The first start asks for the location permission; once granted, the position is taken.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and requestCode is not compared. An empty result
        // array, as from a cancelled request, starts nothing.
        if (locationProvider != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationProvider.startTrackingLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationProvider != null) locationProvider.stopTrackingLocation();
    }

    @OnClick({R.id.after1, R.id.after2, R.id.after3, R.id.after4, R.id.after5, R.id.after6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.after1:
                startActivity(new Intent(this, WeatherActivity.class));
                break;
            case R.id.after2:
                startActivity(new Intent(this, DziennikActivity.class));
                break;
            case R.id.after3:
                startActivity(new Intent(this, LowiskaActivity.class));
                break;
            case R.id.after4:
                startActivity(new Intent(this, NiezbednikActivity.class));
                break;
            case R.id.after5:
                startActivity(new Intent(this, PZWActivity.class));
                break;
            case R.id.after6:
                // This is the only tile that passes an extra; SignInActivity receives "type" set
                // to "nav".
                Intent intent = new Intent(this, SignInActivity.class);
                intent.putExtra("type", "nav");
                startActivity(intent);
                break;
        }
    }
}
