/*
 * Gson model of one info session whose getters format raw JSON values for display. The date field
 * is a timestamp string with a "T" between date and time. getDate and getTimeSection both strip
 * that "T" from the stored field and parse the result in the default time zone, so repeated calls
 * see the same string.
 */
package com.syravel.expo_app.objects;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InfoSession {

    @SerializedName("infosession_uid")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("infosession_location")
    private String location;

    @SerializedName("infosession_food")
    private boolean food;

    @SerializedName("infosession_date")
    private String time;

    @SerializedName("time-section")
    private String timeSection;

    private boolean isFavorited;

    public InfoSession() { isFavorited = false; }

    public int getId() {
        // The id arrives as a string: a missing id maps to -1, and a non-numeric one throws
        // NumberFormatException.
        return id == null ? -1 : Integer.parseInt(id);
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        // An empty location is shown as "TBD".
        return location.length() == 0 ? "TBD" : location;
    }

    public String getFood() {
        return food ? "There will be food." : "There will not be food.";
    }

    public String getDate() {
        // Removing "T" makes a value of the form yyyy-MM-ddTHH:mm:ss fit the pattern
        // yyyy-MM-ddHH:mm:ss, which is then printed as MM/dd/yyyy.
        time = time.replace("T","");
        DateFormat currentFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        DateFormat newFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            date = currentFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newFormat.format(date);
    }

    public String getTimeSection() {
        time = time.replace("T","");
        DateFormat currentFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
        // Keeps only hour and minute, so a session at 14:30:00 yields "14:30".
        DateFormat newFormat = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = currentFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newFormat.format(date);
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public void setFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }
}
