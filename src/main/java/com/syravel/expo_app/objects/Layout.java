/*
 * Gson model of one company's place on the map. corp_id and name identify the company, and the
 * tables entry lists its table positions, which getCurrentLocations turns into MapPoint objects
 * through Table.
 */
package com.syravel.expo_app.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Layout {

    @SerializedName("tables")
    Table dayOneTables;

    @SerializedName("2015-09-22")
    ArrayList<MapPoint> dayTwoLocations;

    @SerializedName("corp_id")
    private int id;

    @SerializedName("name")
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyId() { return id;}

    public ArrayList<MapPoint> getCurrentLocations() {
        return dayOneTables.getPoints();
    }
}
