/*
 * Holds one education entry in public fields set by the constructor in argument order, with a
 * getter for each; because the fields are public, they can also be written directly.
 */
package howdy.app.com.howdy.adapters;

import org.json.JSONArray;

/**
 * One education entry of a profile (institute, type, year, description) with its certificates.
 */
public class ProfileEdumod {

    public String inst;
    public String type;
    public String year;
    public String description;
    /**
     * The entry's own id, distinct from feedstextnameid, which names the owning profile.
     */
    public String id;
    public String feedstextnameid;
    /**
     * The caller's JSONArray itself is kept, not a copy, so edits to it after construction are
     * seen here.
     */
    public JSONArray certiArray;

    public ProfileEdumod(String inst, String type, String year, String description, String id, String feedstextnameid, JSONArray certiArray) {
        this.inst = inst;
        this.type = type;
        this.year = year;
        this.description = description;
        this.id = id;
        this.feedstextnameid = feedstextnameid;
        this.certiArray = certiArray;
    }

    public String getInst() {
        return inst;
    }

    public String getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }

    public JSONArray getCertiArray() {
        return certiArray;
    }
}
