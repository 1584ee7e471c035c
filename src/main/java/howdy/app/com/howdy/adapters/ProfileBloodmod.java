package howdy.app.com.howdy.adapters;

/**
 * One emergency contact of a profile: the person, the relationship, the phone number, the
 * contact's id and the profile's id.
 */
public class ProfileBloodmod {

    public String person;
    public String relation_ship;
    public String phone_number;
    public String id;
    public String feedstextnameid;

    public ProfileBloodmod(String person, String relation_ship, String phone_number, String id, String feedstextnameid) {
        this.person = person;
        this.relation_ship = relation_ship;
        this.phone_number = phone_number;
        this.id = id;
        this.feedstextnameid = feedstextnameid;
    }

    public String getPerson() {
        return person;
    }

    public String getRelation_ship() {
        return relation_ship;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getId() {
        return id;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }
}
