/*
 * Bundles the companies, info sessions and map layouts of one expo. It holds the three lists
 * exactly as passed, and the getters return those same list objects.
 */
package com.syravel.expo_app.objects;

import java.util.List;

public class Expo {

    private List<Company> companies;
    private List<InfoSession> infoSessions;
    private List<Layout> layouts;

    public Expo(List<Company> companies, List<InfoSession> infoSessions, List<Layout> layouts) {
        this.companies = companies;
        this.infoSessions = infoSessions;
        this.layouts = layouts;
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public List<InfoSession> getInfoSessions() {
        return infoSessions;
    }

    public List<Layout> getLayouts() {
        return layouts;
    }
}
