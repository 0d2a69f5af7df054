/*
 * Connects the activity_sign_in views to SignInActivity's fields and wires five of them to
 * onViewClicked. The constructor looks up each view by id. When a view is missing or has the wrong
 * type, the lookup fails with the quoted field name. The clickable views are kept in fields so
 * that unbind can later detach their listeners. unbind clears every field on the activity and
 * every listener, and it can run only once.
 */
package pl.brarelor.angler.ui.activity.Auth.SignIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;

import pl.brarelor.angler.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Each of these five fields holds one clickable view assigned in the constructor, kept so that
   * unbind can remove its listener.
   */
  private View view2131230900;

  private View view2131231107;

  private View view2131231106;

  private View view2131231072;

  private View view2131231161;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    // Clickable views use findRequiredView followed by castView, so one View instance receives
    // both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.fb, "field 'fb' and method 'onViewClicked'");
    target.fb = Utils.castView(view, R.id.fb, "field 'fb'", RelativeLayout.class);
    view2131230900 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the main thread
    // re-enables it, so a burst of taps within one frame reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    // The view with id signup is stored in the field named signin, and onViewClicked matches it by
    // R.id.signup.
    view = Utils.findRequiredView(source, R.id.signup, "field 'signin' and method 'onViewClicked'");
    target.signin = Utils.castView(view, R.id.signup, "field 'signin'", RelativeLayout.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.emailRlayout = Utils.findRequiredViewAsType(source, R.id.emailRlayout, "field 'emailRlayout'", RelativeLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.passwordRlayout = Utils.findRequiredViewAsType(source, R.id.passwordRlayout, "field 'passwordRlayout'", RelativeLayout.class);
    target.textView17 = Utils.findRequiredViewAsType(source, R.id.textView17, "field 'textView17'", TextView.class);
    view = Utils.findRequiredView(source, R.id.regulamin, "field 'regulamin' and method 'onViewClicked'");
    target.regulamin = Utils.castView(view, R.id.regulamin, "field 'regulamin'", TextView.class);
    view2131231107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pomin, "field 'pomin' and method 'onViewClicked'");
    target.pomin = Utils.castView(view, R.id.pomin, "field 'pomin'", TextView.class);
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loginButton gets no listener here. The Facebook widget handles its own clicks, and
    // onViewClicked reaches it through performClick.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because of this null check, a second unbind throws IllegalStateException instead of doing
    // nothing.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView9 = null;
    target.textView16 = null;
    target.fb = null;
    target.textView15 = null;
    target.textView8 = null;
    target.textView11 = null;
    target.signin = null;
    target.relativeLayout = null;
    target.textView9 = null;
    target.email = null;
    target.emailRlayout = null;
    target.password = null;
    target.passwordRlayout = null;
    target.textView17 = null;
    target.regulamin = null;
    target.pomin = null;
    target.loginButton = null;
    target.register = null;

    // Once the activity's fields are null, only these saved references still reach the clickable
    // views, so their listeners are cleared through them.
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
  }
}
