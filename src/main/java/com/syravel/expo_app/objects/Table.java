/*
 * Holds the raw position strings for one layout and converts them to MapPoint objects. Each
 * getPoints call builds a new list in the stored order.
 */
package com.syravel.expo_app.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Table {
    @SerializedName("2016-02-18")
    ArrayList<String> pointStrings;

    public ArrayList<MapPoint> getPoints() {
        ArrayList<MapPoint> points = new ArrayList<MapPoint>();

        for(String pointStr : pointStrings) {
            points.add(new MapPoint(pointStr));
        }

        return points;
    }
}
