/*
 * Turns a User into the request body the API expects: a JSON array holding one object whose eight
 * keys carry the user's credentials and profile fields.
 */
package com.syravel.expo_app;

import com.syravel.expo_app.objects.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Serializes the user object to be sent through Retrofit request.
 */
public class UserSerializer implements JsonSerializer<User> {
    @Override
    public JsonElement serialize(User user, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject result = new JsonObject();
        // The keys are the server's wire names, not the getter names, such as grad_date for
        // getGraduation and workauth for getWorkauth.
        result.add("netid", new JsonPrimitive(user.getNetId()));
        result.add("password", new JsonPrimitive(user.getPassword()));
        result.add("grad_date", new JsonPrimitive(user.getGraduation()));
        result.add("name", new JsonPrimitive(user.getName()));
        result.add("major", new JsonPrimitive(user.getMajor()));
        result.add("minor", new JsonPrimitive(user.getMinor()));
        result.add("degree", new JsonPrimitive(user.getDegree()));
        result.add("workauth", new JsonPrimitive(user.getWorkauth()));

        JsonArray array = new JsonArray();
        // Wrapping yields [ {...} ] rather than a bare object.
        array.add(result);

        return array;
    }
}
