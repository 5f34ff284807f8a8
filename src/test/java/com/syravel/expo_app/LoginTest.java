/*
 * Robolectric tests of the login flow. They cover the launcher opening the login form, the refusal
 * of empty fields and wrong passwords, and a seeded account logging in with its profile stored.
 * They also cover an unreachable server being reported on several screens, forgot-password needing
 * a NetID, and registration logging a new user in and surviving a restart. The last two check that
 * a reply arriving after the screen is left is dropped, and that a taken NetID is refused.
 * storedUser reads the user as a fresh start would, so the assertions see what was persisted.
 */
package com.syravel.expo_app;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.syravel.expo_app.activities.MainActivity;
import com.syravel.expo_app.activities.MyCompaniesActivity;
import com.syravel.expo_app.activities.MyInfosessionsActivity;
import com.syravel.expo_app.activities.UpdateProfileActivity;
import com.syravel.expo_app.fragments.LoginFragment;
import com.syravel.expo_app.fragments.RegistrationFragment;
import com.syravel.expo_app.login.LoginActivity;
import com.syravel.expo_app.login.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ExpoTestCase {

    @Test
    public void launcherShowsTheLoginForm() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ExpoApplication);
        // The package's launch intent must name LoginActivity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment);
        assertEquals("Log In", ((Button) activity.findViewById(R.id.login_button)).getText().toString());
        // The login form hides the action bar, and no user is stored before anyone logs in.
        assertFalse(activity.getSupportActionBar().isShowing());
        assertFalse(storedUser().userLoggedIn());
    }

    /** The user as a new start of the app reads it from the preferences. */
    private static UserManager storedUser() {
        // The preferences name and Gson must match what the app uses, or this reads an empty
        // store; mode 0 is MODE_PRIVATE.
        return new UserManager(RuntimeEnvironment.getApplication().getSharedPreferences("userPrefs", 0), new Gson());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
        // An empty NetID is refused with its own message.
        LoginActivity activity = logIn("", "expo2016");
        waitForText(activity, "NetID and Password cannot be empty");

        LoginActivity wrong = logIn("student", "not-the-password");
        waitForText(wrong, "Invalid NetID or password");
        // A refused login leaves the login screen open and starts nothing.
        assertFalse(wrong.isFinishing());
        assertEquals(null, shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void seededAccountLogsInAndIsStored() throws Exception {
        final LoginActivity activity = logIn("student", "expo2016");
        // A successful login finishes the login screen and starts MainActivity.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The profile screen shows the stored account's name.
        UpdateProfileActivity profile = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        assertEquals("Alex Student", ((EditText) profile.findViewById(R.id.name_edit)).getText().toString());
    }

    @Test
    public void unreachableServerIsReported() throws Exception {
        // The address is changed after setUp, so every request below goes to a loopback port that
        // refuses the connection.
        System.setProperty("expo.api.url", "http://127.0.0.1:1");
        waitForText(logIn("student", "expo2016"), "Could not connect to server");
        // The info sessions and companies screens show the same message when their feed request
        // fails.
        waitForText(Robolectric.buildActivity(MyInfosessionsActivity.class).setup().get(), "Could not connect to server");
        waitForText(Robolectric.buildActivity(MyCompaniesActivity.class).setup().get(), "Could not connect to server");
    }

    @Test
    public void forgotPasswordNeedsANetId() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping with the NetID field empty shows the prompt; after a NetID is entered, the same
        // tap reports that the email was sent.
        activity.findViewById(R.id.forgot_password_text).performClick();
        waitForText(activity, "Please enter a valid NetID");

        ((EditText) activity.findViewById(R.id.username_text)).setText("student");
        activity.findViewById(R.id.forgot_password_text).performClick();
        waitForText(activity, "An email has been sent to your email");
    }

    private static RegistrationFragment openRegistration(LoginActivity activity) throws Exception {
        activity.findViewById(R.id.register_text).performClick();
        // The fragment swap is committed asynchronously, so the test waits until the container
        // holds the registration form.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof RegistrationFragment);
        return (RegistrationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.login_container);
    }

    private static void fillRegistration(LoginActivity activity, String netId) {
        ((EditText) activity.findViewById(R.id.netid_edit)).setText(netId);
        ((EditText) activity.findViewById(R.id.password_edit)).setText("secret123");
        ((EditText) activity.findViewById(R.id.confirm_password_edit)).setText("secret123");
        ((EditText) activity.findViewById(R.id.name_edit)).setText("Sam New");
        ((Spinner) activity.findViewById(R.id.major_spinner)).setSelection(8);
    }

    @Test
    public void registrationLogsTheNewUserIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        openRegistration(activity);
        // Unlike the login form, registration shows the action bar with its own title.
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("Register", activity.getSupportActionBar().getTitle().toString());
        fillRegistration(activity, "newbie");
        ((Spinner) activity.findViewById(R.id.graduation_edit)).setSelection(5);
        activity.findViewById(R.id.confirm_registration).performClick();
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After a restart the user is read back from storage, which shows that registration stored
        // name, major and graduation.
        restartApp();
        assertTrue(storedUser().userLoggedIn());
        UpdateProfileActivity profile = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        assertEquals("Sam New", ((EditText) profile.findViewById(R.id.name_edit)).getText().toString());
        assertEquals("Computer Science", ((Spinner) profile.findViewById(R.id.major_spinner)).getSelectedItem());
        assertEquals("Fall 2018", ((Spinner) profile.findViewById(R.id.graduation_edit)).getSelectedItem());
    }

    @Test
    public void leavingWhileLoggingInOrRegisteringDropsTheReply() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.username_text)).setText("student");
        ((EditText) login.get().findViewById(R.id.password_text)).setText("expo2016");
        login.get().findViewById(R.id.login_button).performClick();
        // The login screen is destroyed right after the tap, before the server can reply.
        login.pause().stop().destroy();

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        openRegistration(activity);
        fillRegistration(activity, "newbie");
        activity.findViewById(R.id.confirm_registration).performClick();
        // Back leaves the registration form while its request is still pending.
        activity.onBackPressed();
        long end = System.currentTimeMillis() + 1000;
        // Waits a full second of real time, so any late reply would already have been handled.
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(activity.isFinishing());
        // Neither screen finished or started MainActivity and no user was stored, so both replies
        // were dropped.
        assertEquals(null, shadowOf(login.get()).getNextStartedActivity());
        assertFalse(storedUser().userLoggedIn());
    }

    @Test
    public void takenNetIdIsRefusedAndUpReturnsToLogin() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        openRegistration(activity);
        fillRegistration(activity, "student");
        activity.findViewById(R.id.confirm_registration).performClick();
        // A taken NetID is refused with a message naming it, and the screen stays open.
        waitForText(activity, "NetID student is already registered");
        assertFalse(activity.isFinishing());

        // Up pops the back stack, which brings back the login form and hides the action bar again.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment);
        assertFalse(activity.getSupportActionBar().isShowing());
    }
}
