package howdy.app.com.howdy.adapters;

import org.json.JSONObject;

/**
 * One row of a scanned ticket code's "tickets_count": the ticket type with its bought, checked-in
 * and not yet checked-in counts. The not-checked-in count is edited in the list.
 */
public class TickeckqrcheckModel {

    private JSONObject object;
    private String ticket_id;
    private String type;
    private String actual_count;
    private String checked_count;
    private String unchecked_count;
    private String txn_id;

    public TickeckqrcheckModel(JSONObject object, String ticket_id, String type, String actual_count, String checked_count, String unchecked_count, String txn_id) {
        this.object = object;
        this.ticket_id = ticket_id;
        this.type = type;
        this.actual_count = actual_count;
        this.checked_count = checked_count;
        this.unchecked_count = unchecked_count;
        this.txn_id = txn_id;
    }

    public String getType() {
        return type;
    }

    public String getActual_count() {
        return actual_count;
    }

    public String getUnchecked_count() {
        return unchecked_count;
    }

    public void setUnchecked_count(String unchecked_count) {
        this.unchecked_count = unchecked_count;
    }
}
