/*
 * Holds the data for one event as plain fields with a getter and setter for each, and has no other
 * logic. Code elsewhere fills it through the setters and reads it back through the getters. Nearly
 * every value is a String, including dates, counts, prices and yes/no flags, so nothing is parsed
 * or checked on the way in. The exceptions are is_donate and fixtures, which are ints, and
 * TicketDetails, which is a list of TcketDetailsEntity. Several accessor names differ from their
 * field names, so look up the field through its accessor's body, not its spelling.
 */
package howdy.app.com.howdy.adapters;

import howdy.app.com.howdy.util.TcketDetailsEntity;

import java.util.ArrayList;

/**
 * No constructor is declared, so only the default no-argument one exists. Every String field and
 * the ticket list start as null and the two int fields start as 0. Each getter returns null until
 * its setter has run, so readers must allow for null on any field a given source never set.
 */
public class EventsObject {
    private String id;
    private String title;
    /**
     * The start of the event is split across three independent Strings (date, month, time), and
     * the end is split the same way in event_date_end, event_month_end and event_time_end. None of
     * the setters checks that a start and an end, or the parts of one moment, agree with each
     * other.
     */
    private String event_date;
    private String event_month;
    private String event_time;
    private String admin;
    private String image_url;
    private String description;
    private String category;
    private String sub_category;
    private String address;
    private String guest_invite;
    /**
     * Flags such as is_paid, is_guest, is_active, guest_invite and is_draft_value are Strings, not
     * booleans. Any test on them is therefore a text comparison, and null is a third possible
     * state besides whatever values are stored.
     */
    private String is_paid;
    private String is_guest;
    private String event_type_id;
    private String event_type_name;
    private String user_id;
    /**
     * user_user_profile_id and user_user_id_profile are two separate fields with separate
     * accessors. Writing one leaves the other unchanged.
     */
    private String user_user_profile_id;
    private String user_user_profile_first_name;
    private String user_user_id_profile;
    private String attend;
    private String is_active;
    private String chat_unread;
    private String is_draft_value;
    private String group_img;
    private String online_event_type;
    private String agenda;

    private String isloc;
    private String loc_address;
    private String checkers;
    private String is_paid_explorer;
    private String eventscategoryexplore;
    private String mail_icon;

    /**
     * The lower and higher ticket bounds are stored as text with no numeric check and no check
     * that lower is at most higher. They are read through getticket_lower and getsetticket_higher.
     */
    private String ticket_lower;
    private String ticket_higher;

    private String ticket_otp;
    /**
     * Unlike the String fields, is_donate and fixtures are primitives, so an object whose setter
     * was never called reports 0 rather than null. A caller cannot tell "never set" apart from an
     * explicit 0.
     */
    private int is_donate;
    private String views_count;

    private String currency_id;
    private int fixtures;
    /**
     * Team_a and Team_b start with a capital letter. Their setters take parameters with the same
     * names, and the this. prefix is what makes the assignment reach the field.
     */
    private String Team_a;
    private String Team_b;

    /**
     * The flag and the link are stored independently, so a link can be present while the flag says
     * otherwise, and the reverse.
     */
    private String is_extenal_buy_link;
    private String extenal_buy_link;
    private String capacity;
    /**
     * seTitle is a second title field, separate from title. It is read by geTitle and written by
     * the method also named seTitle. Setting title does not change what geTitle returns.
     */
    private String seTitle;
    /**
     * Read through gekey and written through sekey.
     */
    private String key;
    /**
     * id_ is independent of id. setId and setId_ each change only their own field.
     */
    private String id_;
    private String payment_desc;
    private String event_date_end;

    private String event_month_end;
    private String event_time_end;
    private String average_rating;
    private  String rated_count;
    private String comment_count;
    private String like_count;

    private String liked_user;



    private String grouptype;

    private String switch_btn;

    private String online;

    private String admin_only_post;

    private  String is_featured_event;
    private String videoUrl;



    /**
     * This field has no private modifier, so code in the same package can read or replace the list
     * directly without going through the accessors.
     */
    ArrayList<TcketDetailsEntity> TicketDetails;


    /**
     * tickets_array is a String kept apart from the TicketDetails list. Setting either one does
     * not update the other, so the two can disagree.
     */
    private String tickets_array;


    /**
     * price is a single String beside ticket_lower, ticket_higher and currency_id. No code here
     * relates these values to each other.
     */
    private String price;



    public String getAgenda() {
        return agenda;
    }

    public void setAgenda(String agenda) {

        this.agenda = agenda;
    }

    public String getOnline_event_type() {
        return online_event_type;
    }

