/*
 * Plain bean for one review row, filled field by field through setters and read through getters;
 * nothing is checked or converted, and any field not set stays null. Numbers such as the rating in
 * title and comment_count are kept as text.
 */
package howdy.app.com.howdy.adapters;

/**
 * One review of a module (event, group, coach, ...). title holds the numeric rating.
 */
public class ReviewListModel {

    private String id;
    private String userid;
    private String name;
    private String message;
    /**
     * The rating stays text, e.g. "4", so a star widget needs Float.parseFloat(getTitle()), which
     * throws on null or an empty value.
     */
    private String title;
    private String image_url;
    private String module;
    private String moduleid;
    private String comment_count;
    /**
     * time is stored as given, with no parsing into a date.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getModuleid() {
        return moduleid;
    }

    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
