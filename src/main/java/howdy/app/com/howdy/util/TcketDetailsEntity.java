/*
 * Holds one ticket record as plain strings plus a nested EventTicketObj. Every field is written
 * through its setter, but only ticket_otp and ticket_id can be read back, so the other values are
 * stored with no way to get them out of this class.
 */
package howdy.app.com.howdy.util;

/**
 * One entry of an event's "TicketDetails": a ticket a user holds, with its OTP, check-in state
 * and the nested event_ticket.
 */
public class TcketDetailsEntity {

    private String id;
    private String event_id;
    private String user_id;
    private String event_owner_id;
    private String ticket_otp;
    /**
     * Check-in state is kept as text; nothing here turns it into a boolean.
     */
    private String is_checkin;
    private String ticket_id;
    private EventTicketObj event_ticket;

    public void setId(String id) {
        this.id = id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setEvent_owner_id(String event_owner_id) {
        this.event_owner_id = event_owner_id;
    }

    public String getTicket_otp() {
        return ticket_otp;
    }

    public void setTicket_otp(String ticket_otp) {
        this.ticket_otp = ticket_otp;
    }

    public void setIs_checkin(String is_checkin) {
        this.is_checkin = is_checkin;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setEvent_ticket(EventTicketObj event_ticket) {
        this.event_ticket = event_ticket;
    }
}
