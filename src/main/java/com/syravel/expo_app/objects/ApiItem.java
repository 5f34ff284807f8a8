/*
 * Base for Gson responses: hasError is true whenever the JSON carried an "error" field, and
 * getError returns its text.
 */
package com.syravel.expo_app.objects;

import com.google.gson.annotations.SerializedName;

public class ApiItem {

    @SerializedName("error")
    protected String error;

    public boolean hasError()  {
        return error != null;
    }

    public String getError() {
        return error;
    }

}
