/*
 * Robolectric tests of the company list on the main screen. They cover its sorted rows and
 * favourite ticks, opening a company, jumping to a company on the map, and a filter picked on the
 * filter screen dimming rows. Each test builds MainActivity against the test server set up by
 * ExpoTestCase. It waits through companyList for the feed's six rows and finds rows by title
 * through row.
 */
package com.syravel.expo_app;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.syravel.expo_app.activities.CompanyActivity;
import com.syravel.expo_app.activities.CreateFilterActivity;
import com.syravel.expo_app.activities.MainActivity;
import com.syravel.expo_app.holders.DataHolder;
import com.syravel.expo_app.services.FilterService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompaniesTest extends ExpoTestCase {

    static ListView companyList(MainActivity activity) throws Exception {
        // Page 2 of the main pager holds the company list. The wait lasts until all six feed
        // companies have rows, because the feed arrives asynchronously.
        ListView list = (ListView) MainScreenTest.page(activity, 2).getView().findViewById(R.id.company_list);
        waitFor(() -> list.getChildCount() == 6);
        return list;
    }

    static View row(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.company_title)).getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        // Failing here names the missing title, rather than handing back a null row.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void listShowsTheFeedSortedWithFavouritesAndOpensACompany() throws Exception {
        // Logging in first stores the user whose favourites the list ticks. Waiting for the login
        // screen to finish ensures that user is stored before MainActivity starts.
        waitFor(logIn("student", "expo2016")::isFinishing);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = companyList(activity);
        String[] names = new String[6];
        for (int i = 0; i < 6; i++) {
            names[i] = ((TextView) list.getChildAt(i).findViewById(R.id.company_title)).getText().toString();
        }
        // Rows must appear in alphabetical order of title.
        assertArrayEquals(new String[]{"Acme Robotics", "Brightline Analytics", "Cobalt Aerospace",
                "Delta Grid Energy", "Evergreen Biotech", "Frontier Software"}, names);
        assertTrue(((CheckBox) row(list, "Brightline Analytics").findViewById(R.id.favorite_company_checkbox)).isChecked());
        assertFalse(((CheckBox) row(list, "Acme Robotics").findViewById(R.id.favorite_company_checkbox)).isChecked());
        // A company with no description shows this fallback text.
        assertEquals("No description available", ((TextView) row(list, "Brightline Analytics").findViewById(R.id.company_description)).getText().toString());
        // The fragment hands all six companies to DataHolder for the map.
        assertEquals(6, DataHolder.getInstance().getCompanyData().size());

        View acme = row(list, "Acme Robotics");
        // performItemClick goes through the list's item click listener, which opens the adapter
        // item at that position.
        list.performItemClick(acme, list.indexOfChild(acme), 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompanyActivity.class.getName(), intent.getComponent().getClassName());
        // The extras carry the feed's fields, arrays included, under the keys openCompany uses.
        assertEquals(11, intent.getIntExtra("id", -1));
        assertEquals("Acme Robotics", intent.getStringExtra("title"));
        assertEquals("http://acme-robotics.example", intent.getStringExtra("website"));
        assertArrayEquals(new String[]{"Junior", "Senior"}, intent.getStringArrayExtra("classes"));
        assertArrayEquals(new String[]{"Full Time", "Summer Internships"}, intent.getStringArrayExtra("positions"));
        assertArrayEquals(new String[]{"U.S. Citizens"}, intent.getStringArrayExtra("workauth"));

        // The activity handles the filter item and starts the filter screen.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.open_filter_activity));
        assertEquals(CreateFilterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showOnMapFocusesTheCompanyInBlue() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = companyList(activity);
        // The map must have its data before show-on-map can focus a company.
        waitFor(() -> DataHolder.getInstance().getMapData() != null);
        // Page 2 is made current so the list is on screen when the button is tapped.
        activity.getMainPager().setCurrentItem(2);
        View button = row(list, "Cobalt Aerospace").findViewById(R.id.company_show_on_map_text);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // An always-true condition just runs one round of the main looper, so the page switch and
        // the redraw it queues can happen.
        waitFor(() -> true);
        // The pager moves to page 1, the map, with the tapped company's id as the focus.
        assertEquals(1, activity.getMainPager().getCurrentItem());
        assertEquals(13, activity.getMapFocusId());
        // The focused company's table takes one colour while another table keeps a different one.
        waitFor(() -> MainScreenTest.tableColor(activity, "E6") == 0xFF0D47A1);
        assertEquals(0xFFF06A00, MainScreenTest.tableColor(activity, "A1"));
    }

    @Test
    public void filterChosenOnItsScreenDimsTheRowsThatDoNotPass() throws Exception {
        // Created before the filter screen, so its produced filter can be compared with the stored
        // one at the end.
        FilterService service = Robolectric.buildService(FilterService.class).create().get();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ListView list = companyList(main);
        // Before any filter is chosen, every row is drawn fully opaque.
        assertEquals(1f, row(list, "Acme Robotics").getAlpha(), 0);

        CreateFilterActivity filter = Robolectric.buildActivity(CreateFilterActivity.class).setup().get();
        ExpandableListView groups = (ExpandableListView) filter.findViewById(R.id.filter_list);
        // The filter screen has six categories, and the second one is days.
        assertEquals(6, groups.getExpandableListAdapter().getGroupCount());
        assertEquals("Days", groups.getExpandableListAdapter().getGroup(1));
        assertEquals("Select All", shadowOf(filter).getOptionsMenu().findItem(R.id.filter_select_all).getTitle());
        groups.expandGroup(3);
        waitFor(() -> true);
        // The flat position counts group rows and expanded children. Subtracting the first visible
        // position turns it into an index among the list's current child views.
        int flat = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0));
        View coOp = groups.getChildAt(flat - groups.getFirstVisiblePosition());
        assertEquals("Co-Op", ((CheckBox) coOp.findViewById(R.id.search_item_checkbox)).getText().toString());
        // Tapping the row checks its box and turns the select-all item into deselect-all.
        groups.performItemClick(coOp, flat, 0);
        assertTrue(((CheckBox) coOp.findViewById(R.id.search_item_checkbox)).isChecked());
        assertEquals("Deselect All", shadowOf(filter).getOptionsMenu().findItem(R.id.filter_select_all).getTitle());
        // Finishing the filter screen applies the chosen filter: a toast confirms it, and
        // DataHolder then holds only the checked position.
        filter.finish();
        assertEquals("Filter applied to list and map", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Co-Op"), Arrays.asList(DataHolder.getInstance().getCompanyFilter().getPositions()));
        // The service's produced filter must equal the one stored in DataHolder.
        assertTrue(service.produceFilter().equalsFilter(DataHolder.getInstance().getCompanyFilter()));

        // Rows that fail the filter fade to half opacity, while the rows that pass stay opaque.
        waitFor(() -> row(list, "Acme Robotics").getAlpha() == 0.5f);
        assertEquals(1f, row(list, "Cobalt Aerospace").getAlpha(), 0);
        assertEquals(1f, row(list, "Delta Grid Energy").getAlpha(), 0);
        // back on the main screen, the map is drawn again
        controller.pause().stop().restart().start().resume();
        // The wait ends once the table shows the colour expected under the new filter.
        waitFor(() -> MainScreenTest.tableColor(main, "A1") == 0xFF4C4C4C);
    }
}
