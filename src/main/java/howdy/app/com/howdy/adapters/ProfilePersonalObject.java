/*
 * Collects one profile's displayed and editable values in public fields, filled once by a long
 * positional constructor, with a getter for each field. Two sets of details sit side by side: the
 * plain ones (firstname, address, organization, occupation) and the p-prefixed ones together with
 * mobilee and mailid. The constructor fills each set from its own arguments, so the two sets can
 * differ.
 */
package howdy.app.com.howdy.adapters;

/**
 * The brief at the top of a profile: name, counts, photo, certificate flags and the personal
 * details the edit screen is opened with. ProfileActivity builds one from the users/{id} answer.
 */
public class ProfilePersonalObject {

    /**
     * The counts arrive and stay as text, so they are shown as given and must be parsed before any
     * arithmetic.
     */
    public String followers_count;
    public String following_count;
    public String firstname;
    public String address;
    public String organization;
    public String occupation;
    public String img;
    /**
     * The only int field; it holds whatever the caller passes, with no range check here.
     */
    public int is_paid;
    public String roll_no;
    /**
     * The id of the profile shown, compared with the signed-in user's id.
     */
    public String feedstextnameid;
    public String pzip;
    public String pdobs;
    public String mobilee;
    public String pgenderid;
    public String pgroup;
    public String porganization;
    public String poccupation;
    public String ptshirt;
    public String paddress;
    public String pfirstname;
    public String mailid;

    /**
     * Arguments are matched by position and 25 of the 26 are Strings, so two swapped arguments
     * still compile; each stored argument goes to the field with its name.
     */
    public ProfilePersonalObject(String followers_count, String following_count, String firstname, String address, String organization, String occupation, String img, String sms, String email, String profileotheruserid, String profilecompletepercentage, String follow, int is_paid, String roll_no, String feedstextnameid,
                                 String pzip, String pdobs, String mobilee, String pgenderid, String pgroup, String porganization, String poccupation, String ptshirt, String paddress, String pfirstname, String mailid) {
        this.followers_count = followers_count;
        this.following_count = following_count;
        this.firstname = firstname;
        this.address = address;
        this.organization = organization;
        this.occupation = occupation;
        this.img = img;
        this.is_paid = is_paid;
        this.roll_no = roll_no;
        this.feedstextnameid = feedstextnameid;
        this.pzip = pzip;
        this.pdobs = pdobs;
        this.mobilee = mobilee;
        this.pgenderid = pgenderid;
        this.pgroup = pgroup;
        this.porganization = porganization;
        this.poccupation = poccupation;
        this.ptshirt = ptshirt;
        this.paddress = paddress;
        this.pfirstname = pfirstname;
        this.mailid = mailid;
    }

    public String getFollowers_count() {
        return followers_count;
    }

    public String getFollowing_count() {
        return following_count;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getAddress() {
        return address;
    }

    public String getOrganization() {
        return organization;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returned as the int the constructor received, unlike every other getter here, which returns
     * a String.
     */
    public int getIs_paid() {
        return is_paid;
    }

    public String getRoll_no() {
        return roll_no;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }

    public String getPzip() {
        return pzip;
    }

    public String getPdobs() {
        return pdobs;
    }

    public String getMobilee() {
        return mobilee;
    }

    public String getPgenderid() {
        return pgenderid;
    }

    public String getPgroup() {
        return pgroup;
    }

    public String getPorganization() {
        return porganization;
    }

    public String getPoccupation() {
        return poccupation;
    }

    public String getPtshirt() {
        return ptshirt;
    }

    public String getPaddress() {
        return paddress;
    }

    public String getPfirstname() {
        return pfirstname;
    }

    public String getMailid() {
        return mailid;
    }
}
