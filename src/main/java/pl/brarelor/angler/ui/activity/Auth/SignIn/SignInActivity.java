/*
 * Drives the sign-in screen. It checks the email and password, shows a progress dialog and passes
 * the credentials with the device's ANDROID_ID to SignInManager.login. A Facebook login instead
 * goes through a Graph request for the user's Facebook id and then SignInManager.facebookLogin.
 * SignInManager answers by calling success, successfb or error on this activity, which then opens
 * MainActivity or DziennikActivity according to the type extra and finishes. The manager is
 * attached in onStart and detached in onStop, so answers that arrive while the activity is stopped
 * reach no screen. Facebook results reach the registered callback only because onActivityResult
 * forwards them to callbackManager.
 */
package pl.brarelor.angler.ui.activity.Auth.SignIn;

import android.app.ProgressDialog;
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

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import pl.brarelor.angler.App;
import pl.brarelor.angler.MainActivity;
import pl.brarelor.angler.R;
import pl.brarelor.angler.UserStorage;
import pl.brarelor.angler.api.pojo.item;
import pl.brarelor.angler.ui.activity.Auth.SignUp.SignUpActivity;
import pl.brarelor.angler.ui.activity.dziennik.DziennikActivity;

public class SignInActivity extends AppCompatActivity {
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
    RelativeLayout signin;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.textView9)
    TextView textView9;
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
    @BindView(R.id.login_button)
    LoginButton loginButton;
    @BindView(R.id.register)
    TextView register;
    private CallbackManager callbackManager;

    private FirebaseAnalytics mFirebaseAnalytics;
    @Inject
    UserStorage userStorage;
    @Inject
    SignInManager signInManager;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Injection runs before ButterKnife binding and before any click, so signInManager is
        // already set when the automatic sign-in below calls onViewClicked.
        App.component.inject(this);
        ButterKnife.bind(this);
        App app = (App) getApplication();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setCurrentScreen(this, "LogowanieActivity", null);
        callbackManager = CallbackManager.Factory.create();
        // Only a successful Facebook login does anything: it starts the profile lookup. Cancel and
        // error are empty, so the user stays on this screen with no message.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        getProfileData();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException exception) {

                    }
                });


        getSupportActionBar().hide();

        Intent intent = getIntent();
        String myemail = intent.getStringExtra("email");
        // type picks the screen opened after sign-in. A missing extra is treated as "nav" in
        // success and successfb.
        type = intent.getStringExtra("type");
        String password = intent.getStringExtra("password");
        String function = intent.getStringExtra("function");
        // Credentials passed in the intent trigger an automatic sign-in
        if (myemail != null || password != null) {
            email.setText(myemail);
            this.password.setText(password);
            // performClick runs the click listener bound to this view, so onViewClicked applies
            // the same empty checks. If only one of the two extras is present, the other field is
            // empty and no request is sent.
            signin.performClick();
        }

        // This local Typeface named type hides the String field type for the rest of onCreate; the
        // field was already assigned above.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/anton.ttf");
        textView16.setTypeface(type);
        textView15.setTypeface(type);
        textView8.setTypeface(type);
        textView9.setTypeface(type);
        email.setTypeface(type);
        this.password.setTypeface(type);
        textView11.setTypeface(type);
        textView17.setTypeface(type);
        regulamin.setTypeface(type);
        pomin.setTypeface(type);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This and the clearing in onStop are the manager's only link to this activity. Responses
        // that return while it is detached do not reach success or error.
        signInManager.onAttach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        signInManager.onStop();
    }

    @OnClick({R.id.fb,R.id.register, R.id.signup, R.id.pomin, R.id.regulamin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fb:
                // The custom fb layout forwards its click to the Facebook LoginButton, so the
                // LoginManager callback registered in onCreate receives the result.
                loginButton.performClick();
                break;
            case R.id.register:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.pomin:
                // Closes this screen without signing in.
                finish();
                break;
            case R.id.signup:
                String mail = email.getText().toString();
                String passwordd = this.password.getText().toString();
                // The email is checked first. For example, with both fields empty only the email
                // error is shown, because the method returns before the password check.
                if (android.text.TextUtils.isEmpty(mail)) {
                    email.setError("Uzupelnij email");
                    Toast.makeText(this, "Uzupelnij email", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (android.text.TextUtils.isEmpty(passwordd)) {
                    this.password.setError("uzupelnij haslo");
                    Toast.makeText(this, "uzupelnij haslo", Toast.LENGTH_SHORT).show();
                    return;
                }
                // pd is created only on this path, and success dismisses it without a null check.
                // error checks for null because it can also follow a Facebook login, where no
                // dialog was created.
                pd = new ProgressDialog(this);
                pd.setMessage("Ładowaine");
                pd.setCancelable(true);
                pd.show();
                // ANDROID_ID is what the server receives in the params[id_device] form field.
                String id = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);

                signInManager.login(mail, passwordd, id);
                break;
        }
    }

    ProgressDialog pd;

    /**
     * SignInManager calls this after a password login whose response held at least one item. id is
     * that item's id_user, and it becomes the Analytics user id before the dialog closes.
     */
    public void success(String id) {

        mFirebaseAnalytics.setUserId(id);
        pd.dismiss();

        // A null type becomes "nav". Any value other than "nav" or "dziennik" opens nothing and
        // leaves this screen showing.
        if (Objects.equals(type, null)) type = "nav";
        if (type.equals("nav")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        if (type.equals("dziennik")) {
            Intent intent = new Intent(this, DziennikActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Uses the same routing as success, but for a Facebook login. No Analytics user id is set and
     * no dialog is touched here.
     */
    public void successfb() {
        if (Objects.equals(type, null)) type = "nav";
        if (type.equals("nav")) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        if (type.equals("dziennik")) {
            Intent intent = new Intent(this, DziennikActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shared failure path for both kinds of login: network failures, non-success status codes and
     * responses with no items all end here.
     */
    public void error() {
        if (pd != null && pd.isShowing())
            pd.dismiss();
        Toast.makeText(this,
                "Wystąpił błąd!.Spróbuj ponownie później!.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Prints each item to standard output, one line per element; an empty list prints nothing.
     */
    public void show(List<item> values) {
        for (int i = 0; i < values.size(); i++)
            System.out.println(values.get(i));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to callbackManager first so the Facebook SDK can deliver the login to
        // the callback registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the Graph API for the current user's id only, through the fields parameter. The async
     * callback then sends that id and the device's ANDROID_ID to SignInManager.facebookLogin.
     */
    public void getProfileData() {

        try {
            GraphRequest request = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                            try {
                                // A missing id makes getString throw JSONException. The exception
                                // is printed and the flow ends with no message to the user.
                                String facebookId = jsonObject.getString("id");
                                String deviceId = Settings.Secure.getString(getContentResolver(),
                                        Settings.Secure.ANDROID_ID);
                                signInManager.facebookLogin(facebookId, deviceId);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

            Bundle parameters = new Bundle();
            parameters.putString("fields", "id");

            request.setParameters(parameters);
            request.executeAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
