/*
 * Unit tests of model rules. They cover how CompanyFilter matches and compares, how User keeps
 * favourite lists and their form data, how ExpoDeserializer reads the feed, where map points and
 * labels sit on the grid, and how the filter screen's select-all title tracks its boxes. Models
 * are built from JSON literals through Gson.fromJson, whose lenient reader accepts the unquoted
 * names and single quotes used here.
 */
package com.syravel.expo_app;

import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syravel.expo_app.activities.CreateFilterActivity;
import com.syravel.expo_app.holders.DataHolder;
import com.syravel.expo_app.objects.Company;
import com.syravel.expo_app.objects.CompanyFilter;
import com.syravel.expo_app.objects.Expo;
import com.syravel.expo_app.objects.InfoSession;
import com.syravel.expo_app.objects.MapLabel;
import com.syravel.expo_app.objects.MapPoint;
import com.syravel.expo_app.objects.User;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RulesTest extends ExpoTestCase {

    private static final Gson GSON = new Gson();
    private static final String[] NONE = new String[0];

    /**
     * Only positions and regions vary. The other categories hold one fixed value each, and filters
     * built by filter() leave those categories empty.
     */
    private static Company company(int id, String positions, String regions) {
        return GSON.fromJson("{corp_id: " + id + ", classes: [3], majors: [8], workauths: [3], positions: "
                + positions + ", regions: " + regions + "}", Company.class);
    }

    private static CompanyFilter filter(String[] positions, String[] regions) {
        return new CompanyFilter(NONE, NONE, NONE, positions, regions, NONE);
    }

    @Test
    public void companyFilterMatchesAnyChoiceOfACategoryAndEveryCategory() {
        Company coOpWest = company(1, "[1]", "[8]");
        Company fullTimeWest = company(2, "[2]", "[8]");
        Company internSouth = company(3, "[3]", "[7]");
        List<Company> all = Arrays.asList(coOpWest, fullTimeWest, internSouth);

        // A filter with no choices returns every company, in the same order.
        assertEquals(all, new CompanyFilter().filterListData(all));
        // A company passes when it matches any choice within a category. The lowercase "summer
        // internships" still lets internSouth (position 3) through.
        assertEquals(Arrays.asList(coOpWest, internSouth),
                filter(new String[]{"Co-Op", "summer internships"}, NONE).filterListData(all));
        // filterListData also sets each company's selected flag, and every call sets it again:
        // after the next call internSouth is false.
        assertTrue(internSouth.isSelected());
        assertFalse(fullTimeWest.isSelected());
        // Categories combine so a company must pass each one. Adding West Coast drops internSouth,
        // whose region is 7, not 8.
        assertEquals(Arrays.asList(coOpWest),
                filter(new String[]{"Co-Op", "Summer Internships"}, new String[]{"West Coast"}).filterListData(all));
        assertFalse(internSouth.isSelected());
    }

    @Test
    public void filtersAreEqualOnlyWithTheSameChoicesInTheSameOrder() {
        String[] both = {"Co-Op", "Full Time"};
        // equalsFilter compares choices element by element. A swapped order, a shorter array or a
        // differing other category each breaks equality.
        assertTrue(filter(both, NONE).equalsFilter(filter(new String[]{"Co-Op", "Full Time"}, NONE)));
        assertFalse(filter(both, NONE).equalsFilter(filter(new String[]{"Full Time", "Co-Op"}, NONE)));
        assertFalse(filter(both, NONE).equalsFilter(filter(new String[]{"Co-Op"}, NONE)));
        assertFalse(filter(both, NONE).equalsFilter(filter(both, new String[]{"Mid-West"})));
    }

    @Test
    public void userFavouritesKeepOneCopyAndUnfavouriteRemovesEvery() {
        // From ['3', '', '3', '07'], the empty entry is dropped, '07' becomes 7 and the duplicate
        // 3 is kept. That gives [3, 3, 7] and form data "3,3,7".
        User user = GSON.fromJson("{company_pref: ['3', '', '3', '07'], infosession_pref: []}", User.class);
        assertEquals(Arrays.asList(3, 3, 7), user.getCompanyPrefs());
        assertEquals("3,3,7", user.getCompanyPrefsFormData());
        // Favouriting an id already present returns false.
        assertFalse(user.favoriteCompany(3));
        // Unfavouriting removes every copy and returns true. A second attempt finds none and
        // returns false.
        assertTrue(user.unfavoriteCompany(3));
        assertEquals(Arrays.asList(7), user.getCompanyPrefs());
        assertFalse(user.unfavoriteCompany(3));

        // Info session favourites return true only on the first add, and the form data keeps
        // insertion order: "12,5".
        assertTrue(user.favoriteInfosession(12));
        assertFalse(user.favoriteInfosession(12));
        assertTrue(user.favoriteInfosession(5));
        assertEquals("12,5", user.getInfosessionPrefsFormData());
        assertTrue(user.unfavoriteInfosession(12));
        assertEquals(Arrays.asList(5), user.getInfosessionPrefs());
    }

    @Test
    public void expoFeedSkipsEntriesWithoutASession() {
        // The deserializer is registered for Expo and handed a plain Gson of its own.
        Gson gson = new GsonBuilder().registerTypeAdapter(Expo.class, new ExpoDeserializer(new Gson())).create();
        Expo expo = gson.fromJson("{'1': {corp_id: 1, name: 'A', infosession_uid: '1', infosession_location: 'Hall',"
                + " infosession_date: '2016-02-17T09:05:00', tables: {'2016-02-18': ['B3']}},"
                + " '2': {corp_id: 2, name: 'B', tables: {'2016-02-18': []}}}", Expo.class);
        // Both entries give a company and a layout. Only entry '1' has session fields, so there is
        // a single InfoSession.
        assertEquals(2, expo.getCompanies().size());
        assertEquals(2, expo.getLayouts().size());
        assertEquals(1, expo.getInfoSessions().size());
        InfoSession session = expo.getInfoSessions().get(0);
        assertEquals("A", session.getName());
        // The timestamp '2016-02-17T09:05:00' splits into the date "02/17/2016" and the time
        // "09:05". With no food field, the session reads "There will not be food."
        assertEquals("02/17/2016", session.getDate());
        assertEquals("09:05", session.getTimeSection());
        assertEquals("There will not be food.", session.getFood());
        assertEquals(1, expo.getLayouts().get(0).getCurrentLocations().size());
    }

    @Test
    public void tablesAndLabelsSitOnTheGrid() {
        // The numbers show a 54-pixel step. Column label 3 sits at x 274 and table column 4 at
        // 328; row label B sits at y 156 and row C at 210.
        MapPoint table = new MapPoint("C4");
        assertEquals(328, table.getX());
        assertEquals(210, table.getY());
        MapLabel row = new MapLabel("B", true);
        assertEquals(0, row.getX());
        assertEquals(156, row.getY());
        MapLabel column = new MapLabel("3", false);
        assertEquals(274, column.getX());
        assertEquals(20, column.getY());
    }

    @Test
    public void selectAllTitleTellsWhetherAnythingIsChecked() {
        // The filter is stored before the screen is built, so it opens with Co-Op checked and the
        // title reads "Deselect All".
        DataHolder.getInstance().setCompanyFilter(filter(new String[]{"Co-Op"}, NONE));
        CreateFilterActivity activity = Robolectric.buildActivity(CreateFilterActivity.class).setup().get();
        MenuItem selectAll = shadowOf(activity).getOptionsMenu().findItem(R.id.filter_select_all);
        assertEquals("Deselect All", selectAll.getTitle());

        // The first toggle unchecks everything, leaving no positions.
        activity.onOptionsItemSelected(selectAll);
        assertEquals("Select All", selectAll.getTitle());
        assertEquals(0, activity.createFilter().getPositions().length);

        // The second toggle checks all 3 positions and all 8 regions.
        activity.onOptionsItemSelected(selectAll);
        assertEquals("Deselect All", selectAll.getTitle());
        CompanyFilter all = activity.createFilter();
        assertEquals(3, all.getPositions().length);
        assertEquals(8, all.getRegions().length);
        // Finishing writes the screen's filter back to DataHolder.
        activity.finish();
        assertTrue(DataHolder.getInstance().getCompanyFilter().equalsFilter(all));
    }
}
