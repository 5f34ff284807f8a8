/*
 * Shows a registration form, checks the password confirmation, and posts the new user to the
 * server, then signs the user in and opens the main screen. onCreateView inflates the layout,
 * binds views through ButterKnife, injects UserManager and AuthApi from the application graph, and
 * fills the four spinners. onClick reads the form, serializes a User with the custom Gson and
 * subscribes to AuthApi.register, keeping the subscription until onDestroy releases it. A
 * successful reply goes through loginUser, which stores the user before replacing the activity.
 */
package com.syravel.expo_app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.UserSerializer;
import com.syravel.expo_app.activities.MainActivity;
import com.syravel.expo_app.interfaces.AuthApi;
import com.syravel.expo_app.login.UserManager;
import com.syravel.expo_app.objects.User;
import com.syravel.expo_app.utils.ViewUtils;
import com.syravel.expo_app.values.SearchCategories;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RegistrationFragment extends Fragment {
    private static final String TAG = "RegistrationFragment";
    @InjectView(R.id.netid_edit) EditText netIdEdit;
    @InjectView(R.id.password_edit) EditText passwordEdit;
    @InjectView(R.id.confirm_password_edit) EditText confirmEdit;
    @InjectView(R.id.name_edit) EditText nameEdit;
    @InjectView(R.id.graduation_edit) Spinner graduationSpinner;
    @InjectView(R.id.degree_spinner) Spinner degreeSpinner;
    @InjectView(R.id.major_spinner) Spinner majorSpinner;
    @InjectView(R.id.minor_spinner) EditText minorEditText;
    @InjectView(R.id.workauth_spinner) Spinner workauthSpinner;

    @Inject UserManager userManager;
    @Inject AuthApi api;

    /**
     * Registering UserSerializer makes gson.toJson(User) use that serializer instead of Gson's
     * reflective field mapping.
     */
    Gson gson = new GsonBuilder().registerTypeAdapter(User.class, new UserSerializer()).create();

    // The pending registration requests, released when the screen is destroyed.
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        // Views must be bound before the spinners receive adapters below, otherwise those fields
        // are still null.
        ButterKnife.inject(this, view);
        ExpoApplication app = (ExpoApplication) getActivity().getApplication();
        // Fills userManager and api; onClick needs api, and it is set here each time the view is
        // created.
        app.inject(this);

        // Each spinner shows the strings from SearchCategories; an empty array would leave no
        // selection and make the toString call in onClick throw.
        ArrayAdapter<String> degreeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, SearchCategories.degrees);
        ArrayAdapter<String> majorsAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, SearchCategories.majorsRegistration);
        ArrayAdapter<String> graduationAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, SearchCategories.graduation);
        ArrayAdapter<String> workauthAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, SearchCategories.workauthRegistration);

        degreeSpinner.setAdapter(degreeAdapter);
        majorSpinner.setAdapter(majorsAdapter);
        graduationSpinner.setAdapter(graduationAdapter);
        workauthSpinner.setAdapter(workauthAdapter);

        ((ActionBarActivity)getActivity()).getSupportActionBar().setTitle("Register");
        ((ActionBarActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((ActionBarActivity)getActivity()).getSupportActionBar().show();

        ViewUtils.setupUI(getActivity(), container);
        ViewUtils.setTypeface(getActivity(), view);

        return view;
    }

    @OnClick(R.id.confirm_registration)
    void onClick() {
        String netId = netIdEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String confirm = confirmEdit.getText().toString();
        String name = nameEdit.getText().toString();
        // A spinner's value is its displayed label, so the server receives the exact text chosen.
        String graduation = graduationSpinner.getSelectedItem().toString();
        String degree = degreeSpinner.getSelectedItem().toString();
        String major = majorSpinner.getSelectedItem().toString();
        String minor = minorEditText.getText().toString();
        String workauth = workauthSpinner.getSelectedItem().toString();

        // Registration runs only when both password entries match and the password has at least
        // six characters; for example "abc12" (five characters) does nothing and shows no message.
        if (password.equals(confirm) && password.length() > 5) {
            User user = new User(netId, password, name, graduation, degree, major, minor, workauth);
            // Sends the request name "registration", the user as JSON in data, a fixed iv string,
            // and plaintext set to true.
            subscriptions.add(api.register("registration", gson.toJson(user), "1234123412341234", true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<User>>() {
                        @Override
                        public void call(List<User> response) {
                            // Only the first element of the reply is read; a User whose hasError
                            // is true is shown as an alert, and an empty list would throw here.
                            User user = response.get(0);
                            if (user.hasError()) {
                                Crouton.makeText(getActivity(), user.getError(), Style.ALERT).show();
                            } else {
                                loginUser(user);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // String.valueOf turns a null message into the text "null", so the
                            // alert always gets a string.
                            Crouton.makeText(getActivity(), String.valueOf(throwable.getLocalizedMessage()), Style.ALERT).show();
                        }
                    }));
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops a pending registration from delivering its callbacks after the
        // fragment is gone.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private void loginUser(User user) {
        Log.d(TAG, "Login success");
        // The user is stored in UserManager before the new activity starts, and the current
        // activity is then finished so back does not return to the form.
        userManager.setUser(user);
        Intent main = new Intent(getActivity(), MainActivity.class);
        startActivity(main);
        getActivity().finish();
    }

}
