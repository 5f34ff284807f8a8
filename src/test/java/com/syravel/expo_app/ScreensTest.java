/*
 * Robolectric tests of the screens reached from the main activity. They cover company details
 * opened from the company list, info sessions grouped under time headers and filtered by day, the
 * My EXPO menu, favourites and notes kept across restartApp, and the profile update. Several tests
 * first wait on logIn. The user is read back from the "userPrefs" shared preferences, stored as
 * JSON under the key "user". Names, times and ids in the assertions come from the data the app
 * loads.
 */
package com.syravel.expo_app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.syravel.expo_app.activities.CompanyActivity;
import com.syravel.expo_app.activities.MainActivity;
import com.syravel.expo_app.activities.MyCompaniesActivity;
import com.syravel.expo_app.activities.MyInfosessionsActivity;
import com.syravel.expo_app.activities.MyNotesActivity;
import com.syravel.expo_app.activities.UpdateProfileActivity;
import com.syravel.expo_app.adapters.InfosessionAdapter;
import com.syravel.expo_app.objects.InfoSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends ExpoTestCase {

    /**
     * Only child views that are currently laid out are read, not every adapter item. Each row must
     * hold a TextView with the given id.
     */
    private static List<String> titles(ListView list, int titleId) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    @Test
    public void companyScreenShowsThreePagesAndTheWebsite() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = CompaniesTest.companyList(main);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Robolectric records the started intent instead of launching it, so the test replays it
        // into a new CompanyActivity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        CompanyActivity activity = Robolectric.buildActivity(CompanyActivity.class, intent).setup().get();

        assertEquals("Acme Robotics", ((TextView) activity.findViewById(R.id.company_activity_title)).getText().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.company_info_pager);
        // There are three pages, titled in this order.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Looking For", pager.getAdapter().getPageTitle(0));
        assertEquals("Description", pager.getAdapter().getPageTitle(1));
        assertEquals("Info Sessions", pager.getAdapter().getPageTitle(2));
        assertEquals("Industrial robots and the software that drives them.",
                ((TextView) activity.findViewById(R.id.company_description_text)).getText().toString());
        // startsWith allows more majors to follow the three named.
        assertTrue(((TextView) activity.findViewById(R.id.company_majors_text)).getText().toString()
                .startsWith("Majors: Computer Engineering, Computer Science, Electrical Engineering"));

        pager.setCurrentItem(2);
        TextView session = (TextView) activity.findViewById(R.id.company_infosession_text);
        // The session text fills in after the page is shown, so the test waits for it.
        waitFor(() -> session.getText().toString().equals("1404 Siebel Center at 18:00. There will be food."));

        // A RoboMenuItem carrying the id drives the options handler directly, with no inflated
        // menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.open_website));
        Intent website = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(Uri.parse("http://acme-robotics.example"), website.getData());
    }

    @Test
    public void infoSessionsShowUnderTimeHeadersWithFavouritesAndTheDaySpinnerFilters() throws Exception {
        // logIn's result is waited on until it reports isFinishing.
        waitFor(logIn("student", "expo2016")::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getMainPager().setCurrentItem(3);
        // Page 3's fragment and view exist only once the pager has shown it.
        waitFor(() -> MainScreenTest.page(main, 3).getView() != null);
        StickyListHeadersListView list = (StickyListHeadersListView) MainScreenTest.page(main, 3).getView().findViewById(R.id.infosession_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        InfosessionAdapter adapter = (InfosessionAdapter) list.getAdapter();

        // As in MainScreenTest, the first Spinner in the window is the day spinner.
        Spinner day = views(main.getWindow().getDecorView(), Spinner.class).get(0);
        day.setSelection(1);
        // Day index 1 leaves three sessions, all on 02/18/2016.
        waitFor(() -> adapter.getCount() == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            InfoSession session = (InfoSession) adapter.getItem(i);
            assertEquals("02/18/2016", session.getDate());
            names.add(session.getName());
        }
        assertEquals("17:00", ((TextView) adapter.getHeaderView(0, null, list).findViewById(R.id.header_time_text)).getText().toString());
        // Equal header ids put items 0 and 1 under the same 17:00 header.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertEquals("Evergreen Biotech", names.get(2));

        day.setSelection(0);
        // Day index 0 leaves two sessions. The second is Brightline, with location "TBD", already
        // a favourite of the logged-in user.
        waitFor(() -> adapter.getCount() == 2);
        InfoSession brightline = (InfoSession) adapter.getItem(1);
        assertEquals("Brightline Analytics", brightline.getName());
        assertEquals("TBD", brightline.getLocation());
        assertTrue(brightline.isFavorited());

        // The first CheckBox in the list starts unchecked. Clicking it stores the user at once,
        // with the new id 11 appended after the 12 already saved, as JSON strings.
        CheckBox acme = views(list, CheckBox.class).get(0);
        assertFalse(acme.isChecked());
        acme.performClick();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userPrefs", 0);
        assertTrue(prefs.getString("user", "").contains("\"infosession_pref\":[\"12\",\"11\"]"));
    }

    @Test
    public void myExpoOpensEachOfTheUsersScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getMainPager().setCurrentItem(4);
        waitFor(() -> MainScreenTest.page(main, 4).getView() != null);
        ListView list = (ListView) MainScreenTest.page(main, 4).getView().findViewById(R.id.my_expo_list);
        Class<?>[] screens = {MyCompaniesActivity.class, MyInfosessionsActivity.class, MyNotesActivity.class, UpdateProfileActivity.class};
        String[] entries = {"My Companies", "My Info Sessions", "My Notes", "Update Profile"};
        for (int i = 0; i < screens.length; i++) {
            // Each My EXPO row is itself a TextView.
            assertEquals(entries[i], ((TextView) list.getChildAt(i)).getText().toString());
            list.performItemClick(list.getChildAt(i), i, i);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void favouriteTickedInTheListShowsInMyCompaniesAfterARestart() throws Exception {
        waitFor(logIn("student", "expo2016")::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView companies = CompaniesTest.companyList(main);
        ((CheckBox) CompaniesTest.row(companies, "Evergreen Biotech").findViewById(R.id.favorite_company_checkbox)).performClick();

        restartApp();
        MyCompaniesActivity activity = Robolectric.buildActivity(MyCompaniesActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.my_companies_list);
        // After the restart the list holds two rows: Brightline Analytics, which this user had
        // before, and Evergreen Biotech with its box checked.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(List.of("Brightline Analytics", "Evergreen Biotech"), titles(list, R.id.company_title));
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.favorite_company_checkbox)).isChecked());
        assertEquals("My Companies", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void myInfoSessionsListsTheFavouriteSessions() throws Exception {
        waitFor(logIn("student", "expo2016")::isFinishing);
        MyInfosessionsActivity activity = Robolectric.buildActivity(MyInfosessionsActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.my_infosessions_list);
        // The user has one favourite session, Brightline Analytics, on 02/17/2016 at 19:30.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(List.of("Brightline Analytics"), titles(list, R.id.infosession_title_text));
        assertEquals("02/17/2016", ((TextView) list.getChildAt(0).findViewById(R.id.infosession_date_text)).getText().toString());
        assertEquals("19:30", ((TextView) list.getChildAt(0).findViewById(R.id.infosession_time_text)).getText().toString());
    }

    @Test
    public void notesAreSavedOnLeavingAndShownAfterARestart() {
        ActivityController<MyNotesActivity> notes = Robolectric.buildActivity(MyNotesActivity.class).setup();
        ((EditText) notes.get().findViewById(R.id.notes_edit_text)).setText("Ask Acme about co-ops");
        // Driving the lifecycle to destroy must leave the typed text in the stored user before the
        // prefs are read right after.
        notes.pause().stop().destroy();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userPrefs", 0);
        assertTrue(prefs.getString("user", "").contains("Ask Acme about co-ops"));

        restartApp();
        // The screen built after restartApp shows the saved note again.
        MyNotesActivity again = Robolectric.buildActivity(MyNotesActivity.class).setup().get();
        assertEquals("Ask Acme about co-ops", ((EditText) again.findViewById(R.id.notes_edit_text)).getText().toString());
    }

    @Test
    public void profileUpdateIsSentWithTheUsersToken() throws Exception {
        UpdateProfileActivity refused = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        // With no user logged in, confirming expects "Update Failed" to be shown.
        refused.findViewById(R.id.confirm_update).performClick();
        waitForText(refused, "Update Failed");

        waitFor(logIn("student", "expo2016")::isFinishing);
        UpdateProfileActivity activity = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        // The casts, not the ids, tell the view types here: minor_spinner is read as an EditText
        // and graduation_edit as a Spinner.
        assertEquals("Mathematics", ((EditText) activity.findViewById(R.id.minor_spinner)).getText().toString());
        assertEquals("Spring 2016", ((Spinner) activity.findViewById(R.id.graduation_edit)).getSelectedItem());
        assertEquals("U.S. Citizen", ((Spinner) activity.findViewById(R.id.workauth_spinner)).getSelectedItem());
        ((EditText) activity.findViewById(R.id.name_edit)).setText("Alexandra Student");
        activity.findViewById(R.id.confirm_update).performClick();
        // A successful update finishes the screen and toasts "Update Successful!".
        waitFor(activity::isFinishing);
        assertEquals("Update Successful!", ShadowToast.getTextOfLatestToast());

        waitFor(logIn("student", "expo2016")::isFinishing);
        // After a fresh login the reopened screen shows the changed name.
        UpdateProfileActivity reopened = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        assertEquals("Alexandra Student", ((EditText) reopened.findViewById(R.id.name_edit)).getText().toString());
    }
}
