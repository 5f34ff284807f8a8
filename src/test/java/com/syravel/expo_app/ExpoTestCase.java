/*
 * Base class for the app's Robolectric tests. Before each test it installs a crash collector on
 * the test thread, starts a fresh local server, sets the expo.api.url property to it and resets
 * DataHolder's shared fields. After each test it clears croutons, stops the server and fails the
 * test if the app crashed. The helpers drive the main looper while waiting, search view trees,
 * check shown text, restart the application object and fill in the login form.
 */
package com.syravel.expo_app;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syravel.expo_app.enums.Day;
import com.syravel.expo_app.holders.DataHolder;
import com.syravel.expo_app.login.LoginActivity;
import com.syravel.expo_app.objects.CompanyFilter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a new stand-in server, with DataHolder's shared state
 * as a fresh start of the app leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ExpoTestCase {

    private StandInServer server;
    // What crashed the app: RxJava hands a callback's failure to the thread's handler, not to the test.
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        // Installed first, so a crash during setup is already collected; the handler only
        // collects, and stopServer does the reporting.
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        // A new server for each test keeps one test's accounts and registrations out of the next.
        server = StandInServer.start(0);
        System.setProperty("expo.api.url", server.url());
        // DataHolder is one shared instance that outlives each test, so every field the app reads
        // is set back here.
        DataHolder holder = DataHolder.getInstance();
        holder.setCompanyFilter(new CompanyFilter());
        holder.setCompanyData(null);
        holder.setMapData(null);
        holder.setGivenMapInstructions(false);
        holder.setRedrawMap(true);
        holder.setDay(Day.ONE);
    }

    @After
    public void stopServer() {
        // Queued croutons are cleared so that none carries over into the next test.
        Crouton.cancelAllCroutons();
        server.stop();
        // The crash check comes after cleanup, so the server is stopped even when the test fails
        // because of a crash.
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /**
     * Runs the main thread, its clock going on with real time, until the condition holds; the
     * server answers on other threads.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time, while idleFor advances the looper's clock by 20 ms each
        // round. Even an always-true condition therefore runs one round of main-thread work first.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // The real sleep gives the server and RxJava threads time to deliver before the next
            // round.
            Thread.sleep(20);
        }
    }

    /** Every view of the tree that is an instance of the type, in layout order. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root is checked before its children, so results come in depth-first layout order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Whether the activity's window shows a view with exactly this text. */
    protected static boolean shows(Activity activity, String text) {
        for (TextView view : views(activity.getWindow().getDecorView(), TextView.class)) {
            // isShown requires the view and all of its parents to be visible, so hidden text does
            // not count.
            if (view.isShown() && view.getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for a message, then clears it so that the next one shows at once. */
    protected static void waitForText(final Activity activity, final String text) throws Exception {
        try {
            waitFor(() -> shows(activity, text));
        } catch (AssertionError e) {
            // On timeout the error lists every text in the window, hidden ones included, to show
            // what was there instead.
            List<CharSequence> shown = new ArrayList<>();
            for (TextView view : views(activity.getWindow().getDecorView(), TextView.class)) {
                shown.add(view.getText());
            }
            throw new AssertionError("\"" + text + "\" not shown, only " + shown);
        }
        // Clearing after the match keeps this message from queuing ahead of the next one.
        Crouton.cancelAllCroutons();
    }

    /** Quits the app and starts it again: a new object graph, reading what was stored. */
    protected static void restartApp() {
        ((ExpoApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    /** Fills in the login form and taps log in; the app stores the user when the server accepts. */
    protected static LoginActivity logIn(String netId, String password) {
        // Returns as soon as the button is tapped. The reply comes later, so callers wait for its
        // outcome themselves.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.username_text)).setText(netId);
        ((EditText) activity.findViewById(R.id.password_text)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }
}
