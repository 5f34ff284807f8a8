/*
 * Lets the user pick filter values in an expandable list with one group per category, starting
 * from the filter currently kept in DataHolder. Each group is a list of SearchObject entries whose
 * checked flag is toggled in place by child clicks and by the select-all menu item.
 * checkSelectedState keeps that item's title in step with the flags. When the activity finishes,
 * the checked names are collected into a new CompanyFilter, which replaces the stored one and is
 * posted on the event bus only if it differs. The bus is registered between onResume and onPause.
 */
package com.syravel.expo_app.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.adapters.CreateFilterAdapter;
import com.syravel.expo_app.holders.DataHolder;
import com.syravel.expo_app.objects.CompanyFilter;
import com.syravel.expo_app.objects.SearchObject;
import com.syravel.expo_app.utils.ViewUtils;
import com.syravel.expo_app.values.SearchCategories;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CreateFilterActivity extends ActionBarActivity {

    private static final String TAG = "CreateFilterActivity";
    /**
     * One list per category, shared by reference with the adapter through groupMap, so toggling an
     * entry here changes what the list shows once notifyDataSetChanged runs.
     */
    private List<SearchObject> daysData;
    private List<SearchObject> majorsData;
    private List<SearchObject> classData;
    private List<SearchObject> positionsData;
    private List<SearchObject> regionsData;
    private List<SearchObject> workauthData;
    private CreateFilterAdapter adapter;
    /**
     * Stored in onCreateOptionsMenu; checkSelectedState relies on it being set there to retitle
     * the select-all item.
     */
    private Menu menu;
    @Inject Bus bus;
    
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter);
        ((ExpoApplication) getApplication()).inject(this);

        //add the back button to the action bar
        ActionBar ab = getSupportActionBar();
        ab.setDisplayUseLogoEnabled(false);
        ab.setDisplayHomeAsUpEnabled(true);
        
        final ExpandableListView filterList = (ExpandableListView) findViewById(R.id.filter_list);
        
        DataHolder holder = DataHolder.getInstance();
        // The redraw flag is set as soon as this screen opens, whether or not the filter ends up
        // changing.
        holder.setRedrawMap(true);
        CompanyFilter filter = holder.getCompanyFilter();
        classData = getAdapterData(filter.getClasses(), SearchCategories.classes);
        daysData = getAdapterData(filter.getDays(), SearchCategories.days);
        majorsData = getAdapterData(filter.getMajors(), SearchCategories.majors);
        positionsData = getAdapterData(filter.getPositions(), SearchCategories.positions);
        regionsData = getAdapterData(filter.getRegions(), SearchCategories.regions);
        workauthData = getAdapterData(filter.getWorkauth(), SearchCategories.workauth);
        
        // The headers list fixes the group order, and each header string is also a key in
        // groupMap, so the two must be spelled identically.
        HashMap<String, List<SearchObject>> groupMap = new HashMap<String, List<SearchObject>>();
        groupMap.put("Class", classData);
        groupMap.put("Days", daysData);
        groupMap.put("Majors", majorsData);
        groupMap.put("Positions", positionsData);
        groupMap.put("Regions", regionsData);
        groupMap.put("Workauth", workauthData);
        
        List<String> headers = new ArrayList<String>();
        headers.add("Class");
        headers.add("Days");
        headers.add("Majors");
        headers.add("Positions");
        headers.add("Regions");
        headers.add("Workauth");
        
        adapter = new CreateFilterAdapter(this, headers, groupMap);
        
        filterList.setAdapter(adapter);
        filterList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View view, int groupPosition,
					int childPosition, long id) {
				Log.d(TAG, "Item click!");
				
				// The entry's flag is flipped first, then the select-all title is rechecked. The
				// checkbox in the clicked row is set directly so that row shows the new state, and
				// the adapter is told to redraw.
				CreateFilterAdapter adapter = (CreateFilterAdapter) parent.getExpandableListAdapter();
				SearchObject object = (SearchObject) adapter.getChild(groupPosition, childPosition);
				
				boolean newState = !object.isChecked();
				object.setChecked(newState);
				
				checkSelectedState();
				
				CheckBox checkbox = (CheckBox) view.findViewById(R.id.search_item_checkbox);
				checkbox.setChecked(newState);
				
				adapter.notifyDataSetChanged();
				// Returning false leaves the click unconsumed.
				return false;
			}
		});
        
		ViewUtils.setTypeface(this, getWindow().getDecorView());
    }
    
    @Override
    public void onResume(){
    	super.onResume();
    	// Registered only while in the foreground; onPause undoes it, so each resume registers
    	// exactly once.
    	bus.register(this);
    }
    
    @Override
    public void onPause(){
    	super.onPause();
    	bus.unregister(this);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
		// Decide the title of the select all item
    	getMenuInflater().inflate(R.menu.filter, menu);
    	// Kept so later clicks can retitle the select-all item; checkSelectedState then sets the
    	// title once to match the flags loaded from the stored filter.
    	this.menu = menu;
    	
    	checkSelectedState();
    	
		return super.onCreateOptionsMenu(menu);
	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
    	switch(item.getItemId()){
    	case(android.R.id.home):
    		finish();
    		break;
    	// The current title decides the action: Deselect All clears every entry, Select All checks
    	// every entry, and the title flips to the opposite.
    	case(R.id.filter_select_all):
    		String itemName = item.getTitle().toString();
    		if(itemName.equals("Deselect All")){
    			checkAll(false);
    			item.setTitle("Select All");
    		}
    		else if(itemName.equals("Select All")){
    			checkAll(true);
    			item.setTitle("Deselect All");
    		}
    		// falls through to let the superclass handle the item as well
    	default:
    		return super.onOptionsItemSelected(item);
    	}
    	return true;
    }
    
    /**
     * Collects each category's checked names, in category order, into a new filter; a category
     * with nothing checked gives an empty array.
     */
    public CompanyFilter createFilter(){
    	String[] classes = getSelected(classData);
    	String[] days = getSelected(daysData);
    	String[] majors = getSelected(majorsData);
    	String[] positions = getSelected(positionsData);
    	String[] regions = getSelected(regionsData);
    	String[] workauth = getSelected(workauthData);

    	CompanyFilter filter = new CompanyFilter(classes, days, majors, positions, regions, workauth);
    	return filter;
    }
    
    /**
     * Marks a category as checked when it equals the next unmatched filter entry, so the filter
     * must list its values in the same relative order as the categories. Example: categories {A,
     * B, C} with filter {A, C} checks A and C, while filter {C, A} checks only C, because A was
     * already passed when C matched.
     */
    private List<SearchObject> getAdapterData(String[] filterList, String[] categoryList){
    	List<SearchObject> data = new ArrayList<SearchObject>();
    	
    	int filterIndex = 0;
    	// Walk both lists in order; a category is checked when it is the next element of the filter
		for (String categoryElement : categoryList) {
			String filterElement = "";
			
			if (filterIndex < filterList.length) {
				filterElement = filterList[filterIndex];
			}
			
			SearchObject object;
			
			if (categoryElement.equals(filterElement)) {
				object = new SearchObject(categoryElement, true);
				++filterIndex;
			} else {
				object = new SearchObject(categoryElement, false);
			}
			
			data.add(object);
		}
		return data;
    }
    
    /**
     * Returns the names of the checked entries in list order, or an empty array when none is
     * checked.
     */
    private String[] getSelected(List<SearchObject> listData){
    	List<String> filterData = new ArrayList<String>();
    	for(SearchObject element : listData){
    		if(element.isChecked())
    			filterData.add(element.getItemName());
    	}
    	return filterData.toArray(new String[filterData.size()]); 
    }
    
    /**
     * Sets one state on every entry of all six lists, then redraws the list once.
     */
    private void checkAll(boolean state){
    	for(SearchObject searchObject : classData){
    		searchObject.setChecked(state);
    	}
    	for(SearchObject searchObject : daysData){
    		searchObject.setChecked(state);
    	}
    	for(SearchObject searchObject : majorsData){
    		searchObject.setChecked(state);
    	}
    	for(SearchObject searchObject : positionsData){
    		searchObject.setChecked(state);
    	}
    	for(SearchObject searchObject : regionsData){
    		searchObject.setChecked(state);
    	}
    	for(SearchObject searchObject : workauthData){
    		searchObject.setChecked(state);
    	}
    	
    	adapter.notifyDataSetChanged();
    }
    
    /**
     * The title becomes Select All only when no entry in any of the six lists is checked; a single
     * checked entry anywhere gives Deselect All.
     */
    private void checkSelectedState(){
    	boolean allDeselected = true;
    	for(SearchObject searchObject : classData){
    		boolean selected = searchObject.isChecked();
    		if(selected)
    			allDeselected = false;
    	}
    	for(SearchObject searchObject : daysData){
    		boolean selected = searchObject.isChecked();
    		if(selected)
    			allDeselected = false;
    	}
    	for(SearchObject searchObject : majorsData){
    		boolean selected = searchObject.isChecked();
    		if(selected)
    			allDeselected = false;
    	}
    	for(SearchObject searchObject : positionsData){
    		boolean selected = searchObject.isChecked();
    		if(selected)
    			allDeselected = false;
    	}
    	for(SearchObject searchObject : regionsData){
    		boolean selected = searchObject.isChecked();
    		if(selected)
    			allDeselected = false;
    	}
    	for(SearchObject searchObject : workauthData){
    		boolean selected = searchObject.isChecked();
    		if(selected)
    			allDeselected = false;
    	}
    	
    	if(allDeselected)
    		menu.findItem(R.id.filter_select_all).setTitle("Select All");
    	else
    		menu.findItem(R.id.filter_select_all).setTitle("Deselect All");
    	
    }
    
    @Override
    public void finish(){
    	CompanyFilter filter = createFilter();
    	// Set the new filter
    	DataHolder holder = DataHolder.getInstance();
    	// An unchanged filter is neither stored nor posted, so subscribers hear only of real
    	// changes.
    	if(!holder.getCompanyFilter().equalsFilter(filter)){
    		holder.setCompanyFilter(filter);
    		// Tell the user that the filter was changed and post the new filter. A toast, since a
    		// crouton is never shown on a finishing activity.
    		Toast.makeText(CreateFilterActivity.this, "Filter applied to list and map", Toast.LENGTH_SHORT).show();
    		bus.post(filter);
    	}
    	super.finish();
    }
}
