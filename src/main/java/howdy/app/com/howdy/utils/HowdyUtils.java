/*
 * Builds the request URLs the app sends to its back end, one static method per route, so that
 * screens never hand-assemble paths. Each method joins a base string, a path, and usually the
 * session token as a query parameter; none of them sends a request. The bases are computed once at
 * class initialization through apiHost, which lets the system property swap in a local server,
 * while the sync builders read the mutable sync_COMMON_URL at call time. Many builders embed JSON
 * filter objects (where, include, order, limit, skip) straight into the query string. Several also
 * read shared static state from CommonUtils, and the Invited_Groups pair writes CommonUtils.email
 * from SharedPreferences first. Arguments are concatenated exactly as given, with no URL encoding.
 */
package howdy.app.com.howdy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds only static members and no instance state, so callers use it through its fields and
 * methods without creating an object.
 */
public class HowdyUtils {

    /**
     * Not final, and read on every call of the sync builders (badgeCount, Feeds_like_url,
     * Feeds_comment_url, Badge_count, badgeUpdateApi), so an assignment affects only URLs built
     * after it. Unlike the other bases it is not passed through apiHost.
     */
    public static String sync_COMMON_URL = "";

    /**
     * The one setting for a local server: when the system property "howdy.api.host" is set (for
     * example "http://127.0.0.1:8080"), it replaces the scheme, host and port of the given base
     * URL; when it is not set, the URL is returned as given.
     */
    public static String apiHost(String url) {
        // The property is read on each call, not cached. A property set after the class has loaded
        // therefore changes later matrix URLs, but not the static fields below, which were
        // computed once at initialization.
        String host = System.getProperty("howdy.api.host");
        return host == null ? url : url.replaceFirst("^[a-z]+://[^/]+", host);
    }

    public static final String devorlive = "prod";
    /**
     * Comes from a method call, so it is not a compile-time constant and is fixed once at class
     * initialization. Every field that appends to it must stay declared below it, because Java
     * rejects a forward reference by simple name inside a static initializer. It ends with "/",
     * which is why every builder appends its path without a leading slash.
     */
    public static final String HOWDY_COMMON_URL = apiHost("https://api.app-portal.example/api/v1/");
    /**
     * apiHost replaces only the scheme and host, so the "#/" fragment at the end survives when a
     * local server is configured.
     */
    public static final String HOWDY_COMMON_WEB_ASKQUESTION_URL = apiHost("http://ask.app-portal.example/#/");
    /**
     * These three are concatenated once at initialization and carry no token. Routes that need the
     * token are built by the methods below.
     */
    public static final String HOWDY_terms_url = HOWDY_COMMON_URL + "users/terms.json";
    public static final String HOWDY_MOBILE_LOGIN_URL = HOWDY_COMMON_URL + "users/mobile_login.json";
    public static final String HOWDY_RESEND_OTP_URL = HOWDY_COMMON_URL + "users/resend_otp.json";
    /**
     * Goes to fire_login with no .json suffix, unlike the three constants above, and the token
     * sits in the query unencoded.
     */
    public static String HOWDY_OTP_LOGIN_URL(String token) {
        return HOWDY_COMMON_URL + "users/fire_login?token=" + token;
    }

    /**
     * Set through apiHost at class load but not final, so any later assignment changes the value
     * for every reader of the field.
     */
    public static String baseurl = apiHost("https://app-portal.example/");
    /**
     * Has no initializer, so it holds null until something assigns it.
     */
    public static String deep_baseurl;

    public static String HOWDY_OTP_LOGIN_URL1(String token) {
        // Produces exactly the same string as resend_otp_msg for the same token.
        return HOWDY_COMMON_URL + "users/login?token=" + token;
    }

    public static String keywordssearch(String token) {
        // Identical to getsocialupdatelistview; the two names produce the same socials URL.
        return HOWDY_COMMON_URL + "socials?token=" + token;
    }

    public static String HOWDY_COUNTRY_CODE_URL(String token) {
        return HOWDY_COMMON_URL + "country_codes?token=" + token;
    }

    public static final String bucketName = "howdy.do";

    /**
     * updateusers builds the same updateusers/{id} path but takes user_id first and token second,
     * so switching between the two calls means swapping the arguments.
     */
    public static String HOWDY_Profile_Edit(String token, String user_id) {
        return HOWDY_COMMON_URL + "updateusers/" + user_id + "?token=" + token;
    }

    public static String HOWDY_Profile_pecentage(String token) {
        return HOWDY_COMMON_URL + "profilepercentages?token=" + token;
    }

    /**
     * profileviewdata builds the same users/{id} URL with its arguments in the opposite order
     * (userid, token).
     */
    public static String HOWDY_Profile_View(String token, String user_id) {
        return HOWDY_COMMON_URL + "users/" + user_id + "?token=" + token;
    }

    public static String Event_Add(String token) {
        return HOWDY_COMMON_URL + "eventscreate?token=" + token;
    }

    public static String Event_Category(String token) {
        return HOWDY_COMMON_URL + "eventcategories?token=" + token;
    }

    public static String Event_Edit_add(String token, String event_id) {
        // Goes to eventsupdate/{id}, which is separate from the eventscreate route that Event_Add
        // uses.
        return HOWDY_COMMON_URL + "eventsupdate/" + event_id + "?token=" + token;

    }

    public static String Event_Ticket_add(String token, String event_id) {
        // Returns the same string as Event_ticket for the same arguments.
        return HOWDY_COMMON_URL + "event_ticket/" + event_id + "?token=" + token;
    }

    public static String Event_Invite_list(String token, String event_id) {
        // The literal "event" fills the segment where Event_Invite_memlist puts group_id and
        // Event_Invite_listWithPagination puts type.
        return HOWDY_COMMON_URL + "eventsinvitelist/" + event_id + "/event?token=" + token;
    }

    public static String Event_Invite_memlist(String token, String event_id, String group_id) {
        return HOWDY_COMMON_URL + "eventsinvitelist/" + event_id + "/" + group_id + "?token=" + token;
    }

    public static String COMING_FOR_EVENT_Mem(String event_id, String group_id, String members_id, String token) {
        // Path order is event, group, member; the token is the last parameter here but the first
        // in most other builders. COMING_FOR_EVENT_OR_NOT builds the same path and adds
        // mobilepage.
        return HOWDY_COMMON_URL + "eventsinvitelist/" + event_id + "/" + group_id + "/" + members_id + "?token=" + token;
    }

    public static String Event_Invite_listWithPagination(String token, String event_id, String type, String pageno) {
        // The token routes page with the mobilepage query parameter. The .json?access_token routes
        // page with page, and the JSON-filter routes use skip inside the filter.
        return HOWDY_COMMON_URL + "eventsinvitelist/" + event_id + "/" + type + "?token=" + token + "&mobilepage=" + pageno;
    }

    public static String Group_Invite_listWithPagination(String token, String group_id, String pageno) {
        // The literal "group" segment follows group_id, mirroring the "event" segment of
        // Event_Invite_list.
        return HOWDY_COMMON_URL + "invite_list_paginate/" + group_id + "/group?token=" + token + "&mobilepage=" + pageno;
    }

    public static String COMING_FOR_EVENT_OR_NOT(String event_id, String group_id, String members_id, String token, String pageno) {
        return HOWDY_COMMON_URL + "eventsinvitelist/" + event_id + "/" + group_id + "/" + members_id + "?token=" + token + "&mobilepage=" + pageno;
    }

    public static String Event_Invite(String token) {
        // Uses the older .json route style, where the token travels as access_token rather than
        // token. A new builder has to copy the style of the route it targets.
        return HOWDY_COMMON_URL + "events/invite.json?access_token=" + token;
    }

    public static String Event_Invite_Delete(String token, String inviteid) {
        return HOWDY_COMMON_URL + "invite_delete/" + inviteid + "?token=" + token;
    }

    public static String Group_Invite_contact_Remove(String token, String groupcontact_id, String to_user_id) {

        // The path carries two ids, groupcontact_id first and then to_user_id, each followed by
        // "/" except the last, which is followed by ".json".
        return HOWDY_COMMON_URL + "group_contacts/remove_group_members/" + groupcontact_id + "/" + to_user_id + ".json?access_token=" + token;

    }

    public static String Event_list_data(String token) {
        // Category, latitude and longitude are fixed at 0. Event_list_data_pagenation adds
        // mobilepage, and Event_list_data_subdomain takes real coordinates.
        return HOWDY_COMMON_URL + "exploreevents?token=" + token + "&categoryid=0&latitude=0&longitude=0";
    }

    public static String Event_View_list_data(String token, String event_id) {
        return HOWDY_COMMON_URL + "eventsview/" + event_id + "?token=" + token;
    }

    public static String Group_View_list_data(String token, String groupid) {
        // The include object names relations under the string keys "0" to "6", plus a nested
        // "user" key that lists the user's own relations. CommonUtils.partner_id is read when the
        // method runs, so it must be set before the call.
        return HOWDY_COMMON_URL + "group_contacts/" + groupid + "?token=" + token + "&filter={\"include\":{\"0\":\"group_contact_customs\",\"1\":\"group_contact_memberships\",\"2\":\"group_contact_combos\",\"3\":\"attachment\",\"4\":\"user\",\"user\":{\"0\" : \"user_avatar\",\"1\" : \"user_profiles\"},\"5\":\"category\",\"6\":\"sub_category\"}}&partner_id="+CommonUtils.partner_id;
    }

    public static String Group_View_group_contact_invite(String token, String group_contact_id, String to_user_id) {
        // group_contact_id goes into the JSON unquoted, so it must be numeric text, while
        // to_user_id is quoted. For "5" and "9" the filter is
        // {"where":{"group_contact_id":5,"to_user_id":"9"}}.
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token + "&filter={\"where\":{\"group_contact_id\":" + group_contact_id + ",\"to_user_id\":\"" + to_user_id + "\"}}";
    }

    public static String public_group_join(String token) {
        // public_group_join, Groups_List_data_pagenation_my, group_pay and groupcontactinvites all
        // return this same string for a given token.
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token;
    }

    public static String leave_group(String token, int id) {
        // The int is written in decimal, so id 42 gives group_contact_invites/42?token=…;
        // group_contact_invite builds the same path from a String id.
        return HOWDY_COMMON_URL + "group_contact_invites/" + id + "?token=" + token;
    }

