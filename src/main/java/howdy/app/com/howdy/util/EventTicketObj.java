/*
 * Holds the values through setters only, with no getters. Every field is a String except is_buy,
 * so the price, for example, is kept exactly as the text it was given.
 */
package howdy.app.com.howdy.util;

/**
 * The "event_ticket" object of a bought ticket: the ticket type with its price and currency, and
 * whether it has been bought.
 */
public class EventTicketObj {

    private String id;
    private String user_id;
    private String event_id;
    private String type;
    private String price;
    private String ticket;
    private String event_tickets;
    private String currency_type;
    /**
     * Stays false until setIs_buy is called.
     */
    private boolean is_buy;

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setEvent_tickets(String event_tickets) {
        this.event_tickets = event_tickets;
    }

    public void setCurrency_type(String currency_type) {
        this.currency_type = currency_type;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }
}
