/*
 * Plain bean for one question row: it starts with every field null, is filled through one setter
 * per field, and is read back through the matching getters. Every value, the counts and the date
 * included, is kept as the String it was given.
 */
package howdy.app.com.howdy.adapters;

/**
 * One question asked on an event's page ("community/question"): its id, date, title, text, view
 * count, author and the author's organisation, and the number of comments.
 */
public class Question_list_Model {

    private String id;
    private String created;
    private String title;
    private String description;
    /**
     * The view count is text, so showing it needs no conversion, but adding to it means parsing,
     * and Integer.parseInt throws on a null or non-numeric value.
     */
    private String views_count;
    private String user_id;
    private String user_name;
    private String organization_name;
    /**
     * Like views_count this is a String, and a row whose setter was never called returns null
     * here.
     */
    private String count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getViews_count() {
        return views_count;
    }

    public void setViews_count(String views_count) {
        this.views_count = views_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getOrganization_name() {
        return organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
