/*
 * Wires LoginFragment's sign-in screen. It binds the username and password text fields and
 * attaches click listeners that forward taps on the login button, the register text and the
 * forgot-password text to the fragment's matching methods. reset clears only the two text fields,
 * because the three clickable views are never stored in fields.
 */
package com.syravel.expo_app.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syravel.expo_app.R;

public class LoginFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.syravel.expo_app.fragments.LoginFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username_text, "field 'usernameText'");
    target.usernameText = (EditText) view;
    view = finder.findRequiredView(source, R.id.password_text, "field 'passwordText'");
    target.passwordText = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_button, "method 'loginOnClick'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
    // double tap calls loginOnClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.loginOnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.register_text, "method 'onRegisterTextClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onRegisterTextClick();
        }
      });
    view = finder.findRequiredView(source, R.id.forgot_password_text, "method 'onForgotPasswordClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onForgotPasswordClick();
        }
      });
  }

  public static void reset(com.syravel.expo_app.fragments.LoginFragment target) {
    target.usernameText = null;
    target.passwordText = null;
  }
}
