/*
 * Shows a fishing-bite calendar with weather for one city and lets the user choose that city and a
 * weekly notification schedule. onCreate draws from the JSON list cached by DatabaseHelper under
 * "weather" or asks the injected WeatherActivityManager to load by stored coordinates or by the
 * last city. showWeather caches a network result, builds up to 14 day tabs and hands the chosen
 * tab to selectDay, which fills the views. For the first day, selectDay also writes
 * SharedPreferences, redraws the home-screen widget through updateUI and reschedules the recurring
 * widget job. The notification dialogs keep their state in the day and bite-level fields, and
 * saveNotifState stores them in UserStorage and sends them to the manager.
 */
package pl.brarelor.angler.ui.activity.Weather;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.AppWidgetTarget;
import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.common.reflect.TypeToken;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.johnnylambada.location.LocationProvider;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.PomocnikWedkarza;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.pojo.items;
import pl.brarelor.angler.tools.DatabaseHelper;
import pl.brarelor.angler.tools.DelayAutoCompleteTextView;
import pl.brarelor.angler.tools.EventBus;
import pl.brarelor.angler.tools.UpdateWidgetService;

public class WeatherActivity extends AppCompatActivity {
	@Inject
	UserStorage userStorage;

	private FirebaseAnalytics mFirebaseAnalytics;
	/**
	 * Each list passed to showWeather is appended here.
	 */
	List<items> weatherlist = new ArrayList<>();
	/**
	 * The list the tabs and selectDay read. Only its first element is used, and its list field
	 * holds one entry per day.
	 */
	List<items> items = new ArrayList<>();
	/**
	 * "0" means no autocomplete suggestion was tapped since showDialog last reset it, and the
	 * dialog's ok button checks for exactly that value.
	 */
	String selectCityId = "0";
	String selectCityName = "";
	String meybeselectCityId = "0";
	String meybeselectCityName = "";
	private DatabaseHelper databaseHelper;
	@BindView(R.id.cis1)
	TextView cis1;
	@BindView(R.id.start)
	ImageView start;
	@BindView(R.id.starttxt)
	TextView starttxt;
	@BindView(R.id.te)
	TextView te;
	@BindView(R.id.end)
	ImageView end;
	@BindView(R.id.endtxt)
	TextView endtxt;
	@BindView(R.id.faz)
	TextView faz;
	@BindView(R.id.fazid)
	ImageView fazid;
	@BindView(R.id.txtfazz)
	TextView txtfazz;
	@BindView(R.id.br)
	TextView br;
	@BindView(R.id.branieIMG)
	ImageView branieIMG;
	@BindView(R.id.txtbranie)
	TextView txtbranie;
	@BindView(R.id.pog)
	TextView pog;
	@BindView(R.id.pogid)
	ImageView pogid;
	@BindView(R.id.tableRow1)
	TableRow tableRow1;
	@BindView(R.id.wiatr)
	ImageView wiatr;
	@BindView(R.id.wiatr1)
	TextView wiatr1;
	@BindView(R.id.wiatrtxt)
	TextView wiatrtxt;
	@BindView(R.id.opady1)
	TextView opady1;
	@BindView(R.id.rain)
	ImageView rain;
	@BindView(R.id.raintxt)
	TextView raintxt;
	@BindView(R.id.wsch1)
	TextView wsch1;
	@BindView(R.id.tableRow2)
	TableRow tableRow2;
	@BindView(R.id.pressure)
	ImageView pressure;
	@BindView(R.id.pressuretxt)
	TextView pressuretxt;
	@BindView(R.id.zach1)
	TextView zach1;
	@BindView(R.id.lin1)
	LinearLayout lin1;
	@BindView(R.id.tab_layout)
	TabLayout tabLayout;
	@BindView(R.id.tempIMG)
	ImageView tempIMG;
	@BindView(R.id.txttemp)
	TextView txttemp;
	@BindView(R.id.temmp)
	RelativeLayout temmp;
	@BindView(R.id.sectionweather)
	RelativeLayout sectionweather;
	@BindView(R.id.lin2)
	LinearLayout lin2;
	@BindView(R.id.rel)
	RelativeLayout rel;
	@BindView(R.id.city)
	TextView city;
	@BindView(R.id.txtpog)
	TextView txtpog;
	@Inject
	WeatherActivityManager weatheraManager;
	private Dialog dialog;
	private DelayAutoCompleteTextView cityAutoCompleteTExtView;
	private AutocompleteArrayAdapter adapter;
	private AutocompleteArrayAdapter adapterAutoCompleteCity;
	private Button branieBtn;
	private static final int PERMISSION_REQUEST_CODE = 200;
	String from = "";
	LocationProvider locationProvider;
	List<CityList> cityList = new ArrayList<>();
	private GoogleApiClient googleApiClient;
	/**
	 * Request code for the location-settings resolution started in enableLoc and matched in
	 * onActivityResult.
	 */
	static final int REQUEST_LOCATION = 199;
	private Location location1;
	boolean canGet = true;
	/**
	 * The city dialog's text watcher removes any callback for runnable from this handler on every
	 * keystroke.
	 */
	final Handler handler = new Handler();

	Runnable runnable;
	/**
	 * Seven day flags. saveNotifState sends them as day "1" for pon through "6" for sob, and "0"
	 * for nie.
	 */
	boolean pon;
	boolean wt;
	boolean sr;
	boolean czw;
	boolean pt;
	boolean sob;
	boolean nie;
	private String notifTime;
	private boolean notifOn;
	private TextView txtOnOFF;
	private Switch onOff;
	/**
	 * Bite levels 1 to 5 sent with the schedule. saveNotifState rebuilds it from UserStorage
	 * before each send.
	 */
	List<Integer> brr = new ArrayList<>();
	/**
	 * Five bite-level choices, loaded from UserStorage and toggled in the notifBranie dialog.
	 */
	boolean branie1;
	boolean branie2;
	boolean branie3;
	boolean branie4;
	boolean branie5;
	/**
	 * Either "api" or "db". showWeather writes the list to the cache only while it holds "api", so
	 * a list read from the cache is not stored again.
	 */
	String action = "api";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// Fills userStorage and weatheraManager, and everything below in onCreate reads them.
		App.component.inject(this);
		mFirebaseAnalytics.setCurrentScreen(this, "PogodaActivity", null);
		// The cast needs the drawable to be a bitmap resource. It is scaled to 40 by 40 pixels for
		// the up indicator.
		Bitmap imgOriginal = ((BitmapDrawable) getResources().getDrawable(R.drawable.baseline_arrow_back_ios_black_18dp)).getBitmap();

