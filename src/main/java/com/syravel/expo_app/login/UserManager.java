/*
 * Keeps one User in memory and mirrors it to SharedPreferences as Gson JSON under the key "user".
 * The constructor restores that JSON, or starts with a fresh User when nothing is stored, so the
 * held user is never null after construction. Mutators change the held User and then rewrite the
 * whole JSON. The favorite and unfavorite calls write only when the matching User method returns
 * true.
 */
package com.syravel.expo_app.login;

import android.content.SharedPreferences;

import com.syravel.expo_app.objects.User;
import com.google.gson.Gson;

public class UserManager {
    private static final String TAG = "UserManager";

    private User user;

    private Gson gson;
    private SharedPreferences prefs;

    public UserManager(SharedPreferences prefs, Gson gson) {
        this.prefs = prefs;
        this.gson = gson;

        // Reads prefs and gson, so both fields must be assigned before this call.
        this.user = getUserFromSharedPrefs();

        if(this.user == null) {
            this.user = new User();
        }
    }

    public boolean userLoggedIn() {
        // Logged-in state is just whether the held user carries a non-null token.
        return this.user.getToken() != null;
    }

    // Getters-Setters

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        saveUserToSharedPrefs();
    }

    //user managed methods

    public void favoriteCompany(int id) {
        if(this.user.favoriteCompany(id)) {
            saveUserToSharedPrefs();
        }
    }

    public void unfavoriteCompany(int id) {
        if(this.user.unfavoriteCompany(id)) {
            saveUserToSharedPrefs();
        }
    }

    public void favoriteInfosession(int id) {
        if(this.user.favoriteInfosession(id)) {
            saveUserToSharedPrefs();
        }
    }

    public void unfavoriteInfosession(int id) {
        if(this.user.unfavoriteInfosession(id)) {
            saveUserToSharedPrefs();
        }
    }

    public void setNotes(String notes) {
        this.user.setNotes(notes);
        saveUserToSharedPrefs();
    }

    /**
     * Copies six profile fields onto the held user and keeps everything else it holds, such as its
     * token. Unlike the other mutators, it does not call saveUserToSharedPrefs.
     */
    public void updateProfile(User newUser) {
        this.user.setName(newUser.getName());
        this.user.setGraduation(newUser.getGraduation());
        this.user.setDegree(newUser.getDegree());
        this.user.setMajor(newUser.getMajor());
        this.user.setMinor(newUser.getMinor());
        this.user.setWorkauth(newUser.getWorkauth());
    }

    // Sends the user object from the shared preference file into the app
    public User getUserFromSharedPrefs() {
        String userJson = prefs.getString("user", null);

        if (userJson != null) {
            // Gson rebuilds the User from the JSON that saveUserToSharedPrefs wrote.
            return gson.fromJson(userJson, User.class);
        } else {
            return null;
        }
    }

    public void saveUserToSharedPrefs() {
        String userJson = gson.toJson(user);
        // apply() commits the edit in the background without blocking the caller.
        prefs.edit().putString("user", userJson).apply();
    }
}