    public static String get_invited_id(String token, String to_user_id) {
        // The group id comes from CommonUtils.group_contacts_id at call time and is quoted,
        // whereas Group_View_group_contact_invite takes it as an unquoted argument.
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token + "&filter={\"where\":{\"group_contact_id\":\"" + CommonUtils.group_contacts_id + "\",\"to_user_id\":\"" + to_user_id + "\"}}";
    }

    public static String Event_delete(String token, String event_id) {
        return HOWDY_COMMON_URL + "event_delete/" + event_id + "?token=" + token;
    }

    public static String Event_Checkin(String token, String user_id, String event_id) {
        // The path puts event_id before user_id, the reverse of the parameter order.
        // selfCheckInOtp builds the same path but takes event_id as its second argument.
        return HOWDY_COMMON_URL + "checkin_events/" + event_id + "/" + user_id + "?token=" + token;
    }

    public static String Event_ticket_index_view(String token, String event_id) {
        // Returns the same string as Event_TicketIndex_call for the same arguments.
        return HOWDY_COMMON_URL + "ticket_index/" + event_id + "?token=" + token;
    }

    public static String Event_ticket(String token, String event_id) {
        return HOWDY_COMMON_URL + "event_ticket/" + event_id + "?token=" + token;
    }

    public static String Search_event_list_data(String token, String user_id) {
        // The admin event routes in this block use the .json route style with access_token, unlike
        // the plain event routes above.
        return HOWDY_COMMON_URL + "events/admin_search/" + user_id + ".json?access_token=" + token;
    }

    public static String Search_block_user(String token, String user_id) {
        return HOWDY_COMMON_URL + "events/block_user/" + user_id + ".json?access_token=" + token;
    }

    public static String Search_delete_event(String token, String event_id) {
        return HOWDY_COMMON_URL + "events/admin_delete/" + event_id + ".json?access_token=" + token;
    }

    public static String Event_invite_to_list_data(String token) {
        return HOWDY_COMMON_URL + "invite_to?token=" + token;
    }

    public static String Event_MyEvent_list_data(String token) {
        return HOWDY_COMMON_URL + "myevents?token=" + token;
    }

    public static String Event_By_attend_accept_call(String token, String user_id, String event_id, String group_id, String attendoption) {
        // Five path segments in a fixed order: user, event, group, then attendoption, with the
        // token last in the query.
        return HOWDY_COMMON_URL + "eventattend/" + user_id + "/" + event_id + "/" + group_id + "/" + attendoption + "?token=" + token;
    }

    public static String Free_event_attend(String token) {
        return HOWDY_COMMON_URL + "attend_event?token=" + token;
    }

    public static String Event_TicketIndex_call(String token, String event_id) {
        return HOWDY_COMMON_URL + "ticket_index/" + event_id + "?token=" + token;
    }

    public static String Event_Checkin_list_data(String token) {
        return HOWDY_COMMON_URL + "eventscheckin?token=" + token;
    }

    public static String Event_Tickets_list_data(String token) {
        // purchase_event on the token route; the paged variant below targets the separate
        // events/purchase_event.json route and pages with page.
        return HOWDY_COMMON_URL + "purchase_event?token=" + token;
    }

    public static String Event_sales_report(String token, String event_id) {
        return HOWDY_COMMON_URL + "sales_report/" + event_id + "?token=" + token;
    }

    public static String Event_buy_tickets_pay(String token, String tokenid) {
        return HOWDY_COMMON_URL + "eventpayment?token=" + token;
    }

    public static String Event_expolre(String token, String page_no, String lat, String lang) {
        // page_no fills the first segment and a literal 0 the second. The four-argument
        // Event_Search_expolre uses web_index with those two swapped, 0 first and page_no second.
        return HOWDY_COMMON_URL + "events/index/" + page_no + "/0/" + lat + "/" + lang + ".json?access_token=" + token;
    }

    public static String Event_report(String token, String event_id) {
        return HOWDY_COMMON_URL + "events/report_admin/" + event_id + ".json?access_token=" + token;
    }

    public static String Event_checking_view_call(String token, String user_id, String event_id) {
        // Like Event_Checkin, the path takes event_id before user_id, but under checkview_events
        // instead of checkin_events.
        return HOWDY_COMMON_URL + "checkview_events/" + event_id + "/" + user_id + "?token=" + token;
    }

    public static String Event_list_data_pagenation(String token, String pageno) {
        // Same as Event_list_data plus mobilepage, so page "2" adds &mobilepage=2 after the fixed
        // coordinates.
        return HOWDY_COMMON_URL + "exploreevents?token=" + token + "&categoryid=0&latitude=0&longitude=0&mobilepage=" + pageno;
    }

    public static String Event_Tickets_list_datapagenation(String token, String page) {
        return HOWDY_COMMON_URL + "events/purchase_event.json?access_token=" + token + "&page=" + page;
    }

    public static String Event_Checkin_list_datapagenation(String token, String page) {
        return HOWDY_COMMON_URL + "eventscheckin?token=" + token + "&mobilepage=" + page;
    }

    public static String Event_expolrepagenation(String token, String page_no, String lat, String lang, String pages) {
        // page_no and pages are separate values: the first becomes a path segment, the second the
        // page query parameter.
        return HOWDY_COMMON_URL + "events/index/" + page_no + "/0/" + lat + "/" + lang + ".json?access_token=" + token + "&page=" + pages;
    }

    public static String Event_MyEvent_list_datapagenation(String token, String page) {
        return HOWDY_COMMON_URL + "myevents?token=" + token + "&mobilepage=" + page;
    }

    public static String Event_invite_to_list_datapagenation(String token, String page) {
        return HOWDY_COMMON_URL + "invite_to?token=" + token + "&mobilepage=" + page;
    }

    public static String Verification_email(String token, String eventid) {
        // Uses the .json route style with access_token; Email_Verification below uses the token
        // style under group_contacts.
        return HOWDY_COMMON_URL + "events/paypal_verify/" + eventid + ".json?access_token=" + token;
    }

    public static String Email_Verification(String token, String otp) {
        // The otp value becomes a path segment, not a query parameter.
        return HOWDY_COMMON_URL + "group_contacts/paypal_email/" + otp + "?token=" + token;
    }

    public static String Otp_Verification(String token, String otp) {
        // Same otp-in-path pattern as Email_Verification, but under the events .json route with
        // access_token.
        return HOWDY_COMMON_URL + "events/paypal_emailupdate/" + otp + ".json?access_token=" + token;
    }

    public static String User_exists_HomeServer(String userid, String homeserver) {
        // Carries no token; the user id and home server are the only two path segments before
        // ".json".
        return HOWDY_COMMON_URL + "users/user_exists_home_server/" + userid + "/" + homeserver + ".json";
    }

    public static String paypal_ipn_call(String token, String data) {
        return HOWDY_COMMON_URL + "events/pay_verifyipn" + data + ".json?access_token=" + token;
    }

    public static String Leave_Chat_Room_call(String token, String room_id) {
        // room_id becomes one path segment before ".json", so it must not contain "/".
        return HOWDY_COMMON_URL + "events/matrix_leave_room/" + room_id + ".json?access_token=" + token;
    }

    public static String GroupEvent_Detail_add(String token) {
        // These three builders cover adding, editing and deleting under group_contacts with the
        // .json and access_token style. Edit and delete take the group id as a path segment.
        return HOWDY_COMMON_URL + "group_contacts/add.json?access_token=" + token;
    }

    public static String GroupEvent_Detail_Edit(String token, String group_id) {
        return HOWDY_COMMON_URL + "group_contacts/edit/" + group_id + ".json?access_token=" + token;
    }

    public static String GroupEvent_Detail_Delet(String token, String group_id) {
        return HOWDY_COMMON_URL + "group_contacts/delete/" + group_id + ".json?access_token=" + token;
    }

    public static String Event_Group_list_data(String token) {
        // Event_Group_list_datapagenation builds this same string with &page= appended.
        return HOWDY_COMMON_URL + "group_contacts/index.json?access_token=" + token;
    }

    public static String Event_Group_list_datapagenation(String token, String page) {
        return HOWDY_COMMON_URL + "group_contacts/index.json?access_token=" + token + "&page=" + page;
    }

    public static String Group_Event_Invite_call(String token) {
        return HOWDY_COMMON_URL + "group_contacts/invite.json?access_token=" + token;
    }

    public static String OneonOne_Invite_call(String token) {
        return HOWDY_COMMON_URL + "group_contacts/onetooneSMS.json?access_token=" + token;
    }

    public static String Event_Group_Invited_list(String token, String groupid, String page) {
        // groupid sits in the path and page in the query, so both must be given.
        return HOWDY_COMMON_URL + "group_contacts/view_paginate_group_members/" + groupid + ".json?access_token=" + token + "&page=" + page;
    }

    public static String Device_token_url(String token) {
        return HOWDY_COMMON_URL + "events/device_token.json?access_token=" + token;
    }

    public static String Do_Groups_index_call(String token, String page) {
        // The page number is a path segment before ".json", not a query parameter.
        return HOWDY_COMMON_URL + "group_contacts/groups_list/" + page + ".json?access_token=" + token;
    }

    public static String Total_room_id(String token, String user_id) {
        return HOWDY_COMMON_URL + "events/total_matrix_roomid/" + user_id + ".json?access_token=" + token;
    }

    public static String matrix(String token, String since) {
        // apiHost runs on every call here, so a property set at run time affects this URL. The
        // base ends with "since=", so since lands directly after it, followed by the fixed
        // presence and timeout values: since "s1" gives
        // …since=s1&set_presence=offline&timeout=1000&access_token=….
        return apiHost("https://chat.app-portal.example/_matrix/client/r0/sync?full_state=false&since=") + since + "&set_presence=offline&timeout=1000&access_token=" + token;
    }

    public static String checkersViewCall(String token, String user_id) {
        // Viewing uses the token style, while delete and add below use the .json access_token
        // style on the same user_checkers resource.
        return HOWDY_COMMON_URL + "user_checkers/index/" + user_id + "?token=" + token;
    }

    public static String checkersDeleteCall(String token, String user_id, String id) {
        // Both user_id and the checker id are path segments, in that order.
        return HOWDY_COMMON_URL + "user_checkers/delete/" + user_id + "/" + id + ".json?access_token=" + token;
    }

    public static String checkersPostNumberCall(String token) {
        return HOWDY_COMMON_URL + "user_checkers/add.json?access_token=" + token;
    }