    public void setOnline_event_type(String online_event_type) {
        this.online_event_type = online_event_type;
    }

    public String getAdmin_only_post() {
        return admin_only_post;
    }

    public void setAdmin_only_post(String admin_only_post) {
        this.admin_only_post = admin_only_post;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getGroup_img() {
        return group_img;
    }

    public void setGroup_img(String group_img) {
        this.group_img = group_img;
    }

    public String getSwitch_btn() {
        return switch_btn;
    }

    public void setSwitch_btn(String switch_btn) {
        this.switch_btn = switch_btn;
    }

    public String getIs_paid_explorer() {
        return is_paid_explorer;
    }

    public void setIs_paid_explorer(String is_paid_explorer) {
        this.is_paid_explorer = is_paid_explorer;
    }

    public String getIsloc() {
        return isloc;
    }

    public void setIsloc(String isloc) {
        this.isloc = isloc;
    }

    public String getLoc_address() {
        return loc_address;
    }

    public void setLoc_address(String loc_address) {
        this.loc_address = loc_address;
    }

    public String getIs_featured_event() {
        return is_featured_event;
    }

    public void setIs_featured_event(String is_featured_event) {
        this.is_featured_event = is_featured_event;
    }

    public String getEventscategoryexplore() {
        return eventscategoryexplore;
    }

    public void setEventscategoryexplore(String eventscategoryexplore) {
        this.eventscategoryexplore = eventscategoryexplore;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCheckers() {
        return checkers;
    }

    public void setCheckers(String checkers) {
        this.checkers = checkers;
    }

    public String getIs_draft_value() {
        return is_draft_value;
    }

    public void setIs_draft_value(String is_draft_value) {
        this.is_draft_value = is_draft_value;
    }

    public String getMail_icon() {
        return mail_icon;
    }

    public void setMail_icon(String mail_icon) {
        this.mail_icon = mail_icon;
    }

    /**
     * Reads the field grouptype even though the method name has an underscore.
     */
    public String getgroup_type() {
        return grouptype;
    }

    public void setgroup_type(String grouptype) {
        this.grouptype=grouptype;
    }
    public String getTickets_array() {
        return tickets_array;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this object's ticket details, and the result is null if the setter was never called.
     */
    public ArrayList<TcketDetailsEntity> getTicketDetails() {
        return TicketDetails;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null clears the field.
     */
    public void setTicketDetails(ArrayList<TcketDetailsEntity> ticketDetails) {
        TicketDetails = ticketDetails;
    }


    public void setTickets_array(String tickets_array) {
        this.tickets_array = tickets_array;
    }



    public String getAttend() {
        return attend;
    }

    public void setAttend(String attend) {
        this.attend = attend;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTicket_otp() {
        return this.ticket_otp;
    }

    public void setTicket_otp(String ticket_otp) {
        this.ticket_otp = ticket_otp;
    }


    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Reads sub_category; the matching setter is set_sub_Category, with an extra underscore.
     */
    public String getsub_Category() {
        return this.sub_category;
    }

    public void set_sub_Category(String sub_category) {
        this.sub_category = sub_category;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public String getIs_active() {
        return this.is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getGuest_invite() {
        return guest_invite;
    }

    public void setGuest_invite(String guest_invite) {
        this.guest_invite = guest_invite;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    /**
     * Returns chat_unread despite the shorter method name, and setchat writes that same field.
     */
    public String getchat() {
        return chat_unread;
    }

    public void setchat(String chat_unread) {
        this.chat_unread = chat_unread;
    }


    public String getIs_guest() {
        return is_guest;
    }

    public void setIs_guest(String is_guest) {
        this.is_guest = is_guest;
    }

    public String getEvent_type_id() {
        return event_type_id;
    }

    public void setEvent_type_id(String event_type_id) {
        this.event_type_id = event_type_id;
    }

    public String getEvent_type_name() {
        return event_type_name;
    }

    public void setEvent_type_name(String event_type_name) {
        this.event_type_name = event_type_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_user_profile_id() {
        return user_user_profile_id;
    }

    public void setUser_user_profile_id(String user_user_profile_id) {
        this.user_user_profile_id = user_user_profile_id;
    }

    public String getUser_user_profile_first_name() {
        return user_user_profile_first_name;
    }

    public void setUser_user_profile_first_name(String user_user_profile_first_name) {
        this.user_user_profile_first_name = user_user_profile_first_name;
    }



    public String getEvent_date() {
        return event_date;
    }

    public void setEvent_date(String event_date) {
        this.event_date = event_date;
    }

    public String getEvent_month() {
        return event_month;
    }

    public void setEvent_month(String event_month) {
        this.event_month = event_month;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUser_user_id_profile() {
        return user_user_id_profile;
    }

    public void setUser_user_id_profile(String user_user_id_profile) {
        this.user_user_id_profile = user_user_id_profile;
    }
    public String getticket_lower() {
        return ticket_lower;
    }

    public void setticket_lower(String ticket_lower) {
        this.ticket_lower = ticket_lower;
    }

    /**
     * This getter returns ticket_higher. Its name carries "set", so a search for getTicket_higher
     * will not find it.
     */
    public String getsetticket_higher() {
        return ticket_higher;
    }

    public void setticket_higher(String ticket_higher) {
        this.ticket_higher = ticket_higher;
    }


    public String getcurrency_id() {
        return currency_id;
    }

    public void setcurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }
    /**
     * Returns the int directly, so an unset value reads as 0.
     */
    public int getfixtures() {
        return fixtures;
    }

    public void setfixtures(int fixtures) {
        this.fixtures = fixtures;
    }

    /**
     * Same as fixtures: an unset value reads as 0, not null.
     */
    public int getis_donate() {
        return is_donate;
    }

    public void setis_donate(int is_donate) {
        this.is_donate = is_donate;
    }

    public String getviews_count() {
        return views_count;
    }

    public void setviews_count(String views_count) {
        this.views_count = views_count;
    }
    public String getTeam_a() {
        return Team_a;
    }

    public void setTeam_a(String Team_a) {
        this.Team_a = Team_a;
    }
    public String getTeam_b() {
        return Team_b;
    }

    public void setTeam_b(String Team_b) {
        this.Team_b = Team_b;
    }
    public String getis_extenal_buy_link() {
        return is_extenal_buy_link;
    }

    public void setis_extenal_buy_link(String is_extenal_buy_link) {
        this.is_extenal_buy_link = is_extenal_buy_link;
    }
    public String getextenal_buy_link() {
        return extenal_buy_link;
    }

    public void setextenal_buy_link(String extenal_buy_link) {
        this.extenal_buy_link = extenal_buy_link;
    }
    public String getcapacity() {
        return capacity;
    }

    public void setcapacity(String capacity) {
        this.capacity = capacity;
    }
    /**
     * Returns seTitle, not title, so a caller wanting the main title should use getTitle.
     */
    public  String geTitle() {
        return seTitle;
    }

    /**
     * This method has the same name as the field it assigns, which Java allows because fields and
     * methods live in separate namespaces. It returns nothing, like the other setters.
     */
    public void seTitle(String seTitle) {
        this.seTitle = seTitle;
    }
    /**
     * Returns the key field; the matching setter is sekey.
     */
    public  String gekey() {
        return key;
    }

    public void sekey(String key) {
        this.key = key;
    }
    public  String getId_() {
        return id_;
    }

    public void setId_(String id_) {
        this.id_ = id_;
    }
    public  String getpayment_desc() {
        return  payment_desc;
    }

    public void setpayment_desc(String payment_desc) {
        this.payment_desc = payment_desc;
    }

    /**
     * The end-of-event getters mirror getEvent_date, getEvent_month and getEvent_time, and they
     * return null for an event whose end was never set.
     */
    public  String getEvent_date_end() {
        return  event_date_end;
    }

    public void setEvent_date_end(String event_date_end) {
        this.event_date_end = event_date_end;
    }

    public  String getEvent_month_end() {
        return  event_month_end;
    }

    public void setEvent_month_end(String event_month_end) {
        this.event_month_end = event_month_end;
    }
    public  String getEvent_time_end() {
        return  event_time_end;
    }

    public void setEvent_time_end(String event_time_end) {
        this.event_time_end = event_time_end;
    }

    /**
     * Rating and engagement figures (average_rating, rated_count, comment_count, like_count) are
     * Strings, so any arithmetic on them first needs parsing, which can fail on null or
     * non-numeric text.
     */
    public  String getAverage_rating() {
        return  average_rating;
    }

    public void setAverage_rating(String average_rating) {
        this.average_rating = average_rating;
    }

    public  String getRated_count() {
        return  rated_count;
    }

    public void setRated_count(String rated_count) {
        this.rated_count = rated_count;
    }
    public  String getComment_count() {
        return  comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }
    public  String getLike_count() {
        return  like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    /**
     * liked_user is one String, not a list. Whatever it encodes is passed through unchanged.
     */
    public  String getLiked_user() {
        return  liked_user;
    }

    public void setLiked_user(String liked_user) {
        this.liked_user = liked_user;
    }

}
