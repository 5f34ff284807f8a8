/*
 * Gson model of a write response; isSuccess is false unless the JSON sets "success" to true.
 */
package com.syravel.expo_app.objects;

import com.google.gson.annotations.SerializedName;

public class PostRequest {

    @SerializedName("success")
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }
}
