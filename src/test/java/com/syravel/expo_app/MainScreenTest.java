/*
 * Robolectric tests of the main activity's five-page screen. They check that tabs and pager stay
 * in step, that back walks to the map and then finishes, that the map hint toasts once, that a
 * teardown with a server that never replies is quiet, what the FAQ page holds, and the table
 * colours on the map. The helper page finds pager fragments by their adapter tag, and tableColor
 * samples the drawn map bitmap. Filters, focus, the day and loaded data all live in the DataHolder
 * singleton, which the tests both read and set.
 */
package com.syravel.expo_app;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.syravel.expo_app.activities.MainActivity;
import com.syravel.expo_app.enums.Day;
import com.syravel.expo_app.holders.DataHolder;
import com.syravel.expo_app.objects.CompanyFilter;
import com.syravel.expo_app.objects.MapPoint;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends ExpoTestCase {

    /**
     * The tag "android:switcher:<pager id>:<position>" is the one the support FragmentPagerAdapter
     * gives each page fragment it adds. The lookup gives null for a page that has not been created
     * yet.
     */
    static Fragment page(MainActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + position);
    }

    @Test
    public void tabsFollowThePagerAndBackWalksToTheMap() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        ActionBar bar = activity.getSupportActionBar();
        String[] titles = {"FAQ", "Map", "Companies", "Info Sessions", "My EXPO"};
        assertEquals(titles.length, bar.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], bar.getTabAt(i).getText());
        }
        ViewPager pager = activity.getMainPager();
        // The pager opens on Map, index 1, not on the first tab.
        assertEquals(1, pager.getCurrentItem());

        // Selecting a tab moves the pager, and moving the pager selects the tab, so the sync works
        // in both directions.
        bar.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, bar.getSelectedNavigationIndex());

        // Back from FAQ returns to Map rather than finishing.
        activity.onBackPressed();
        assertEquals(1, pager.getCurrentItem());
        // From My EXPO (4), the first two presses must not reach Map, or the second would already
        // finish the activity. The third press lands on it, as in 4→3→2→1.
        pager.setCurrentItem(4);
        activity.onBackPressed();
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(1, bar.getSelectedNavigationIndex());
        assertFalse(activity.isFinishing());
        // Back pressed while on Map finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapHintShowsOnceAfterTheMapLoads() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> DataHolder.getInstance().getMapData() != null);
        // No toast appears while the map first loads, even though Map is the opening page.
        assertEquals(0, ShadowToast.shownToastCount());
        activity.getMainPager().setCurrentItem(2);
        activity.getMainPager().setCurrentItem(1);
        assertEquals("Click on a table to view more details", ShadowToast.getTextOfLatestToast());
        // A second return to Map shows no new toast, so the count stays at 1.
        activity.getMainPager().setCurrentItem(2);
        activity.getMainPager().setCurrentItem(1);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void leavingBeforeTheFeedArrivesIsQuiet() throws Exception {
        // a server that takes the requests and does not answer; closing it fails them
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Port 0 lets the system pick a free port. The property points the app's API there for
            // the rest of this JVM.
            System.setProperty("expo.api.url", "http://127.0.0.1:" + silent.getLocalPort());
            // The activity runs through to destroy while its requests are still pending. Closing
            // the socket at the end of the try block then fails them after the activity is gone.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // The test asserts nothing. It only fails if something thrown by the late failure
        // callbacks reaches it during this one-second wait.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void faqListsQuestionsWithTheirIcons() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getMainPager().setCurrentItem(0);
        waitFor(() -> true);
        Menu menu = shadowOf(activity).getOptionsMenu();
        // On the FAQ page the filter action is visible and the map's spinner is hidden.
        assertTrue(menu.findItem(R.id.open_filter_activity).isVisible());
        assertFalse(menu.findItem(R.id.map_spinner).isVisible());
        ListView list = (ListView) page(activity, 0).getView().findViewById(R.id.faq_list);
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("Where is the expo?", ((TextView) list.getChildAt(0).findViewById(R.id.info_list_element_title)).getText().toString());
        assertEquals("One for each company you plan to visit, and a few more.",
                ((TextView) list.getChildAt(1).findViewById(R.id.info_list_element_body)).getText().toString());
        ImageView icon = (ImageView) list.getChildAt(2).findViewById(R.id.info_list_element_drawable);
        // The icon is set after the row appears, so the test waits for it before reading the exact
        // colour at the bitmap's centre pixel.
        waitFor(() -> icon.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        assertEquals(0xFF2E7D32, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    /** The colour of a table on the map, or 0 while the map has no image yet. */
    static int tableColor(MainActivity activity, String table) {
        // The map page's view is cast to a ViewGroup and its first child is taken as the map
        // image. getChildAt gives null while the group has no child, which is the 0 case.
        ImageView image = (ImageView) ((ViewGroup) page(activity, 1).getView()).getChildAt(0);
        if (image == null) {
            return 0;
        }
        Bitmap map = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // For C4, which RulesTest pins at (328, 210), the pixel sampled below is (328*2+56,
        // 210*2+30+78) = (712, 528).
        MapPoint point = new MapPoint(table);
        // the bottom left corner of the table's rectangle, clear of its white name
        return map.getPixel(point.getX() * 2 + 56, point.getY() * 2 + 30 + 78);
    }

    @Test
    public void mapColoursFocusOverFilterOverDefaultAndTheDaySpinnerRedraws() throws Exception {
        // renders are held back until the map data has loaded: the main thread does not wait for them
        CountDownLatch held = new CountDownLatch(1);
        // The executor has a single thread, and its first task blocks on the latch for up to 5
        // seconds. Every AsyncTask routed to it by overrideExecutor queues behind that task while
        // the main thread keeps running.
        ExecutorService renderer = Executors.newSingleThreadExecutor();
        renderer.submit(() -> held.await(5, TimeUnit.SECONDS));
        ShadowPausedAsyncTask.overrideExecutor(renderer);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> DataHolder.getInstance().getMapData() != null && DataHolder.getInstance().getCompanyData() != null);
        // With renders held, the map page has no image yet, so tableColor returns 0.
        assertEquals(0, tableColor(activity, "A1"));
        // Releasing the latch lets the queued renders run. A1 then shows its colour with no filter
        // and no focus.
        held.countDown();
        waitFor(() -> tableColor(activity, "A1") == 0xFFF06A00);

        // Co-Op: Cobalt (13) and Delta (14) pass, Acme (11) does not; Delta is focused
        DataHolder.getInstance().setCompanyFilter(new CompanyFilter(new String[0], new String[0], new String[0],
                new String[]{"Co-Op"}, new String[0], new String[0]));
        activity.setMapFocus(14);
        // The first Spinner in the window is taken as the day spinner; index 1 selects Day.TWO.
        Spinner day = views(activity.getWindow().getDecorView(), Spinner.class).get(0);
        day.setSelection(1);
        waitFor(() -> DataHolder.getInstance().getDay() == Day.TWO);
        // Waiting on G2 is enough for the day-two redraw. The other three tables are then read
        // once. The expected results follow the test name: the focus colour on G2 and G3, another
        // colour on filtered-out A1, and E6 keeping the unfiltered colour.
        waitFor(() -> tableColor(activity, "G2") == 0xFF0D47A1);
        assertEquals(0xFF4C4C4C, tableColor(activity, "A1"));
        assertEquals(0xFFF06A00, tableColor(activity, "E6"));
        assertEquals(0xFF0D47A1, tableColor(activity, "G3"));
    }
}
