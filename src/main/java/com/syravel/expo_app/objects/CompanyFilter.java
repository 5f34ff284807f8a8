/*
 * Holds six lists of chosen category strings and keeps only the companies that match all of them.
 * filterListData asks each Company for its category strings and checks each category with
 * categoryMatch. It marks every company as selected or not and returns the matches in input order.
 * equalsFilter compares two filters entry by entry. The no-argument constructor gives empty lists,
 * which match every company.
 */
package com.syravel.expo_app.objects;

import java.util.ArrayList;
import java.util.List;

public class CompanyFilter {

    private static final String TAG = "CompanyFilter";

    private String[] classes;
    private String[] days;
    private String[] majors;
    private String[] positions;
    private String[] regions;
    private String[] workauth;

    public CompanyFilter() {
        classes = new String[0];
        days = new String[0];
        majors = new String[0];
        positions = new String[0];
        regions = new String[0];
        workauth = new String[0];
    }

    /**
     * The arrays are stored as passed, so later changes to them change this filter.
     */
    public CompanyFilter(String[] classes, String[] days, String[] majors,
                         String[] positions, String[] regions, String[] workauth) {
        this.classes = classes;
        this.days = days;
        this.majors = majors;
        this.positions = positions;
        this.regions = regions;
        this.workauth = workauth;
    }

    public String[] getClasses() {
        return classes;
    }

    public String[] getDays() {
        return days;
    }

    public String[] getMajors() {
        return majors;
    }

    public String[] getPositions() {
        return positions;
    }

    public String[] getRegions() {
        return regions;
    }

    public String[] getWorkauth() {
        return workauth;
    }

    /**
     * Changes the companies passed in: each gets setSelected(true) when kept and false otherwise,
     * so the flags always reflect the latest filter run.
     */
    public List<Company> filterListData(List<Company> data) {
        List<Company> retList = new ArrayList<>();

        // For each element
        for (Company element : data) {

            // If all categories in the filter match the corresponding category in company programming
            // then the company is relevant.
            boolean classMatch = categoryMatch(element.getClasses(), classes);
            boolean daysMatch = categoryMatch(element.getDays(), days);
            boolean majorsMatch = categoryMatch(element.getMajors(), majors);
            boolean positionsMatch = categoryMatch(element.getPositions(), positions);
            boolean regionsMatch = categoryMatch(element.getRegions(), regions);
            boolean workauthMatch = categoryMatch(element.getWorkauth(), workauth);

            // Categories combine with AND: a company that fails any one category is dropped.
            if (classMatch && daysMatch && majorsMatch && positionsMatch && regionsMatch && workauthMatch) {
                element.setSelected(true);
                retList.add(element);
            } else {
                element.setSelected(false);
            }
        }
        return retList;
    }

    // Checks if one string of given filter list is contained in company list
    private boolean categoryMatch(String[] companyList, String[] filterList) {
        // Within one category the test is OR: one shared entry, compared ignoring case, is enough.
        // Example: filter majors {"Biology", "Physics"} against company majors {"physics"} returns
        // true at the first case-insensitive hit. A non-empty filter against an empty company list
        // returns false.
        boolean result = true;

        // If there are no preferences then just assume that the company matches the user
        if (filterList.length == 0) return result;

        for (String filterElement : filterList) {
            // Once any filter entry exists, the result can only end as false; a match leaves
            // through the early return instead.
            result = false;
            for (String companyElement : companyList) {
                if (companyElement.equalsIgnoreCase(filterElement)) {
                    return true;
                }
            }
        }
        return result;
    }

    public boolean equalsFilter(CompanyFilter filter) {
        String[] filterClass = filter.getClasses();
        String[] filterDays = filter.getDays();
        String[] filterMajors = filter.getMajors();
        String[] filterPositions = filter.getPositions();
        String[] filterRegions = filter.getRegions();
        String[] filterWorkauth = filter.getWorkauth();

        // Two filters are equal only when all six categories match in length, order and case, so
        // the same entries in another order make them differ.
        return compareCategories(days, filterDays) && compareCategories(majors, filterMajors)
                && compareCategories(positions, filterPositions) && compareCategories(regions, filterRegions)
                && compareCategories(workauth, filterWorkauth) && compareCategories(classes, filterClass);
    }

    // Compares two category arrays.
    // They are equal if they have the same length and same entries in same order
    private boolean compareCategories(String[] left, String[] right) {
        boolean result = false;
        if (left.length == right.length) {
            for (int i = 0; i < left.length; ++i) {
                String leftStr = left[i];
                String rightStr = right[i];
                if (!leftStr.equals(rightStr)) return false;
            }
            result = true;
        }
        return result;
    }
}
