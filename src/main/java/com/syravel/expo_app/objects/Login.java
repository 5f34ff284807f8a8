/*
 * Request body for the login call, built to be serialized by Gson. data joins the username and
 * password with ";;;", so "user" and "pass" are sent as "user;;;pass". request is always "login",
 * plaintext is true, and iv is a fixed string set in the constructor.
 */
package com.syravel.expo_app.objects;

import com.google.gson.annotations.SerializedName;

public class Login {

    private static final String TAG = "Login";

    private static final String KEY = "YOUR_KEY_HERE";
    private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

    @SerializedName("request")
    private String REQUEST = "login";

    @SerializedName("plaintext")
    private boolean plaintext = true;

    @SerializedName("data")
    private String data;

    @SerializedName("iv")
    private String iv;

    public Login(String username, String password) {
        this.data =  username + ";;;" + password;
        this.iv = "1234212341234123";
    }

    // Getters-Setters

    public String getData() {
        return data;
    }

    public String getIv() {
        return iv;
    }

    public boolean isPlaintext() {
        return plaintext;
    }
}