    public static String IS_GROUP_OR_NOT(String group_id, String token) {
        // groupViewUrl builds the same path with &page= appended.
        return HOWDY_COMMON_URL + "group_contacts/view/" + group_id + ".json?access_token=" + token;
    }

    public static String LEAVE_ROOM_FOR_GROUPS(String token) {
        return HOWDY_COMMON_URL + "group_contacts/remove_from_group.json?access_token=" + token;
    }

    public static String groupContactSearchURL(String token, String group_id) {
        return HOWDY_COMMON_URL + "group_contacts/search_group_members/" + group_id + ".json?access_token=" + token;
    }

    public static String VIDEO_FORMATION_URL(String token, String video_url) {
        // video_url is placed as a query value unencoded, so any "&" or "#" in it must be encoded
        // by the caller before the call, or it would split the parameter.
        return HOWDY_COMMON_URL + "load_video_url?token=" + token + "&url=" + video_url;
    }

    public static String JoinPendingRooms(String token) {
        return HOWDY_COMMON_URL + "users/join_pending_rooms.json?access_token=" + token;
    }

    public static String groupViewUrl(String token, String group_id, String pageno) {
        // Adds paging to the IS_GROUP_OR_NOT path by appending page; the group id stays in the
        // path.
        return HOWDY_COMMON_URL + "group_contacts/view/" + group_id + ".json?access_token=" + token + "&page=" + pageno;
    }

    public static String OfflineTicket(String token) {
        return HOWDY_COMMON_URL + "offline_payment?token=" + token;
    }

    public static String Question_track_status(String token) {
        return HOWDY_COMMON_URL + "question_track_status?token=" + token;
    }

    public static String Question_track_webviewURL(String loginid, String eventid, String qid) {
        // Carries no token, and the path order is eventid, qid, loginid, which differs from the
        // parameter order.
        return HOWDY_COMMON_URL + "question/" + eventid + "/" + qid + "/" + loginid;
    }

    public static String Apply_discounts(String token, String event_ids) {
        // event_ids fills a single path segment, so several ids must already be joined by the
        // caller into one segment.
        return HOWDY_COMMON_URL + "apply_discounts/" + event_ids + "?token=" + token;
    }

    public static String Apply_PromoCode(String token) {
        return HOWDY_COMMON_URL + "apply_promo_code?token=" + token;
    }

    public static String Apply_PromoCodenew(String token, String event_id, String promoCode) {
        // The promo code is a path segment after event_id, so a code containing "/" would add a
        // segment.
        return HOWDY_COMMON_URL + "eventspromo/" + event_id + "/" + promoCode + "?token=" + token;
    }

    public static String apply_promo(String token, Double promocodeid, Double eventId) {
        // Double values concatenate with a decimal part, so promocodeid 12.0 and eventId 7.0 give
        // applypromo/12.0/7.0. A null Double is written as "null".
        return HOWDY_COMMON_URL + "applypromo/" + promocodeid + "/" + eventId + "?token=" + token;
    }

    /**
     * from and to are joined with no separator. "INR" and "USD" give
     * "convertCurrency/INRUSD.json".
     */
    public static String covert_inr_usd(String token, String from, String to) {
        return HOWDY_COMMON_URL + "events/convertCurrency/" + from + to + ".json?access_token=" + token;
    }

    public static String Event_Search_expolre(String token, String keyword) {
        // Overloads are chosen by arity: two arguments search by keyword, four go to web_index,
        // and five build the category and coordinate search.
        return HOWDY_COMMON_URL + "exploreevents?token=" + token + "&searchevent=" + keyword;
    }

    public static String Event_Search_expolre(String token, String page_no, String lat, String lang) {
        return HOWDY_COMMON_URL + "events/web_index/0/" + page_no + "/" + lat + "/" + lang + ".json?access_token=" + token;
    }

    public static String Event_Search_expolre(String token, String pages, String latitude, String longitude, String keyword) {
        // pages supplies both the categoryid parameter and the categories field of the search
        // JSON; searchevent is fixed at 0.
        return HOWDY_COMMON_URL + "exploreevents?token=" + token + "&categoryid=" + pages + "&latitude=" + latitude + "&longitude=" + longitude + "&searchevent=0&search={\"categories\":" + pages + ",\"latitude\":" + latitude + ",\"longitude\":" + longitude + "}";
    }

