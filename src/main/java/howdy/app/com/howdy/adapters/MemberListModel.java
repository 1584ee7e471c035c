package howdy.app.com.howdy.adapters;

/**
 * One membership of a paid group: the buyer, the reference number, the next due date and the
 * member type (member, coach or staff).
 */
public class MemberListModel {
    String id;
    String owner_name;
    String owner_organization;
    String ref_no;
    String due_date;
    String user_type;
    String is_joined;
    String owner_profile_url;

    public void setId(String id) {
        this.id = id;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setOwner_organization(String owner_organization) {
        this.owner_organization = owner_organization;
    }

    public void setRef_no(String ref_no) {
        this.ref_no = ref_no;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setIs_joined(String is_joined) {
        this.is_joined = is_joined;
    }

    public void setOwner_profile_url(String owner_profile_url) {
        this.owner_profile_url = owner_profile_url;
    }
}
