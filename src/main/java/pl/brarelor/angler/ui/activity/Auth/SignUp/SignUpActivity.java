/*
 * Collects an email and password, rejects either one when empty, and passes both with the device's
 * ANDROID_ID to the injected SignUpManager, which later calls back success or error. onStart
 * attaches this activity to the manager and onStop detaches it, and the manager checks that link
 * before each callback, so results that arrive while the screen is stopped are not shown. On
 * success the activity opens SignInActivity with the entered email and password as extras and
 * closes itself. On error it dismisses the progress dialog and shows a toast. The pomin view
 * closes the screen, while fb and regulamin clicks do nothing.
 */
package pl.brarelor.angler.ui.activity.Auth.SignUp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import javax.inject.Inject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.R;
import pl.brarelor.angler.api.pojo.item;
import pl.brarelor.angler.ui.activity.Auth.SignIn.SignInActivity;

public class SignUpActivity extends AppCompatActivity {
@BindView(R.id.imageView9)
    ImageView imageView9;
    @BindView(R.id.textView16)
    TextView textView16;
    @BindView(R.id.fb)
    RelativeLayout fb;
    @BindView(R.id.textView15)
    TextView textView15;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.signup)
    RelativeLayout signup;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.emailRlayout)
    RelativeLayout emailRlayout;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.passwordRlayout)
    RelativeLayout passwordRlayout;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.regulamin)
    TextView regulamin;
    @BindView(R.id.pomin)
    TextView pomin;
    /**
     * Kept as the activity itself so that error can build its toast from it.
     */
    private Context context = this;
    /**
     * Created only by a signup click that passes the empty checks. Both success and error dismiss
     * it, so they expect that such a click has already set it.
     */
    private ProgressDialog pd;

    /**
     * Filled by App.component.inject in onCreate. It is first used in onStart, which runs after
     * that call.
     */
    @Inject SignUpManager signUpManager;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Binding must come before the typeface calls below, which read the bound fields.
        ButterKnife.bind(this);
        App.component.inject(this);
        getSupportActionBar().hide();
        App app = (App) getApplication();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Reports this screen to Firebase Analytics under a fixed screen name.
        mFirebaseAnalytics.setCurrentScreen(this, "RejestracjaActivity", null);

        // The font is applied only to the listed text views and both input fields; imageView9 and
        // the layouts keep their defaults.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/anton.ttf");
        textView16.setTypeface(myCustomFont);
        textView15.setTypeface(myCustomFont);
        textView8.setTypeface(myCustomFont);
        email.setTypeface(myCustomFont);
        password.setTypeface(myCustomFont);
        textView11.setTypeface(myCustomFont);
        textView17.setTypeface(myCustomFont);
        regulamin.setTypeface(myCustomFont);
        pomin.setTypeface(myCustomFont);

    }

    @Override protected void onStart() {
        super.onStart();
        // Runs on every start, so a screen that comes back after onStop receives results again.
        signUpManager.onAttach(this);

    }

    @Override protected void onStop() {
        super.onStop();
        // After this the manager holds no activity reference, so a response that arrives later is
        // dropped.
        signUpManager.onStop();
    }

    /**
     * One handler serves all four clickable views and branches on the id of the clicked view.
     */
    @OnClick({ R.id.fb, R.id.signup, R.id.regulamin, R.id.pomin }) public void onViewClicked(
        View view) {
        switch (view.getId()) {
            case R.id.fb:

                break;
            case R.id.signup:
                // An empty email or password is marked on its field and ends the click here,
                // before any dialog is created or request is sent.
                String email1 = email.getText().toString();
                String password1 = password.getText().toString();
                if (email1.isEmpty()) {
                    email.setError("Uzupelnij email");
                    return;
                }
                if (password1.isEmpty()) {
                    password.setError("uzupelnij haslo");
                    return;
                }
                pd = new ProgressDialog(SignUpActivity.this);
                pd.setMessage("Ładowaine");
                // Being cancelable, the dialog can be closed by the user while the request keeps
                // running; error checks isShowing for this reason.
                pd.setCancelable(true);
                pd.show();

                if (TextUtils.isEmpty(email1)) {
                    email.setError("Uzupelnij email");
                    return;
                }

                if (TextUtils.isEmpty(password1)) {
                    password.setError("uzupelnij haslo");
                    return;
                }
                // The platform's per-device ANDROID_ID is sent as the device id of the
                // registration.
                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                // Returns at once, and the outcome arrives later through success or error.
                signUpManager.register(email1, password1, android_id);

                break;
            case R.id.regulamin:

                break;
            case R.id.pomin:
                finish();
                break;
        }
    }

    /**
     * e and p are the same email and password strings that register received, which the manager
     * hands back unchanged.
     */
    public void success(String e, String p) {
        pd.dismiss();
        Intent intent = new Intent(SignUpActivity.this, SignInActivity.class);
        intent.putExtra("email", e);
        intent.putExtra("password", p);

        startActivity(intent);
        // Finishing here removes the sign-up screen from the back stack, so Back from the sign-in
        // screen does not return to it.
        finish();
    }

    public void error(String text) {
        if (pd.isShowing()) {
            pd.dismiss();
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Prints each item's string form to standard output in list order. An empty list prints
     * nothing.
     */
    public void show(List<item> item) {
        for (int n = 0; n < item.size(); n++) {

            System.out.println(item.get(n));
        }

    }
}