		BitmapDrawable resized = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(imgOriginal, 40, 40, true));
		getSupportActionBar().setHomeAsUpIndicator(resized);
		// The title is spanned over its full length so the colour "#000000" covers the whole text.
		Spannable text = new SpannableString("Kalendarz Brań");
		text.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getSupportActionBar().setTitle(text);

		// Must run before showWeather below, because showWeather touches tabLayout, sectionweather
		// and the other bound views.
		ButterKnife.bind(this);
		databaseHelper = new DatabaseHelper(this);
		String s = databaseHelper.get("weather");
		if (s != null) {
			if (s.length() > 0) {
				// TypeToken carries the generic List<items> type, so Gson builds items objects
				// rather than plain maps.
				Type itemsType = new TypeToken<List<items>>() {
				}.getType();
				List<items> arr = new Gson().fromJson(s, itemsType);
				// Set before showWeather so the cached data is not written back to the database.
				action = "db";
				showWeather(arr, userStorage.getLastCity());
			} else {
				action = "api";
				if (userStorage.getLastCity().equals("")) {
					weatheraManager.load(userStorage.getLatitude(), userStorage.getLongitude());
				} else {
					weatheraManager.loadCity(userStorage.getLastCity(), userStorage.getLastCityId());
				}
			}
		} else {
			action = "api";
			if (userStorage.getLastCity().equals("")) {
				weatheraManager.load(userStorage.getLatitude(), userStorage.getLongitude());
			} else {
				weatheraManager.loadCity(userStorage.getLastCity(), userStorage.getLastCityId());
			}
		}
		// updateUI puts "widget" into this extra for widget taps, and onSupportNavigateUp only
		// checks whether it is present.
		from = getIntent().getStringExtra("from");

	}

	/**
	 * Rebuilds the notification dialog from UserStorage on every call, so reopening it after the
	 * time picker or the bite dialog shows what was just stored. The day buttons, the switch and
	 * saveNotifState work together through the shared flag fields.
	 */
	public void NotificationDialog() {
		pon = userStorage.getPoniedzialek();
		wt = userStorage.getWtorek();
		sr = userStorage.getSroda();
		czw = userStorage.getCzwartek();
		pt = userStorage.getPiatek();
		sob = userStorage.getSobota();
		nie = userStorage.getNiedziela();
		notifTime = userStorage.getNotifTime();
		notifOn = userStorage.getNotifOn();

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.notificationmanagerdialog);
		onOff = (Switch) dialog.findViewById(R.id.onOff);
		TextView time = (TextView) dialog.findViewById(R.id.timeS);
		txtOnOFF = (TextView) dialog.findViewById(R.id.TxtOnOFF);
		Button pn = (Button) dialog.findViewById(R.id.pn);
		Button wt = (Button) dialog.findViewById(R.id.wt);
		Button sr = (Button) dialog.findViewById(R.id.sr);
		Button czw = (Button) dialog.findViewById(R.id.czw);
		Button pt = (Button) dialog.findViewById(R.id.pt);
		Button son = (Button) dialog.findViewById(R.id.son);
		Button nie = (Button) dialog.findViewById(R.id.nie);
		branieBtn = (Button) dialog.findViewById(R.id.branie);

		// While notifications are on, each opening sends this device's ANDROID_ID and the Firebase
		// instance token to the manager.
		if (notifOn) {
			txtOnOFF.setText("Włączono");
			onOff.setChecked(true);
			String deviceID = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
			String token = FirebaseInstanceId.getInstance().getToken();
			weatheraManager.sendToken(deviceID, token);
		} else {
			branieBtn.setBackgroundColor(Color.parseColor("#b6b6b6"));
			if (txtOnOFF != null) {
				txtOnOFF.setText("Wyłączono");
			}
			onOff.setChecked(false);
		}
		// Dismisses first because notifBranie replaces the shared dialog field with its own
		// dialog.
		branieBtn.setOnClickListener(v -> {
			dialog.dismiss();
			notifBranie();
		});

		// The picker starts at the current time and uses the 24-hour clock. The notification
		// dialog is dismissed while it is open.
		time.setOnClickListener(v -> {
			dialog.dismiss();
			Calendar mcurrentTime = Calendar.getInstance();
			int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
			int minute = mcurrentTime.get(Calendar.MINUTE);
			TimePickerDialog mTimePicker;
			mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
				@Override
				public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
					String hour = String.valueOf(selectedHour);
					String min = String.valueOf(selectedMinute);
					// Pads single digits, so a choice of 7 and 5 is stored as "07:05".
					if (selectedHour <= 9) {
						hour = "0" + selectedHour;
					}
					if (selectedMinute <= 9) {
						min = "0" + selectedMinute;
					}

					// saveNotifState reads the time back from UserStorage. The call before
					// savenotifTime sends the old time, and the call after it sends the new one.
					// NotificationDialog then reopens so the new time is shown.
					saveNotifState();
					userStorage.savenotifTime(hour + ":" + min);
					saveNotifState();
					NotificationDialog();
				}
			}, hour, minute, true);
			mTimePicker.setTitle("Wybierz date");
			mTimePicker.show();

		});
		time.setText(notifTime);

		if (this.pon) {
			pn.setBackgroundColor(Color.parseColor("#88c03a"));
		} else {
			pn.setBackgroundColor(Color.parseColor("#b6b6b6"));
		}
		if (this.wt) {
			wt.setBackgroundColor(Color.parseColor("#88c03a"));
		} else {
			wt.setBackgroundColor(Color.parseColor("#b6b6b6"));
		}
		if (this.sr) {
			sr.setBackgroundColor(Color.parseColor("#88c03a"));
		} else {
			sr.setBackgroundColor(Color.parseColor("#b6b6b6"));
		}
		if (this.czw) {
			czw.setBackgroundColor(Color.parseColor("#88c03a"));
		} else {
			czw.setBackgroundColor(Color.parseColor("#b6b6b6"));
		}
		if (this.pt) {
			pt.setBackgroundColor(Color.parseColor("#88c03a"));
		} else {
			pt.setBackgroundColor(Color.parseColor("#b6b6b6"));
		}
		if (this.sob) {
			son.setBackgroundColor(Color.parseColor("#88c03a"));
		} else {
			son.setBackgroundColor(Color.parseColor("#b6b6b6"));
		}
		if (this.nie) {
			nie.setBackgroundColor(Color.parseColor("#88c03a"));
		} else {
			nie.setBackgroundColor(Color.parseColor("#b6b6b6"));
		}
		// Toggles one day and saves. saveNotifState returns true when no day is left, and then the
		// switch is turned off. Otherwise the switch is turned on. setChecked also runs the switch
		// listener whenever the state really changes.
		pn.setOnClickListener(v -> {
			pon = !pon;
			pn.setBackgroundColor(Color.parseColor(pon?"#88c03a":"#b6b6b6"));
			notifOn = onOff.isChecked();
			if (saveNotifState()) {
				onOff.setChecked(false);
			} else {
				onOff.setChecked(true);
				branieBtn.setBackgroundColor(Color.parseColor("#88c03a"));
			}

		});
		// The local Button wt hides the field of the same name, so the flag is reached through
		// this. The same holds for sr, czw, pt and nie below.
		wt.setOnClickListener(v -> {
			this.wt = !this.wt;
			wt.setBackgroundColor(Color.parseColor(this.wt?"#88c03a":"#b6b6b6"));
			notifOn = onOff.isChecked();
			if (saveNotifState()) {
				onOff.setChecked(false);
			} else {
				onOff.setChecked(true);
				branieBtn.setBackgroundColor(Color.parseColor("#88c03a"));
			}

		});
		sr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeatherActivity.this.sr = !WeatherActivity.this.sr;
				sr.setBackgroundColor(Color.parseColor(WeatherActivity.this.sr?"#88c03a":"#b6b6b6"));
				notifOn = onOff.isChecked();
				if (saveNotifState()) {
					onOff.setChecked(false);
				} else {
					onOff.setChecked(true);
					branieBtn.setBackgroundColor(Color.parseColor("#88c03a"));
				}
			}
		});
		czw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeatherActivity.this.czw = !WeatherActivity.this.czw;
				czw.setBackgroundColor(Color.parseColor(WeatherActivity.this.czw?"#88c03a":"#b6b6b6"));
				notifOn = onOff.isChecked();
				if (saveNotifState()) {
					onOff.setChecked(false);
				} else {
					onOff.setChecked(true);
					branieBtn.setBackgroundColor(Color.parseColor("#88c03a"));
				}
			}
		});
		pt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeatherActivity.this.pt = !WeatherActivity.this.pt;
				pt.setBackgroundColor(Color.parseColor(WeatherActivity.this.pt?"#88c03a":"#b6b6b6"));
				notifOn = onOff.isChecked();
				if (saveNotifState()) {
					onOff.setChecked(false);
				} else {
					onOff.setChecked(true);
					branieBtn.setBackgroundColor(Color.parseColor("#88c03a"));
				}

			}
		});
		son.setOnClickListener(v -> {
			WeatherActivity.this.sob = !WeatherActivity.this.sob;
			son.setBackgroundColor(Color.parseColor(WeatherActivity.this.sob?"#88c03a":"#b6b6b6"));
			notifOn = onOff.isChecked();
			if (saveNotifState()) {
				onOff.setChecked(false);
			} else {
				onOff.setChecked(true);
				branieBtn.setBackgroundColor(Color.parseColor("#88c03a"));
			}

		});
		nie.setOnClickListener(v -> {
			WeatherActivity.this.nie = !WeatherActivity.this.nie;
			nie.setBackgroundColor(Color.parseColor(WeatherActivity.this.nie?"#88c03a":"#b6b6b6"));
			notifOn = onOff.isChecked();
			if (saveNotifState()) {
				onOff.setChecked(false);
			} else {
				onOff.setChecked(true);
				branieBtn.setBackgroundColor(Color.parseColor("#88c03a"));
			}

		});

		// Turning the switch on when checkChecked reports 7 unset days flips all seven flags to
		// true and marks them. Turning it off clears every day. If a day button turned the switch
		// on, one day is already set, so the count is 6 and the days stay as chosen.
		onOff.setOnCheckedChangeListener((compoundButton, val) -> {

			notifOn = onOff.isChecked();
			if (notifOn) {
				if (checkChecked() == 7) {
					WeatherActivity.this.pon = !WeatherActivity.this.pon;
					WeatherActivity.this.wt = !WeatherActivity.this.wt;
					WeatherActivity.this.sr = !WeatherActivity.this.sr;
					WeatherActivity.this.czw = !WeatherActivity.this.czw;
					WeatherActivity.this.pt = !WeatherActivity.this.pt;
					WeatherActivity.this.sob = !WeatherActivity.this.sob;
					WeatherActivity.this.nie = !WeatherActivity.this.nie;
					pn.setBackgroundColor(Color.parseColor("#88c03a"));
					wt.setBackgroundColor(Color.parseColor("#88c03a"));
					sr.setBackgroundColor(Color.parseColor("#88c03a"));
					czw.setBackgroundColor(Color.parseColor("#88c03a"));
					pt.setBackgroundColor(Color.parseColor("#88c03a"));
					son.setBackgroundColor(Color.parseColor("#88c03a"));
					nie.setBackgroundColor(Color.parseColor("#88c03a"));
					branieBtn.setBackgroundColor(Color.parseColor("#88c03a"));
					userStorage.setWeekNotifDay(pon, WeatherActivity.this.wt, WeatherActivity.this.sr, WeatherActivity.this.czw, WeatherActivity.this.pt, WeatherActivity.this.sob, WeatherActivity.this.nie, notifTime, notifOn);
				}

				// txtOnOFF belongs to the dialog built in the same NotificationDialog call.
				if (dialog != null) {
					txtOnOFF.setText("Włączono");
				}
			} else {
				pn.setBackgroundColor(Color.parseColor("#b6b6b6"));
				wt.setBackgroundColor(Color.parseColor("#b6b6b6"));
				sr.setBackgroundColor(Color.parseColor("#b6b6b6"));
				czw.setBackgroundColor(Color.parseColor("#b6b6b6"));
				pt.setBackgroundColor(Color.parseColor("#b6b6b6"));
				son.setBackgroundColor(Color.parseColor("#b6b6b6"));
				nie.setBackgroundColor(Color.parseColor("#b6b6b6"));
				branieBtn.setBackgroundColor(Color.parseColor("#b6b6b6"));
				WeatherActivity.this.pon = false;
				WeatherActivity.this.wt = false;
				WeatherActivity.this.sr = false;
				WeatherActivity.this.czw = false;
				WeatherActivity.this.pt = false;
				WeatherActivity.this.sob = false;
				WeatherActivity.this.nie = false;
				userStorage.setWeekNotifDay(pon, WeatherActivity.this.wt, WeatherActivity.this.sr, WeatherActivity.this.czw, WeatherActivity.this.pt, WeatherActivity.this.sob, WeatherActivity.this.nie, notifTime, notifOn);
				txtOnOFF.setText("Wyłączono");

			}
			// Sent once the days above are set, so the server gets the days shown.
			saveNotifState();


		});


		dialog.show();

	}

	/**
	 * A dialog for choosing which of the five bite levels trigger notifications. The local row
	 * views branie1 to branie5 hide the fields of the same names, so the flags are reached through
	 * this or WeatherActivity.this. Both buttons close it and reopen NotificationDialog.
	 */
	public void notifBranie() {

		branie1 = userStorage.getBranie1();
		branie2 = userStorage.getBranie2();
		branie3 = userStorage.getBranie3();
		branie4 = userStorage.getBranie4();
		branie5 = userStorage.getBranie5();

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so the dialog closes only through cancel or ok, and each of them reopens
		// the notification dialog.
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.notificationmanager_branie);
		TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
		TextView ok = (TextView) dialog.findViewById(R.id.ok);

		RelativeLayout branie5 = (RelativeLayout) dialog.findViewById(R.id.branie5);
		ImageView i5 = (ImageView) dialog.findViewById(R.id.i5);
		TextView t5 = (TextView) dialog.findViewById(R.id.t5);

		RelativeLayout branie4 = (RelativeLayout) dialog.findViewById(R.id.branie4);
		ImageView i4 = (ImageView) dialog.findViewById(R.id.i4);
		TextView t4 = (TextView) dialog.findViewById(R.id.t4);

		RelativeLayout branie3 = (RelativeLayout) dialog.findViewById(R.id.branie3);
		ImageView i3 = (ImageView) dialog.findViewById(R.id.i3);
		TextView t3 = (TextView) dialog.findViewById(R.id.t3);

		RelativeLayout branie2 = (RelativeLayout) dialog.findViewById(R.id.branie2);
		ImageView i2 = (ImageView) dialog.findViewById(R.id.i2);
		TextView t2 = (TextView) dialog.findViewById(R.id.t2);

		RelativeLayout branie1 = (RelativeLayout) dialog.findViewById(R.id.branie1);
		ImageView i1 = (ImageView) dialog.findViewById(R.id.i1);
		TextView t1 = (TextView) dialog.findViewById(R.id.t1);

		// Draws the starting state the same way initB redraws a row after a tap.
		if (this.branie1) {
			Glide.with(this).load(R.drawable.branie1).into(i1);
			t1.setTypeface(null, Typeface.BOLD);
		} else {
			Glide.with(this).load(R.drawable.brakbrania).into(i1);
			t1.setTypeface(null, Typeface.NORMAL);
		}

		if (this.branie2) {
			Glide.with(this).load(R.drawable.branie2).into(i2);
			t2.setTypeface(null, Typeface.BOLD);
		} else {
			Glide.with(this).load(R.drawable.brakbrania).into(i2);
			t2.setTypeface(null, Typeface.NORMAL);
		}

		if (this.branie3) {
			Glide.with(this).load(R.drawable.branie3).into(i3);
			t3.setTypeface(null, Typeface.BOLD);
		} else {
			Glide.with(this).load(R.drawable.brakbrania).into(i3);
			t3.setTypeface(null, Typeface.NORMAL);
		}

		if (this.branie4) {
			Glide.with(this).load(R.drawable.branie4).into(i4);
			t4.setTypeface(null, Typeface.BOLD);
		} else {
			Glide.with(this).load(R.drawable.brakbrania).into(i4);
			t4.setTypeface(null, Typeface.NORMAL);
		}

		if (this.branie5) {
			Glide.with(this).load(R.drawable.branie5).into(i5);
			t5.setTypeface(null, Typeface.BOLD);
		} else {
			Glide.with(this).load(R.drawable.brakbrania).into(i5);
			t5.setTypeface(null, Typeface.NORMAL);
		}

		branie5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeatherActivity.this.branie5 = !WeatherActivity.this.branie5;
				initB(i5, t5, WeatherActivity.this.branie5, R.drawable.branie5);
			}
		});

		branie4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeatherActivity.this.branie4 = !WeatherActivity.this.branie4;
				initB(i4, t4, WeatherActivity.this.branie4, R.drawable.branie4);
			}
		});

		branie3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeatherActivity.this.branie3 = !WeatherActivity.this.branie3;

				initB(i3, t3, WeatherActivity.this.branie3, R.drawable.branie3);
			}
		});

		branie2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeatherActivity.this.branie2 = !WeatherActivity.this.branie2;
				initB(i2, t2, WeatherActivity.this.branie2, R.drawable.branie2);
			}
		});

		branie1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeatherActivity.this.branie1 = !WeatherActivity.this.branie1;
				initB(i1, t1, WeatherActivity.this.branie1, R.drawable.branie1);
			}
		});


		// Throws away the taps by reloading all five flags from UserStorage.
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				WeatherActivity.this.branie1 = userStorage.getBranie1();
				WeatherActivity.this.branie2 = userStorage.getBranie2();
				WeatherActivity.this.branie3 = userStorage.getBranie3();
				WeatherActivity.this.branie4 = userStorage.getBranie4();
				WeatherActivity.this.branie5 = userStorage.getBranie5();
				dialog.dismiss();
				NotificationDialog();
			}
		});

		// flag counts the chosen levels. saveNotifState clears brr and refills it from
		// UserStorage, so savebranie must run first for the new choice to be sent. savebranie
		// takes its arguments from branie5 down to branie1.
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int flag = 0;
				if (WeatherActivity.this.branie1) {
					brr.add(1);
					flag++;
				}
				if (WeatherActivity.this.branie2) {
					brr.add(2);
					flag++;
				}
				if (WeatherActivity.this.branie3) {
					brr.add(3);
					flag++;
				}
				if (WeatherActivity.this.branie4) {
					brr.add(4);
					flag++;
				}
				if (WeatherActivity.this.branie5) {
					brr.add(5);
					flag++;
				}
				userStorage.savebranie(WeatherActivity.this.branie5, WeatherActivity.this.branie4, WeatherActivity.this.branie3, WeatherActivity.this.branie2, WeatherActivity.this.branie1);
				saveNotifState();
				// With no level chosen, notifications are stored as off. setChecked(false) runs
				// the switch listener from NotificationDialog if the switch was on, and that
				// clears and stores the day flags.
				if (flag == 0) {
					userStorage.savenotifOnOff(false);
					branieBtn.setBackgroundColor(Color.parseColor("#b6b6b6"));
					txtOnOFF.setText("Wyłączono");
					onOff.setChecked(false);
				}
				dialog.dismiss();
				NotificationDialog();
			}
		});


		dialog.show();
	}

	/**
	 * A chosen row shows its own drawable img with bold text. An unchosen row shows brakbrania
	 * with normal text.
	 */
	public void initB(ImageView i, TextView t, boolean bool, int img) {
		if (bool) {
			Glide.with(this).load(img).into(i);
			t.setTypeface(null, Typeface.BOLD);
		} else {
			Glide.with(this).load(R.drawable.brakbrania).into(i);
			t.setTypeface(null, Typeface.NORMAL);
		}
	}

	/**
	 * Counts the days whose flag is false, so 7 means no day is chosen and 0 means all are. With
	 * only pon and pt set, the result is 5.
	 */
	public int checkChecked() {
		int flag = 0;
		if (!pon) {
			flag++;
		}
		if (!wt) {
			flag++;
		}
		if (!sr) {
			flag++;
		}
		if (!czw) {
			flag++;
		}
		if (!pt) {
			flag++;
		}
		if (!this.sob) {
			flag++;
		}
		if (!nie) {
			flag++;
		}

		return flag;
	}

	/**
	 * Reloads notifTime from UserStorage and stores the seven day flags, the time and notifOn. It
	 * then sends the manager a JSON array with one {"day","hour"} object per set day, in order pon
	 * to sob and then nie. For example, pon and nie at "07:05" give day "1" and then day "0". The
	 * method returns true only when no day is set.
	 */
	public boolean saveNotifState() {
		notifTime = userStorage.getNotifTime();
		userStorage.setWeekNotifDay(pon, wt, sr, czw, pt, this.sob, this.nie, notifTime, notifOn);
		JSONArray notif = new JSONArray();
		int flag = 0;
		if (pon) {
			try {
				JSONObject json0 = new JSONObject();
				json0.put("day", "1");
				json0.put("hour", notifTime);
				notif.put(json0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			flag++;
		}

		if (wt) {
			try {
				JSONObject json0 = new JSONObject();
				json0.put("day", "2");
				json0.put("hour", notifTime);
				notif.put(json0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			flag++;
		}

		if (sr) {
			try {
				JSONObject json0 = new JSONObject();
				json0.put("day", "3");
				json0.put("hour", notifTime);
				notif.put(json0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			flag++;
		}

		if (czw) {
			try {
				JSONObject json0 = new JSONObject();
				json0.put("day", "4");
				json0.put("hour", notifTime);
				notif.put(json0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			flag++;
		}

		if (pt) {
			try {
				JSONObject json0 = new JSONObject();
				json0.put("day", "5");
				json0.put("hour", notifTime);
				notif.put(json0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			flag++;
		}

		if (this.sob) {
			try {
				JSONObject json0 = new JSONObject();
				json0.put("day", "6");
				json0.put("hour", notifTime);
				notif.put(json0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			flag++;
		}

		if (this.nie) {
			try {
				JSONObject json0 = new JSONObject();
				json0.put("day", "0");
				json0.put("hour", notifTime);
				notif.put(json0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			flag++;
		}

		// The bite levels are rebuilt from UserStorage rather than the fields, so unsaved taps in
		// notifBranie are not sent.
		brr.clear();
		branie1 = userStorage.getBranie1();
		branie2 = userStorage.getBranie2();
		branie3 = userStorage.getBranie3();
		branie4 = userStorage.getBranie4();
		branie5 = userStorage.getBranie5();

		if (branie1) {
			brr.add(1);
		}
		if (branie2) {
			brr.add(2);
		}
		if (branie3) {
			brr.add(3);
		}
		if (branie4) {
			brr.add(4);
		}
		if (branie5) {
			brr.add(5);
		}
		String deviceID = Settings.Secure.getString(getContentResolver(),
			Settings.Secure.ANDROID_ID);

		// With notifications off the level list is sent empty. brr.toString gives "[]" here, or a
		// form like "[1, 3]" otherwise.
		if (!notifOn) {
			brr.clear();
		}
		weatheraManager.setNotification(deviceID, notif.toString(), brr.toString());
		if (flag == 7) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Needs cityAutoCompleteTExtView, which showDialog creates. It replaces cityList and installs
	 * a new adapter over it. A tapped suggestion is read from cityList at the clicked position and
	 * stored as the selected and last city.
	 */
	public void getCityFromApi(List<items> items) {
		cityList.clear();
		List<String> stringList = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			cityList.add(new CityList(items.get(i).id, items.get(i).name, items.get(i).country, items.get(i).lat, items.get(i).lon));
			stringList.add(items.get(i).name);
		}
		adapter = new AutocompleteArrayAdapter(this, R.layout.activity_main, R.id.lbl_name, cityList);
		cityAutoCompleteTExtView.setAdapter(adapter);
		cityAutoCompleteTExtView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
				selectCityId = cityList.get(pos).getId();
				selectCityName = cityList.get(pos).getName();
				userStorage.setLastCity(selectCityName);
				userStorage.setLastCityid(selectCityId);
			}
		});
	}

	/**
	 * Takes the first match as the city, stores it and loads its weather. An empty list only shows
	 * a toast.
	 */
	public void getCityFromApis(List<items> items) {
		if (items.size() > 0) {
			selectCityId = items.get(0).id;
			selectCityName = items.get(0).name;
			userStorage.setLastCity(selectCityName);
			userStorage.setLastCityid(selectCityId);
			weatheraManager.loadCity(selectCityName, selectCityId);
		} else {
			Toast.makeText(this, "Nieznaleziono pasujących wyników", Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Resets the selection to "0" and "" so that ok can tell a tapped suggestion from text that
	 * was only typed.
	 */
	public void showDialog() {
		selectCityId = "0";
		selectCityName = "";

		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.choosecitydialog);
		cityAutoCompleteTExtView = (DelayAutoCompleteTextView) dialog.findViewById(R.id.city);
		cityAutoCompleteTExtView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				handler.removeCallbacks(runnable);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {
				// Asks for suggestions only from the third character on, and does so again on
				// every change after that.
				if (cityAutoCompleteTExtView.getText().length() > 2) {
					weatheraManager.loadCityList(cityAutoCompleteTExtView.getText().toString());
				}

			}
		});


		TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
		TextView ok = (TextView) dialog.findViewById(R.id.ok);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// Clears both cache keys and sets action to "api" so the coming result is cached.
				// Typed text without a tapped suggestion goes to loadCityLists, while a tapped
				// suggestion is loaded directly by name and id.
				databaseHelper.delete("weather_fragment");
				databaseHelper.delete("weather");
				action = "api";
				if (selectCityId.equals("0")) {
					weatheraManager.
						loadCityLists
							(cityAutoCompleteTExtView.getText().toString());
				} else {
					weatheraManager.loadCity(selectCityName, selectCityId);
				}
				dialog.dismiss();
			}
		});
		TextView gps = (TextView) dialog.findViewById(R.id.gps);
		// Asks the user to enable location only when GPS hardware exists but its provider is off.
		// In every other case it goes straight to getMeLoc.
		gps.setOnClickListener(v -> {
			LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			boolean gpsEnabledd = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
			if (!gpsEnabledd && hasGPSDevice(this)) {
				enableLoc();
			} else {
				getMeLoc();
			}
			dialog.dismiss();
		});
		dialog.show();

	}

	/**
	 * Tracks the location every 500 ms until the first fix, then stops. The fix clears the cache
	 * and the last city, so later loads in onCreate use the coordinates stored here. action is
	 * left as it is, so the result is cached only if action already holds "api".
	 */
	public void getMeLoc() {
		// A second tap before a fix stops the earlier tracking instead of leaving it running.
		if (locationProvider != null) locationProvider.stopTrackingLocation();
		locationProvider = new LocationProvider.Builder(this)
			.intervalMs(500)
			.locationObserver(location -> {
				WeatherActivity.this.location1 = location;
				locationProvider.stopTrackingLocation();

				databaseHelper.delete("weather_fragment");
				databaseHelper.delete("weather");

				userStorage.removeLastCity();

				weatheraManager.load(location.getLatitude(), location.getLongitude());
				userStorage.setLatLng(location.getLatitude(), location.getLongitude());

			})
			.onPermissionDeniedFirstTime(() -> {

			})
			.onPermissionDeniedAgain(() -> {

			})
			.onPermissionDeniedForever(() -> {

			})
			.build();
		locationProvider.startTrackingLocation();
	}

	/**
	 * True only when the LocationManager lists a GPS provider. A null manager or a null provider
	 * list gives false.
	 */
	private boolean hasGPSDevice(Context context) {
		final LocationManager mgr = (LocationManager) context
			.getSystemService(Context.LOCATION_SERVICE);
		if (mgr == null)
			return false;
		final List<String> providers = mgr.getAllProviders();
		if (providers == null)
			return false;
		return providers.contains(LocationManager.GPS_PROVIDER);
	}

	/**
	 * Everything happens only while googleApiClient is null, so once a client exists, later calls
	 * do nothing. The settings check asks for high accuracy with a 30 second interval and a 5
	 * second fastest interval. Only RESOLUTION_REQUIRED starts the system dialog, and any other
	 * status does nothing.
	 */
	private void enableLoc() {

		if (googleApiClient == null) {
			googleApiClient = new GoogleApiClient.Builder(this)
				.addApi(LocationServices.API)
				.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {

					@Override
					public void onConnected(Bundle bundle) {

					}

					@Override
					public void onConnectionSuspended(int i) {
						// A suspended connection is reopened straight away.
						googleApiClient.connect();
					}
				})
				.addOnConnectionFailedListener(connectionResult -> {
					Log.d("Location error", "Location error " + connectionResult.getErrorCode());
				}).build();
			googleApiClient.connect();

			LocationRequest locationRequest = LocationRequest.create();
			locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
			locationRequest.setInterval(30 * 1000);
			locationRequest.setFastestInterval(5 * 1000);
			LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

			builder.setAlwaysShow(true);

			PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
			result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
				@Override
				public void onResult(LocationSettingsResult result) {
					final Status status = result.getStatus();
					switch (status.getStatusCode()) {
						case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
							try {
								// Show the dialog by calling startResolutionForResult(), and check the result
								// in onActivityResult().
								status.startResolutionForResult(WeatherActivity.this, REQUEST_LOCATION);
							} catch (IntentSender.SendIntentException e) {
								// ignored
							}
							break;
					}
				}
			});
		}
	}

	/**
	 * Only a RESULT_OK answer to the REQUEST_LOCATION resolution continues, and it starts location
	 * tracking. Every other result is dropped.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		LocationSettingsStates states = LocationSettingsStates.fromIntent(intent);
		switch (requestCode) {
			case REQUEST_LOCATION:
				switch (resultCode) {
					case Activity.RESULT_OK: {
						getMeLoc();
						break;
					}
					default: {
						break;
					}
				}
				break;

		}
	}


	/**
	 * Back always opens MainActivity and finishes this activity, instead of returning to whatever
	 * screen was below it.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(WeatherActivity.this, MainActivity.class));
		finish();
	}

	/**
	 * Both branches end by starting MainActivity and finishing, whether or not the activity came
	 * from the widget.
	 */
	@Override
	public boolean onSupportNavigateUp() {
		if (from != null) {
			Intent mainIntent = new Intent(this, MainActivity.class);
			startActivity(mainIntent);
			finish();
		} else {
			onBackPressed();
		}
		return true;

	}


	@Override
	public void onStart() {
		super.onStart();
		// The manager gets this activity while it is visible and is stopped in onStop.
		weatheraManager.onAttach(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		weatheraManager.onStop();
	}

	@Override
	protected void onDestroy() {
		// Stops any location tracking and closes the settings client, so neither keeps running
		// after the activity is gone.
		super.onDestroy();
		if (locationProvider != null) locationProvider.stopTrackingLocation();
		if (googleApiClient != null) googleApiClient.disconnect();
	}

	/**
	 * An empty list loads the fixed city "Gdańsk" with its id and returns before any view is
	 * touched. Tabs are built only while tabLayout has none, so later lists keep the first list's
	 * date labels. Building them reads list entries 0 to 13, so list must hold at least 14
	 * entries.
	 */
	public void showWeather(final List<items> items, String city) {
		if (items.size() == 0) {
			weatheraManager.loadCity("Gdańsk", "3099434");
			return;
		}
		// Both cache keys are replaced so the next onCreate can draw without a network call.
		if (action.equals("api")) {
			String json = new Gson().toJson(items);
			databaseHelper.delete("weather_fragment");
			databaseHelper.delete("weather");
			databaseHelper.insertPreload("weather", json);
		}

		Bundle params = new Bundle();
		params.putString("city", city);
		mFirebaseAnalytics.logEvent("Weather", params);
		weatherlist.addAll(items);
		this.items = items;

		final Handler mHandler = new Handler();
		final Runnable mRunnable = new Runnable() {
			@Override
			public void run() {
				if (userStorage.getLastCity().equals("")) {
					weatheraManager.load(userStorage.getLatitude(), userStorage.getLongitude());
				} else {
					weatheraManager.loadCity(userStorage.getLastCity(), userStorage.getLastCityId());
				}
			}
		};
		if (tabLayout.getTabCount() == 0) {
			for (int i = 0; i < 14; i++) {
				if (this.items.size() == 0) {
					return;
				}
				if (this.items.get(0).list.size() == 0) {
					return;
				}
				// A day without calendar data ends the whole method, so the tabs so far stay but
				// loadTabs and selectDay are skipped.
				if (Objects.equals(this.items.get(0).list.get(i).getCalendar(), null)) {
					return;
				}
				// The day string is split on "-" as year, month and day. Parts "07" and "14" after
				// the year give the label "14.07", a line break, and the weekday name from getDay.
				String[] split = this.items.get(0).list.get(i).getCalendar().getDay().split("-");
				String tabLabel = split[2] + "." + split[1] + "\n" + getDay(split[2], split[1], split[0]);
				tabLayout.addTab(tabLayout.newTab().setText
					(tabLabel));
			}
		}

		loadTabs();
		if (activeTab < 0) {

		} else {
			selectDay(activeTab);
		}
		sectionweather.setVisibility(View.VISIBLE);
	}

	/**
	 * Index of the selected tab. It starts at 0 and survives repeated showWeather calls, so a
	 * reload redraws the same day.
	 */
	private int activeTab = 0;

	/**
	 * Each selection stores the tab's position in activeTab and redraws that day through
	 * selectDay.
	 */
	private void loadTabs() {
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				activeTab = tab.getPosition();
				selectDay(activeTab);
				TabLayout.Tab tab1 = tabLayout.getTabAt(activeTab);
				tab.select();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}

		});
	}

	/**
	 * Relies on R.menu.weather listing the bell item first and the settings item second. Each icon
	 * is scaled so its longer side is at most 40 pixels.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.weather, menu);

		Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.bell);
		Bitmap bResized = resizeBitmapImageFn(b, 40);
		BitmapDrawable drawable = new BitmapDrawable(getResources(), bResized);
		menu.getItem(0).setIcon(drawable);

		Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.settings1);
		Bitmap bResized1 = resizeBitmapImageFn(b1, 40);
		BitmapDrawable drawable1 = new BitmapDrawable(getResources(), bResized1);
		menu.getItem(1).setIcon(drawable1);
		return true;
	}

	/**
	 * Shrinks the longer side to newHeight and keeps the aspect ratio, and never enlarges. For 120
	 * by 80 with 40 the ratio is 0.333, giving 40 by 26 because of int truncation. A square goes
	 * through the portrait branch.
	 */
	private Bitmap resizeBitmapImageFn(Bitmap bm, int newHeight) {
		int width = bm.getWidth();
		int height = bm.getHeight();

		if (width > height) {
			if (newHeight < width) {
				// landscape
				int iWidth = newHeight;
				float ratio = (float) iWidth / (float) width;
				width = iWidth;
				height = (int) (height * ratio);
			}
		} else {
			if (newHeight < height) {
				// portrait
				int iHeight = newHeight;
				float ratio = (float) iHeight / (float) height;
				height = iHeight;
				width = (int) (width * ratio);
			}
		}
		return Bitmap.createScaledBitmap(bm, width, height, true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			// performClick fires the ButterKnife binding on the city view, which opens the city
			// dialog.
			case R.id.action_settings:
				city.performClick();
				break;
			case R.id.alarm:
				if (!isFinishing()) {
					NotificationDialog();
				}

				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}


	/**
	 * Fills the views for day pos of items.get(0).list. Bite values "1" to "5" and moon values "1"
	 * to "4" pick drawables, and any other value leaves the previous image. An empty temperature
	 * returns early, which also skips the job rescheduling at the end.
	 */
	@SuppressLint("SetTextI18n")
	public void selectDay(int pos) {
		if (pos <14) {
			if (items.size() == 0) {
				return;
			}
			if (items.get(0).list.size() == 0) {
				return;
			}

			txtbranie.setText(items.get(0).list.get(pos).getCalendar().getBiteType().getName());
			city.setText(items.get(0).city.get(0).getName());
			Glide.with(this).load(items.get(0).list.get(pos).getWeather().get(0).getIcon()).into(pogid);
			txtpog.setText(items.get(0).list.get(pos).getWeather().get(0).getDescription());

			switch (items.get(0).list.get(pos).getCalendar().getBiteType().getValue()) {
				case "1":
					Glide.with(this).load(R.drawable.branie1).into(branieIMG);
					break;
				case "2":
					Glide.with(this).load(R.drawable.branie2).into(branieIMG);
					break;
				case "3":
					Glide.with(this).load(R.drawable.branie3).into(branieIMG);
					break;
				case "4":
					Glide.with(this).load(R.drawable.branie4).into(branieIMG);
					break;
				case "5":
					Glide.with(this).load(R.drawable.branie5).into(branieIMG);
					break;
			}
			txtfazz.setText(items.get(0).list.get(pos).getCalendar().getMoonPhase().getName());
			switch (items.get(0).list.get(pos).getCalendar().getMoonPhase().getValue()) {
				case "2":
					Glide.with(this).load(R.drawable.moonphase1).into(fazid);
					break;
				case "3":
					Glide.with(this).load(R.drawable.moonphasenew).into(fazid);
					break;
				case "4":
					Glide.with(this).load(R.drawable.moonphase3).into(fazid);
					break;
				case "1":
					Glide.with(this).load(R.drawable.moonphasefull).into(fazid);
					break;
			}
			if (items.get(0).list.get(pos).getMain().getTemp().equals("")) {
				return;
			}
			// Keeps the text before the first dot, so "12.7" shows "12" and "-3.2" shows "-3".
			txttemp.setText(items.get(0).list.get(pos).getMain().getTemp().split("\\.", 2)[0]);
			Glide.with(this).load(items.get(0).list.get(pos).getMain().getIcon()).into(tempIMG);

			float wiatr = items.get(0).list.get(pos).getSpeed();
			double rain = items.get(0).list.get(pos).getRain();
			float pre = items.get(0).list.get(pos).getPressure();
			// String.valueOf(3.6f) is "3.6", so the wind shows "3 m/s". Pressure 1013.0 likewise
			// shows "1013 HPa".
			wiatrtxt.setText(String.valueOf(wiatr).split("\\.", 2)[0] + " m/s");
			// Always two decimals, so 0.5 shows "0.50". The decimal separator follows the default
			// locale.
			DecimalFormat decimalFormat = new DecimalFormat("#0.00");
			raintxt.setText(decimalFormat.format(rain) + " mm");
			pressuretxt.setText(String.valueOf(pre).split("\\.", 2)[0] + " HPa");
			starttxt.setText(items.get(0).list.get(pos).getCalendar().getSunrise());
			endtxt.setText(items.get(0).list.get(pos).getCalendar().getSunset());
			city.setVisibility(View.VISIBLE);
			sectionweather.setVisibility(View.VISIBLE);
			tabLayout.setVisibility(View.VISIBLE);


			// Only the first day is saved to the "POMOCNIKWEDKARZA" preferences and pushed to the
			// widget. onResume checks branie_txt in the same preferences.
			if (pos == 0) {
				SharedPreferences sharedPreferences = getSharedPreferences("POMOCNIKWEDKARZA", MODE_PRIVATE);
				SharedPreferences.Editor e = sharedPreferences.edit();
				String sr = getTimeFromDate(items.get(0).list.get(pos).getCalendar().getSunrise());
				String ss = getTimeFromDate(items.get(0).list.get(pos).getCalendar().getSunset());
				String bv = items.get(0).list.get(pos).getCalendar().getBiteType().getValue();
				// The pattern uses hh, so the hour is on a 12-hour clock with no AM or PM mark.
				String last_sync = new SimpleDateFormat("dd/M/yyyy hh:mm:ss").format(new Date());
				e.putString("branie_txt", items.get(0).list.get(pos).getCalendar().getBiteType().getName());
				e.putString("branie_val", bv);
				e.putString("sunrise", sr);
				e.putString("sunset", ss);
				e.putString("pogoda_img", items.get(0).list.get(pos).getWeather().get(0).getIcon());
				e.putString("pogoda_txt", items.get(0).list.get(pos).getWeather().get(0).getDescription());
				e.putString("last_sync", last_sync);
				e.apply();
				String bite_type_name = items.get(0).list.get(pos).getCalendar().getBiteType().getName();
				String pogoda_img = items.get(0).list.get(pos).getWeather().get(0).getIcon();
				String pogoda_description = items.get(0).list.get(pos).getWeather().get(0).getDescription();
				updateUI(bite_type_name, sr, ss, pogoda_description, last_sync, pogoda_img, bv);
			}
		}
		// Runs on every selectDay call, including each tab selection, so a single recurring job
		// with this tag is kept.
		cancelJob(this);
		scheduleJob(this);
	}


	/**
	 * mustSchedule throws if the dispatcher cannot schedule the job.
	 */
	public static void scheduleJob(Context context) {
		FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
		dispatcher.mustSchedule(createJob(dispatcher));
		Job myJob1 = createJob(dispatcher);

	}


	/**
	 * A recurring job that lasts across reboots and runs UpdateWidgetService between 3600 and 3660
	 * seconds after each run when any network is present. It replaces a job with the same tag and
	 * retries with exponential backoff.
	 */
	public static Job createJob(FirebaseJobDispatcher dispatcher) {
		long hour = TimeUnit.HOURS.toSeconds(1);
		long interval = TimeUnit.MINUTES.toSeconds(15);
		return dispatcher.newJobBuilder()
			.setService(UpdateWidgetService.class)
			.setTag("PomocnikWedkarzaWidget")
			.setRecurring(true)
			.setLifetime(Lifetime.FOREVER)
			.setTrigger(Trigger.executionWindow((int) hour, (int) (hour + 60)))
			.setReplaceCurrent(true)
			.setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL)
			.setConstraints(Constraint.ON_ANY_NETWORK)
			.build();
	}

	/**
	 * Cancels every job of this dispatcher and then the widget tag by name.
	 */
	public void cancelJob(Context context) {
		FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
		dispatcher.cancelAll();
		dispatcher.cancel("PomocnikWedkarzaWidget");
	}

	/**
	 * Keeps the first five characters, so a value starting "06:12" gives "06:12". A string shorter
	 * than five characters throws.
	 */
	public String getTimeFromDate(String a) {
		return a.substring(0, 5);
	}

	/**
	 * Picks the full widget layout when a bite name is given, the no-network layout when offline,
	 * and the first-run layout otherwise. It fills whichever texts are non-null and pushes the
	 * result to every widget of PomocnikWedkarza.
	 */
	public void updateUI(String bite_type_name, String sr, String ss, String pogoda_description, String last_sync, String pogoda_img, String bv) {

		RemoteViews rv = new RemoteViews(getPackageName(), R.layout.pomocnik_wedkarza_first_run);
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		RemoteViews views;
		if (bite_type_name != null) {
			views = new RemoteViews(getPackageName(), R.layout.pomocnik_wedkarza);
			views.setTextViewText(R.id.branieTXT, bite_type_name);
		} else if (!isNetworkAvaliable(this)) {
			views = new RemoteViews(getPackageName(), R.layout.pomocnik_wedkarza_no_network);
			views.setTextViewText(R.id.wschod, "WSCHÓD\n");
			views.setTextViewText(R.id.zachod, "ZACHÓD\n");
		} else {
			views = new RemoteViews(getPackageName(), R.layout.pomocnik_wedkarza_first_run);
		}

		if (sr != null) {
			views.setTextViewText(R.id.wschod, "WSCHÓD\n" + sr);
		}
		if (ss != null) {
			views.setTextViewText(R.id.zachod, "ZACHÓD\n" + ss);
		}
		if (pogoda_description != null) {
			views.setTextViewText(R.id.pogodaTXT, pogoda_description);
		}


		if (pogoda_description != null) {
			Context context = getApplicationContext();
			ComponentName cn = new ComponentName(context, PomocnikWedkarza.class);

			int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(cn);
			// The weather image is loaded through Glide only into the first widget id, and only
			// when at least one widget exists.
			if (appWidgetIds.length > 0) {
				AppWidgetTarget appWidgetTarget = new AppWidgetTarget(WeatherActivity.this, views, R.id.pogodaIMG, appWidgetIds[0]);
				Glide.with(getApplicationContext()).load(pogoda_img).asBitmap().into(appWidgetTarget);
			}
		}
		if (bv != null) {
			switch (bv) {
				case "5":
					views.setImageViewResource(R.id.branieIMG, R.drawable.branie5);
					break;
				case "4":
					views.setImageViewResource(R.id.branieIMG, R.drawable.branie4);
					break;
				case "3":
					views.setImageViewResource(R.id.branieIMG, R.drawable.branie3);
					break;
				case "2":
					views.setImageViewResource(R.id.branieIMG, R.drawable.branie2);
					break;
				case "1":
					views.setImageViewResource(R.id.branieIMG, R.drawable.branie1);
					break;
			}
			views.setViewVisibility(R.id.lin, View.VISIBLE);
		}

		// The whole RemoteViews is replaced, so the tap action is set again as in
		// PomocnikWedkarza.updateAppWidget.
		Intent intent = new Intent(this, WeatherActivity.class);
		intent.putExtra("from", "widget");
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
		views.setOnClickPendingIntent(R.id.lin, pendingIntent);

		ComponentName thisWidget = new ComponentName(this, PomocnikWedkarza.class);

		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		manager.updateAppWidget(thisWidget, views);
	}

	/**
	 * True when either the mobile or the Wi-Fi network reports CONNECTED. Other network types are
	 * not checked.
	 */
	public static boolean isNetworkAvaliable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return (((cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null)
			&& (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED))
			|| ((cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null)
			&& (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED)));

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume.
		EventBus.get().unregister(this);


	}

	/**
	 * Parses the day, month and year strings and returns the weekday name. Calendar months start
	 * at 0, so the month goes in as mm - 1, and the mm == 1 branch gives the same value. Calendar
	 * is lenient, so a day past the month's end rolls into the next month.
	 */
	public static String getDay(String dateKtory_G, String dateKtory_m, String dateKtory_Y) {
		int dd = Integer.parseInt(dateKtory_G);
		int mm = Integer.parseInt(dateKtory_m);
		int rr = Integer.parseInt(dateKtory_Y);

		Calendar Calendar_1 = Calendar.getInstance();
		if (mm == 1) {
			Calendar_1.set(rr, 1 - 1, dd);
		} else {
			Calendar_1.set(rr, mm - 1, dd);
		}

		switch (Calendar_1.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.MONDAY:
				return "Poniedziałek";
			case Calendar.TUESDAY:
				return "Wtorek";
			case Calendar.WEDNESDAY:
				return "Środa";
			case Calendar.THURSDAY:
				return "Czwartek";
			case Calendar.FRIDAY:
				return "Piątek";
			case Calendar.SATURDAY:
				return "Sobota";
			case Calendar.SUNDAY:
				return "Niedziela";
		}
		System.out.println();
		return null;


	}

	/**
	 * ButterKnife calls this for taps on the city view, and the settings menu item reaches it
	 * through performClick.
	 */
	@OnClick(R.id.city)
	public void onViewClicked() {
		showDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered while the activity is resumed and removed in onPause.
		EventBus.get().register(this);
		SharedPreferences sp = getSharedPreferences("POMOCNIKWEDKARZA", MODE_PRIVATE);
		String branie_txt = sp.getString("branie_txt", null);
		// With no first-day data ever saved to the preferences, the fixed city is loaded.
		if (branie_txt == null) {
			weatheraManager.loadCity("Gdańsk", "3099434");
		}

	}

	public void wrongcity() {
		Toast.makeText(this, "Nieznaleziono pogody dla miasta o podanej nazwie!", Toast.LENGTH_LONG).show();
	}

	/**
	 * The empty-string prefix makes a null status show as "null" rather than fail.
	 */
	public void status(String status) {
		Toast.makeText(this, "" + status, Toast.LENGTH_SHORT).show();
	}


}
