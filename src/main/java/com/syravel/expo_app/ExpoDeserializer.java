package com.syravel.expo_app;

import com.syravel.expo_app.objects.Company;
import com.syravel.expo_app.objects.Expo;
import com.syravel.expo_app.objects.InfoSession;
import com.syravel.expo_app.objects.Layout;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Deserializes an Expo object from the given JSON, reading a company, an info
 * session and a layout from each entry. Info sessions with a negative id are skipped.
 */
public class ExpoDeserializer implements JsonDeserializer<Expo> {

    /**
     * RetrofitModule passes a plain Gson without this deserializer registered, so the per-type
     * reads below use default field mapping.
     */
    Gson gson;

    public ExpoDeserializer(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Expo deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context)
            throws JsonParseException {
        final JsonObject jsonObject = json.getAsJsonObject();
        final List<Company> companies = new ArrayList<>();
        final List<InfoSession> infoSessions = new ArrayList<>();
        final List<Layout> layouts = new ArrayList<>();
        Company company;
        InfoSession infoSession;
        Layout layout;
        // Keys are ignored, and every value must be a JSON object. Each value is read three times,
        // once per target type.
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {

            company = deserializeCompany(entry.getValue().getAsJsonObject());
            companies.add(company);

            infoSession = deserializeInfosession(entry.getValue().getAsJsonObject());
            // Only ids of 0 or more are kept. Companies and layouts are added for every entry, so
            // the three lists can differ in length.
            if(infoSession.getId() > -1)
                infoSessions.add(infoSession);

            layout = deserializeLayout(entry.getValue().getAsJsonObject());
            layouts.add(layout);

        }

        // An empty JSON object yields an Expo with three empty lists.
        return new Expo(companies, infoSessions, layouts);
    }

    /**
     * Deserialize the json into a company object using the provided gson object
     *
     * @param json element to deserialize
     * @return Company object that was provided by the given json
     */
    public Company deserializeCompany(JsonObject json) {

        return gson.fromJson(json, Company.class);
    }

    public InfoSession deserializeInfosession(JsonObject json) {

        return gson.fromJson(json, InfoSession.class);
    }

    public Layout deserializeLayout(JsonObject json) {

        return gson.fromJson(json, Layout.class);
    }
}
