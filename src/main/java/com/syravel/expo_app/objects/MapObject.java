/*
 * Builds the fixed set of edge labels for the map grid: eleven row labels A to K and eight column
 * labels 1 to 8. Map creates one of these and reads the labels through getMapLabels. That method
 * returns the list itself, so changes made by callers show up on later calls.
 */
package com.syravel.expo_app.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MapObject {
    @SerializedName("2015-09-21")
    private List<MapLabel> dayOneMapLabels;
    private List<MapLabel> dayTwoMapLabels;

    public MapObject() {
        dayOneMapLabels = new ArrayList<MapLabel>();
        // Row labels use only letters that MapLabel's letter table holds, because its getY looks
        // the text up there.
        dayOneMapLabels.add(new MapLabel("A", true));
        dayOneMapLabels.add(new MapLabel("B", true));
        dayOneMapLabels.add(new MapLabel("C", true));
        dayOneMapLabels.add(new MapLabel("D", true));
        dayOneMapLabels.add(new MapLabel("E", true));
        dayOneMapLabels.add(new MapLabel("F", true));
        dayOneMapLabels.add(new MapLabel("G", true));
        dayOneMapLabels.add(new MapLabel("H", true));
        dayOneMapLabels.add(new MapLabel("I", true));
        dayOneMapLabels.add(new MapLabel("J", true));
        dayOneMapLabels.add(new MapLabel("K", true));

        dayOneMapLabels.add(new MapLabel("1", false));
        dayOneMapLabels.add(new MapLabel("2", false));
        dayOneMapLabels.add(new MapLabel("3", false));
        dayOneMapLabels.add(new MapLabel("4", false));
        dayOneMapLabels.add(new MapLabel("5", false));
        dayOneMapLabels.add(new MapLabel("6", false));
        dayOneMapLabels.add(new MapLabel("7", false));
        dayOneMapLabels.add(new MapLabel("8", false));
    }

    public List<MapLabel> getMapLabels() {
        return dayOneMapLabels;
    }

}
