/*
 * Gson model of one company. Its category arrays hold 1-based numeric codes, and the getters turn
 * them into display strings by looking each code up in the matching SearchCategories array;
 * CompanyFilter compares those strings. isSelected and isFavorited are not read from JSON: the
 * filter sets the first and callers set the second.
 */
package com.syravel.expo_app.objects;

import com.syravel.expo_app.values.SearchCategories;
import com.google.gson.annotations.SerializedName;

public class Company {

    @SerializedName("corp_id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("website")
    private String website;

    @SerializedName("classes")
    private int[] classes;

    /**
     * Has no SerializedName, so getDays fills it itself.
     */
    private String[] days;

    @SerializedName("majors")
    private int[] majors;

    @SerializedName("regions")
    private int[] regions;

    @SerializedName("workauths")
    private int[] workauth;

    @SerializedName("positions")
    private int[] positions;

    private boolean isSelected;
    private boolean isFavorited;

    public Company() {
        isFavorited = false;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String[] getDays() {
        // Every call replaces days with the same fixed one-element array, so day filtering always
        // compares against that single value, whatever the JSON held.
        days = new String[]{"2016-02-18"};
        return days;
    }

    public String[] getMajors() {
        // Builds a new array on each call, with the same length and order as the codes. Example:
        // majors {1, 4} gives SearchCategories.majors[0] and SearchCategories.majors[3]. A code of
        // 0 would index -1 and throw.
        String[] majorStrings = new String[majors.length];

        for(int i = 0; i < majors.length; i++) {
            int index = majors[i];
            index--; //Subtract one because of 0 indexing
            majorStrings[i] = SearchCategories.majors[index];
        }

        return majorStrings;
    }

    public String[] getClasses() {
        // Same 1-based lookup as getMajors, against SearchCategories.classes.
        String[] classStrings = new String[classes.length];

        for(int i = 0; i < classes.length; i++) {
            int index = classes[i];
            index--; //Subtract one because of 0 indexing
            classStrings[i] = SearchCategories.classes[index];
        }

        return classStrings;
    }

    public String[] getRegions() {
        String[] regionStrings = new String[regions.length];

        for(int i = 0; i < regions.length; i++) {
            int index = regions[i];
            index--; //Subtract one because of 0 indexing
            regionStrings[i] = SearchCategories.regions[index];
        }

        return regionStrings;
    }

    public String[] getWorkauth() {
        // Same lookup as getMajors, against SearchCategories.workauth; this field comes from the
        // JSON key workauths.
        String[] workauthStrings = new String[workauth.length];

        for(int i = 0; i < workauth.length; i++) {
            int index = workauth[i];

            index--; //Subtract one because of 0 indexing
            workauthStrings[i] = SearchCategories.workauth[index];
        }
        return workauthStrings;
    }

    public String[] getPositions() {
        String[] positionStrings = new String[positions.length];

        for(int i = 0; i < positions.length; i++) {
            int index = positions[i];

            index--; //Subtract one because of 0 indexing
            positionStrings[i] = SearchCategories.positions[index];
        }

        return positionStrings;
    }

    // Getters-Setters

    public String getDescription() {
        return description;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public void setFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
