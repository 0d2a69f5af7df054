// Stand-in for the Facebook SDK's com.facebook.login.widget.LoginButton (facebook-login): a plain
// Button whose click signs in through the local sign-in stand-in (com.facebook.login.LoginManager).
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.login.LoginManager;

public class LoginButton extends Button {
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logIn(getContext());
            }
        });
    }
}
