/*
 * Plain holder of one group's fields, with a getter and a setter for each; every field stays null
 * until its setter runs. MembersListAdapter reads id, title, organization, categorydisplayname,
 * currencycode, price_range, groupimageurl and grouptype, so those are the ones a list built for
 * that adapter must fill.
 */
package howdy.app.com.howdy.adapters;

/**
 * One paid group, team or class in a membership list: the group, its owner, its category and
 * its price range.
 */
public class MembersListModel {
    /**
     * Passed by MembersListAdapter to Group_Dashboard as the "event_id" extra when the card is
     * tapped.
     */
    private String id;
    private String organization;
    private String first_name;
    private String s3_url;
    private String description;
    private String title;
    /**
     * Shown on the card after the organization, with " - " between them.
     */
    private String categorydisplayname;
    private String subcategorydisplayname;
    /**
     * URL that Glide loads into the card's image.
     */
    private String groupimageurl;
    /**
     * Printed before price_range with one space between them, so both should be set together or
     * the card shows "null".
     */
    private String currencycode;
    /**
     * Kept as text, not as a number, so a range such as "10-50" passes through unchanged.
     */
    private String price_range;
    /**
     * Sent with the id as the "grouptype" extra of the Group_Dashboard intent.
     */
    private String grouptype;
    private String comingfrom;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getS3_url() {
        return s3_url;
    }

    public void setS3_url(String s3_url) {
        this.s3_url = s3_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategorydisplayname() {
        return categorydisplayname;
    }

    public void setCategorydisplayname(String categorydisplayname) {
        this.categorydisplayname = categorydisplayname;
    }

    public String getSubcategorydisplayname() {
        return subcategorydisplayname;
    }

    public void setSubcategorydisplayname(String subcategorydisplayname) {
        this.subcategorydisplayname = subcategorydisplayname;
    }

    public String getGroupimageurl() {
        return groupimageurl;
    }

    public void setGroupimageurl(String groupimageurl) {
        this.groupimageurl = groupimageurl;
    }

    public String getCurrencycode() {
        return currencycode;
    }

    public void setCurrencycode(String currencycode) {
        this.currencycode = currencycode;
    }

    public String getPrice_range() {
        return price_range;
    }

    public void setPrice_range(String price_range) {
        this.price_range = price_range;
    }

    public String getGrouptype() {
        return grouptype;
    }

    public void setGrouptype(String grouptype) {
        this.grouptype = grouptype;
    }

    public String getComingfrom() {
        return comingfrom;
    }

    public void setComingfrom(String comingfrom) {
        this.comingfrom = comingfrom;
    }
}
