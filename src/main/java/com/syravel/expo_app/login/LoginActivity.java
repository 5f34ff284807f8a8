/*
 * Entry activity that hosts the login flow in a single container and handles Up by popping the
 * fragment back stack.
 */
package com.syravel.expo_app.login;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

import com.syravel.expo_app.R;
import com.syravel.expo_app.fragments.LoginFragment;

/**
 * Launcher screen. It holds the login form, and the registration form that replaces it, in
 * login_container; Up, like Back, returns from registration to the login form.
 */
public class LoginActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Added only on first creation: after recreation the fragment manager restores the current
        // fragment itself, and adding another would stack a second one on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_container, LoginFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // With an empty back stack this does nothing, so Up on the login form leaves it in
            // place.
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
