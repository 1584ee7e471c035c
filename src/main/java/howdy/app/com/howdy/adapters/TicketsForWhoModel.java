package howdy.app.com.howdy.adapters;

import org.json.JSONObject;

/**
 * One row of the scan screens: a member the scan may be for (ScanTicketForWho), or a time slot of
 * a batch (BatchSelection, Timeslots) with its day and batch title, which only the first row of a
 * day or batch carries.
 */
public class TicketsForWhoModel {
    private String mem_username;
    private String mem_id;
    private String mem_image;
    private String date;
    private String batch_id;
    private String batch_title;
    private JSONObject obj;

    public String getMem_username() {
        return mem_username;
    }

    public void setMem_username(String mem_username) {
        this.mem_username = mem_username;
    }

    public String getMem_id() {
        return mem_id;
    }

    public void setMem_id(String mem_id) {
        this.mem_id = mem_id;
    }

    public String getMem_image() {
        return mem_image;
    }

    public void setMem_image(String mem_image) {
        this.mem_image = mem_image;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    public String getBatch_title() {
        return batch_title;
    }

    public void setBatch_title(String batch_title) {
        this.batch_title = batch_title;
    }

    /** The time slot: {"id", "time_slot"}. */
    public JSONObject getObj() {
        return obj;
    }

    public void setObj(JSONObject obj) {
        this.obj = obj;
    }
}
