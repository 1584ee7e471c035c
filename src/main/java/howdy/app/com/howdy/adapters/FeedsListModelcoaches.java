/*
 * Carries one coach entry for display: profile image URL, organization, occupation, first name,
 * two JSON objects, a class count and a click marker. Both constructors fill the same fields and
 * differ only in whether setclick is supplied.
 */
package howdy.app.com.howdy.adapters;

import org.json.JSONObject;

public class FeedsListModelcoaches {

    private String profile_url;
    private String organization;
    private String occupation;
    private String first_name;
    /**
     * Two separate JSON payloads, each with its own getter and setter: object through getObject
     * and jsonObject through getJsonObject.
     */
    JSONObject object,jsonObject;

    /**
     * Public and read directly; there is no getter or setter for it.
     */
    public int coach_classes_count;

    public int getSetclick() {
        return setclick;
    }

    public void setSetclick(int setclick) {
        this.setclick = setclick;
    }

    /**
     * Public and also wrapped by getSetclick and setSetclick, so both routes change the same
     * value.
     */
    public int setclick;
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Leaves setclick at 0, which is the only difference from the constructor below.
     */
    public FeedsListModelcoaches(String profile_url, String organization, String occupation , String first_name, JSONObject object, JSONObject jsonObject,int coach_classes_count) {

        this.profile_url = profile_url;
        this.organization = organization;
        this.occupation = occupation;
        this.first_name = first_name;
        this.object = object;
        this.jsonObject = jsonObject;
        this.coach_classes_count = coach_classes_count;
    }
    /**
     * setclick comes before coach_classes_count in the argument order, so swapping these two ints
     * at a call site still compiles.
     */
    public FeedsListModelcoaches(String profile_url, String organization, String occupation , String first_name, JSONObject object, JSONObject jsonObject,int setclick,int coach_classes_count) {

        this.profile_url = profile_url;
        this.organization = organization;
        this.occupation = occupation;
        this.first_name = first_name;
        this.object = object;
        this.jsonObject = jsonObject;
        this.setclick = setclick;
        this.coach_classes_count = coach_classes_count;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public String getOrganization() {
        return organization;
    }

    public JSONObject getObject() {
        return object;
    }

    public void setObject(JSONObject object) {
        this.object = object;
    }

    public String getOccupation() {
        return occupation;
    }
}
