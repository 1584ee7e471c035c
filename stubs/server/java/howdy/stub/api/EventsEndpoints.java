package howdy.stub.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of the events and tickets jobs. Tables (records are JSON objects, by id):
 * - events: what was posted when creating and editing an event, with "user_id" (its owner),
 *   "date_time"/"end_date_time" (ISO), "agenda" (array), "is_draft" ("1" until its type is set)
 *   and "likes" (ids of the users who liked it); "speaker_details" and "event_sponsor" when the
 *   organiser has them (no screen edits these). Answers add the fields that depend on who asks.
 * - event_tickets: the ticket types of paid events {event_id, type, price, ticket (how many)}.
 * - invites: who is invited to or answered an event {event_id, to_user (user id), attend}:
 *   attend "1" going, "0" not going, "2" maybe, "4" invited and not yet answered.
 * - purchases: tickets held {event_id, user_id, ticket_id (an event_tickets id, "0" when free),
 *   ticket_count, amount, ticket_otp (the code shown at check-in), checked (how many are in)}.
 * - checkers: users allowed to check attendees in {event_id, user_id}.
 * - blocks: event users blocked by a viewer {by, event_id, user_id}.
 * - promo_codes: an event's promo codes {event_id, code, percentage, expired_date (yyyy-MM-dd)}.
 * - event_categories: {id, name, image_url}; countries: {iso, phonecode, length}.
 */
public class EventsEndpoints implements ApiServer.Part {

