/*
 * Holds a user's account and profile, which Gson maps to and from JSON through the SerializedName
 * keys, plus the ids of the user's favorite companies and info sessions. Those ids are kept as
 * strings in two lists. The favorite and unfavorite methods edit the lists by comparing each id's
 * decimal string. The getters turn the lists back into integers or into a comma-joined string for
 * form data, skip empty entries, and throw NumberFormatException on any non-empty entry that is
 * not a decimal integer.
 */
package com.syravel.expo_app.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

//The logged-in user: credentials, profile and saved preferences
public class User extends ApiItem {
	
	/**
	 * Read from the JSON key access-token; nothing here sets it, so only deserialization fills it
	 * in.
	 */
	@SerializedName("access-token")
	private String token;
	
	@SerializedName("id")
	private String id;
	
	//used for login
	@SerializedName("netid")
	private String netId;
	
	@SerializedName("password")
	private String password;
	
	//used for profile 
	@SerializedName("name")
	private String name;
	@SerializedName("grad_date")
	private String graduation;
	@SerializedName("major")
	private String major;
	@SerializedName("minor")
	private String minor;
	@SerializedName("degree")
	private String degree;
	@SerializedName("workauth")
	private String workauth;
	
	//notes and favorites
	@SerializedName("notes")
	private String notes;
	
	@SerializedName("company_pref")
	private ArrayList<String> companyPref;
	
	@SerializedName("infosession_pref")
	private ArrayList<String> infosessionPref;
	
	//This is for registering, doesn't need the entire profile
	public User(String netId, String password, String name, String grad_date, 
			String degree, String major, String minor, String workauth) {
		this.netId = netId;
		this.password = password;
		this.name = name;
		this.graduation = grad_date;
		this.degree = degree;
		this.major = major;
		this.minor = minor;
		this.workauth = workauth;
	}
	
	//starts with empty preference lists
	public User() {
		companyPref = new ArrayList<String>();
		infosessionPref = new ArrayList<String>();
	}
	
	//Getters
	public String getToken() { return token; }
	public String getNetId() { return netId; }
	public String getId() { return id; }
	public String getMajor() { return major; }
	public String getMinor() { return minor; }
	public String getDegree() { return degree; }
	public String getWorkauth() { return workauth; }
    /**
     * Skips empty strings and parses the rest in stored order, so ["3", "", "12"] gives [3, 12].
     */
    public ArrayList<Integer> getCompanyPrefs(){
        ArrayList<Integer> result = new ArrayList<Integer>();
        for(String pref : companyPref)
        {
            if(pref.length() > 0)
                result.add(Integer.parseInt(pref));
        }
        return result;
    }
	
	public ArrayList<Integer> getInfosessionPrefs() {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for(String pref : infosessionPref)
        {
            if(pref.length() > 0)
                result.add(Integer.parseInt(pref));
        }
        return result;
    }

	/**
	 * Joins the non-empty ids with commas and no spaces, adding a comma only once prefs is
	 * non-empty, so there is no leading or trailing comma: ["3", "", "12"] gives "3,12". Each id
	 * goes through Integer.parseInt, so "007" is written as 7, and an empty list gives "".
	 */
	public String getCompanyPrefsFormData(){
		String prefs = "";
		for ( int i = 0; i < companyPref.size(); i++ ){
			String stringId = companyPref.get(i);
			if (stringId.length()>0) {
				int id = Integer.parseInt(companyPref.get(i));
				if (prefs.length() > 0) {
					prefs = prefs + ",";
				}
				prefs = prefs + id;
			}
		}
		
		return prefs;
		
	}
	
	/**
	 * Same joining as getCompanyPrefsFormData, applied to the info session list.
	 */
	public String getInfosessionPrefsFormData() {
		String prefs = "";
		for ( int i = 0; i < infosessionPref.size(); i++) {
			String stringId = infosessionPref.get(i);
			if (stringId.length()>0) {
				int id = Integer.parseInt(stringId);
				if (prefs.length() > 0) {
					prefs = prefs + ",";
				}
				prefs = prefs + id;
				
			}
		}
		return prefs;
	}
	
	public String getNotes() { return notes; }
	
	/**
	 * Matches on the decimal string of intId, so a stored "07" does not count as 7. Returns false
	 * and leaves the list unchanged when the id is already there; otherwise it appends the id and
	 * returns true.
	 */
	public boolean favoriteCompany(int intId) {
		String id = intId + "";
		for ( int i = 0; i < companyPref.size(); i++ ) {
			String companyId = companyPref.get(i);
			//if the company is already a preference
			if (id.equals(companyId))
				return false;
		}
		
		companyPref.add(id);
		return true;
	}

    /**
     * Removes every entry equal to the id, not just the first, and returns whether any was
     * removed.
     */
    public boolean unfavoriteCompany(int intId) {
		String id = intId + "";
        boolean companyRemoved = false;
        for(int i = 0 ; i < companyPref.size() ; i++)
        {
            String favoriteId = companyPref.get(i);
            if(favoriteId.equals(id))
            {
                // After a remove, the next entry shifts down into slot i, so the i-- below makes
                // the loop check that slot again: removing 5 from ["5","5","7"] deletes both fives
                // and leaves ["7"].
                companyPref.remove(i);
                companyRemoved = true;
                //still need to check for duplicates
                i--;
            }
        }
		return companyRemoved;
	}
	
	/**
	 * Same rule as favoriteCompany, applied to the info session list: false on a duplicate,
	 * otherwise append and return true.
	 */
	public boolean favoriteInfosession(int intId) {
		String id = intId + "";
		for ( int i = 0; i < infosessionPref.size(); i++ ) {
			String infosessionId = infosessionPref.get(i);
			if (id.equals(infosessionId)) {
				return false;
			}
		}
		
		infosessionPref.add(id);
		return true;
	}

    /**
     * Mirrors unfavoriteCompany: drops every matching entry and reports whether any was found.
     */
    public boolean unfavoriteInfosession(int intId) {
		String id = intId + "";
        boolean infosessionRemoved = false;
        for(int i = 0; i < infosessionPref.size(); i++)
        {
            String favoriteId = infosessionPref.get(i);
            if(favoriteId.equals(id))
            {
                infosessionPref.remove(i);
                infosessionRemoved = true;
                //still need to check for duplicates
                i--;
            }
        }
		return infosessionRemoved;
	}
	
	public void setNotes(String notes) { this.notes = notes; }

	public String getGraduation() { return graduation; }
	public String getPassword() { return password; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void setGraduation(String grad) {this.graduation = grad; }
	public void setMajor(String major) { this.major = major;}
	public void setMinor(String minor) { this.minor = minor;}
	public void setDegree(String degree) { this.degree = degree;}
	public void setWorkauth(String workauth) { this.workauth = workauth; }
	
}
