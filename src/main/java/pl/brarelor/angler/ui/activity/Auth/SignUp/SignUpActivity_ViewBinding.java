/*
 * Finds each view that SignUpActivity binds inside a source view, casts it to the field's type and
 * assigns it. It also wires fb, signup, regulamin and pomin to onViewClicked through debouncing
 * click listeners. unbind reverses this: it nulls every bound field and removes the four
 * listeners. It may run only once, because a cleared target makes later calls throw. The
 * description strings passed to the Utils lookups name the field when a required view is missing
 * or has the wrong type.
 */
package pl.brarelor.angler.ui.activity.Auth.SignUp;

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

import pl.brarelor.angler.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SignUpActivity target;

  /**
   * These four fields keep the clicked views fb, signup, regulamin and pomin, in that order of
   * assignment, so that unbind can detach each view's listener.
   */
  private View view2131230900;

  private View view2131231161;

  private View view2131231107;

  private View view2131231072;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    // The lookup and the cast are separate steps so the same View object can be stored for later
    // listener removal.
    view = Utils.findRequiredView(source, R.id.fb, "field 'fb' and method 'onViewClicked'");
    target.fb = Utils.castView(view, R.id.fb, "field 'fb'", RelativeLayout.class);
    view2131230900 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signup, "field 'signup' and method 'onViewClicked'");
    target.signup = Utils.castView(view, R.id.signup, "field 'signup'", RelativeLayout.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the check above instead of nulling
    // fields again.
    this.target = null;

    target.imageView9 = null;
    target.textView16 = null;
    target.fb = null;
    target.textView15 = null;
    target.textView8 = null;
    target.textView11 = null;
    target.signup = null;
    target.relativeLayout = null;
    target.email = null;
    target.emailRlayout = null;
    target.password = null;
    target.passwordRlayout = null;
    target.textView17 = null;
    target.regulamin = null;
    target.pomin = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131231107.setOnClickListener(null);
    view2131231107 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
  }
}
