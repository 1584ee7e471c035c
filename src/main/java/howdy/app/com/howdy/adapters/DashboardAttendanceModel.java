package howdy.app.com.howdy.adapters;

/**
 * One group, team or class that takes attendance, as AttendanceDashBoard lists it: its id, the
 * owner's user id, title, description and image URL.
 */
public class DashboardAttendanceModel {
    private String id;
    private String user_id;
    private String group_name;
    private String group_desc;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_desc() {
        return group_desc;
    }

    public void setGroup_desc(String group_desc) {
        this.group_desc = group_desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