    /** The create step sends the start as "dd-MMM-yyyy hh:mm a" and the end as "yyyy-MM-dd hh:mm a". */
    private static final SimpleDateFormat[] POSTED = {new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US), new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)};
    private static final SimpleDateFormat ISO = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    private int otp = 100000;

    @Override
    public void register(ApiServer api) {
        try {
            String[] categories = {"Sports", "Music", "Business", "Education", "Charity"};
            String[][] countries = {{"in", "91", "10"}, {"us", "1", "10"}, {"gb", "44", "10"}};
            for (String[] c : countries) {
                api.insert("countries", new JSONObject().put("iso", c[0]).put("phonecode", c[1]).put("length", c[2]));
            }
            for (int i = 0; i < categories.length; i++) {
                api.insert("event_categories", new JSONObject().put("id", String.valueOf(i + 1)).put("name", categories[i]).put("image_url", ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        // Dialling codes, for the number forms (checkers, free tickets) to pre-fill by the network's country.
        api.route("GET", "country_codes", r -> new JSONObject().put("countries", ApiServer.list(api.table("countries").values())));

        api.route("GET", "eventcategories", r -> new JSONObject().put("Error", "false").put("message", "")
                .put("data", ApiServer.list(api.table("event_categories").values())));

        // The owner's teams, for the fixtures pickers.
        api.route("GET", "mydetails/team", r -> {
            String me = user(api, r).getString("id");
            JSONArray data = new JSONArray();
            for (JSONObject group : api.table("group_contacts").values()) {
                if (group.optString("group_type").equals("2") && group.optString("user_id").equals(me)) {
                    data.put(new JSONObject().put("id", group.get("id")).put("title", group.optString("title")));
                }
            }
            return new JSONObject().put("data", data);
        });

        // Create (multipart from the create steps, or the fundraiser form).
        api.route("POST", "eventscreate", r -> {
            JSONObject me = user(api, r);
            Map<String, String> fields = fields(api, r);
            if (empty(fields.get("title"))) return new JSONObject().put("Error", "true").put("message", "Title must be filled out");
            JSONObject event = new JSONObject().put("user_id", me.getString("id")).put("is_draft", "1")
                    .put("event_type_id", "1").put("is_paid", "0").put("guest_invite", "0").put("is_guest", "0")
                    .put("admin_only_post", "0").put("category_id", "0").put("is_featured_event", "0")
                    .put("agenda", new JSONArray()).put("likes", new JSONArray()).put("views_count", 0);
            for (String key : new String[]{"description", "address", "latitude", "longitude", "event_description", "website_url",
                    "video_url", "stop_selling_ticket", "fixtures", "team_a", "team_b", "is_donate", "is_discussion", "is_wishes",
                    "is_jobs", "is_ask_question", "is_online", "online_event_type", "is_funding", "funding_myself", "funding_age",
                    "goal_price", "funding_name", "currency_type", "image_url", "date_time", "end_date_time"}) {
                event.put(key, "");
            }
            update(event, fields);
            api.insert("events", event);
            event.put("matrix_room_id", "!event" + event.get("id") + ":localhost");
            return new JSONObject().put("Error", "false").put("message", "Draft has been saved")
                    .put("data", new JSONObject().put("event_id", event.getString("id")));
        });

        // Edit: form fields, multipart (title and image) or the fundraiser form. Only the owner.
        api.route("POST", "eventsupdate/*", r -> {
            JSONObject event = owned(api, r);
            Map<String, String> fields = fields(api, r);
            update(event, fields);
            if (fields.containsKey("event_type_id")) event.put("is_draft", "0");
            return new JSONObject().put("Error", "false").put("message", "Event updated successfully").put("data", view(api, event, user(api, r)));
        });

        api.route("GET", "eventsview/*", r -> {
            JSONObject me = user(api, r);
            JSONObject event = event(api, r.path(1));
            event.put("views_count", event.optInt("views_count") + 1);
            JSONObject data = view(api, event, me);
            return new JSONObject().put("error", "false").put("Error", "false").put("message", "").put("data", data)
                    .put("currency_type", data.getString("currency_type"))
                    .put("ticket_lower", data.getString("ticket_lower")).put("ticket_higher", data.getString("ticket_higher"));
        });

        // Explore: public, finished events and the user's own; by category and keyword, 15 a page.
        api.route("GET", "exploreevents", r -> {
            JSONObject me = user(api, r);
            String category = r.param("categoryid");
            String keyword = r.param("searchevent");
            boolean noFunding = String.valueOf(r.param("filter_search")).contains("\"is_funding\":0");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject event : api.table("events").values()) {
                boolean mine = event.getString("user_id").equals(me.getString("id"));
                if (!mine && (event.getString("is_draft").equals("1") || !event.getString("event_type_id").equals("1"))) continue;
                if (noFunding && event.optString("is_funding").equals("1")) continue;
                if (category != null && !category.equals("0") && !category.equals(event.getString("category_id"))) continue;
                if (keyword != null && !keyword.equals("0") && !event.getString("title").toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) continue;
                found.add(event);
            }
            return page(api, found, me, r).put("event_invite_count", pending(api, me).size());
        });

        // Invited: the events the user is invited to, answered or not.
        api.route("GET", "invite_to", r -> {
            JSONObject me = user(api, r);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject invite : api.table("invites").values()) {
                if (invite.getString("to_user").equals(me.getString("id"))) found.add(event(api, invite.getString("event_id")));
            }
            return page(api, found, me, r);
        });

        // My tickets: the events the user holds tickets for.
        ApiServer.Handler purchased = r -> {
            JSONObject me = user(api, r);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject purchase : api.table("purchases").values()) {
                JSONObject event = event(api, purchase.getString("event_id"));
                if (purchase.getString("user_id").equals(me.getString("id")) && !found.contains(event)) found.add(event);
            }
            JSONObject answer = page(api, found, me, r);
            if (found.isEmpty()) answer.put("Error", true).put("message", "No tickets");
            return answer.put("page", r.param("page") == null ? "1" : r.param("page"));
        };
        api.route("GET", "purchase_event", purchased);
        api.route("GET", "events/purchase_event.json", purchased);

        // Ticket types with the charges (none here) for the buy screen.
        api.route("GET", "events/*", r -> {
            user(api, r);
            JSONObject event = event(api, r.path(1));
            JSONArray tickets = new JSONArray();
            for (JSONObject ticket : tickets(api, event.getString("id"))) {
                tickets.put(new JSONObject(ticket.toString()).put("user_id", event.getString("user_id"))
                        .put("new_price", ticket.getString("price")).put("dis_price", "").put("dis_type", "").put("dis_value", "0")
                        .put("event_tickets", ticket.getString("ticket")).put("currency_type", currency(event))
                        .put("is_buy", sold(api, ticket) < ticket.getInt("ticket") ? "1" : "0").put("is_donate", 0));
            }
            JSONObject noCharge = new JSONObject().put("commission", "0").put("servie_charge", "0").put("service_tax", "0").put("gateway_charge", "0");
            return ApiServer.reply(0, "").put("data", new JSONObject().put("included_commission", "1")
                            .put("is_guest", Integer.parseInt(event.getString("is_guest"))).put("event_ticket", tickets).put("discount", new JSONArray()))
                    .put("site_charge", noCharge).put("paypal_charge", noCharge);
        });

        // Price of count tickets after the discount; no commission is charged here.
        api.route("GET", "calc/*/*/*/*/*/*", r -> {
            double total = Double.parseDouble(r.path(1)) * Integer.parseInt(r.path(6));
            double discount = r.path(3).isEmpty() ? 0 : Double.parseDouble(r.path(3));
            if (r.path(2).equals("percentage")) total -= total * discount / 100;
            return new JSONObject().put("update_commission", "0.00").put("update_price", String.format(Locale.US, "%.2f", total));
        });

        // A promo code by its text (eventspromo/{code}/{event id}), with the event it belongs to;
        // the buy screen checks that event against its own.
        api.route("GET", "eventspromo/*/*", r -> {
            user(api, r);
            for (JSONObject promo : api.table("promo_codes").values()) {
                if (promo.getString("code").equals(r.path(1))) return ApiServer.reply(0, "").put("data", new JSONObject(promo.toString()));
            }
            return ApiServer.reply(1, "Invalid promo code");
        });

        // Price of count memberships of a paid group's tier (groupamtcal/{tier}/{count}/{promo}),
        // for the group ticket screen; no promotion is known here.
        api.route("GET", "groupamtcal/*/*/*", r -> {
            JSONObject tier = api.table("group_contact_memberships").get(r.path(1));
            if (tier == null) return ApiServer.reply(1, "No such membership");
            double amount = Double.parseDouble(tier.getString("amount")) * Integer.parseInt(r.path(2));
            return ApiServer.reply(0, "").put("data", new JSONObject().put("amount", GroupsEndpoints.fmt(amount)).put("promo", "0"));
        });

        // Ticket types of a paid event: a JSON array of {id, type, price, ticket}; rows without an
        // id are new, stored rows missing from the array are dropped.
        api.route("POST", "event_ticket/*", r -> {
            JSONObject event = owned(api, r);
            JSONArray rows = new JSONArray(new String(r.body, StandardCharsets.UTF_8));
            List<String> kept = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                JSONObject ticket = empty(row.optString("id")) ? new JSONObject() : api.table("event_tickets").get(row.getString("id"));
                if (ticket == null || (ticket.has("event_id") && !ticket.getString("event_id").equals(event.getString("id")))) {
                    throw new ApiServer.Status(404, "No such ticket");
                }
                ticket.put("event_id", event.getString("id")).put("type", row.getString("type")).put("price", row.getString("price"))
                        .put("ticket", row.getString("ticket")).put("description", row.optString("description"));
                if (!ticket.has("id")) api.insert("event_tickets", ticket);
                kept.add(ticket.getString("id"));
            }
            for (JSONObject ticket : tickets(api, event.getString("id"))) {
                if (!kept.contains(ticket.getString("id"))) api.table("event_tickets").remove(ticket.getString("id"));
            }
            return new JSONObject().put("Error", "false").put("message", "Event ticket edited successfully")
                    .put("data", ApiServer.list(tickets(api, event.getString("id"))));
        });

        // Free tickets from the organiser to a phone number (the invitee is signed up if new).
        api.route("POST", "offline_payment", r -> {
            JSONObject event = owned(api, r, r.param("event_id"));
            JSONObject guest = userByMobile(api, r.param("invite_mobile"), r.param("first_name"));
            buy(api, event, guest, new JSONArray(r.param("ticket_detail")), "0");
            return ApiServer.reply(0, "Free tickets have been assigned");
        });

        // A purchase whose total is zero needs no payment; any other is the gateway's checkout,
        // which the payment stand-in leaves unpaid.
        api.route("POST", "eventpayment", r -> {
            JSONObject me = user(api, r);
            JSONObject event = event(api, r.param("event_id"));
            if (Double.parseDouble(r.param("final_amount")) > 0) return ApiServer.declined(r);
            buy(api, event, me, new JSONArray(r.param("ticket_detail")), "0");
            return ApiServer.reply(0, "Your tickets have been booked").put("data", new JSONObject().put("form", "Success"));
        });

        // Attend a free event (attend "1") or not ("0").
        api.route("POST", "attend_event", r -> {
            JSONObject me = user(api, r);
            JSONObject event = event(api, r.param("event_id"));
            if (event.getString("is_paid").equals("1") && "1".equals(r.param("attend"))) {
                return new JSONObject().put("Error", "true").put("message", "This is a paid event");
            }
            answer(api, event, me, r.param("attend"));
            if ("1".equals(r.param("attend")) && mine(api, event, me).isEmpty()) {
                purchase(api, event, me, "0", Integer.parseInt(r.param("ticketcount")), 0);
            }
            return new JSONObject().put("Error", "false").put("message", "Event updated successfully").put("data", view(api, event, me));
        });

        // Answer an invitation: eventattend/{event_id}/{attend}/{count}/{username}.
        api.route("POST", "eventattend/*/*/*/*", r -> {
            JSONObject me = user(api, r);
            JSONObject event = event(api, r.path(1));
            if (r.path(2).equals("1") && event.getString("is_paid").equals("1") && mine(api, event, me).isEmpty()) {
                return new JSONObject().put("Error", "true").put("message", "Buy a ticket to attend this event");
            }
            JSONObject invite = answer(api, event, me, r.path(2)).put("no_people_coming", r.path(3));
            return new JSONObject().put("Error", "false").put("message", "Your answer has been saved").put("data", invite);
        });

        // Invite phone numbers or a group's members to an event.
        api.route("POST", "events/invite.json", r -> {
            JSONObject me = user(api, r);
            JSONObject event = event(api, r.param("event_id"));
            if (!event.getString("user_id").equals(me.getString("id")) && !event.getString("guest_invite").equals("1")) {
                return new JSONObject().put("Error", "true").put("message", "You don't have invite option");
            }
            int count = 0;
            if (r.param("username") != null) {
                invite(api, event, userByMobile(api, r.param("username"), ""));
                count++;
            } else {
                for (JSONObject member : api.table("group_contact_invites").values()) {
                    if (member.optString("group_contact_id").equals(r.param("group_id"))) {
                        invite(api, event, api.table("users").get(member.getString("to_user_id")));
                        count++;
                    }
                }
            }
            return new JSONObject().put("Error", "false").put("message", count + " invited");
        });

        // Invitees, or (filter "1"/"0") those coming or not, with the counters.
        ApiServer.Handler invitees = r -> {
            user(api, r);
            String filter = r.path.size() == 4 ? r.path(2) : null;
            JSONObject event = event(api, r.path(1));
            JSONArray data = new JSONArray();
            int accept = 0, reject = 0, coming = 0;
            for (JSONObject invite : invites(api, event.getString("id"))) {
                String attend = invite.getString("attend");
                if (attend.equals("1")) {
                    accept++;
                    coming += Integer.parseInt(invite.optString("no_people_coming", "1"));
                } else if (attend.equals("0")) {
                    reject++;
                }
                if (filter != null && !filter.equals(attend)) continue;
                JSONObject invitee = api.table("users").get(invite.getString("to_user"));
                data.put(new JSONObject(invite.toString()).put("image_url", invitee.optString("profile_url"))
                        .put("user", new JSONObject().put("user_profile", profile(invitee))));
            }
            return new JSONObject().put("Error", "false").put("error", "false").put("message", "")
                    .put("accept", accept).put("reject", reject).put("no_people_coming", coming).put("data", data);
        };
        api.route("GET", "eventsinvitelist/*/event", invitees);
        api.route("GET", "eventsinvitelist/*/*/event", invitees);

        // Checkers: list, add by number (form or contact pick), remove.
        api.route("GET", "user_checkers/index/*", r -> {
            user(api, r);
            JSONArray data = new JSONArray();
            for (JSONObject checker : api.table("checkers").values()) {
                if (!checker.getString("event_id").equals(r.path(2))) continue;
                JSONObject user = api.table("users").get(checker.getString("user_id"));
                data.put(new JSONObject(checker.toString()).put("image_url", user.optString("profile_url"))
                        .put("user", new JSONObject().put("username", user.getString("username")).put("user_profile", profile(user))));
            }
            return new JSONObject().put("Error", "0").put("message", "").put("user_id", data);
        });
        api.route("POST", "eventscheckin", r -> {
            String error = addChecker(api, r, r.param("country_code") + r.param("username"));
            return new JSONObject().put("error", ApiServer.reply(error == null ? 0 : 1, error == null ? "Checker added" : error).getJSONObject("error").toString())
                    .put("message", error == null ? "Checker added" : error);
        });
        api.route("POST", "user_checkers/add.json", r -> {
            String error = addChecker(api, r, r.param("username"));
            return new JSONObject().put("Error", error == null ? "false" : "true")
                    .put("message", error == null ? "{\"msg\":\"Checker added\"}" : error);
        });
        api.route("GET", "user_checkers/delete/*/*", r -> {
            JSONObject event = owned(api, r, r.path(3).replace(".json", ""));
            for (JSONObject checker : new ArrayList<>(api.table("checkers").values())) {
                if (checker.getString("user_id").equals(r.path(2)) && checker.getString("event_id").equals(event.getString("id"))) {
                    api.table("checkers").remove(checker.getString("id"));
                    return new JSONObject().put("Error", "0").put("message", "Checker removed");
                }
            }
            return new JSONObject().put("Error", "1").put("message", "No such checker");
        });

        // Check-in by ticket code, by the organiser or a checker (or the holder's own code).
        api.route("GET", "checkview_events/*/*", r -> {
            JSONObject purchase = ticket(api, r, r.path(1), r.path(2));
            if (purchase == null) return new JSONObject().put("Error", "true").put("message", "Invalid Code");
            JSONObject holder = api.table("users").get(purchase.getString("user_id"));
            JSONObject type = api.table("event_tickets").get(purchase.getString("ticket_id"));
            return new JSONObject().put("Error", "false").put("message", "")
                    .put("data", new JSONObject().put("image_url", holder.optString("profile_url")).put("user", new JSONObject().put("user_profile", profile(holder))))
                    .put("ticket_details", new JSONObject().put("type", type == null ? "Free" : type.getString("type")).put("price", type == null ? "0" : type.getString("price")));
        });
        api.route("GET", "checkin_events/*/*", r -> {
            JSONObject purchase = ticket(api, r, r.path(1), r.path(2));
            if (purchase == null) return ApiServer.reply(1, "Invalid Code");
            if (purchase.getInt("checked") >= purchase.getInt("ticket_count")) return ApiServer.reply(1, "Already CheckedIn");
            purchase.put("checked", purchase.getInt("ticket_count"));
            return ApiServer.reply(0, "CheckIn has been completed").put("message", "CheckIn has been completed");
        });
        api.route("GET", "qrscans/*", r -> {
            JSONObject purchase = ticket(api, r, r.path(1), null);
            if (purchase == null) return ApiServer.reply(0, "Invalid Code");
            if (purchase.getInt("checked") >= purchase.getInt("ticket_count")) return ApiServer.reply(0, "Already CheckedIn");
            JSONObject type = api.table("event_tickets").get(purchase.getString("ticket_id"));
            return ApiServer.reply(0, "").put("tickets_count", new JSONArray().put(new JSONObject()
                    .put("ticket_id", purchase.getString("ticket_id")).put("type", type == null ? "Free" : type.getString("type"))
                    .put("actual_count", purchase.getString("ticket_count")).put("checked_count", purchase.getString("checked"))
                    .put("unchecked_count", String.valueOf(purchase.getInt("ticket_count") - purchase.getInt("checked")))
                    .put("txn_id", purchase.getString("ticket_otp"))));
        });
        api.route("POST", "qrcheckin/*", r -> {
            JSONObject purchase = ticket(api, r, r.path(1), null);
            if (purchase == null) return ApiServer.reply(1, "Invalid Code");
            purchase.put("checked", purchase.getInt("ticket_count"));
            return ApiServer.reply(0, "CheckIn has been completed");
        });

        api.route("GET", "sales_report/*", r -> {
            JSONObject event = owned(api, r);
            JSONArray sold = new JSONArray();
            for (JSONObject purchase : api.table("purchases").values()) {
                JSONObject type = api.table("event_tickets").get(purchase.getString("ticket_id"));
                if (!purchase.getString("event_id").equals(event.getString("id")) || type == null) continue;
                sold.put(new JSONObject().put("first_name", profile(api.table("users").get(purchase.getString("user_id"))).getString("first_name"))
                        .put("type", type.getString("type")).put("ticket_count", purchase.getString("ticket_count")).put("amount", purchase.getString("amount")));
            }
            return new JSONObject().put("Error", sold.length() == 0 ? "true" : "false")
                    .put("message", sold.length() == 0 ? "No tickets sold yet" : "").put("purchase_detail", sold);
        });

        // Tracking the organiser's location: start, end, or check the current state.
        api.route("GET", "geotrackstart/event/*/*", r -> {
            JSONObject event = event(api, r.path(2));
            if (!r.path(3).equals("check")) event.put("track", r.path(3));
            return ApiServer.reply(0, "").put("data", new JSONArray().put(new JSONObject().put("track", event.optString("track"))));
        });

        // The questions asked in an event's feed (posted to "community"), with the asker and counts.
        api.route("GET", "community/question/*/event", r -> {
            user(api, r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject question : GroupsEndpoints.community(api, "question", r.path(2), "event")) {
                JSONObject asker = api.table("users").get(question.getString("user_id"));
                int comments = 0;
                for (JSONObject comment : api.table("comments").values()) {
                    if (comment.optString("module").equals("question") && comment.optString("module_id").equals(question.getString("id"))) comments++;
                }
                rows.add(new JSONObject(question.toString()).put("views_count", question.optString("views_count", "0"))
                        .put("user_name", profile(asker).getString("first_name")).put("organization_name", profile(asker).getString("organization"))
                        .put("count", String.valueOf(comments)));
            }
            return GroupsEndpoints.communityPage(rows, ClassesEndpoints.filter(r));
        });

        // A viewer blocks an event's user: event_block_user/{type}/{event id}/{user id}.
        api.route("GET", "event_block_user/*/*/*", r -> {
            JSONObject me = user(api, r);
            event(api, r.path(2));
            for (JSONObject block : api.table("blocks").values()) {
                if (block.getString("by").equals(me.getString("id")) && block.getString("event_id").equals(r.path(2))
                        && block.getString("user_id").equals(r.path(3))) {
                    return new JSONObject().put("Error", "false").put("message", "Event user already blocked");
                }
            }
            api.insert("blocks", new JSONObject().put("by", me.getString("id")).put("event_id", r.path(2)).put("user_id", r.path(3)));
            return new JSONObject().put("Error", "false").put("message", "Event user blocked successfully");
        });

        api.route("PUT", "modulelike/event/*", r -> {
            JSONObject me = user(api, r);
            JSONArray likes = event(api, r.path(2)).getJSONArray("likes");
            boolean liked = false;
            for (int i = 0; i < likes.length(); i++) {
                if (likes.getString(i).equals(me.getString("id"))) {
                    likes.remove(i);
                    liked = true;
                    break;
                }
            }
            if (!liked) likes.put(me.getString("id"));
            return new JSONObject().put("error", 0).put("message", liked ? "unlike" : "like").put("count", likes.length());
        });
    }

    // ------------------------------------------------------------------------------------------

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** The user of the request's token ("token", or "access_token" on the .json paths). */
    private static JSONObject user(ApiServer api, ApiServer.Request r) throws JSONException {
        String token = r.param("token") != null ? r.param("token") : r.param("access_token");
        JSONObject t = api.table("tokens").get(String.valueOf(token));
        JSONObject user = t == null ? null : api.table("users").get(t.getString("user_id"));
        if (user == null) throw new ApiServer.Status(401, "Invalid access token");
        return user;
    }

    private static JSONObject event(ApiServer api, String id) {
        JSONObject event = api.table("events").get(String.valueOf(id));
        if (event == null) throw new ApiServer.Status(404, "No such event");
        return event;
    }

    /** The event in the second path segment, when the request's user owns it. */
    private static JSONObject owned(ApiServer api, ApiServer.Request r) throws JSONException {
        return owned(api, r, r.path(1));
    }

    private static JSONObject owned(ApiServer api, ApiServer.Request r, String id) throws JSONException {
        JSONObject event = event(api, id);
        if (!event.getString("user_id").equals(user(api, r).getString("id"))) throw new ApiServer.Status(403, "Only the event admin can do this");
        return event;
    }

    /** The fields of a form, JSON or multipart body; an uploaded picture becomes "image_url". */
    private static Map<String, String> fields(ApiServer api, ApiServer.Request r) {
        Map<String, String> fields = new HashMap<>(r.params);
        String type = r.headers.getOrDefault("content-type", "");
        int b = type.indexOf("boundary=");
        if (type.startsWith("multipart/") && b >= 0) {
            String body = new String(r.body, StandardCharsets.ISO_8859_1);
            for (String part : body.split("--" + type.substring(b + 9).replace("\"", ""))) {
                int end = part.indexOf("\r\n\r\n");
                int n = part.indexOf("name=\"");
                if (end < 0 || n < 0) continue;
                String name = part.substring(n + 6, part.indexOf('"', n + 6));
                String value = part.substring(end + 4, part.length() - 2);
                if (name.equals("attachment[filename]")) {
                    String file = "event_" + System.nanoTime() + ".png";
                    api.files.put(file, value.getBytes(StandardCharsets.ISO_8859_1));
                    fields.put("image_url", api.host + "/api/v1/files/" + file);
                } else {
                    fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
        fields.remove("token");
        fields.remove("access_token");
        fields.remove("attachment[class]");
        return fields;
    }

    /** Stores the posted fields on the event; dates are kept as ISO, the agenda as an array. */
    private static void update(JSONObject event, Map<String, String> fields) throws JSONException {
        for (Map.Entry<String, String> field : fields.entrySet()) {
            String key = field.getKey();
            String value = field.getValue() == null ? "" : field.getValue();
            if (key.equals("date_time") || key.equals("end_date_time")) {
                value = iso(value);
            }
            if (key.equals("agenda")) event.put(key, new JSONArray(value));
            else event.put(key, value);
        }
    }

    private static synchronized String iso(String posted) {
        for (SimpleDateFormat format : POSTED) {
            try {
                return ISO.format(format.parse(posted));
            } catch (ParseException ignored) {
                // the other form
            }
        }
        throw new ApiServer.Status(400, "Invalid date: " + posted);
    }

    private static String currency(JSONObject event) {
        String currency = event.optString("currency_type");
        return currency.equals("INR") ? "INR" : "USD";
    }

    private static List<JSONObject> tickets(ApiServer api, String eventId) throws JSONException {
        List<JSONObject> tickets = new ArrayList<>();
        for (JSONObject ticket : api.table("event_tickets").values()) {
            if (ticket.getString("event_id").equals(eventId)) tickets.add(ticket);
        }
        return tickets;
    }

    private static int sold(ApiServer api, JSONObject ticket) throws JSONException {
        int sold = 0;
        for (JSONObject purchase : api.table("purchases").values()) {
            if (purchase.getString("ticket_id").equals(ticket.getString("id"))) sold += purchase.getInt("ticket_count");
        }
        return sold;
    }

    private static List<JSONObject> invites(ApiServer api, String eventId) throws JSONException {
        List<JSONObject> invites = new ArrayList<>();
        for (JSONObject invite : api.table("invites").values()) {
            if (invite.getString("event_id").equals(eventId)) invites.add(invite);
        }
        return invites;
    }

    private static List<JSONObject> pending(ApiServer api, JSONObject user) throws JSONException {
        List<JSONObject> pending = new ArrayList<>();
        for (JSONObject invite : api.table("invites").values()) {
            if (invite.getString("to_user").equals(user.getString("id")) && invite.getString("attend").equals("4")) pending.add(invite);
        }
        return pending;
    }

    private static JSONObject inviteOf(ApiServer api, JSONObject event, JSONObject user) throws JSONException {
        for (JSONObject invite : invites(api, event.getString("id"))) {
            if (invite.getString("to_user").equals(user.getString("id"))) return invite;
        }
        return null;
    }

    private static JSONObject invite(ApiServer api, JSONObject event, JSONObject user) throws JSONException {
        JSONObject invite = inviteOf(api, event, user);
        if (invite == null) {
            invite = api.insert("invites", new JSONObject().put("event_id", event.getString("id")).put("to_user", user.getString("id"))
                    .put("attend", "4").put("no_people_coming", "0"));
        }
        return invite;
    }

    private static JSONObject answer(ApiServer api, JSONObject event, JSONObject user, String attend) throws JSONException {
        return invite(api, event, user).put("attend", attend);
    }

    private static List<JSONObject> mine(ApiServer api, JSONObject event, JSONObject user) throws JSONException {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject purchase : api.table("purchases").values()) {
            if (purchase.getString("event_id").equals(event.getString("id")) && purchase.getString("user_id").equals(user.getString("id"))) mine.add(purchase);
        }
        return mine;
    }

    private JSONObject purchase(ApiServer api, JSONObject event, JSONObject user, String ticketId, int count, double amount) throws JSONException {
        return api.insert("purchases", new JSONObject().put("event_id", event.getString("id")).put("user_id", user.getString("id"))
                .put("ticket_id", ticketId).put("ticket_count", String.valueOf(count)).put("amount", String.valueOf(amount))
                .put("ticket_otp", String.valueOf(++otp)).put("checked", "0"));
    }

    /** Books [{ticket_count, ticket_id}] for the user, who then attends; checks what is left. */
    private void buy(ApiServer api, JSONObject event, JSONObject user, JSONArray detail, String amount) throws JSONException {
        for (int i = 0; i < detail.length(); i++) {
            int count = detail.getJSONObject(i).getInt("ticket_count");
            if (count == 0) continue;
            JSONObject ticket = api.table("event_tickets").get(detail.getJSONObject(i).getString("ticket_id"));
            if (ticket == null || !ticket.getString("event_id").equals(event.getString("id"))) throw new ApiServer.Status(404, "No such ticket");
            if (sold(api, ticket) + count > ticket.getInt("ticket")) throw new ApiServer.Status(409, "Ticket almost filled");
            purchase(api, event, user, ticket.getString("id"), count, Double.parseDouble(amount));
        }
        answer(api, event, user, "1");
    }

    /** The ticket with this code at the event (any event when eventId is null), if the user may check it. */
    private static JSONObject ticket(ApiServer api, ApiServer.Request r, String code, String eventId) throws JSONException {
        JSONObject me = user(api, r);
        for (JSONObject purchase : api.table("purchases").values()) {
            if (!purchase.getString("ticket_otp").equals(code) || (eventId != null && !purchase.getString("event_id").equals(eventId))) continue;
            JSONObject event = event(api, purchase.getString("event_id"));
            boolean checker = event.getString("user_id").equals(me.getString("id")) || purchase.getString("user_id").equals(me.getString("id"));
            for (JSONObject c : api.table("checkers").values()) {
                checker |= c.getString("event_id").equals(event.getString("id")) && c.getString("user_id").equals(me.getString("id"));
            }
            if (!checker) throw new ApiServer.Status(403, "Not a checker of this event");
            return purchase;
        }
        return null;
    }

    /** Adds the user with this phone number as a checker; returns the error, or null. */
    private static String addChecker(ApiServer api, ApiServer.Request r, String mobile) throws JSONException {
        JSONObject event = owned(api, r, r.param("event_id"));
        if (empty(mobile) || mobile.replaceAll("[^0-9]", "").length() < 10) return "Please Enter Valid MobileNo";
        JSONObject user = userByMobile(api, mobile, "");
        for (JSONObject c : api.table("checkers").values()) {
            if (c.getString("event_id").equals(event.getString("id")) && c.getString("user_id").equals(user.getString("id"))) return "Already a checker";
        }
        api.insert("checkers", new JSONObject().put("event_id", event.getString("id")).put("user_id", user.getString("id")));
        return null;
    }

    /** The user with this number (its last ten digits), signed up with the name when new. */
    private static JSONObject userByMobile(ApiServer api, String mobile, String name) throws JSONException {
        String digits = mobile.replaceAll("[^0-9]", "");
        String last10 = digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
        for (JSONObject user : api.table("users").values()) {
            if (user.getString("mobile").replaceAll("[^0-9]", "").endsWith(last10)) return user;
        }
        return api.insert("users", new JSONObject().put("username", mobile).put("mobile", mobile).put("email", "")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", name == null ? "" : name)));
    }

    /** A user's "user_profile" as event answers carry it. */
    private static JSONObject profile(JSONObject user) throws JSONException {
        JSONObject profiles = user.optJSONObject("user_profiles");
        if (profiles == null) profiles = new JSONObject();
        return new JSONObject().put("id", user.getString("id")).put("user_id", user.getString("id"))
                .put("first_name", profiles.optString("first_name")).put("organization", profiles.optString("organization"))
                .put("occupation", profiles.optString("occupation")).put("mobile", user.optString("mobile"));
    }

    /** One page (mobilepage, 15 events) of events as seen by the user. */
    static JSONObject page(ApiServer api, List<JSONObject> events, JSONObject me, ApiServer.Request r) throws JSONException {
        int page = r.param("mobilepage") == null ? 0 : Integer.parseInt(r.param("mobilepage"));
        JSONArray data = new JSONArray();
        for (int i = page * 15; i < Math.min(events.size(), page * 15 + 15); i++) data.put(view(api, events.get(i), me));
        return new JSONObject().put("Error", "false").put("message", "").put("data", data);
    }

    /** The event as the user sees it: owner, dates, their invite and tickets, prices and counts. */
    private static JSONObject view(ApiServer api, JSONObject event, JSONObject me) throws JSONException {
        JSONObject data = new JSONObject(event.toString());
        data.remove("likes");
        JSONObject owner = api.table("users").get(event.getString("user_id"));
        data.put("user", new JSONObject().put("id", owner.getString("id")).put("user_profile", profile(owner)));
        data.put("admin", event.getString("user_id").equals(me.getString("id")) ? "1" : "0");
        data.put("event_type", new JSONObject().put("id", event.getString("event_type_id"))
                .put("name", event.getString("event_type_id").equals("2") ? "Private" : "Public"));
        Date start = date(event.getString("date_time"));
        Date end = date(event.getString("end_date_time"));
        data.put("event_date", format("dd", start)).put("event_month", format("MMM", start)).put("event_time", format("hh:mm a", start))
                .put("event_end_date", format("dd", end)).put("event_end_month", format("MMM", end)).put("event_end_time", format("hh:mm a", end));
        double hours = empty(event.optString("stop_selling_ticket")) ? 0 : Double.parseDouble(event.getString("stop_selling_ticket"));
        data.put("stop_selling", start != null && System.currentTimeMillis() > start.getTime() - (long) (hours * 3600000) ? "1" : "0");

        JSONObject invite = inviteOf(api, event, me);
        data.put("EventInvites", invite == null ? new JSONArray() : new JSONArray().put(invite));
        JSONArray held = new JSONArray();
        for (JSONObject purchase : mine(api, event, me)) {
            JSONObject type = api.table("event_tickets").get(purchase.getString("ticket_id"));
            held.put(new JSONObject().put("id", purchase.getString("id")).put("user_id", purchase.getString("user_id"))
                    .put("event_owner_id", event.getString("user_id")).put("event_id", event.getString("id"))
                    .put("ticket_otp", purchase.getString("ticket_otp")).put("is_checkin", purchase.getInt("checked") > 0 ? "1" : "0")
                    .put("ticket_id", purchase.getString("ticket_id"))
                    .put("event_ticket", new JSONObject().put("id", purchase.getString("ticket_id")).put("user_id", event.getString("user_id"))
                            .put("event_id", event.getString("id")).put("type", type == null ? "Free" : type.getString("type"))
                            .put("price", type == null ? "0" : type.getString("price")).put("ticket", purchase.getString("ticket_count"))
                            .put("event_tickets", type == null ? "0" : type.getString("ticket")).put("currency_type", currency(event)).put("is_buy", 1)));
        }
        data.put("TicketDetails", held);

        JSONArray checkers = new JSONArray();
        for (JSONObject c : api.table("checkers").values()) {
            if (c.getString("event_id").equals(event.getString("id"))) checkers.put(c);
        }
        data.put("user_checkers", checkers);

        double lower = 0, higher = 0;
        List<JSONObject> tickets = tickets(api, event.getString("id"));
        for (int i = 0; i < tickets.size(); i++) {
            double price = Double.parseDouble(tickets.get(i).getString("price"));
            lower = i == 0 ? price : Math.min(lower, price);
            higher = Math.max(higher, price);
        }
        data.put("ticket_lower", String.valueOf(lower)).put("ticket_higher", String.valueOf(higher)).put("currency_type", currency(event));

        JSONArray likes = event.getJSONArray("likes");
        boolean liked = false;
        for (int i = 0; i < likes.length(); i++) liked |= likes.getString(i).equals(me.getString("id"));
        data.put("like_count", likes.length()).put("liked_user", liked ? 1 : 0);
        data.put("average_rating", "").put("rated_count", "0").put("comment_count", "0");
        data.put("views_count_display", String.valueOf(event.optInt("views_count")));
        data.put("is_extenal_buy_link", "0").put("extenal_buy_link", "").put("capacity", "0");
        data.put("is_set_permission", 0).put("event_permissions", new JSONArray());
        if (!data.has("speaker_details")) data.put("speaker_details", new JSONArray());
        if (!data.has("event_sponsor")) data.put("event_sponsor", new JSONArray());
        data.put("is_funding", empty(event.optString("is_funding")) ? "0" : event.getString("is_funding"));
        data.put("is_donate", empty(event.optString("is_donate")) ? "0" : event.getString("is_donate"));
        data.put("fixtures", empty(event.optString("fixtures")) ? "0" : event.getString("fixtures"));
        // The teams' ids as numbers, for the title screen to pick them out of the owner's teams.
        data.put("team_a_id", empty(event.optString("team_a")) ? 0 : Integer.parseInt(event.getString("team_a")));
        data.put("team_b_id", empty(event.optString("team_b")) ? 0 : Integer.parseInt(event.getString("team_b")));
        for (String flag : new String[]{"is_discussion", "is_wishes", "is_jobs", "is_ask_question", "is_online", "online_event_type", "admin_only_post"}) {
            if (empty(data.optString(flag))) data.put(flag, "0");
        }
        data.put("is_active", "1");
        return data;
    }

    private static synchronized Date date(String iso) {
        try {
            return empty(iso) ? null : ISO.parse(iso);
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(String pattern, Date date) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
