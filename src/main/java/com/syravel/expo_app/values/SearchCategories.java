/*
 * Holds fixed string arrays offered as choices for search filters and registration fields. Several
 * arrays come in a search and a registration form that differ in wording or length. A maintainer
 * has to match their positions with care when an index taken from one array is used in another.
 */
package com.syravel.expo_app.values;

public class SearchCategories {
    /**
     * Twenty majors in alphabetical order.
     */
    public final static String[] majors = new String[] { "Aerospace Engineering", "Agricultural and Biological Engineering",
            "Bio Engineering", "Chemical Engineering", "Chemistry", "Civil Engineering",
            "Computer Engineering", "Computer Science", "Electrical Engineering",
            "Engineering Mechanics", "Environmental Engineering", "General Engineering",
            "Industrial Engineering", "Material Science and Engineering",
            "Mathematics", "Mechanical Science and Engineering", "Nuclear and Radiological Engineering",
            "Physics", "Statistics", "Technical Systems Management" };

    /**
     * Its first two entries are the same name, so index i here matches index i - 1 in majors for
     * every i from 1 up.
     */
    public final static String[] majorsRegistration = new String[] { "Aerospace Engineering", "Aerospace Engineering",
            "Agricultural and Biological Engineering",
            "Bio Engineering", "Chemical Engineering", "Chemistry", "Civil Engineering",
            "Computer Engineering", "Computer Science", "Electrical Engineering",
            "Engineering Mechanics", "Environmental Engineering", "General Engineering",
            "Industrial Engineering", "Material Science and Engineering",
            "Mathematics", "Mechanical Science and Engineering", "Nuclear and Radiological Engineering",
            "Physics", "Statistics", "Technical Systems Management" };


    public final static String[] degrees = new String[] { "B.S.", "M.S", "Doctorate", "Other" };

    public final static String[] classes = new String[] { "Freshman", "Sophomore", "Junior", "Senior", "Masters", "Doctoral" };

    public final static String[] graduation = new String[] { "Spring 2016", "Fall 2016", "Spring 2017", "Fall 2017", "Spring 2018", "Fall 2018", "Spring 2019" };

    public final static String[] positions = new String[] { "Co-Op", "Full Time", "Summer Internships" };

    /**
     * The same three statuses as workauthRegistration in the same order, so an index into one
     * picks the matching entry in the other.
     */
    public final static String[] workauth = new String[] { "International Visas Accepted", "Permanent Residency Accepted", "U.S. Citizens" };
    
    public final static String[] workauthRegistration = new String[] { "International Visa", "Permanent Residency", "U.S. Citizen" };

    public final static String[] days = new String [] { "February 12 (Thursday)" };

    /**
     * Eight regions in alphabetical order.
     */
    public final static String[] regions = new String[] { "Mid-Atlantic", "Mid-West", "North-East", "Outside U.S.",
            "Pacific North-West", "South-East", "South-West", "West Coast" };
}
