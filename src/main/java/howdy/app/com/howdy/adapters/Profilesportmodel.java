/*
 * Holds one sports entry: name, position, location, start and end dates, description, ids and a
 * JSONArray of certificate data, readable through public fields or accessors. The constructor
 * fills every field except emptydata, which stays null until setEmptydata is called. certiArray is
 * kept by reference, so the model shares the JSONArray object with whoever created it.
 */
package howdy.app.com.howdy.adapters;

import org.json.JSONArray;

public class Profilesportmodel {

    public String sportsname;
    public String sportsposition;
    public String worklocation;
    public String start_dates;
    public String end_dates;
    public String description;
    /**
     * Not a constructor parameter, so it is null until setEmptydata assigns it.
     */
    public String emptydata;
    public String id;
    public String feedstextnameid;

    /**
     * Returns the stored reference itself. Since JSONArray is mutable, changes made through it
     * change this model's data.
     */
    public JSONArray getCertiArray() {
        return certiArray;
    }

    public void setCertiArray(JSONArray certiArray) {
        this.certiArray = certiArray;
    }

    /**
     * Public like the other fields, so it can be read or replaced without the accessors above.
     */
    public JSONArray certiArray;



    public String getSportsname() {
        return sportsname;
    }

    public void setSportsname(String sportsname) {
        this.sportsname = sportsname;
    }

    public String getSportsposition() {
        return sportsposition;
    }

    public void setSportsposition(String sportsposition) {
        this.sportsposition = sportsposition;
    }

    public String getWorklocation() {
        return worklocation;
    }

    public void setWorklocation(String worklocation) {
        this.worklocation = worklocation;
    }

    public String getStart_dates() {
        return start_dates;
    }

    public void setStart_dates(String start_dates) {
        this.start_dates = start_dates;
    }

    public String getEnd_dates() {
        return end_dates;
    }

    public void setEnd_dates(String end_dates) {
        this.end_dates = end_dates;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmptydata() {
        return emptydata;
    }

    public void setEmptydata(String emptydata) {
        this.emptydata = emptydata;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }

    public void setFeedstextnameid(String feedstextnameid) {
        this.feedstextnameid = feedstextnameid;
    }

    /**
     * Stores each argument as given, with no null checks. certiArray is not copied.
     */
    public Profilesportmodel(String sportsname, String sportsposition, String worklocation, String start_dates, String end_dates, String description, String id, String feedstextnameid, JSONArray certiArray) {
        this.sportsname = sportsname;
        this.sportsposition = sportsposition;
        this.worklocation = worklocation;
        this.worklocation = worklocation;
        this.start_dates = start_dates;
        this.end_dates = end_dates;
        this.description = description;
        this.id = id;
        this.feedstextnameid = feedstextnameid;
        this.certiArray = certiArray;
    }
}
