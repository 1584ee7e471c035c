package howdy.app.com.howdy.adapters;

import org.json.JSONObject;

/**
 * One row of a community list (birthday, topic, job or question, or the count header). A row
 * whose title is "error" is the "nothing here yet" placeholder of its section. The raw JSON of
 * the row is kept for the screens a tap opens.
 */
public class TopicListObject {
    public String description;
    public String title;
    public String event_id;
    public String module_id;
    public int id;
    public JSONObject jsonObject;
    public String moduletype;
    public String recruiter;

    public TopicListObject(String description, String title, String event_id, String module_id, int id, JSONObject jsonObject, String moduletype) {
        this.description = description;
        this.title = title;
        this.event_id = event_id;
        this.module_id = module_id;
        this.id = id;
        this.jsonObject = jsonObject;
        this.moduletype = moduletype;
    }

    public void setrecruiter(String recruiter) {
        this.recruiter = recruiter;
    }
}