    public static String Groups_List_Explore(String token, String to_user_id, String where_clause, String group_contact_invites) {
        // where_clause is inserted raw just before "is_group", so it must be empty or a JSON
        // fragment ending in a comma; "\"category_id\":5," yields
        // {"where":{"category_id":5,"is_group":1,…}}. The group_contact_invites argument becomes
        // the group_type value, and the include restricts group_contact_invites to to_user_id.
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{" + where_clause + "\"is_group\":1,\"group_type\":" + group_contact_invites + ",\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

    }

    public static String Group_list_data_pagenation_explore(String token, String to_user_id, String skip, String where_clause, String group_contact_invites) {

        // Identical to Groups_List_Explore except that skip is supplied. With the fixed limit of
        // 20, the second page needs skip "20" and the third "40".
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{" + where_clause + "\"is_group\":1,\"group_type\":" + group_contact_invites + ",\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";

    }

    public static String Groups_List_my(String token, String to_user_id) {
        // Filters the user's invites where is_approved and is_joined are both "1" and the linked
        // group_contact has group_type 1; ordering, limit and skip match the explore list.
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token + "&filter={\"where\":{\"to_user_id\":" + to_user_id + ",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":1,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

    }

    public static String Groups_List_data_pagenation_my(String token) {
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token;
    }

    public static String Invited_Groups(String token, String to_user, Context context) {
        // Reads the "preference" file and stores its email in CommonUtils.email as a side effect.
        // class_Invited_Groups and the team and class variants read that field without refreshing
        // it, so they rely on this call or another assignment having run first.
        SharedPreferences prefs = context.getSharedPreferences("preference", context.MODE_PRIVATE);
        CommonUtils.email = prefs.getString("email", "");
        // The OR matches invites addressed either to the quoted to_user or to the stored email.
        // The whereHas excludes groups with group_type 3.
        return HOWDY_COMMON_URL + "group_invites?token=" + token + "&filter={\"where\":{\"OR\":{\"to_user\":\"" + to_user + "\",\"email\":\"" + CommonUtils.email+ "\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":{\"neq\":3},\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

    }

    public static String Groups_List_data_pagenation_Invited_Groups(String token, String userName, String skip, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("preference", context.MODE_PRIVATE);

        CommonUtils.email = prefs.getString("email", "");
        // Refreshes CommonUtils.email the same way as Invited_Groups, then builds the same filter
        // with a caller-supplied skip.
        return HOWDY_COMMON_URL + "group_invites?token=" + token + "&filter={\"where\":{\"OR\":{\"to_user\":\"" + userName + "\",\"email\":\"" + CommonUtils.email+ "\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":{\"neq\":3},\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";

    }


    public static String Invite_group(String token, String groupid) {
        // Paid_groups and Edit_groups return the same group_contacts/{id} string for the same
        // arguments.
        return HOWDY_COMMON_URL + "group_contacts/" + groupid + "?token=" + token;
    }

    public static String myAdminGroups(String token) {
        return HOWDY_COMMON_URL + "me/group_contacts?token=" + token;
    }


    public static String myAdminGroups_pagination(String token) {
        // Returns exactly the same string as myAdminGroups; no page or skip is added.
        return HOWDY_COMMON_URL + "me/group_contacts?token=" + token;
    }


    public static String GET_GROUP_PUBLISH(String token, String publish_id) {

        // Differs from Group_View_list_data by including group_contact_invites at key "5", which
        // shifts category and sub_category to "6" and "7", and by not appending partner_id.
        return HOWDY_COMMON_URL + "group_contacts/" + publish_id + "?token=" + token + "&filter={\"include\":{\"0\":\"group_contact_customs\",\"1\":\"group_contact_memberships\",\"2\":\"group_contact_combos\",\"3\":\"attachment\",\"4\":\"user\",\"5\":\"group_contact_invites\",\"user\":{\"0\":\"user_avatar\",\"1\":\"user_profiles\"},\"6\":\"category\",\"7\":\"sub_category\"}}";

    }

    public static String class_List_Explore(String token, String to_user_id) {
        // The class lists filter group_type 3 and the team lists group_type 2. This one also
        // includes user_profiles and user, which class_list_data_pagenation_explore does not.
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    public static String team_List_Explore(String token, String to_user_id) {
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    public static String class_list_data_pagenation_explore(String token, String to_user_id, String skip) {
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
    }

    public static String casspersonalcoach_list_data_pagenation_explore(String token, String to_user_id, String skip) {
        // Same as the class explore page but also requires is_class_type 1.
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"is_class_type\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
    }

    public static String team_list_data_pagenation_explore(String token, String to_user_id, String skip) {
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
    }


    public static String class_List_my(String token, String to_user_id) {
        // Joined groups for the user, restricted through whereHas to group_type 3; team_List_my
        // below uses 2.
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token + "&filter={\"where\":{\"to_user_id\":" + to_user_id + ",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":3,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    public static String team_List_my(String token, String to_user_id) {
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token + "&filter={\"where\":{\"to_user_id\":" + to_user_id + ",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":2,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    public static String class_List_data_pagenation_my(String token, String to_user_id, String skip) {
        // skip is the offset into the list of 20, ordered by id descending.
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token + "&filter={\"where\":{\"to_user_id\":" + to_user_id + ",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":3,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
    }

    public static String team_List_data_pagenation_my(String token, String to_user_id, String skip) {
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token + "&filter={\"where\":{\"to_user_id\":" + to_user_id + ",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":2,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
    }


    /**
     * The OR matches invites sent to to_user or to CommonUtils.email as it is at call time.
     */
    public static String class_Invited_Groups(String token, String to_user) {
        return HOWDY_COMMON_URL + "group_invites?token=" + token + "&filter={\"where\":{\"OR\":{\"to_user\":\"" + to_user + "\",\"email\":\""+ CommonUtils.email+"\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":3,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    public static String team_Invited_Groups(String token, String to_user) {
        // Reads CommonUtils.email as it stands, like class_Invited_Groups, but matches group_type
        // 2.
        return HOWDY_COMMON_URL + "group_invites?token=" + token + "&filter={\"where\":{\"OR\":{\"to_user\":\"" + to_user + "\",\"email\":\""+ CommonUtils.email+"\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":2,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    public static String class_List_data_pagenation_Invited_Groups(String token, String userName, String skip) {
        // Unlike Groups_List_data_pagenation_Invited_Groups, this does not reload the email from
        // preferences before using CommonUtils.email.
        return HOWDY_COMMON_URL + "group_invites?token=" + token + "&filter={\"where\":{\"OR\":{\"to_user\":\"" + userName + "\",\"email\":\"" + CommonUtils.email+ "\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":3,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";

    }

    public static String team_List_data_pagenation_Invited_Groups(String token, String userName, String skip) {
        return HOWDY_COMMON_URL + "group_invites?token=" + token + "&filter={\"where\":{\"OR\":{\"to_user\":\"" + userName + "\",\"email\":\"" + CommonUtils.email+ "\"}},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":2,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";

    }

    public static String myAdminclass(String token) {
        // The admin lists filter only on is_group, group_type and is_deleted, without the privacy
        // or is_active conditions of the explore lists, and include the owning user.
        return HOWDY_COMMON_URL + "me/group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

    }

    public static String myAdminteam(String token) {
        return HOWDY_COMMON_URL + "me/group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    public static String myAdminclass_pagination(String token, String skip) {
        // skip replaces the fixed 0 of myAdminclass; with limit 20, page n needs skip 20×(n−1).
        return HOWDY_COMMON_URL + "me/group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
    }

    public static String myAdminteam_pagination(String token, String skip) {
        return HOWDY_COMMON_URL + "me/group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
    }

    public static String Paid_groups(String token, String groupid) {
        return HOWDY_COMMON_URL + "group_contacts/" + groupid + "?token=" + token;

    }

    public static String Paid_group_category_delete(String token, String membershipId) {
        // Targets a single membership record by id under group_contact_memberships.
        return HOWDY_COMMON_URL + "group_contact_memberships/" + membershipId + "?token=" + token;
    }

    public static String Edit_groups(String token, String groupid) {
        return HOWDY_COMMON_URL + "group_contacts/" + groupid + "?token=" + token;
    }

    public static String GET_Cate_INFO(String token) {
        // GET_Cate_INFOe returns this same string.
        return HOWDY_COMMON_URL + "categorie/all?token=" + token;
    }
    public static String Get_Sub_Cat(String cate_id, String token){
        // Takes the category id first and the token second, the reverse of most builders.
        return HOWDY_COMMON_URL + "subcategories/" + cate_id + "?token=" + token;
    }

    public static String Paid_group_currency(String token) {
        // This filter is already percent-encoded, unlike the raw JSON elsewhere; decoded it reads
        // {"order":"id desc","limit":"50","skip":"0"}.
        return HOWDY_COMMON_URL + "currencies?token=" + token + "&filter=%7B%22order%22:%22id%20desc%22,%22limit%22:%2250%22,%22skip%22:%220%22%7D";

    }


    public static String Create_Group(String token) {
        // Groups_List_Explore_subdomainnewgender, groupsearch and personalCoachesList build this
        // same group_contacts?token string.
        return HOWDY_COMMON_URL + "group_contacts?token=" + token;
    }

    public static String apicommentsview(String status_update_id, String token) {
        // Same path as getStatusUpdateView and getapiviewstatusupdate, but with no filter.
        return HOWDY_COMMON_URL + "statusupdate/view/" + status_update_id + "/all?token=" + token;
    }

    public static String apicommentsend(String token) {
        return HOWDY_COMMON_URL + "statuspostcomment?token=" + token;
    }

    public static String apicommentUpdatesend(String token,String status_update_id, int skip) {
        // Comments come ten at a time in ascending id order, and skip is written quoted, so skip
        // 10 gives "skip":"10" and the second batch.
        return HOWDY_COMMON_URL + "statuscomment/"+status_update_id+"?token=" + token + "&filter={\"order\":\"id asc\",\"limit\":\"10\",\"skip\":\""+skip+"\"}";
    }

    public static String getStatusUpdatelistview(String token, String group_contacts_id, String skip) {
        // The skip offset is a path segment here, not part of a JSON filter.
        return HOWDY_COMMON_URL + "statusupdate/all/" + group_contacts_id + "/" + skip + "?token=" + token;
    }

    public static String getStatusUpdateView(String token, String status_update_id) {
        // Limits to the newest 3 entries, where getapiviewstatusupdate asks for 20 on the same
        // path.
        return HOWDY_COMMON_URL + "statusupdate/view/" + status_update_id + "/all?token=" + token + "&filter={\"order\":\"id desc\",\"limit\":\"3\",\"skip\":\"0\"}";
    }

    public static String apilike(String token, String status_update_id) {
        return HOWDY_COMMON_URL + "statusupdatelike/" + status_update_id + "?token=" + token;

    }

    public static String deletevideourl(String token, String url) {
        // The url is sent as the img query value unencoded, so it must not contain a raw "&" or
        // "#".
        return HOWDY_COMMON_URL + "statusimage?token=" + token + "&img=" + url;
    }

    public static String Get_Sub_Cate(String cate_id, String token) {
        // Uses the submcategories path, not the subcategories path of Get_Sub_Cat, so the two are
        // different routes.
        return HOWDY_COMMON_URL + "submcategories/" + cate_id + "?token=" + token;
    }

    public static String GET_Cate_INFOe(String token) {
        return HOWDY_COMMON_URL + "categorie/all?token=" + token;
    }


    public static String GET_SubCate_ALL(String token) {
        // SubCategoryData returns this same string.
        return HOWDY_COMMON_URL + "getsubcategories/all?token=" + token;
    }

    public static String status_updateuserurl(String token) {
        // Asks for up to 1000 active users with user_type_id "2"; group_type=allgroups sits
        // outside the filter as a separate query parameter.
        return HOWDY_COMMON_URL + "users?token=" + token + "&filter={\"where\":{\"user_type_id\":\"2\",\"is_active\":\"1\"}, \"order\":\"id desc\",\"limit\":\"1000\",\"skip\":\"0\"}&group_type=allgroups";

    }

    public static String status_eventsownurl(String token) {
        // The "own" and "past" builders differ only in the type field of the search JSON; both
        // request up to 10000 results with blank search fields.
        return HOWDY_COMMON_URL + "searchevents/all?token=" + token + "&filter={\"limit\":\"10000\",\"skip\":\"0\"}&search={\"search\":\"\",\"latitude\":\"\",\"longitude\":\"\",\"categories\":\"\",\"address\":\"\",\"type\":\"own\",\"category\":0}";

    }

    public static String status_eventspasturl(String token) {
        return HOWDY_COMMON_URL + "searchevents/all?token=" + token + "&filter={\"limit\":\"10000\",\"skip\":\"0\"}&search={\"search\":\"\",\"latitude\":\"\",\"longitude\":\"\",\"categories\":\"\",\"address\":\"\",\"type\":\"past\",\"category\":0}";

    }

    public static String status_groupmecontact(String token, int skip) {
        // The int parameter named skip is written as the group_type value, while the filter's own
        // skip is fixed at 0 and the limit at 2000.
        return HOWDY_COMMON_URL + "me/group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":" + skip + ",\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\"},\"order\":\"id desc\",\"limit\":\"2000\",\"skip\":0}";

    }

    public static String status_groupmecontactinvite(String token, int to_user_id, int skip) {
        // As in status_groupmecontact, the int named skip becomes the whereHas group_type value;
        // to_user_id is written unquoted as a decimal int.
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token + "&filter={\"where\":{\"to_user_id\":" + to_user_id + ",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":" + skip + ",\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"2000\",\"skip\":0}";


    }

    public static String attachmentviamobile(String token) {
        return HOWDY_COMMON_URL + "attachmentviamobile?token=" + token;

    }

    public static String STATUS_UPDATEedit(String token) {

        // STATUS_UPDATE returns this same string.
        return HOWDY_COMMON_URL + "statusupdate?token=" + token;
    }

    public static String STATUS_UPDATE(String token) {

        return HOWDY_COMMON_URL + "statusupdate?token=" + token;
    }

    public static String DELETE_FEED(String token, String id) {
        // Targets one status update by id on the same statusupdate resource.
        return HOWDY_COMMON_URL + "statusupdate/" + id + "?token=" + token;
    }

    public static String getapiviewstatusupdate(String token, String id) {
        return HOWDY_COMMON_URL + "statusupdate/view/" + id + "/all?token=" + token + "&filter={\"order\":\"id desc\",\"limit\":\"20\",\"skip\":\"0\"}";
    }

    public static String group_contact_invites(String token, String group_contact_id) {
        // Asks for only the newest approved and joined invite (limit 1), including both sides'
        // user_profiles.
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token + "&filter={\"where\":{\"group_contact_id\":" + group_contact_id + ",\"is_approved\":1,\"is_joined\":1},\"include\":{\"group_user\":{\"0\":\"user_profiles\"},\"group_other_user\":{\"0\":\"user_profiles\"}},\"order\":\"id desc\",\"limit\":\"1\",\"skip\":\"0\"}";

    }

    public static String Get_preregister(String token) {
        return HOWDY_COMMON_URL + "preregister?token=" + token;

    }

    public static String Get_Userdevice(String token) {
        return HOWDY_COMMON_URL + "users_devicetoken?token=" + token;
    }

    public static String shareapp(String token) {
        // The settings id is fixed in the path; paypalldescription reads a different fixed id the
        // same way.
        return HOWDY_COMMON_URL + "settings/548?token=" + token;

    }

    public static String resend_otp_msg(String token) {
        // Same string as HOWDY_OTP_LOGIN_URL1.
        return HOWDY_COMMON_URL + "users/login?token=" + token;

    }

    public static String valid_user_checkgroup(String token, String userid, String groupid) {
        return HOWDY_COMMON_URL + "checkgroup/" + userid + "/" + groupid + "?token=" + token;
    }

    public static String subdomain_gettoken(String token, int partner_id) {
        // The int partner id is written in decimal as a path segment.
        return HOWDY_COMMON_URL + "partnerid/" + partner_id + "?token=" + token;
    }


    public static String Event_list_data_subdomain(String token, String subdomain, String partner_id, String Lat, String Lon) {
        // Unlike Event_list_data, latitude and longitude come from the caller, and subdomain and
        // partner_id are added.
        return HOWDY_COMMON_URL + "exploreevents?token=" + token + "&categoryid=0&latitude=" + Lat + "&longitude=" + Lon + "&searchevent=0&subdomain=" + subdomain + "&partner_id=" + partner_id;
    }

    public static String Eventlist_data_pagenation_subdomain(String token, String subdomain, String partnerid, String pageno) {
        // Coordinates are fixed at 0 here even though the unpaged subdomain builder takes them.
        return HOWDY_COMMON_URL + "exploreevents?token=" + token + "&categoryid=0&latitude=0&longitude=0&mobilepage=" + pageno + "&searchevent=0&subdomain=" + subdomain + "&partner_id=" + partnerid;
    }

    public static String MyEvent_listdata_subdomain(String token, String subdomain, String partnerid) {
        return HOWDY_COMMON_URL + "myevents?token=" + token + "&subdomain=" + subdomain + "&partner_id=" + partnerid;
    }

    public static String MyEvent_list_datapagenation_subdomain(String token, String pageno, String subdomain, String partnerid) {
        // The parameter order is token, pageno, subdomain, partnerid, which differs from
        // Eventlist_data_pagenation_subdomain, where pageno comes last.
        return HOWDY_COMMON_URL + "myevents?token=" + token + "&mobilepage=" + pageno + "&subdomain=" + subdomain + "&partner_id=" + partnerid;
    }

    public static String Eventinvite_listdata_subdomain(String token, String subdomain, String partnerid) {
        return HOWDY_COMMON_URL + "invite_to?token=" + token + "&subdomain=" + subdomain + "&partner_id=" + partnerid;
    }

    public static String Eventinvitelist_datapagenation_subdomain(String token, String pageno, String subdomain, String partnerid) {
        // Same parameter order as MyEvent_list_datapagenation_subdomain, with pageno second.
        return HOWDY_COMMON_URL + "invite_to?token=" + token + "&mobilepage=" + pageno + "&subdomain=" + subdomain + "&partner_id=" + partnerid;
    }

    public static String Groups_List_Explore_subdomain(String token, String to_user_id, String userid, String partner_id, String where_clause, String group_contact_invites, String lati, String longi) {
        // Latitude and longitude go outside the filter as separate query parameters. The OR admits
        // groups owned by userid or belonging to partner_id, and where_clause follows the same
        // comma rule as in Groups_List_Explore.
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&latitude=" + lati + "&longitude="+longi+"&filter={\"where\":{" + where_clause + "\"is_group\":1,\"group_type\":" + group_contact_invites + ",\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":" + userid + ",\"partner_id\":" + partner_id + "}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";

    }

    public static String Groups_List_Explore_subdomainnew(String token, String to_user_id, String userid, String partner_id, String where_clause, String group_contact_invites, String lati, String longi, String paid, String category, String subcategory, String gender, String minage) {
        // minage bounds both ends, so with minage 18 a group matches when max_age is 18–100 and
        // min_age is 0–18, meaning its age range covers 18. Groups whose gender_id equals gender
        // are excluded, and paid, category and subcategory are inserted unquoted.
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&latitude=" + lati + "&longitude=" + longi + "&filter={\"where\":{" + where_clause + "\"is_group\":1,\"is_paid_group\":" + paid + ",\"max_age\":{\"between\":{\"0\":" + minage + ",\"1\":\"100\"}},\"min_age\":{\"between\":{\"0\":\"0\",\"1\":" + minage + "}},\"category_id\":" + category + ",  \"sub_category_id\":" + subcategory + ",\"gender_id\":{\"neq\":" + gender + "},\"group_type\":" + group_contact_invites + ",\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":" + userid + ",\"partner_id\":" + partner_id + "}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    public static String Groups_List_Explore_subdomain_nouid(String token, String to_user_id,  String partner_id, String where_clause, String group_contact_invites, String lati, String longi, String paid, String category, String subcategory, String gender, String minage) {
        // Same as Groups_List_Explore_subdomainnew but without userid; the OR holds the partner_id
        // condition alone.
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&latitude=" + lati + "&longitude=" + longi + "&filter={\"where\":{" + where_clause + "\"is_group\":1,\"is_paid_group\":" + paid + ",\"max_age\":{\"between\":{\"0\":" + minage + ",\"1\":\"100\"}},\"min_age\":{\"between\":{\"0\":\"0\",\"1\":" + minage + "}},\"category_id\":" + category + ",  \"sub_category_id\":" + subcategory + ",\"gender_id\":{\"neq\":" + gender + "},\"group_type\":" + group_contact_invites + ",\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"partner_id\":" + partner_id + "}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    public static String Groups_List_Explore_subdomain_nogenwithuserid(String token, String to_user_id, String userid, String partner_id, String where_clause, String group_contact_invites, String lati, String longi, String paid, String category, String subcategory, String minage) {
        // Same as Groups_List_Explore_subdomainnew with userid but with no gender_id condition.
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&latitude=" + lati + "&longitude=" + longi + "&filter={\"where\":{" + where_clause + "\"is_group\":1,\"is_paid_group\":" + paid + ",\"max_age\":{\"between\":{\"0\":" + minage + ",\"1\":\"100\"}},\"min_age\":{\"between\":{\"0\":\"0\",\"1\":" + minage + "}},\"category_id\":" + category + ",  \"sub_category_id\":" + subcategory +",\"group_type\":" + group_contact_invites + ",\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":" + userid + ",\"partner_id\":" + partner_id + "}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"3\":\"user_profiles\",\"4\":\"user_avatar\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

public static String Groups_List_Explore_subdomainnewgender(String token) {
        return HOWDY_COMMON_URL + "group_contacts?token=" + token;
    }

    public static String Grouplist_datapagenation_explore(String token, String to_user_id, String userid, String partner_id, String skip, String where_clause, String group_contact_invites) {
        // Paged form of the subdomain explore list without coordinates or the extra includes.
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{" + where_clause + "\"is_group\":1,\"group_type\":" + group_contact_invites + ",\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":" + userid + ",\"partner_id\":" + partner_id + "}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
    }

    public static String class_List_Explore_subdomain(String token, String to_user_id, String userid, String partner_id) {
        // Class (group_type 3) explore list for the subdomain, limited to groups owned by userid
        // or in partner_id.
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":" + userid + ",\"partner_id\":" + partner_id + "}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    public static String team_List_Explore_subdomain(String token, String to_user_id, String userid, String partner_id) {
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":" + userid + ",\"partner_id\":" + partner_id + "}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":0}";
    }

    public static String classlist_data_pagenation_explore(String token, String to_user_id, String userid, String partner_id, String skip) {
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":3,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":" + userid + ",\"partner_id\":" + partner_id + "}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
    }

    public static String teamlist_data_pagenation_explore(String token, String to_user_id, String userid, String partner_id, String skip) {
        // Team (group_type 2) counterpart of classlist_data_pagenation_explore, with the same skip
        // handling.
        return HOWDY_COMMON_URL + "group_contacts?token=" + token + "&filter={\"where\":{\"is_group\":1,\"group_type\":2,\"privacy_id\":{\"neq\":3},\"is_active\":1,\"is_deleted\":0,\"OR\":{\"user_id\":" + userid + ",\"partner_id\":" + partner_id + "}},\"include\":{\"0\":\"category\",\"1\":\"sub_category\",\"2\":\"attachment\",\"group_contact_invites\":{\"where\":{\"to_user_id\":" + to_user_id + "}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";

    }

    public static String Event_Search_expolre_subdomain(String token, String pages, String sub_domain, String partner_id) {
        // In this four-argument overload, pages becomes the searchevent value; the seven-argument
        // overload below fixes searchevent at 0 and uses pages as the category.
        return HOWDY_COMMON_URL + "exploreevents?token=" + token + "&searchevent=" + pages + "&subdomain=" + sub_domain + "&partner_id=" + partner_id;

    }

    public static String Event_Search_expolre_subdomain(String token, String pages, String latitude, String longitude, String keyword, String sub_domain, String partner_id) {
        // pages fills categoryid and the categories field of the search JSON, as in the
        // five-argument Event_Search_expolre, with subdomain and partner_id added.
        return HOWDY_COMMON_URL + "exploreevents?token=" + token + "&categoryid=" + pages + "&latitude=" + latitude + "&longitude=" + longitude + "&searchevent=0&subdomain=" + sub_domain + "&partner_id=" + partner_id + "&search={\"categories\":" + pages + ",\"latitude\":" + latitude + ",\"longitude\":" + longitude + "}";
    }

    public static String SubCategoryData(String token){
        return HOWDY_COMMON_URL + "getsubcategories/all?token=" + token;
    }


    public static String profileviewdata(String userid, String token){
        return HOWDY_COMMON_URL+"users/" + userid + "?token="+token;
    }

        public static String pushRequest(String user_id, String token) {
            // get_livenoification_id builds this same string; get_livenoification_idp inserts
            // CommonUtils.partner_id before "add".
            return HOWDY_COMMON_URL+"postmessenger/" + user_id + "/add?token="+token;

        }

    public static String LocationUpdateApi(String token){
        // Carries only the token; the location values are not part of the URL.
        return HOWDY_COMMON_URL + "users_location?token=" + token;

    }

    public static String notificationload(String type, String type_id , String pageno, String token ){
        // Path order is type, type_id, pageno. pushRequestcommunityy builds a different
        // notificationload path, with user_id first and a literal community segment.
        return HOWDY_COMMON_URL + "notificationload/" + type+ "/" +type_id + "/" + pageno + "?token=" + token;
    }


    public static String group_TicketIndex_call(String token, String id) {
        // Same filter as Group_View_list_data but without partner_id.
        return HOWDY_COMMON_URL + "group_contacts/" + id + "?token=" + token + "&filter={\"include\":{\"0\":\"group_contact_customs\",\"1\":\"group_contact_memberships\",\"2\":\"group_contact_combos\",\"3\":\"attachment\",\"4\":\"user\",\"user\":{\"0\" : \"user_avatar\",\"1\" : \"user_profiles\"},\"5\":\"category\",\"6\":\"sub_category\"}}";
    }

    public static String group_pay(String token) {
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token;
    }

    public static String getTubeVideolist(String token, String albumid) {
        return HOWDY_COMMON_URL + "album/videos" + albumid + "?token=" + token;
    }

    public static String get_livenoification_id(String my_userid, String token) {
        return HOWDY_COMMON_URL + "postmessenger/" + my_userid + "/add?token=" + token;
    }

    public static String get_livenoification_idp(String my_userid, String token) {
        // CommonUtils.partner_id is read when the method runs and placed between the user id and
        // "add".
        return HOWDY_COMMON_URL + "postmessenger/" + my_userid +"/"+ CommonUtils.partner_id+ "/add?token=" + token;
    }

    public static String getEventsFeedslist(String group_contactId, String userid, String token){
        // Both group_contactId and userid are path segments after statusupdate/all.
        return HOWDY_COMMON_URL+"statusupdate/all/"+ group_contactId+"/"+userid+"?token="+token;
    }

    public static String badgeCount(String token, String userid) {
        // Uses sync_COMMON_URL instead of HOWDY_COMMON_URL, so it follows whatever that field
        // holds at call time.
        return sync_COMMON_URL + "sync/badges/" + userid+"?token="+token;
    }

    public static String Feeds_like_url(String statusid,String token) {
        return sync_COMMON_URL + "sync/feedslikes/" + statusid+"?token="+token;
    }

    public static String Feeds_comment_url(String statusid, String token) {
        return sync_COMMON_URL + "sync/feedscomments/" + statusid+"?token="+token;
    }

    public static String Badge_count(String token) {
        // Puts CommonUtils.partner_id in the segment where badgeCount puts a user id.
        return sync_COMMON_URL + "sync/badges/" + CommonUtils.partner_id+"?token="+token;
    }

    public static String badgeUpdateApi(String user_id, String module, int badgeType, String token) {
        // badgeType is written in decimal: module "feeds", user "5" and type 2 give
        // sync/feeds/5/2?token=….
        return sync_COMMON_URL + "sync/" + module + "/" + user_id + "/" + badgeType+"?token="+token;
    }

    public static String sendcontactcoachoption(String token) {
        // sendcontactcoach returns this same string.
        return HOWDY_COMMON_URL + "contactcoach?token=" + token;
    }

    public static String sendcontactcoach(String token) {
        return HOWDY_COMMON_URL + "contactcoach?token=" + token;
    }

    public static String getcoachesupdatelistview(String token) {
        // getplayerslistview returns this same string.
        return HOWDY_COMMON_URL + "coaches/sports/0?token=" + token;
    }

    public static String categorysubcategorysearch(String categoryid, String subcategory, String token) {
        // categorysubcategorysearchp adds CommonUtils.partner_id as a third segment.
        return HOWDY_COMMON_URL + "coaches/" + categoryid + "/" + subcategory + "?token=" + token;
    }

    public static String getsocialupdatelistview(String token) {

        return HOWDY_COMMON_URL + "socials?token="+token;
    }

    public static String follow(String follow_id, String token) {
        // A "/" precedes "?token" here and in unfollow, unlike most builders.
        return HOWDY_COMMON_URL + "userfollowers/" + follow_id + "/follow/?token="+token;
    }

    public static String unfollow(String follow_id, String token) {
        return HOWDY_COMMON_URL + "userfollowers/" + follow_id + "/unfollow/?token="+token;
    }

    public static String getvcard(String my_userId, String token) {
        // downloadvcard returns the same string but takes token first.
        return HOWDY_COMMON_URL + "vcard/" + my_userId + "?token=" + token;
    }

    /**
     * These four friend builders and the two user_friends builders below return identical strings
     * for the same arguments.
     */
    public static String getsocialuserfriendacceptoptions(String token, String User_username) {        return HOWDY_COMMON_URL + "user_friends/" + User_username + "?token="+token;
    }

    public static String getsocialuserfriendacceptput(String token, String User_username) {        return HOWDY_COMMON_URL + "user_friends/" + User_username + "?token="+token;

    }

    public static String getsocialuserfriendrejectoptions(String token, String User_username) {        return HOWDY_COMMON_URL + "user_friends/" + User_username + "?token="+token;

    }

    public static String getsocialuserfriendrejectput(String token, String User_username) {        return HOWDY_COMMON_URL + "user_friends/" + User_username + "?token="+token;

    }

    public static String downloadvcard(String token, String my_userId) {
        return HOWDY_COMMON_URL + "vcard/" + my_userId + "?token=" + token;
    }

    public static String getuser_friendsoptions(String token) {        return HOWDY_COMMON_URL + "user_friends?token="+token;
    }

    public static String getuser_friendspost(String token) {        return HOWDY_COMMON_URL + "user_friends?token="+token;
    }

    public static String socialcallsync(String token) {
        return HOWDY_COMMON_URL + "backendsocials?token=" + token;
    }

    //eventpage
    public static String Event_payment_list_data(String token, String event_id) {
        // Plain events/{id} with the token route style, distinct from the eventsview route of
        // Event_View_list_data.
        return HOWDY_COMMON_URL + "events/" + event_id + "?token=" + token;
    }

    public static String Event_calculation(String event_id, String ticket_id, String total, String offline_cash, String offline_card, String offline_check) {
        // Carries no token; the six values become consecutive path segments in the order shown.
        return HOWDY_COMMON_URL + "calc/" + event_id + "/" + ticket_id + "/" + total + "/" + offline_cash + "/" + offline_card + "/" + offline_check;
    }

    public static String feedItemListCall(String token, String user_id) {
        return HOWDY_COMMON_URL + "mydetails/" + user_id + "?token=" + token;
    }

    public static String groupsearch(String token) {
        return HOWDY_COMMON_URL + "group_contacts?token=" + token;
    }

    public static String blockuser(String token, String user_id, String event_id, String typeid) {
        // Path order is user, event, then typeid.
        return HOWDY_COMMON_URL + "event_block_user/" + user_id + "/" + event_id + "/" + typeid + "?token=" + token;
    }

    public static String report(String token, String typeid, String module) {
        // typeid precedes module in the path, the reverse of the parameter order.
        return HOWDY_COMMON_URL + "report_admin/" + typeid + "/" + module + "?token=" + token;
    }

    public static String groupinvites(String token) {
        return HOWDY_COMMON_URL + "group_invites?token=" + token;
    }


    public static String groupcontactinvites(String token) {
        return HOWDY_COMMON_URL + "group_contact_invites?token=" + token;
    }

    //wallet
    public static String getWallet(String token) {
        // The int 0 is concatenated into the JSON, so skip is an unquoted number. Wallet entries
        // come 15 at a time, newest id first.
        return HOWDY_COMMON_URL + "getwallet?token=" + token + "&filter={\"order\":\"id desc\",\"limit\":\"15\",\"skip\":"+0+"}";
    }


    public static String getWalletPagination(String token, String skip) {
        // With the limit of 15, the second page needs skip "15".
        return HOWDY_COMMON_URL + "getwallet?token=" + token + "&filter={\"order\":\"id desc\",\"limit\":\"15\",\"skip\":"+skip+"}";
    }


    public static String getWalletImage(String token){return HOWDY_COMMON_URL+"walletimage?token=" + token;}

    public static String reportsurl(String token){return HOWDY_COMMON_URL+"onoffticket?token=" + token;}


    //about page
    public static String getAbout(String user_id) {
        // Carries no token; only the user id follows user_about.
        return HOWDY_COMMON_URL + "user_about/" + user_id;
    }


    public static String getAbout_add(String token) {
        return HOWDY_COMMON_URL + "user_about?token=" + token;

    }

    public static String getAbout_delete(int id, String token) {
        // The int id is written in decimal before the token.
        return HOWDY_COMMON_URL + "user_about/"+ id +"?token=" + token;
    }

    public static String qrcode(String token, String user_id) {
        return HOWDY_COMMON_URL + "qrscan/" + user_id + "?token=" + token;
    }

    public static String updateusersotherdetails(String other_details_id, String user_id, String token) {
        return HOWDY_COMMON_URL + "updateusersotherdetails/" + other_details_id + "/" + user_id + "?token=" + token;
    }

    public static String qrcodep(String token, String user_id, String partner_id) {
        // Adds partner_id as a segment after user_id on the qrscan route.
        return HOWDY_COMMON_URL + "qrscan/" + user_id + "/" + partner_id + "?token=" + token;
    }


    public static String getcoachesupdatelistviewp(String token, String partnerid) {

        // Both category and subcategory are fixed at 0, with the partner id as the third segment.
        return HOWDY_COMMON_URL + "coaches/0/0/" + partnerid + "?token=" + token;
    }

    public static String categorysubcategorysearchp(String categoryid, String subcategory, String token) {
        // Reads CommonUtils.partner_id at call time for the third segment.
        return HOWDY_COMMON_URL + "coaches/" + categoryid + "/" + subcategory + "/" + CommonUtils.partner_id + "?token=" + token;
    }

    public static String updateusersotherdetails_work(String other_details_id, String token) {
        // The literal "work" segment follows other_details_id.
        return HOWDY_COMMON_URL + "updateusersotherdetails/" + other_details_id + "/work" + "?token=" + token;
    }

    public static String updateusers(String user_id, String token) {
        return HOWDY_COMMON_URL + "updateusers/" + user_id + "?token=" + token;
    }

    public static String addcash(String token) {
        return HOWDY_COMMON_URL + "addtowallet?token=" + token;
    }

    public static String paypal_ipn_calll(String token) {
        // Goes to pay_verifyipn.json with no extra data, unlike paypal_ipn_call.
        return HOWDY_COMMON_URL + "events/pay_verifyipn.json?access_token=" + token;
    }

    public static String paypalldescription(String token) {
        return HOWDY_COMMON_URL + "settings/573?token=" + token;
    }

    public static String inviteApicall(String token) {
        return HOWDY_COMMON_URL + "invitepeople?token=" + token;
    }

    public static String qrcodetickets(String token, String user_id) {
        return HOWDY_COMMON_URL + "qrcheckin/" + user_id + "?token=" + token;
    }

    public static String qrscansdetails(String token, String user_id) {
        return HOWDY_COMMON_URL + "qrscans/" + user_id + "?token=" + token;
    }

    public static String newsApicall(String token, int skip) {
        // News items come 15 at a time, newest publishedAt first; skip 30 starts at the 31st item.
        // The filter precedes the token in the query.
        return HOWDY_COMMON_URL + "googlenews/li?&filter={\"order\":\"publishedAt desc\",\"limit\":\"15\",\"skip\":"+skip+"}&token=" + token;
    }

    public static String refreshAccessTokenApi(String user_id, int partner_id) {
        // Carries no token; the user and partner ids travel as query parameters.
        return HOWDY_COMMON_URL + "oauth/relogin?user_id=" + user_id + "&partner_id=" + partner_id;
    }

    public static String stateListCallApi(String token, int i) {
        // The int i is written in decimal as the path segment.
        return HOWDY_COMMON_URL + "user_state/" + i + "?token=" + token;
    }

    public static String getplayerslistview(String token) {
        return HOWDY_COMMON_URL + "coaches/sports/0?token=" + token;
    }

    public static String geotrackstartApi(String token, String userid, String lat, String lon) {
        // Coordinates become path segments, so their decimal points appear in the path as given.
        return HOWDY_COMMON_URL + "geotrackstart/" + userid + "/" + lat + "/" + lon + "?token=" + token;
    }

    public static String topicadd(String token) {
        return HOWDY_COMMON_URL + "community?token=" + token;
    }

    public static String listofcommunity(String token, String startgroupby, String categoryid, String search) {
        // search is a path segment placed as given, after startgroupby and categoryid.
        return HOWDY_COMMON_URL + "community/" + startgroupby + "/" + categoryid + "/" + search + "?token=" + token;
    }

    public static String birthdaylist(String token, String page, String month) {
        // page precedes month in the path.
        return HOWDY_COMMON_URL + "birthday/" + page + "/" + month + "?token=" + token;
    }

    public static String organization(String token) {
        return HOWDY_COMMON_URL + "organization?token=" + token;
    }

    public static String communitycount(String token, String user_id, String categoryid) {
        return HOWDY_COMMON_URL + "communitycount/" + user_id + "/" + categoryid + "?token=" + token;
    }

    public static String chatlist(String token, int topicId) {
        return HOWDY_COMMON_URL + "topicchat/" + topicId + "?token=" + token;
    }

    public static String chatlistnew(String token, String topicId) {
        // chatlist builds the same path from an int topicId.
        return HOWDY_COMMON_URL + "topicchat/" + topicId + "?token=" + token;
    }

    public static String birthdaywish(String token, String community_id) {
        // shortlistjob builds the same community/{id} string for the same id.
        return HOWDY_COMMON_URL + "community/" + community_id + "?token=" + token;
    }

    public static String birthdaywishedlist(int user_id, String page, String type, String token) {
        // user_id is an int written in decimal; page and type follow in that order.
        return HOWDY_COMMON_URL + "wishes/" + user_id + "/" + page +"/"+ type +"?token=" + token;
    }

    public static String jobapplied(int community_id, String token) {
        // The int community_id is written in decimal.
        return HOWDY_COMMON_URL + "job_applied/" + community_id + "?token=" + token;
    }

    public static String shortlistjob(String community_id, String token) {
        return HOWDY_COMMON_URL + "community/" + community_id + "?token=" + token;
    }

    public static String homeCallApi(String token) {
        return HOWDY_COMMON_URL + "homepage?token=" + token;
    }

    public static String pushRequestcommunityfeed(int userid, String authorid, String token) {
        // The int userid precedes authorid in the path.
        return HOWDY_COMMON_URL + "postmessenger/" + userid + "/" + authorid + "?token=" + token;
    }

    public static String pushRequestcommunityy(int user_id, String type, String token) {
        // The literal "community" is the last segment, after user_id and type.
        return HOWDY_COMMON_URL + "notificationload/" + user_id + "/" + type + "/community" + "?token=" + token;
    }

    public static String getStatus_like_list(String token, String Status_Upate_Id) {
        // The limit is written as the number 500 rather than a quoted string, and likes are
        // ordered by modified descending.
        return HOWDY_COMMON_URL + "statuslike/" + Status_Upate_Id + "?token=" + token + "&filter={\"order\":\"modified desc\",\"limit\": 500,\"skip\":\"0\"}";
    }

    public static String communityview(int userid, String token) {
        return HOWDY_COMMON_URL + "communityview/" + userid + "?token=" + token;
    }

    public static String multipleRegisterationForm(String token) {
        return HOWDY_COMMON_URL + "multipleregister?token=" + token;
    }

    public static String getchild(String token) {
        return HOWDY_COMMON_URL + "getrelation?token=" + token;
    }

    public static String addmembership(String token, int membership_id) {
        // The int membership id is written in decimal.
        return HOWDY_COMMON_URL + "useryearlysubscription/" + membership_id + "?token=" + token;
    }

    public static String getcertificate(String token) {
        return HOWDY_COMMON_URL + "getcertificate?token=" + token;
    }

    public static String getDownVideoUrl(String token, int Album_id, int video_id) {
        // Both ids are ints written in decimal, album first.
        return HOWDY_COMMON_URL + "videodownload/" + Album_id + "/" + video_id + "?token=" + token;
    }

    public static String checkEvalutions(String token, String filter) {
        // The filter text goes under the query name filiter, the same name checkRating uses.
        return HOWDY_COMMON_URL + "checkevalutions?token=" + token + "&filiter=" + filter;
    }

    public static String checkRating(String token, String filter) {
        return HOWDY_COMMON_URL + "evalutionratings?token=" + token + "&filiter=" + filter;
    }

    public static String evalutionsRating(String token) {
        return HOWDY_COMMON_URL + "evalutionratings?token=" + token;
    }

    public static String evealutionsRating_List(String token, String coach_id) {
        // evalutionsRating targets the collection; this one adds the coach id as a path segment.
        return HOWDY_COMMON_URL + "evalutionratings/" + coach_id + "?token=" + token;
    }

    public static String calcAge(String token) {
        return HOWDY_COMMON_URL + "calcage?token=" + token;
    }

    public static String domainList(String token) {
        return HOWDY_COMMON_URL + "getpartnerlist?token=" + token;
    }

    public static String paymentType(String token) {
        // Reads CommonUtils.partner_id at call time as the path segment.
        return HOWDY_COMMON_URL + "paymentgateway/" + CommonUtils.partner_id + "?token=" + token;
    }

    public static String QrGenerator(String token, String user_id, String groupid, String ticketid) {
        // Path order is user, group, ticket.
        return HOWDY_COMMON_URL + "qrgenerate/" + user_id + "/" + groupid + "/" + ticketid + "?token=" + token;
    }

    public static String QrScanner(String token) {
        return HOWDY_COMMON_URL + "batchtimeinfo?token=" + token;
    }

    public static String followingListApi(String token, String module) {
        // followersListApi differs only in its last segment, followers instead of following.
        return HOWDY_COMMON_URL + "followuser/" + module + "/following/?token=" + token;
    }

    public static String followersListApi(String token, String module) {
        return HOWDY_COMMON_URL + "followuser/" + module + "/followers/?token=" + token;
    }

    public static String AttendanceListApi(String token, String groupid, String batchid, String date, String day, String page) {
        // Six segments in order: group, batch, date, day, page.
        return HOWDY_COMMON_URL + "attendance/" + groupid + "/" + batchid + "/" + date + "/" + day + "/" + page + "?token=" + token;
    }

    public static String QrcodeMailApi(String token, String groupid, String userid) {
        return HOWDY_COMMON_URL + "qrcodemail/" + groupid + "/" + userid + "?token=" + token;
    }

    public static String batchcallApi(String token, String batchid) {
        return HOWDY_COMMON_URL + "batchinfo/" + batchid + "?token=" + token;
    }

    public static String MemberShipListApi(String token) {
        // attendanceListDashboard returns this same string.
        return HOWDY_COMMON_URL + "grouplist?token=" + token;
    }

    public static String BookingAndLeaveApi(String token) {
        return HOWDY_COMMON_URL + "attendance?token=" + token;
    }

    public static String DeleteBookandLeave(String id, String token) {
        // Targets one attendance record by id; BookingAndLeaveApi targets the collection.
        return HOWDY_COMMON_URL + "attendance/" + id + "?token=" + token;
    }

    public static String GroupTicketCalculation(String groupcontact_id, String ticket_id, String count) {
        // Carries no token; the group, ticket and count are consecutive path segments.
        return HOWDY_COMMON_URL + "groupamtcal/" + groupcontact_id + "/" + ticket_id + "/" + count;
    }

    public static String JobDashboard(String token) {
        return HOWDY_COMMON_URL + "jobdashboard?token=" + token;
    }

    public static String JobList(String token, String id, String jobstatus, String page) {
        // The empty literal means id supplies the first path segment itself, followed by jobstatus
        // and page.
        return HOWDY_COMMON_URL + "" + id + "/" + jobstatus + "/" + page + "?token=" + token;
    }

    public static String relationshipregister(String token) {
        return HOWDY_COMMON_URL + "relationshipregister?token=" + token;
    }

    public static String attendanceListDashboard(String token) {
        return HOWDY_COMMON_URL + "grouplist?token=" + token;

    }

    public static String group_contact_invite_list(String token) {
        return HOWDY_COMMON_URL + "group_contact_invite?token=" + token;
    }

    public static String groupBuy(String token) {
        return HOWDY_COMMON_URL + "groups_buy?token=" + token;
    }

    public static String createBatches(String token) {
        return HOWDY_COMMON_URL + "batchinfo?token=" + token;
    }

    public static String checkUser(String token, String user_id) {
        return HOWDY_COMMON_URL + "checkuser/" + user_id + "?token=" + token;
    }

    public static String getMembers(String token, String user_id, String partnerid) {
        // Both the user id and the partner id are path segments.
        return HOWDY_COMMON_URL + "getmembers/" + user_id + "/" + partnerid + "?token=" + token;
    }

    public static String onloadBooking(String token) {
        return HOWDY_COMMON_URL + "onloadbooking?token=" + token;
    }

    public static String getIdMeet(String token) {
        return HOWDY_COMMON_URL + "getmeetingid?token=" + token;
    }

    public static String startMeet(String meeting_id, String password, String token) {
        // The password is placed as a path segment after meeting_id.
        return HOWDY_COMMON_URL + "updatemeetingid/" + meeting_id + "/" + password + "?token=" + token;
    }

    public static String joinMeet(String meeting_id, String token) {
        return HOWDY_COMMON_URL + "checkmeetingid/" + meeting_id + "?token=" + token;
    }

    public static String checkjoinMeet(String meeting_id, String token) {
        // checkUserMeetID returns this same string.
        return HOWDY_COMMON_URL + "checkusermeetingid/" + meeting_id + "?token=" + token;
    }

    public static String group_contact_invite(String id, String token) {
        // Same path as leave_group but with a String id taken first.
        return HOWDY_COMMON_URL + "group_contact_invites/" + id + "?token=" + token;
    }

    public static String Job_position(String token) {
        return HOWDY_COMMON_URL + "position?token=" + token;
    }

    public static String getPhotolist(String token, String albumid) {
        return HOWDY_COMMON_URL + "album/photos/" + albumid + "?token=" + token;
    }

    public static String getactivitieslist(String token, String user_id) {
        return HOWDY_COMMON_URL + "activities/" + user_id + "?token=" + token;
    }

    public static String userSearchApi(String token, String search) {
        // The search text is wrapped in "%" for a like match, so "ana" becomes "%ana%". The
        // percent signs stay raw in the URL.
        return HOWDY_COMMON_URL + "socials?token=" + token + "&filter={\"where\":{\"user_type_id\":2,\"is_active\":1}, \"order\":\"id desc\",\"limit\":\"20\",\"skip\":\"0\",\"include\" :{\"users_profiles\":{\"whereHas\":{\"OR\":[{\"first_name\":{\"like\":\"%" + search + "%\"}}]}}}}&group_type=allgroups&searchtypes=feeds";
    }

    public static String live_Stream_Comment(String Status_Upate_Id, String lastcommentId) {
        return HOWDY_COMMON_URL + "statuscomment/" + Status_Upate_Id + "?token=" + lastcommentId;
    }

    public static String hashtagApi(String search, String token) {
        // Same like-wrapping as userSearchApi: "run" gives "%run%". Up to 15 hashtags are returned
        // in ascending id order.
        return HOWDY_COMMON_URL + "hashtag?token="+ token +"&filter={\"where\":{\"title\":{\"like\":\"%" + search + "%\"}},\"order\":\"id asc\",\"limit\":\"15\",\"skip\":\"0\"}";
    }

    public static String feedtagProfileList(String from_user_id, String to_user_id, String token) {
        // The from and to user ids follow tagusers in that order.
        return HOWDY_COMMON_URL + "tagusers/" + from_user_id + "/" + to_user_id + "?token=" + token;
    }

    public static String helpClassApi(String token) {
        return HOWDY_COMMON_URL + "helpaction/class?token=" + token;
    }

    public static String personalCoachesList(String token) {
        return HOWDY_COMMON_URL + "group_contacts?token="+token;
    }

    public static String guest_reset_pass(String token) {
        return HOWDY_COMMON_URL + "resetmeetingpassword?token="+token;
    }

    public static String start_meeting(String token) {
        return HOWDY_COMMON_URL + "startmeeting?token="+token;
    }

    public static String createmeeting(String token) {
        return HOWDY_COMMON_URL + "createmeeting?token="+token;
    }

    public static String checkUserMeetID(String meetingId, String token) {
        return HOWDY_COMMON_URL + "checkusermeetingid/"+meetingId+"?token="+token;
    }

    public static String addRating(String token) {
        return HOWDY_COMMON_URL + "modulerating?token="+token;
    }

    public static String getReviewList(String token, String module, String id) {
        // module precedes the id in the path.
        return HOWDY_COMMON_URL + "reviews/" + module + "/" + id + "?token=" + token;
    }

    public static String getCommentList(String token, String id, String userId, String module, int skip) {
        // skip is written quoted and comments come 15 at a time, newest modified first.
        return HOWDY_COMMON_URL + "modulecomment/" + id + "/" + userId + "/" + module + "?token=" + token + "&filter={\"order\":\"modified desc\",\"limit\":\"15\",\"skip\":\"" + skip + "\"}";
    }

    public static String getcertificates(String id, String token) {
        // The empty literal means id forms the whole path before the token, as in getResume.
        return HOWDY_COMMON_URL + "" + id + "?token=" + token;
    }

    public static String getResume(String element, String token) {
        return HOWDY_COMMON_URL + "" + element + "?token=" + token;
    }

    public static String attachmentsDelete(String token, String orgId) {
        // orgId becomes the single path segment after attachments.
        return HOWDY_COMMON_URL + "attachments/" + orgId +"?token=" + token;
    }

    public static String modulelikeApi(String token, String module, String moduleid) {
        return HOWDY_COMMON_URL + "modulelike/"+ module +"/"+ moduleid +"?token="+token;
    }

    public static String getLikeCommentList(String token, String id, String userId, int skip) {
        // The literal "like" segment follows userId, and the paging matches getCommentList.
        return HOWDY_COMMON_URL + "modulelikecomment/" + id + "/" + userId + "/like?token=" + token + "&filter={\"order\":\"modified desc\",\"limit\":\"15\",\"skip\":\""+skip+"\"}";
    }

    public static String apicommentReview(String token) {
        return HOWDY_COMMON_URL + "reviewcomment?token=" + token;

    }

    public static String questionList(String id, String token){
        // The literal "event" segment follows the id.
        return HOWDY_COMMON_URL+"community/question/"+ id +"/event?token=" + token;
    }

    public static String steps_count(String token) {
        return HOWDY_COMMON_URL+"health?token="+token;
    }

    public static String selfCheckInOtp(String token, String event_id, String user_id) {
        // Same path as Event_Checkin, with event_id taken before user_id.
        return HOWDY_COMMON_URL + "checkin_events/" + event_id + "/" + user_id + "?token=" + token;

    }

    public static String personalcoachinglist(String token, String userid, String group_type, String where_clause) {
        return HOWDY_COMMON_URL + "group_contacts?token=" + token ;
    }

    public static String classpersonalcoach(String token, String to_user_id, String group_type, String skip, String group_contact_invites, String where_clause) {
        return HOWDY_COMMON_URL + "group_contacts?token=" + token;


    }

    public static String intrested(String token) {
        return HOWDY_COMMON_URL + "interest?token=" + token;
    }

    public static String departments(String token) {
        return HOWDY_COMMON_URL + "departments?token=" + token;
    }

    public static String giveOfferMe(String token) {
        return HOWDY_COMMON_URL + "give_offer_me?token=" + token;
    }

    public static String giveOffer(String token, String id) {
        return HOWDY_COMMON_URL + "give_offer/" +id+"?token=" + token;
    }

    public static String employeeReview(String token, String id) {
        return HOWDY_COMMON_URL + "review_employee/" +id+"/review?token=" + token;
    }

    public static String employeeUser(String token, String id, String companyid) {
        // companyid goes into the filter unquoted, so it must be numeric text.
        return HOWDY_COMMON_URL + "employee_users/" +id+"?token=" + token + "&filter={\"where\":{\"company_id\":"+companyid+"}}";


    }

    public static String myCompany(String token) {
        return HOWDY_COMMON_URL +"mycompanylist?token="+token;
    }

    public static String reviewEmployee(String token) {
        return HOWDY_COMMON_URL + "review_employee?token=" + token ;
    }

    public static String CompanyList(String token) {
        return HOWDY_COMMON_URL+"companylist?token="+token;
    }

    public static String giveOffers(String token) {
        return HOWDY_COMMON_URL + "give_offer?token=" + token;
    }

    public static String OfferCheckAccess(String token) {
        return HOWDY_COMMON_URL + "checkaccess?token="+token;
    }

    public static String offerCheckToken(String token) {
        return HOWDY_COMMON_URL + "checktoken?token=" + token;
    }

    public static String getStatusUpdateCompanylistview(String access_token, String user_id, String page_no) {
        // user_id precedes page_no in the path.
        return HOWDY_COMMON_URL + "getfeedsgroupby/groups/" + user_id + "/" + page_no +"?token=" + access_token;
    }

    public static String Check_Wallet(String token) {
        return HOWDY_COMMON_URL + "checkwallet?token=" + token ;
    }

    public static String Buy_Wallet(String token) {
        return HOWDY_COMMON_URL + "wallet?token=" + token ;
    }

    public static String CheckJob_Apply(String token) {
        return HOWDY_COMMON_URL + "checkjobapply?token=" + token;
    }

    public static String checkAlreadyAadhaarExists(String token) {
        return HOWDY_COMMON_URL + "checkAlreadyAadhaarExists?token=" + token ;
    }

    public static String reportemployee(String token) {
        return HOWDY_COMMON_URL + "reportemployee?token=" + token;
    }

    public static String reportoffers(String token) {
        return HOWDY_COMMON_URL + "reportoffers?token=" + token ;
    }

    public static String searchCompany(String token) {
        return HOWDY_COMMON_URL+ "companysocials?token=" + token;
    }

    public static String terminactionCompany(String token) {
        return HOWDY_COMMON_URL+ "terminationreasons?token=" + token ;
    }

    public static String employeeUserDetails(String token, String companyid) {
                // Same company filter as employeeUser, on the collection instead of a single user.
                return HOWDY_COMMON_URL +"employee_users?token=" + token  + "&filter={\"where\":{\"company_id\":"+companyid+"}}";
    }

    public static String checkEmployee(String token) {
        return HOWDY_COMMON_URL +"check_employee?token=" + token ;
    }

    public static String allManagers(String token, String id) {
        // The id is a path segment after allmanagers; allDepartments follows the same pattern.
        return  HOWDY_COMMON_URL + "allmanagers/"+id+"?token=" + token ;
    }

    public static String allDepartments(String token, String id) {
        return  HOWDY_COMMON_URL + "alldepartments/"+id+"?token=" + token ;
    }

    public static String searchEmployeeUsers(String token, String searchQuery) {
        return HOWDY_COMMON_URL +"employee_users?token=" + token ;
    }
    public static String backgroundRequest(String token) {
        return HOWDY_COMMON_URL +"backgroundrequest?token=" + token ;
    }

    public static String backgroundVerficationType(String token) {
        return HOWDY_COMMON_URL +"backgroundverificationstype?token=" + token ;
    }

    public static String bg_verifies(String token) {
        return HOWDY_COMMON_URL +"bg_verifies?token=" + token ;
    }

    public static String bg_search(String token, String user_id) {
        // bg_verified below uses the same pattern with a background id instead.
        return HOWDY_COMMON_URL +"background_search/"+user_id+"?token=" + token ;

    }

    public static String bg_verified(String token, String bg_id) {
        return HOWDY_COMMON_URL +"bg_verified/"+bg_id+"?token=" + token ;

    }

    public static String getResendOffers(String token, String id) {
        return HOWDY_COMMON_URL + "resendoffer/" +id+"?token=" + token;
    }

    public static String deleteloginUser(String token, String aid) {
        // aid becomes the path segment after delete_user.
        return HOWDY_COMMON_URL + "delete_user/" +aid+"?token=" + token;
    }

    /**
     * Takes no token argument, unlike nearly every other builder.
     */
    public static String GET_TOKEN(){return HOWDY_COMMON_URL + "oauth/token/all"; }

    /**
     * Takes no arguments, so every call returns the same string.
     */
    public static String audio(){return HOWDY_COMMON_URL + "sounds"; }

}
