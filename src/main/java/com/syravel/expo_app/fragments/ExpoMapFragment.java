/*
 * Fragment that shows the expo floor map in a zoomable tile view, with a day spinner in the action
 * bar. onCreateView injects the api, builds the TileView and requests the expo. When the layouts
 * arrive, onLoadFinished stores them as a Map, shares it through DataHolder and calls drawMap,
 * which renders a bitmap off the main thread and swaps it in. The chosen day and a redraw flag
 * live in the DataHolder singleton, which both the spinner and onStart read and write.
 */
package com.syravel.expo_app.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.activities.MainActivity;
import com.syravel.expo_app.adapters.SpinnerAdapter;
import com.syravel.expo_app.enums.Day;
import com.syravel.expo_app.holders.DataHolder;
import com.syravel.expo_app.interfaces.ExpoApi;
import com.syravel.expo_app.objects.Expo;
import com.syravel.expo_app.objects.Layout;
import com.syravel.expo_app.objects.Map;
import com.syravel.expo_app.utils.MapUtils;
import com.qozix.tileview.TileView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ExpoMapFragment extends Fragment {

	TileView mapView;
	private static final String TAG = "ExpoMapFragment";

	private Map mapData;
	// The expo request of the current view, released when the view is destroyed.
	private Subscription expoSubscription;

	@Inject
	ExpoApi api;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The options menu is enabled here so that onCreateOptionsMenu runs and installs the day
		// spinner.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first drops items already in the menu before this fragment's own menu is
		// inflated.
		menu.clear();
		inflater.inflate(R.menu.main, menu);
		Spinner mapSpinner = (Spinner) menu.findItem(R.id.map_spinner)
				.getActionView();
		initializeSpinner(mapSpinner);
		// This replaces the listener that initializeSpinner just installed, since a Spinner keeps
		// only one item-selected listener.
		mapSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				DataHolder holder = DataHolder.getInstance();
				// Positions map to days in order: 0 to ONE, 1 to TWO and 2 to THREE.
				if (position == 0) {
					holder.setDay(Day.ONE);
				} else if (position == 1) {
					holder.setDay(Day.TWO);
				} else if (position == 2) {
					holder.setDay(Day.THREE);
				}
				// Before the expo arrives, mapData is null, so only the day is stored and nothing
				// is drawn.
				if (mapData != null)
					drawMap(mapData);
				mapView.invalidate();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ExpoApplication app = (ExpoApplication) getActivity().getApplication();
		// Injection must happen here, before api is used a few lines below.
		app.inject(this);

		mapView = new TileView(getActivity());
		// The tile view's size and scale limits are fixed here. The map image added later is sized
		// from mapData instead.
		mapView.setSize(850, 1720);
		mapView.setScaleLimits(0, 4);
		mapView.setScale(0.7);

		expoSubscription = api.expo()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Expo>() {

					@Override
					public void call(Expo expo) {
						List<Layout> layouts = expo.getLayouts();
						Log.d(TAG, "Layouts loaded");
						Map map = new Map(layouts);
						onLoadFinished(map);
					}
				}, new Action1<Throwable>() {

					@Override
					public void call(Throwable throwable) {
						// String.valueOf turns a null message into the text "null" instead of
						// throwing.
						Crouton.makeText(getActivity(),
								String.valueOf(throwable.getLocalizedMessage()), Style.ALERT).show();
					}
				});
		return mapView;
	}

	@Override
	public void onDestroyView() {
		// onCreateView always assigns expoSubscription, so it is set by the time the view is
		// destroyed.
		expoSubscription.unsubscribe();
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
		DataHolder holder = DataHolder.getInstance();
		// Redraws only when data has loaded and the redraw flag in DataHolder is set. Clearing the
		// flag after starting the draw makes each set flag trigger one redraw.
		if (mapData != null && holder.redrawMap()) {
			Log.d(TAG, "Redraw!");
			drawMap(mapData);
			holder.setRedrawMap(false);
		}
	}

	public static ExpoMapFragment newInstance() {
		return new ExpoMapFragment();
	}

	public void onLoadFinished(Map data) {
		Log.d(TAG, "LOADING MAP");
		mapData = data;
		// The map is also shared through the DataHolder singleton, alongside this fragment's own
		// field.
		DataHolder.getInstance().setMapData(data);

		drawMap(mapData);
		mapView.invalidate();
	}

	private void drawMap(Map map) {
		MainActivity activity = (MainActivity) getActivity();
		// The host activity must be a MainActivity, or the cast throws. Its focus id is applied to
		// the map before rendering starts.
		int focusId = activity.getMapFocusId();
		map.setFocusId(focusId);
		// Render the map bitmap in the background and show it when it is done, so the main thread
		// never waits for it. Draws run one after another, so the last one stays.
		new MapUtils() {
			@Override
			protected Bitmap doInBackground(Map... params) {
				try {
					return super.doInBackground(params);
				} catch (RuntimeException e) {
					e.printStackTrace();
					// If rendering failed, there is no bitmap and an empty image is shown.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// Removing the old views first keeps only one map image in the tile view.
				mapView.removeAllViews();
				BitmapDrawable mapImage = new BitmapDrawable(mapView.getResources(), bitmap);
				ImageView imageView = new ImageView(mapView.getContext());
				imageView.setImageDrawable(mapImage);
				// The image is sized from mapData's width and height, read at the moment the
				// render finishes.
				mapView.addView(imageView, mapData.getWidth(), mapData.getHeight());
			}
		}.execute(mapData);
	}

	private void initializeSpinner(Spinner mapSpinner) {
		// Only two days are offered, at positions 0 and 1.
		CharSequence[] elements = { "Monday", "Tuesday" };
		ArrayAdapter<CharSequence> mapSpinnerAdapter = new SpinnerAdapter(
				getActivity(), R.layout.support_simple_spinner_dropdown_item,
				elements);
		mapSpinnerAdapter
				.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		mapSpinner.setAdapter(mapSpinnerAdapter);

		DataHolder holder = DataHolder.getInstance();
		Day day = holder.getDay();
		// Restores the previous choice. With no stored day, or Day.THREE, the spinner stays at its
		// default position 0.
		if (day != null) {
			if (day == Day.ONE) {
				mapSpinner.setSelection(0);
			} else if (day == Day.TWO) {
				mapSpinner.setSelection(1);
			}
		}
		// When called from onCreateOptionsMenu, this listener is replaced by the one set there
		// right after this method returns.
		mapSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				DataHolder holder = DataHolder.getInstance();
				if (position == 0) {
					holder.setDay(Day.ONE);
				}
				if (position == 1) {
					holder.setDay(Day.TWO);
				}
				if (position == 2) {
					holder.setDay(Day.THREE);
				}
				if (mapData != null)
					drawMap(mapData);
				mapView.invalidate();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}
}
