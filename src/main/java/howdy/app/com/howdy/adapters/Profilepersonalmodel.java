/*
 * Holds one person's profile as strings plus an int relId, filled by the constructor and exposed
 * both as fields and as getter/setter pairs. Gender, group and tshirt are stored as raw codes.
 * ProfilepersonalAdapter decodes them to labels when binding. The adapter reads most fields
 * directly and relId through getRelId.
 */
package howdy.app.com.howdy.adapters;

public class Profilepersonalmodel {

    public String name;
    public String dob;
    public String gender;
    /**
     * Blood group code. The adapter maps "1" to "8" to a label, and any other value shows as
     * empty.
     */
    public String group;
    public String organization;
    public String occupation;
    /**
     * T-shirt size code. The adapter maps "1" to "7" to a size label.
     */
    public String tshirt;
    public String address;
    public String zip;
    /**
     * Separate from dob and not set by the constructor. It stays null until setDobs is called, and
     * the adapter shows dob instead.
     */
    public String dobs;
    public String profile_url;
    public String about_me;
    public String blood_donor;
    public String organ_donor;
    public String mobile;
    /**
     * The adapter compares this with the session user id to decide whether editing is offered, and
     * passes it to the edit screen as "is_child".
     */
    public String feedstextnameid;
    public String imgg;
    public String mail;
    /**
     * Package-private and read through getRelId. When it is 1, the adapter shows the edit icon
     * even for another user's record.
     */
    int relId;

    /**
     * Stores each argument as given, with no null checks. dobs, about_me, blood_donor, organ_donor
     * and imgg are not parameters, so they stay null until their setters run.
     */
    public Profilepersonalmodel(String name, String dob, String gender, String group, String organization, String occupation, String tshirt, String address, String zip, String profile_url, String mobile, String feedstextnameid, int relId, String mail) {
        this.name = name;
        this.dob = dob;
        this.gender = gender;
        this.group = group;
        this.organization = organization;
        this.occupation = occupation;
        this.tshirt = tshirt;
        this.address = address;
        this.zip = zip;
        this.profile_url = profile_url;
        this.mobile = mobile;
        this.feedstextnameid = feedstextnameid;
        this.relId = relId;

        this.mail = mail;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }


    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getTshirt() {
        return tshirt;
    }

    public void setTshirt(String tshirt) {
        this.tshirt = tshirt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Returns null unless setDobs was called, because the constructor never fills this field.
     */
    public String getDobs() {
        return dobs;
    }

    public void setDobs(String dobs) {
        this.dobs = dobs;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public String getAbout_me() {
        return about_me;
    }

    public void setAbout_me(String about_me) {
        this.about_me = about_me;
    }

    /**
     * Like organ_donor and about_me, this returns null unless its setter has run, since the
     * constructor does not set it.
     */
    public String getBlood_donor() {
        return blood_donor;
    }

    public void setBlood_donor(String blood_donor) {
        this.blood_donor = blood_donor;
    }

    public String getOrgan_donor() {
        return organ_donor;
    }

    public void setOrgan_donor(String organ_donor) {
        this.organ_donor = organ_donor;
    }


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImgg() {
        return imgg;
    }

    public void setImgg(String imgg) {
        this.imgg = imgg;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }

    public String getMail() {
        return mail;
    }

    public void setFeedstextnameid(String feedstextnameid) {
        this.feedstextnameid = feedstextnameid;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public int getRelId() {
        return relId;
    }

    public void setRelId(int relId) {
        this.relId = relId;
    }
}
