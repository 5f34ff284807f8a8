/*
 * Drawing model for the expo map: an 850 by 1720 canvas, 72 by 40 tables, the company layouts to
 * place, and the id of the company to focus on. Labels come from one MapObject created in the
 * constructor, so getCurrentLabels returns the same list each time. focusId stays 0 until
 * setFocusId is called.
 */
package com.syravel.expo_app.objects;

import android.util.Log;

import java.util.List;

public class Map {

    private static final String TAG = "Map";

    private MapObject mapObject;
    private List<Layout> layouts;
    private int focusId;

    public Map(List<Layout> layouts) {
        mapObject = new MapObject();
        this.layouts = layouts;
    }

    public List<Layout> getLayouts() {
        return layouts;
    }

    public int getWidth() {
        return 850;
    }
    public int getHeight() {
        return 1720;
    }
    public int getTableWidth() {
        return 72;
    }
    public int getTableHeight() {
        return 40;
    }

    public List<MapLabel> getCurrentLabels() {
        return mapObject.getMapLabels();
    }

    public void setLayouts(List<Layout> layouts) {
        Log.d(TAG, "Setting layouts");
        this.layouts = layouts;
    }

    public void setFocusId(int id) {
        focusId = id;
    }

    public int getFocusId() {
        return focusId;
    }
}
