/*
 * Runs the sign-in screen. It checks that both fields are filled, sends the credentials through
 * authApi, and then, on the main thread, either reports bad credentials or stores the returned
 * user and replaces the hosting activity with MainActivity. It can also swap in the registration
 * screen or request a password reset email for the entered id. Each request's subscription is
 * collected in one CompositeSubscription, which onDestroy unsubscribes so that no callback runs
 * against a destroyed fragment.
 */
package com.syravel.expo_app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.activities.MainActivity;
import com.syravel.expo_app.interfaces.AuthApi;
import com.syravel.expo_app.login.UserManager;
import com.syravel.expo_app.objects.Login;
import com.syravel.expo_app.objects.PostRequest;
import com.syravel.expo_app.objects.User;
import com.syravel.expo_app.utils.ViewUtils;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class LoginFragment extends Fragment {
    private final static String TAG = "LoginFragment";

    @Inject UserManager userManager;
    @Inject AuthApi authApi;

    @InjectView(R.id.username_text) EditText usernameText;
    @InjectView(R.id.password_text) EditText passwordText;

    // The pending login and reset requests, released when the screen is destroyed.
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.inject(this, view);
        ExpoApplication app = (ExpoApplication) getActivity().getApplication();
        app.inject(this);
        ViewUtils.setTypeface(getActivity(), view);
        ViewUtils.setupUI(getActivity(), container);
        ((ActionBarActivity)getActivity()).getSupportActionBar().hide();

        return view;
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @OnClick(R.id.login_button) void loginOnClick() {
        // The activity is captured once so the callbacks keep using it, even though getActivity
        // can return null after the fragment is detached.
        final Activity activity = getActivity();

        String username = usernameText.getText().toString();
        String password = passwordText.getText().toString();
        // These checks run before any request is sent: an empty username or password only shows an
        // alert, so a filled name with a blank password sends nothing.
        if (username.isEmpty() || password.isEmpty()) {
            Crouton.makeText(getActivity(), "NetID and Password cannot be empty", Style.ALERT).show();
        } else {
            // Login supplies the data, iv and plaintext values that are passed along with the
            // login action.
            Login login = new Login(username, password);
            subscriptions.add(authApi.login("login", login.getData(), login.getIv(), login.isPlaintext())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<User>>() {
                @Override
                public void call(List<User> users) {
                    // Only the first user in the response is read; its error flag, not a failed
                    // request, is what signals wrong credentials.
                    User user = users.get(0);
                    if (user.hasError()) {
                        Crouton.makeText(activity, "Invalid NetID or password", Style.ALERT).show();
                    } else {
                        loginUser(activity, user);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                    // String.valueOf turns a null message into the text null, because the
                    // exception may carry no message.
                    Log.d(TAG, String.valueOf(e.getLocalizedMessage()));
                    Crouton.makeText(activity, "Could not connect to server", Style.ALERT).show();
                }
            }));
        }
    }

    private void loginUser(Activity activity, User user) {
        Log.d(TAG, "Login success");
        // Stores the user before starting MainActivity and finishing this activity, so that
        // pressing back from the main screen does not return to the login screen.
        userManager.setUser(user);
        Intent main = new Intent(activity, MainActivity.class);
        activity.startActivity(main);
        activity.finish();
    }

    @OnClick(R.id.register_text) void onRegisterTextClick() {
        // Replacing into login_container and adding the transaction to the back stack lets back
        // return from registration to this login form.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_container, RegistrationFragment.newInstance())
                .addToBackStack(null)
                .commit();
    }

    @OnClick(R.id.forgot_password_text) void onForgotPasswordClick() {
        final Activity activity = getActivity();
        String netId = usernameText.getText().toString();
        // An empty id shows an alert and sends no request; the entered text is used as it is,
        // without trimming.
        if (netId != null && netId.length() > 0) {
            subscriptions.add(authApi.forgotPassword("reset_password", netId).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<PostRequest>>() {
                        @Override
                        public void call(List<PostRequest> request) {
                            // Any successful response counts as success; the contents of the
                            // returned list are not examined.
                            Log.d(TAG, "Password Reset Success!");
                            Crouton.makeText(activity, "An email has been sent to your email", Style.CONFIRM).show();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.d(TAG, String.valueOf(throwable.getLocalizedMessage()));
                            Crouton.makeText(activity, "Could not connect to server", Style.ALERT).show();
                        }
                    }));
        } else {
            Crouton.makeText(getActivity(), "Please enter a valid NetID", Style.ALERT).show();
        }
    }
}
