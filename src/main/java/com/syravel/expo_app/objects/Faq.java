/*
 * Gson model of one FAQ entry: the JSON keys icon, question and answer fill fields that are read
 * back as drawable URL, title and body.
 */
package com.syravel.expo_app.objects;

import com.google.gson.annotations.SerializedName;

public class Faq {

    @SerializedName("icon")
    private String info_drawable_url;

    @SerializedName("question")
    private String info_title;

    @SerializedName("answer")
    private String info_body;

    // Getters-Setters

    public String getDrawableUrl() { return info_drawable_url; }

    public String getTitle() { return info_title; }

    public String getBody() { return info_body; }

}
