/*
 * Holds app-wide state in one eagerly created instance returned by getInstance: downloaded
 * company, FAQ, info-session and map data, the chosen Day and CompanyFilter, and two map flags.
 * Fields are plain unsynchronized references that callers set and read. The data fields stay null
 * until their setter is called, while day starts at Day.ONE, filter at a new CompanyFilter and
 * redrawMap at true.
 */
package com.syravel.expo_app.holders;

import com.syravel.expo_app.enums.Day;
import com.syravel.expo_app.objects.Company;
import com.syravel.expo_app.objects.CompanyFilter;
import com.syravel.expo_app.objects.Faq;
import com.syravel.expo_app.objects.InfoSession;
import com.syravel.expo_app.objects.Map;

import java.util.HashMap;
import java.util.List;

public class DataHolder {
    /**
     * Created when the class loads, so every caller of getInstance shares this one object.
     */
    private static final DataHolder holder = new DataHolder();
    /**
     * Starts true so the first reader is told to draw the map; callers clear it through
     * setRedrawMap.
     */
    private boolean redrawMap = true;
    private boolean hasGivenMapInstructions = false;

    private Day day = Day.ONE;
    private CompanyFilter filter = new CompanyFilter();

    private List<Company> companyList;
    private List<Faq> faqObjectList;
    /**
     * The getter returns the same map passed to setInfoSessionData, so changes made through either
     * reference are seen by every caller.
     */
    private HashMap<Integer, InfoSession> infoSessionObjectMap;
    private Map mapData;

    public static DataHolder getInstance() { return holder; }

    public List<Company> getCompanyData() { return this.companyList; }
    public CompanyFilter getCompanyFilter() { return this.filter; }
    public List<Faq> getFaqData() { return this.faqObjectList; }
    public HashMap<Integer, InfoSession> getInfoSessionData() { return this.infoSessionObjectMap;}
    public Map getMapData() { return this.mapData; }
    public Day getDay() { return this.day; }
    public boolean redrawMap() { return this.redrawMap; }

    public void setCompanyData(List<Company> companyList) { this.companyList = companyList; }
    public void setCompanyFilter(CompanyFilter filter) { this.filter = filter; }
    public void setFAQData(List<Faq> faqObjectList) { this.faqObjectList = faqObjectList; }
    public void setInfoSessionData(HashMap<Integer, InfoSession> infoSessionObjectMap) { this.infoSessionObjectMap = infoSessionObjectMap; }
    public void setMapData(Map mapData) { this.mapData = mapData; }
    public void setRedrawMap(boolean redrawMap) { this.redrawMap = redrawMap; }
    public void setDay(Day day){ this.day = day; }

    public boolean hasGivenMapInstructions() { return hasGivenMapInstructions; }
    public void setGivenMapInstructions(boolean hasGivenMapInstructions) { this.hasGivenMapInstructions = hasGivenMapInstructions; }
}
