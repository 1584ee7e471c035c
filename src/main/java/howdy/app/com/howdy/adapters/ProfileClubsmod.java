/*
 * Stores one club entry's values: the constructor puts each argument into the public field of the
 * same name, and there is a getter for each field. The fields stay public, so callers can also
 * change them directly.
 */
package howdy.app.com.howdy.adapters;

import org.json.JSONArray;

/**
 * One club entry of a profile: its id (cid), sub-category (clubid), name (ccategory), member id
 * (ctitle), description, debut date and certificates.
 */
public class ProfileClubsmod {

    public String cid;
    public String clubid;
    public String ccategory;
    public String ctitle;
    public String cdescription;
    public String cdebut_date;
    /**
     * The id of the profile the entry belongs to, kept beside the entry's own cid.
     */
    public String feedstextnameid;
    /**
     * Stored as the same JSONArray instance the caller passed, so later changes to that array show
     * here too.
     */
    public JSONArray clubsCertiArr;

    public ProfileClubsmod(String cid, String clubid, String ccategory, String ctitle, String cdescription, String cdebut_date, String feedstextnameid, JSONArray clubsCertiArr) {
        this.cid = cid;
        this.clubid = clubid;
        this.ccategory = ccategory;
        this.ctitle = ctitle;
        this.cdescription = cdescription;
        this.cdebut_date = cdebut_date;
        this.feedstextnameid = feedstextnameid;
        this.clubsCertiArr = clubsCertiArr;
    }

    public String getCid() {
        return cid;
    }

    public String getClubid() {
        return clubid;
    }

    public String getCcategory() {
        return ccategory;
    }

    public String getCtitle() {
        return ctitle;
    }

    public String getCdescription() {
        return cdescription;
    }

    public String getCdebut_date() {
        return cdebut_date;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }

    public JSONArray getClubsCertiArr() {
        return clubsCertiArr;
    }
}
