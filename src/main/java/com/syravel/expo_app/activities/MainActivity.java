/*
 * Hosts the app's five main screens in a swipeable pager whose pages line up with five action-bar
 * tabs: FAQ, Map, Companies, Info Sessions and My EXPO. A page listener selects the matching tab
 * and a tab listener moves the pager, so each control keeps the other in step. The map page at
 * index 1 acts as home: the back key steps one page toward it and leaves only from there. The
 * activity also holds a map focus id that callers can set and read, and it opens the filter screen
 * from the menu.
 */
package com.syravel.expo_app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.fragments.CompanyListFragment;
import com.syravel.expo_app.fragments.ExpoMapFragment;
import com.syravel.expo_app.fragments.FaqFragment;
import com.syravel.expo_app.fragments.InfosessionListFragment;
import com.syravel.expo_app.fragments.MyExpoFragment;
import com.syravel.expo_app.holders.DataHolder;
import com.syravel.expo_app.login.UserManager;
import com.syravel.expo_app.objects.Map;
import com.syravel.expo_app.utils.ViewUtils;
import com.syravel.expo_app.view_pagers.MainViewPager;

import javax.inject.Inject;

public class MainActivity extends ActionBarActivity {

    private ViewPager mainPager;
    /**
     * Read through getMapFocusId and changed only by setMapFocus; reset to -1 on each onCreate.
     */
    private int mapFocusId;
    @Inject UserManager userManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dependency Injection using dagger
        ExpoApplication app = (ExpoApplication) getApplication();
        // Injection runs before anything in this activity reads userManager.
        app.inject(this);

        // INIT
        mapFocusId = -1; // no company focus

        setContentView(R.layout.activity_main);

        // Listener to update which tab is active
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Tab index equals page index, so this holds only while the tab array and the
                // pager adapter list their screens in the same order.
                getSupportActionBar().getTabAt(position).select();
                
                if(position == 1){	// The map is shown, should we display this toast?
                	DataHolder holder = DataHolder.getInstance();
                	Map mapData = holder.getMapData();
                	boolean hasToasted = holder.hasGivenMapInstructions();
                	// The hint is shown at most once, tracked by a flag in DataHolder, and only
                	// after map data exists, so swiping to the map before it loads does not use up
                	// the hint.
                	if(mapData != null && !hasToasted){
                		Toast.makeText(MainActivity.this, "Click on a table to view more details", Toast.LENGTH_LONG).show();
                		holder.setGivenMapInstructions(true);
                	}
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        };

        // Setup the view pager
        mainPager = (MainViewPager) findViewById(R.id.main_pager);
        MainPagerAdapter main_pager_adapter = new MainPagerAdapter(getSupportFragmentManager());
        mainPager.setAdapter(main_pager_adapter);
        // Set before the page listener is attached, so this first move does not select a tab.
        mainPager.setCurrentItem(2); // Set the list data as default
        
        mainPager.setOnPageChangeListener(onPageChangeListener);
        // Setup the actionbar
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Add a tab listener
        ActionBar.TabListener tabListener = new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
                // Sets the view even if it doesnt always get called when fling
                mainPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
                // don't need to do anything here
            }
            @Override
            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
                // don't need to do anything here
            }
        };

        // Add tabs to the actionbar
        final String[] tabs = {"FAQ", "Map", "Companies", "Info Sessions", "My EXPO"};
        // Tabs are added in pager order, and the Map tab at index 1 is added as the selected one.
        for(int i=0; i<tabs.length; i++) {
        	boolean selected = false;
        	
        	if(i == 1)
        		selected = true;
        	
            getSupportActionBar().addTab(getSupportActionBar().newTab()
                            .setText(tabs[i])
                            .setTabListener(tabListener),
                    i, selected);
        }
        
        ViewUtils.setTypeface(this, getWindow().getDecorView());
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item){
    	// Starts the filter screen, and the item is still passed on to the superclass.
    	if (item.getItemId() == R.id.open_filter_activity) {
    		Intent i = new Intent(this, CreateFilterActivity.class);
    		startActivity(i);
		} 
		return super.onOptionsItemSelected(item);
	}
    
    @Override
    public void onBackPressed() {
    	// Go to the map tab
    	if (mainPager.getCurrentItem() == 1) {
    		super.onBackPressed();
    	} else if (mainPager.getCurrentItem() > 1) {
    		// From pages right of the map, back steps one page left: Info Sessions (3) goes to
    		// Companies (2), then Map (1), and only then does back leave the activity.
    		mainPager.setCurrentItem(mainPager.getCurrentItem() - 1);
    	} else if (mainPager.getCurrentItem() < 1) {
    		// The FAQ page (0) steps right to the map instead of leaving.
    		mainPager.setCurrentItem(mainPager.getCurrentItem() + 1);
    	}
    }
    
    /**
     * Gives callers the pager so they can switch pages directly.
     */
    public ViewPager getMainPager(){
    	return mainPager;
    }

    public int getMapFocusId(){
        return this.mapFocusId;
    }

    public void setMapFocus(int focusId){
        this.mapFocusId = focusId;
    }
    
    
    // Adapter for the viewpager using FragmentPagerAdapter
    private class MainPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must match the five tabs added in onCreate.
         */
        private int NUM_FRAGMENTS = 5;

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            Fragment f;
            switch (pos) {
                case 0:
                    f = FaqFragment.newInstance();
                    break;
                case 1:
                    f = ExpoMapFragment.newInstance();
                    break;
                case 2:
                    f = CompanyListFragment.newInstance();
                    break;
                case 3:
                    f = InfosessionListFragment.newInstance();
                    break;
                case 4:
                    f = MyExpoFragment.newInstance();
                    break;
                default:
                    f = ExpoMapFragment.newInstance();
                    break;
            }

            return f;
        }

        @Override
        public int getCount() {
            return NUM_FRAGMENTS;
        }
    }
}
