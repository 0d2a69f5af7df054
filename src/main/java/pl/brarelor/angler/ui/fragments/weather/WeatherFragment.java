/*
 * Home-screen weather panel. After injection, the fragment attaches itself to WeatherManager and
 * registers on the event bus in onStart. It asks for weather in onResume and again whenever a
 * GetLocationWeather event arrives. The manager answers through showWeather, which fills the views
 * found in onCreateView. onStop undoes both registrations, so answers and events are only taken
 * while the fragment is started.
 */
package pl.brarelor.angler.ui.fragments.weather;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.GetLocationWeather;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.api.pojo.list;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.ui.activity.Weather.WeatherActivity;

/**
 * The home screen's weather section: today's bite and weather for the stored city (or, with no
 * city stored, the stored coordinates). A tap opens WeatherActivity.
 */
public class WeatherFragment extends Fragment {
    /**
     * Both fields are set in onCreate by App.component.inject, before any lifecycle method that
     * uses them.
     */
    @Inject
    WeatherManager weatherManager;
    @Inject
    UserStorage userStorage;

    /**
     * Looked up once in onCreateView; showWeather writes into them.
     */
    TextView city;
    TextView txtbranie;
    ImageView branieIMG;
    ImageView pogid;
    TextView txtpog;
    TextView txttemp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection in onCreate runs before onStart and onResume call the manager.
        App.component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weather, container, false);
        city = view.findViewById(R.id.city);
        txtbranie = view.findViewById(R.id.txtbranie);
        branieIMG = view.findViewById(R.id.branieIMG);
        pogid = view.findViewById(R.id.pogid);
        txtpog = view.findViewById(R.id.txtpog);
        txttemp = view.findViewById(R.id.txttemp);
        // The whole panel is the tap target, not a single view.
        view.setOnClickListener(v -> startActivity(new Intent(getActivity(), WeatherActivity.class)));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached before the load in onResume, so its answer reaches this fragment.
        weatherManager.onAttach(this);
        // Registration lets the bus call onLocationWeather; without it the first location fix
        // would not trigger a load.
        EventBus.get().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from WeatherActivity, where the city may have
        // changed, reloads.
        load();
    }

    /**
     * MainActivity's first fix of the device's position: loads the weather for it at once.
     */
    @Subscribe
    public void onLocationWeather(GetLocationWeather event) {
        load();
    }

    private void load() {
        // An empty stored city selects the coordinate request. Any other value asks by city name
        // and id.
        if (userStorage.getLastCity().equals("")) {
            weatherManager.load(userStorage.getLatitude(), userStorage.getLongitude());
        } else {
            weatherManager.loadCity(userStorage.getLastCity(), userStorage.getLastCityId());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register in onStart. Unregistering on each stop keeps registration from
        // being repeated on the next start.
        EventBus.get().unregister(this);
        // Detaches the fragment from the manager.
        weatherManager.onStop();
    }

    /**
     * Shows the first day of the first item, which is today.
     */
    public void showWeather(List<items> items) {
        // With no items, or no days in the first item, nothing is updated and the views keep their
        // old text.
        if (items.size() == 0 || items.get(0).list.size() == 0) {
            return;
        }
        list today = items.get(0).list.get(0);
        // The city label is only replaced when the reply names a city; otherwise the previous name
        // stays.
        if (items.get(0).city.size() > 0) {
            city.setText(items.get(0).city.get(0).getName());
        }
        txtbranie.setText(today.getCalendar().getBiteType().getName());
        // Bite values "1" to "5" pick the matching icon. Any other value leaves the image as it
        // was.
        switch (today.getCalendar().getBiteType().getValue()) {
            case "1":
                branieIMG.setImageResource(R.drawable.branie1);
                break;
            case "2":
                branieIMG.setImageResource(R.drawable.branie2);
                break;
            case "3":
                branieIMG.setImageResource(R.drawable.branie3);
                break;
            case "4":
                branieIMG.setImageResource(R.drawable.branie4);
                break;
            case "5":
                branieIMG.setImageResource(R.drawable.branie5);
                break;
        }
        // Description and icon come from the first weather entry, if the day has any.
        if (today.getWeather().size() > 0) {
            txtpog.setText(today.getWeather().get(0).getDescription());
            Glide.with(this).load(today.getWeather().get(0).getIcon()).into(pogid);
        }
        // Only the whole part of the temperature is shown, as in WeatherActivity.
        txttemp.setText(today.getMain().getTemp().split("\\.", 2)[0] + " °C");
    }
}
