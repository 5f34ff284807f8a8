/*
 * Shows one company's details from the extras of the launching intent. The title goes into a text
 * view, and the remaining values go to a three-page pager adapter that builds the employment,
 * description and info-session fragments, each receiving its data through an argument bundle. A
 * title strip indicator is bound to the pager and styled. The action bar offers up navigation and
 * a menu item that opens the stored website address. The website field is written in onCreate and
 * read only when that menu item is chosen.
 */
package com.syravel.expo_app.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.syravel.expo_app.R;
import com.syravel.expo_app.fragments.CompanyDescriptionFragment;
import com.syravel.expo_app.fragments.CompanyEmploymentInfoFragment;
import com.syravel.expo_app.fragments.CompanyInfoSessionFragment;
import com.syravel.expo_app.utils.ViewUtils;
import com.viewpagerindicator.TitlePageIndicator;

public class CompanyActivity extends ActionBarActivity {

	/**
	 * Kept from the extras so onOptionsItemSelected can build the view intent later; it stays null
	 * until onCreate has run.
	 */
	private String websiteUrl;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_company);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every value is read by key from the extras; a missing key yields null, or 0 for id, and
        // that value is passed on to the fragments as it is.
        Bundle params = getIntent().getExtras();
        assert params != null;
        int id = params.getInt("id");
        String title = params.getString("title");
        String[] days = params.getStringArray("days");
        String description = params.getString("description");
        String[] majors = params.getStringArray("majors");
        String[] positions = params.getStringArray("positions");
        String[] classes = params.getStringArray("classes");
        String[] regions = params.getStringArray("regions");
        String[] workauth = params.getStringArray("workauth");
        websiteUrl = params.getString("website");
        
        TextView company_title_view = (TextView)findViewById(R.id.company_activity_title);
        company_title_view.setText(title);

        ViewPager companyPager = (ViewPager)findViewById(R.id.company_info_pager);
        // The arrays go in as workauth then regions to follow the constructor's parameter order,
        // which differs from the order they are read above.
        CompanyPagerAdapter companyPagerAdapter = new CompanyPagerAdapter(getSupportFragmentManager(), id, days, description, majors, positions, classes, workauth, regions);
        companyPager.setAdapter(companyPagerAdapter);
        // Opens on page 1, the description, rather than on the employment page at index 0.
        companyPager.setCurrentItem(1);

        TitlePageIndicator titleIndicator = (TitlePageIndicator)findViewById(R.id.company_pager_title_strip);
        // setViewPager expects the pager to already have its adapter, so the indicator is bound
        // only after setAdapter.
        titleIndicator.setViewPager(companyPager);
        titleIndicator.setTextColor(Color.BLACK);
        titleIndicator.setSelectedColor(Color.BLACK);
        titleIndicator.setFooterColor(getResources().getColor(R.color.expo_orange));
        titleIndicator.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf"));

        // Runs last so the typeface pass sees the finished view tree, including the indicator set
        // up above.
        ViewUtils.setTypeface(this, getWindow().getDecorView());
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu){
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.company, menu);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Home closes the screen, open_website hands the stored URL to whatever app handles
		// ACTION_VIEW, and other items go to the superclass; the two handled items return true.
		switch(item.getItemId()){
		case android.R.id.home: 
			finish();
			break;
		case R.id.open_website:
			Intent websiteActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl));
			startActivity(websiteActivity);
			break;
			
		default: 
			return super.onOptionsItemSelected(item);
		}
	
	return true;	
	}
	
	// Adapter for the viewpager using FragmentPagerAdapter
    private class CompanyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fixed page count; getItem and getPageTitle cover positions 0 to 2.
         */
        private int NUM_FRAGMENTS = 3;
        private String description;
        private String[] days;
        private int id;

        private String[] majors;
        private String[] positions;
        private String[] classes;
        private String[] workauth;
        private String[] regions;

        public CompanyPagerAdapter(FragmentManager fm, int id, String[] days, String description, String[] majors, String[] positions, String[] classes, String[] workauth, String[] regions) {
            super(fm);
            this.days = days;
            this.id = id;
            this.description = description;

            this.majors = majors;
            this.positions = positions;
            this.classes = classes;
            this.workauth = workauth;
            this.regions = regions;
            
        }

        @Override
        public Fragment getItem(int pos) {
            Fragment fragment;
            switch(pos){
                case 0:
                    CompanyEmploymentInfoFragment employmentFragment = CompanyEmploymentInfoFragment.newInstance();
                    Bundle infoBundle = new Bundle();
                    infoBundle.putStringArray("majors", majors);
                    infoBundle.putStringArray("positions", positions);
                    infoBundle.putStringArray("classes", classes);
                    infoBundle.putStringArray("workauth", workauth);
                    infoBundle.putStringArray("regions", regions);
                    employmentFragment.setArguments(infoBundle);
                    fragment = employmentFragment;
                    break;
                case 1:
                    CompanyDescriptionFragment cdf = CompanyDescriptionFragment.newInstance();
                    Bundle cdfBundle = new Bundle();
                    String daysString = "Days attending: ";
                    // Joins the days with commas: {"Mon", "Tue"} becomes "Days attending: Mon,
                    // Tue", and an empty array leaves only the prefix.
                    for(int i = 0; i<days.length; i++){
                    	daysString += days[i];
                    	if(i < days.length - 1){
                    		daysString += ", ";
                    	}
                    }
                    // An empty description is replaced with a placeholder, and the replacement is
                    // stored back in the field, so later calls see the placeholder too.
                    if(description.length() == 0) description = "No description available";
                    cdfBundle.putString("days", daysString);
                    cdfBundle.putString("description", description);
                    cdf.setArguments(cdfBundle);
                    fragment = cdf;
                    break;
                case 2:
                	CompanyInfoSessionFragment cisf = CompanyInfoSessionFragment.newInstance();
                	Bundle cisfBundle = new Bundle();
                	// Only the company id is passed; the info-session page gets nothing else from
                	// this activity.
                	cisfBundle.putInt("id" , id);
                	cisf.setArguments(cisfBundle);
                    fragment = cisf;
                    break;
                default:
                    fragment = null;
            }
            return fragment;
        }

        @Override
        public String getPageTitle(int position) {
            // Positions outside 0 to 2 fall back to the description title.
            return position == 0 ? "Looking For" : position == 1 ? "Description" : position == 2 ? "Info Sessions" : "Description";
        }

        @Override
        public int getCount() {
            return NUM_FRAGMENTS;
        }
    }
}
