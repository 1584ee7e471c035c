package howdy.stub.api;

import static howdy.stub.api.ApiServer.blank;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Groups: a group, team or class in detail, creating and editing it with its paid
 * membership tiers, joining, leaving and inviting, its members, its community and paying for a
 * membership. The lists of groups, memberships and invitations are ClassesEndpoints';
 * this class keeps the same tables and record shapes. Tables (records are JSON objects, by id):
 * - group_contacts: a group with every field its detail page reads (title, description, user_id
 *   (owner), group_type 1 group / 2 team / 3 class, privacy_id 1 public / 3 private, is_active,
 *   is_submit_for_review, is_paid_group, the posting rights is_discussion, is_wishes, is_jobs,
 *   is_ask_question, currency_id, batch_ids, like_count, comment_count, price_range, ...).
 * - group_contact_memberships: a paid group's tiers {id, group_contact_id, name, amount,
 *   description, term}.
 * - group_contact_invites: memberships {id, group_contact_id, user_id (owner), to_user_id,
 *   to_user (the member's user name), to_buyer_id, first_name, is_joined, is_approved, user_type
 *   (member, coach or staff), reference_no, next_due_date, created}.
 * - group_invites: invitations {id, group_contact_id, to_user, email, created, and the group's
 *   counters the invitation list reads}.
 * - group_orders: membership purchases {id, group_id, user_id, totalAmt, membership_details,
 *   payment_gateway_id, status}; the payment stand-in leaves every online one "unpaid".
 * - community: topics, jobs and questions {id, flag, module_id, module_name, title, description,
 *   user_id, ...}, listed and counted here. Also notifications, currencies, gateways; likes are
 *   SocialEndpoints' module_likes.
 */
public class GroupsEndpoints implements ApiServer.Part {

    /** The fields a new group starts with; the create form sends most of them. */
    static final String[][] DEFAULTS = {
            {"title", ""}, {"description", ""}, {"is_group", "1"}, {"group_type", "1"}, {"privacy_id", "1"},
            {"guest_invite", "0"}, {"is_attendance", "0"}, {"admin_only_post", "0"}, {"category_id", "0"},
            {"sub_category_id", "0"}, {"level", "6"}, {"min_age", "1"}, {"max_age", "100"}, {"gender_id", "3"},
            {"is_paid_group", "0"}, {"currency_id", "1"}, {"is_payment_type", "1"}, {"is_periodic_membership_fee", "1"},
            {"is_donate", "0"}, {"is_class_type", "0"}, {"is_discussion", "1"}, {"is_wishes", "1"}, {"is_jobs", "1"},
            {"is_ask_question", "0"}, {"is_active", "0"}, {"is_submit_for_review", "0"}, {"is_deleted", "0"},
            {"additional_informations", ""}, {"terms_and_conditions", ""}, {"address", ""}, {"latitude", ""},
            {"longitude", ""}, {"is_location_specific", "0"}, {"batch_ids", ""}, {"partner_id", "0"}};

    /** Fields kept as numbers, since the screens read them with getInt. */
    static final String[] NUMBERS = {"is_group", "group_type", "privacy_id", "guest_invite", "is_attendance", "gender_id",
            "is_paid_group", "is_donate", "is_class_type", "is_discussion", "is_wishes", "is_jobs", "is_ask_question",
            "is_active", "is_submit_for_review", "is_deleted"};

    @Override
    public void register(ApiServer api) {
        try {
            seed(api);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        // Create, with the fields the form sends; publishing, a second PUT, makes it live or sends it for review.
        api.route("POST", "group_contacts", r -> {
            JSONObject user = r.requireUser();
            if (blank(r.param("title")) || blank(r.param("description"))) return ApiServer.reply(1, "Title and description are required");
            JSONObject group = new JSONObject();
            for (String[] field : DEFAULTS) group.put(field[0], field[1]);
            update(api, group, r);
            group.put("user_id", user.getString("id")).put("created", LocalDate.now().toString())
                    .put("views_count_display", "0").put("group_image_url", "").put("like_count", 0).put("comment_count", 0)
                    .put("liked_user", 0).put("rated_count", 0).put("average_rating", "").put("price_range", "");
            api.insert("group_contacts", group);
            group.put("matrix_room_id", "!g" + group.get("id") + ":localhost");
            return detail(api, group, user).put("error", new JSONObject().put("code", 0).put("message", "Created"));
        });

        api.route("GET", "group_contacts/*", r -> {
            JSONObject user = r.requireUser();
            JSONObject group = api.table("group_contacts").get(r.path(1));
            if (group == null) return ApiServer.reply(1, "No such group");
            return ApiServer.reply(0, "").put("data", detail(api, group, user));
        });

        // Edit, publish or set the paid tiers; only the owner may.
        api.route("PUT", "group_contacts/*", r -> {
            JSONObject user = r.requireUser();
            JSONObject group = api.table("group_contacts").get(r.path(1));
            if (group == null) throw new ApiServer.Status(404, "No such group");
            if (!group.getString("user_id").equals(user.getString("id"))) throw new ApiServer.Status(403, "Only the owner may change it");
            update(api, group, r);
            if (r.param("group_contact_memberships") != null) tiers(api, group, new JSONArray(r.param("group_contact_memberships")));
            return detail(api, group, user).put("error", new JSONObject().put("code", 0).put("message", "Updated"));
        });

        api.route("DELETE", "group_contact_memberships/*", r -> {
            r.requireUser();
            JSONObject tier = api.table("group_contact_memberships").remove(r.path(1));
            if (tier != null) priceRange(api, api.table("group_contacts").get(tier.getString("group_contact_id")));
            return ApiServer.reply(tier == null ? 1 : 0, tier == null ? "No such membership" : "Deleted");
        });

        api.route("GET", "currencies", r -> ApiServer.reply(0, "").put("data", ApiServer.list(api.table("currencies").values())));

        // The user's batches, offered when a group is created with batches.
        api.route("GET", "batchinfo", r -> {
            String me = r.requireUser().getString("id");
            JSONArray data = new JSONArray();
            for (JSONObject batch : api.table("batches").values()) {
                if (batch.optString("user_id", me).equals(me)) data.put(batch);
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // Join: a free group takes the user at once. A paid one only through a paid order.
        api.route("POST", "group_contact_invites", r -> {
            JSONObject user = r.requireUser();
            JSONObject group = api.table("group_contacts").get(String.valueOf(r.param("group_contact_id")));
            if (group == null) return ApiServer.reply(1, "No such group");
            if (group.getInt("is_paid_group") == 1) return ApiServer.reply(1, "Buy a membership to join");
            JSONObject invite = membership(api, group, user, user.getString("id"), "member");
            return ApiServer.reply(0, "Joined").put("data", invite);
        });

        // Leave (or the owner removes a member). The event guest list sends the guest's user id
        // here too: the organiser's invite of that user to one of their events goes first.
        api.route("DELETE", "group_contact_invites/*", r -> {
            String me = r.requireUser().getString("id");
            for (JSONObject guest : api.table("invites").values()) {
                if (guest.getString("to_user").equals(r.path(1)) && api.table("events").get(guest.getString("event_id")).getString("user_id").equals(me)) {
                    api.table("invites").remove(guest.getString("id"));
                    return ApiServer.reply(0, "Removed");
                }
            }
            JSONObject invite = api.table("group_contact_invites").get(r.path(1));
            if (invite == null) return ApiServer.reply(1, "No such member");
            if (!invite.optString("to_user_id").equals(me) && !invite.optString("user_id").equals(me)) return ApiServer.reply(1, "Not your membership");
            api.table("group_contact_invites").remove(r.path(1));
            return ApiServer.reply(0, "Left");
        });

        // Invite a number or a user name to a group.
        api.route("POST", "group_invites", r -> {
            r.requireUser();
            JSONObject group = api.table("group_contacts").get(String.valueOf(r.param("group_contact_id")));
            if (group == null || blank(r.param("to_user"))) return ApiServer.reply(1, "Say which group and whom to invite");
            JSONObject invite = new JSONObject().put("group_contact_id", group.getString("id")).put("to_user", r.param("to_user"))
                    .put("email", "").put("created", LocalDate.now().toString());
            for (String key : new String[]{"average_rating", "rated_count", "like_count", "liked_user", "comment_count"}) invite.put(key, group.get(key));
            return ApiServer.reply(0, "Invited").put("data", api.insert("group_invites", invite));
        });

        // Memberships with their buyers, for the membership lists; the app's where filter applies.
        api.route("GET", "group_contact_invite", r -> {
            r.requireUser();
            JSONObject where = ClassesEndpoints.filter(r).optJSONObject("where");
            JSONArray data = new JSONArray();
            for (JSONObject invite : api.table("group_contact_invites").values()) {
                if (where != null && !ClassesEndpoints.matches(invite, where)) continue;
                JSONObject buyer = api.table("users").get(invite.optString("to_buyer_id", invite.optString("to_user_id")));
                data.put(new JSONObject(invite.toString()).put("buyer_name", ClassesEndpoints.name(api, invite))
                        .put("owner_organization", profile(buyer, "organization")).put("buyer_profile_url", buyer == null ? "" : buyer.optString("profile_url")));
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // The joined members of a group: getmembers/{group}/{group|team|class}. A filter (the
        // member list's pages) takes its order, skip and limit; without one all come at once.
        api.route("GET", "getmembers/*/*", r -> {
            r.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            // each row carries its group's attendance setting: "1" when the group takes attendance
            JSONObject group = api.table("group_contacts").get(r.path(1));
            for (JSONObject invite : api.table("group_contact_invites").values()) {
                if (!invite.optString("group_contact_id").equals(r.path(1)) || invite.optInt("is_joined") != 1 || invite.optInt("is_approved") != 1) continue;
                JSONObject member = api.table("users").get(invite.optString("to_user_id"));
                rows.add(new JSONObject().put("id", invite.get("id")).put("user_id", invite.optString("user_id"))
                        .put("attendance_flag", group == null ? "0" : group.optString("is_attendance"))
                        .put("to_user_id", invite.optString("to_user_id")).put("to_buyer_id", ClassesEndpoints.memberKey(invite))
                        .put("first_name", ClassesEndpoints.name(api, invite)).put("profile_url", member == null ? "" : member.optString("profile_url"))
                        .put("organization", profile(member, "organization")).put("occupation", profile(member, "occupation")));
            }
            JSONObject filter = ClassesEndpoints.filter(r);
            // the filter's where (joined and approved) is the rule above
            filter.remove("where");
            return filter.has("limit") ? ClassesEndpoints.page(rows, filter) : ApiServer.reply(0, "").put("data", ApiServer.list(rows));
        });

        api.route("GET", "checkuser/*", r -> {
            r.requireUser();
            JSONArray data = new JSONArray();
            for (JSONObject user : api.table("users").values()) {
                if (r.path(1).equals(user.optString("mobile")) || r.path(1).equals(user.optString("username"))) {
                    data.put(new JSONObject().put("id", user.get("id")).put("first_name", profile(user, "first_name")));
                }
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // Notifications: a like, a join or the owner's reminder to the members.
        ApiServer.Handler notify = r -> {
            String me = r.requireUser().getString("id");
            api.insert("notifications", new JSONObject().put("module_id", r.path(1)).put("module", r.path(2)).put("type", r.path(3))
                    .put("user_id", me).put("message", r.param("message") == null ? "" : r.param("message")));
            return ApiServer.reply(0, "Sent");
        };
        api.route("GET", "notificationload/*/*/*", notify);
        api.route("POST", "notificationload/*/*/*", notify);

        // A community's counts: its topics, questions and jobs, and the birthdays that fall today
        // (communitycount/0/all counts everyone's).
        api.route("GET", "communitycount/*/*", r -> {
            r.requireUser();
            boolean all = r.path(2).equals("all");
            JSONArray data = new JSONArray();
            for (String[] flag : new String[][]{{"topic", "Topic"}, {"question", "question"}, {"job", "Job"}}) {
                int total = 0;
                for (JSONObject item : api.table("community").values()) {
                    if (item.optString("flag").equals(flag[0]) && (all || item.optString("module_id").equals(r.path(1)) && item.optString("module_name").equals(r.path(2)))) total++;
                }
                data.put(new JSONObject().put("flag", flag[1]).put("total", total));
            }
            String today = String.format("-%02d-%02d", LocalDate.now().getMonthValue(), LocalDate.now().getDayOfMonth());
            int birthdays = 0;
            for (JSONObject user : api.table("users").values()) {
                if (profile(user, "dob").endsWith(today) && (all || joined(api, r.path(1), user.getString("id")))) birthdays++;
            }
            return ApiServer.reply(0, "").put("data", data.put(new JSONObject().put("flag", "Birthday").put("total", birthdays)));
        });

        // A group's community: topics, jobs and questions, each paged by the filter.
        api.route("GET", "community/*/*/*", r -> {
            r.requireUser();
            return communityPage(community(api, r.path(1), r.path(2), r.path(3)), ClassesEndpoints.filter(r));
        });

        // Members of the group whose birthday falls in this month; group 0 is the whole community
        // (every user, each row keyed by the user's id).
        api.route("GET", "birthday/*/*", r -> {
            r.requireUser();
            boolean all = r.path(1).equals("0");
            List<JSONObject> rows = new ArrayList<>();
            String month = String.format("-%02d-", LocalDate.now().getMonthValue());
            for (JSONObject invite : api.table(all ? "users" : "group_contact_invites").values()) {
                if (!all && (!invite.optString("group_contact_id").equals(r.path(1)) || invite.optInt("is_joined") != 1)) continue;
                JSONObject member = all ? invite : api.table("users").get(invite.optString("to_user_id"));
                String dob = profile(member, "dob");
                if (dob.length() < 10 || !dob.substring(4, 8).equals(month)) continue;
                rows.add(new JSONObject().put("id", invite.getString("id")).put("user_id", member.getInt("id"))
                        .put("first_name", profile(member, "first_name")).put("profile_url", member.optString("profile_url"))
                        .put("day_month", dob.substring(8, 10) + "-" + dob.substring(5, 7)));
            }
            return communityPage(rows, ClassesEndpoints.filter(r));
        });

        api.route("GET", "organization", r -> {
            r.requireUser();
            return ApiServer.reply(0, "").put("data", ApiServer.list(api.table("organizations").values()));
        });

        // The meeting password the dashboard's meeting popup offers.
        api.route("GET", "resetmeetingpassword", r -> {
            r.requireUser();
            return ApiServer.reply(0, "").put("data", new JSONObject().put("meeting_password", String.format("%06d", (int) (Math.random() * 1000000))));
        });

        api.route("GET", "paymentgateway/*", r -> {
            r.requireUser();
            return ApiServer.reply(0, "").put("data", ApiServer.list(api.table("gateways").values()));
        });

        // A membership purchase. Offline (added by the owner): the memberships are made at once.
        // Online: the gateway's page is answered, and the payment stand-in leaves it unpaid.
        api.route("POST", "groups_buy", r -> {
            JSONObject user = r.requireUser();
            JSONObject order = new JSONObject(new String(r.body, "UTF-8"));
            JSONObject group = api.table("group_contacts").get(order.optString("group_id"));
            if (group == null) return ApiServer.reply(1, "No such group");
            order.put("user_id", user.getString("id"));
            if ("offline".equals(order.optString("offline"))) {
                if (!group.getString("user_id").equals(user.getString("id"))) return ApiServer.reply(1, "Only the owner adds members offline");
                JSONObject member = blank(order.optString("mobile")) ? user : userByMobile(api, order.optString("mobile"));
                if (member == null) {
                    // a coach or staff member who has no account yet gets one under that number
                    member = api.insert("users", new JSONObject().put("username", order.getString("mobile")).put("mobile", order.getString("mobile"))
                            .put("email", "").put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", order.optString("first_name"))));
                }
                JSONObject invite = membership(api, group, member, user.getString("id"), order.optString("user_type", "member"));
                if (!blank(order.optString("first_name"))) invite.put("first_name", order.getString("first_name"));
                api.insert("group_orders", order.put("status", "offline"));
                return ApiServer.reply(0, "Added").put("data", invite);
            }
            api.insert("group_orders", order.put("status", "unpaid"));
            String failure = api.host + "/users/paymentfailure";
            return "<html><body><p>Payment of " + order.optString("totalAmt") + " for " + group.getString("title")
                    + " was not completed.</p><a id=\"next\" href=\"" + failure + "\">Continue</a>"
                    + "<script>location.href='" + failure + "';</script></body></html>";
        });
    }

    // ---- groups

    /**
     * Takes the form's group fields (only those it sends), keeps the flags as numbers and the
     * currency code and owner the membership lists show.
     */
    static void update(ApiServer api, JSONObject group, ApiServer.Request r) throws JSONException {
        for (String[] field : DEFAULTS) {
            String value = r.param(field[0]);
            if (value != null) group.put(field[0], value);
        }
        for (String key : NUMBERS) group.put(key, (int) ClassesEndpoints.number(group.get(key)));
        JSONObject currency = api.table("currencies").get(group.optString("currency_id"));
        group.put("currency_code", currency == null ? "" : currency.getString("currency_code"));
        JSONObject owner = api.table("users").get(group.optString("user_id", r.user() == null ? "" : r.user().getString("id")));
        group.put("profile_url", owner == null ? "" : owner.optString("profile_url"))
                .put("user_profiles", new JSONObject().put("first_name", profile(owner, "first_name")).put("organization", profile(owner, "organization")));
    }

    /** A group as its detail page and the create and edit answers show it. */
    static JSONObject detail(ApiServer api, JSONObject group, JSONObject user) throws JSONException {
        JSONObject row = ClassesEndpoints.group(api, group);
        ((JSONObject) row.get("category")).put("id", group.optString("category_id"));
        ((JSONObject) row.get("sub_category")).put("id", group.optString("sub_category_id"));
        JSONArray tiers = new JSONArray();
        for (JSONObject tier : api.table("group_contact_memberships").values()) {
            if (tier.getString("group_contact_id").equals(group.getString("id"))) tiers.put(tier);
        }
        JSONObject currency = api.table("currencies").get(group.optString("currency_id"));
        JSONObject owner = api.table("users").get(group.getString("user_id"));
        int likes = 0;
        boolean liked = false;
        for (JSONObject like : api.table("module_likes").values()) {
            if (!like.optString("module").equals(ClassesEndpoints.type(group)) || !like.optString("module_id").equals(group.getString("id"))) continue;
            likes++;
            liked |= user != null && like.optString("user_id").equals(user.getString("id"));
        }
        String image = group.optString("group_image_url");
        return row.put("group_contact_memberships", tiers).put("currency_code", currency == null ? "" : currency.getString("currency_code"))
                .put("like_count", likes).put("liked_user", liked ? 1 : 0).put("images", new JSONArray().put(image).put(image).put(image))
                .put("user", owner == null ? JSONObject.NULL : new JSONObject().put("id", owner.get("id")).put("email", owner.optString("email")));
    }

    /** Replaces the group's tiers with the sent ones (an "id" keeps that tier). */
    static void tiers(ApiServer api, JSONObject group, JSONArray sent) throws JSONException {
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < sent.length(); i++) {
            JSONObject tier = sent.getJSONObject(i);
            JSONObject record = new JSONObject().put("group_contact_id", group.getString("id")).put("name", tier.getString("name"))
                    .put("amount", tier.getString("amount")).put("description", tier.optString("description")).put("term", tier.optString("term"));
            if (!blank(tier.optString("id"))) record.put("id", tier.getString("id"));
            kept.add(api.insert("group_contact_memberships", record).getString("id"));
        }
        for (Iterator<Map.Entry<String, JSONObject>> it = api.table("group_contact_memberships").entrySet().iterator(); it.hasNext(); ) {
            JSONObject tier = it.next().getValue();
            if (tier.getString("group_contact_id").equals(group.getString("id")) && !kept.contains(tier.getString("id"))) it.remove();
        }
        priceRange(api, group);
    }

    /** "min - max" of the tiers' amounts, as the paid lists show it. */
    static void priceRange(ApiServer api, JSONObject group) throws JSONException {
        double min = Double.MAX_VALUE, max = 0;
        for (JSONObject tier : api.table("group_contact_memberships").values()) {
            if (!tier.getString("group_contact_id").equals(group.getString("id"))) continue;
            double amount = ClassesEndpoints.number(tier.get("amount"));
            min = Math.min(min, amount);
            max = Math.max(max, amount);
        }
        group.put("price_range", max == 0 ? "" : (min == max ? fmt(min) : fmt(min) + " - " + fmt(max)));
    }

    static String fmt(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    /** The user's membership of the group, made (or taken up again) as joined and approved. */
    static JSONObject membership(ApiServer api, JSONObject group, JSONObject member, String buyer, String userType) throws JSONException {
        for (JSONObject invite : api.table("group_contact_invites").values()) {
            if (invite.optString("group_contact_id").equals(group.getString("id")) && invite.optString("to_user_id").equals(member.getString("id"))
                    && invite.optString("user_type", "member").equals(userType)) {
                return invite.put("is_joined", 1).put("is_approved", 1);
            }
        }
        JSONObject invite = new JSONObject().put("group_contact_id", group.getString("id")).put("user_id", group.getString("user_id"))
                .put("to_user_id", member.getString("id")).put("to_user", member.optString("username"))
                .put("to_buyer_id", buyer.equals(member.getString("id")) ? "" : buyer).put("first_name", "")
                .put("is_joined", 1).put("is_approved", 1).put("user_type", userType).put("reference_no", "")
                .put("next_due_date", "").put("created", LocalDate.now().toString());
        return api.insert("group_contact_invites", invite);
    }

    static boolean joined(ApiServer api, String groupId, String userId) {
        for (JSONObject invite : api.table("group_contact_invites").values()) {
            if (invite.optString("group_contact_id").equals(groupId) && invite.optString("to_user_id").equals(userId) && invite.optInt("is_joined") == 1) return true;
        }
        return false;
    }

    // ---- community

    static List<JSONObject> community(ApiServer api, String flag, String moduleId, String moduleName) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject item : api.table("community").values()) {
            if (item.optString("flag").equals(flag) && item.optString("module_id").equals(moduleId) && item.optString("module_name").equals(moduleName)) rows.add(item);
        }
        return rows;
    }

    /** A community page: newest first, skip and limit from the filter; none is "No record Found.". */
    static JSONObject communityPage(List<JSONObject> rows, JSONObject filter) throws JSONException {
        rows.sort((a, b) -> Integer.compare(b.optInt("id"), a.optInt("id")));
        int skip = Integer.parseInt(filter.optString("skip", "0").trim());
        int limit = Integer.parseInt(filter.optString("limit", "5").trim());
        JSONArray data = new JSONArray();
        for (int i = skip; i < rows.size() && i < skip + limit; i++) data.put(rows.get(i));
        int last = (rows.size() + limit - 1) / limit;
        return ApiServer.reply(0, rows.isEmpty() ? "No record Found." : "").put("data", data).put("_metadata", new JSONObject().put("total", rows.size())
                .put("current_page", skip / limit + 1).put("last_page", last).put("to", Math.min(skip + limit, rows.size())));
    }

    // ---- users

    static String profile(JSONObject user, String key) {
        return user == null || user.optJSONObject("user_profiles") == null ? "" : user.optJSONObject("user_profiles").optString(key);
    }

    static JSONObject userByMobile(ApiServer api, String mobile) {
        for (JSONObject user : api.table("users").values()) {
            if (mobile.equals(user.optString("mobile")) || mobile.equals(user.optString("username"))) return user;
        }
        return null;
    }


    private static void seed(ApiServer api) throws JSONException {
        api.insert("currencies", new JSONObject().put("id", "1").put("currency", "Indian Rupee").put("currency_code", "INR"));
        api.insert("currencies", new JSONObject().put("id", "2").put("currency", "US Dollar").put("currency_code", "USD"));
        api.insert("gateways", new JSONObject().put("id", "1").put("title", "Card").put("description", "").put("key", "card"));
        api.insert("gateways", new JSONObject().put("id", "2").put("title", "UPI").put("description", "India only").put("key", "upi"));

        // The fee group the Academy domain (StartEndpoints, partner 58) sends its unpaid members to
        // pay for: private, owned by the domain, with its two tiers.
        JSONObject fees = new JSONObject().put("id", "1058");
        for (String[] field : DEFAULTS) fees.put(field[0], field[1]);
        fees.put("title", "Academy membership").put("description", "Membership of the Academy").put("user_id", "0").put("partner_id", "58")
                .put("privacy_id", "3").put("is_active", "1").put("is_paid_group", "1").put("created", LocalDate.now().toString())
                .put("views_count_display", "0").put("group_image_url", "").put("like_count", 0).put("comment_count", 0)
                .put("liked_user", 0).put("rated_count", 0).put("average_rating", "").put("matrix_room_id", "").put("currency_code", "INR");
        for (String key : NUMBERS) fees.put(key, (int) ClassesEndpoints.number(fees.get(key)));
        tiers(api, api.insert("group_contacts", fees), new JSONArray()
                .put(new JSONObject().put("name", "Term fee").put("amount", "1500").put("term", "quarterly"))
                .put(new JSONObject().put("name", "Yearly fee").put("amount", "5000").put("term", "yearly")));
    }
}
