/*
 * Seeds the server's tables with three partners, five categories with their subcategories, and
 * four states, then registers routes on the ApiServer for guest tokens, partner configuration,
 * membership checks, OTP sign-in, profile, device and location updates, family relations, category
 * and state lists, and the signed-in user's partner list. Tokens map to a user id and a partner
 * id. users/login without an otp stores a random four-digit code for the mobile number; a later
 * call with the matching code deletes that code and issues a new token. The routes read the seeded
 * tables, so they rely on register having run seed first.
 */
package howdy.stub.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Endpoints of the start, sign-in, registration and domain jobs, with the data they
 * begin with. Tables (records are JSON objects, by id):
 * - partners: each partner's configuration, as partnerid/{id} answers it; "purchase_amount" is
 *   its yearly membership fee.
 * - members: {id "{partner}:{mobile}", partner_id, mobile, is_paid}; who belongs to a partner's
 *   community, and whether that membership is paid (0 unless a payment marked it).
 * - users: {id, username, mobile, email, profile_url, user_profiles{first_name, ...}, ...}.
 * - tokens: access token → {user_id (0 for a guest token), partner_id}.
 * - otp: mobile → {otp}, the code last sent by SMS to that number.
 * - categories (with "key", the name of their group in getsubcategories/all), subcategories,
 *   states, relations (family members registered under a user), preregister.
 */
public class StartEndpoints implements ApiServer.Part {

    private final Random random = new Random();

    @Override
    public void register(ApiServer api) {
        try {
            seed(api);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        // A guest token for the calls made before sign-in.
        api.route("GET", "oauth/token/all", r -> {
            String token = token(api, 0, 0);
            return new JSONObject().put("access_token", token).put("expires_in", 1209600);
        });

        api.route("GET", "partnerid/*", r -> new JSONObject().put("data", partner(api, r.path(1))));

        // Whether a mobile number belongs to a partner's community; a member who has signed in
        // before also gets a token for that partner.
        api.route("GET", "checkgroup/*/*", r -> {
            JSONObject partner = partner(api, r.path(1));
            JSONObject member = api.table("members").get(r.path(1) + ":" + r.path(2));
            JSONObject user = userByMobile(api, r.path(2));
            String token = member == null || user == null ? "" : tokenOf(api, user.getInt("id"), partner.getInt("id"));
            if (token.isEmpty() && member != null && user != null) token = token(api, user.getInt("id"), partner.getInt("id"));
            return new JSONObject()
                    .put("Error", member == null ? 1 : 0)
                    .put("message", member == null ? "Not a member of this community" : "Member")
                    .put("is_paid", member == null ? JSONObject.NULL : member.get("is_paid"))
                    .put("group_id", partner.getString("group_id"))
                    .put("user_token", token);
        });

        // Without "otp": sends a new code to the number. With it: signs in when it is the code sent.
        api.route("POST", "users/login", r -> {
            String mobile = mobile(r);
            String otp = r.param("otp");
            if (otp == null) {
                JSONObject user = userByMobile(api, mobile);
                if (user == null) user = newUser(api, mobile);
                String code = String.format("%04d", random.nextInt(10000));
                api.table("otp").put(mobile, new JSONObject().put("otp", code));
                return ApiServer.reply(0, "OTP sent").put("user_id", user.getString("id"));
            }
            JSONObject sent = api.table("otp").get(mobile);
            if (sent == null || !sent.getString("otp").equals(otp)) {
                return ApiServer.reply(1, "Invalid OTP");
            }
            api.table("otp").remove(mobile);
            return login(api, userByMobile(api, mobile), r.param("partner_id"));
        });

        api.route("POST", "preregister", r -> ApiServer.reply(0, "Saved").put("data", api.insert("preregister",
                new JSONObject().put("country_code", r.param("country_code")).put("mobile", r.param("mobile")))));

        api.route("POST", "users_devicetoken", r -> save(r.requireUser(), r, "device_token", "device_name", "package_name", "domain_name"));

        // The social sync sign-in asks for: the app reads nothing from the answer.
        api.route("GET", "backendsocials", r -> {
            r.requireUser();
            return ApiServer.reply(0, "Synced");
        });

        api.route("POST", "users_location", r -> save(r.requireUser(), r, "geo_latitude", "geo_longitude"));

        // A profile, with its membership in the caller's partner.
        api.route("GET", "users/*", r -> {
            r.requireUser();
            JSONObject user = user(api, r.path(1));
            return ApiServer.reply(0, "").put("data", ProfileEndpoints.profile(api, user, r.partner())
                    .put("purchase_amount", partner(api, String.valueOf(r.partner())).getInt("purchase_amount")));
        });

        api.route("PUT", "users/*", r -> updateProfile(api, r));
        api.route("PUT", "updateusers/*", r -> updateProfile(api, r));

        api.route("GET", "getrelation", r -> {
            String id = r.requireUser().getString("id");
            JSONArray data = new JSONArray();
            for (JSONObject relation : api.table("relations").values()) {
                if (relation.getString("user_id").equals(id)) data.put(relation);
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // Registers a family member under the signed-in account.
        api.route("POST", "multipleregister", r -> {
            JSONObject user = r.requireUser();
            String name = r.param("first_name");
            if (name == null || name.trim().isEmpty()) return ApiServer.reply(1, "Please enter the name");
            JSONObject relation = api.insert("relations", new JSONObject().put("user_id", user.getString("id"))
                    .put("first_name", name).put("relationship_id", r.param("relationship_id"))
                    .put("username", r.param("username")).put("dob", r.param("dob")));
            return ApiServer.reply(0, "Registered").put("data", relation);
        });

        api.route("GET", "categorie/all", r -> new JSONObject().put("data", ApiServer.list(api.table("categories").values())));

        // Subcategories grouped by their category's key, each group keyed by subcategory id.
        api.route("GET", "getsubcategories/all", r -> {
            JSONObject data = new JSONObject();
            for (JSONObject category : api.table("categories").values()) {
                JSONObject group = new JSONObject();
                for (JSONObject sub : api.table("subcategories").values()) {
                    if (sub.getString("parent_id").equals(category.getString("id"))) group.put(sub.getString("id"), sub);
                }
                data.put(category.getString("key"), group);
            }
            return new JSONObject().put("data", data);
        });

        api.route("GET", "user_state/*", r -> {
            JSONArray data = new JSONArray();
            for (JSONObject state : api.table("states").values()) {
                if (state.getString("country_id").equals(r.path(1))) data.put(state);
            }
            return new JSONObject().put("data", data);
        });

        // The signed-in user's domains: the partners whose community they belong to, each with
        // the user's token there ("" when they have not signed in to it yet).
        api.route("GET", "getpartnerlist", r -> {
            JSONObject user = r.requireUser();
            JSONArray data = new JSONArray();
            for (JSONObject partner : api.table("partners").values()) {
                int id = partner.getInt("id");
                if (id != r.partner() && !api.table("members").containsKey(id + ":" + user.getString("mobile"))) continue;
                data.put(new JSONObject().put("id", id).put("name", partner.getString("name"))
                        .put("share_logo_url", partner.getString("share_logo_url")).put("token", tokenOf(api, user.getInt("id"), id)));
            }
            return ApiServer.reply(0, "").put("data", data);
        });
    }

    private static String mobile(ApiServer.Request r) {
        String mobile = r.param("mobile");
        if (mobile == null || mobile.isEmpty()) throw new ApiServer.Status(400, "Mobile number required");
        return mobile;
    }

    private static JSONObject partner(ApiServer api, String id) {
        JSONObject partner = api.table("partners").get(id);
        if (partner == null) throw new ApiServer.Status(404, "No such partner");
        return partner;
    }

    private static JSONObject user(ApiServer api, String id) {
        JSONObject user = api.table("users").get(id);
        if (user == null) throw new ApiServer.Status(404, "No such user");
        return user;
    }

    private static JSONObject userByMobile(ApiServer api, String mobile) throws JSONException {
        for (JSONObject user : api.table("users").values()) {
            if (user.getString("mobile").equals(mobile)) return user;
        }
        return null;
    }

    private static JSONObject newUser(ApiServer api, String mobile) throws JSONException {
        return api.insert("users", new JSONObject().put("username", mobile).put("mobile", mobile).put("email", "")
                .put("profile_url", "").put("user_profiles", new JSONObject().put("first_name", "").put("spouse_name", "")));
    }

    private static String token(ApiServer api, int userId, int partnerId) throws JSONException {
        String token = UUID.randomUUID().toString().replace("-", "");
        api.table("tokens").put(token, new JSONObject().put("user_id", userId).put("partner_id", partnerId));
        return token;
    }

    /** The user's token in the partner, or "" when they have none there. */
    private static String tokenOf(ApiServer api, int userId, int partnerId) throws JSONException {
        for (Map.Entry<String, JSONObject> t : api.table("tokens").entrySet()) {
            if (t.getValue().getInt("user_id") == userId && t.getValue().getInt("partner_id") == partnerId) return t.getKey();
        }
        return "";
    }

    /** The sign-in answer: a new token for the user in the partner, and their membership state. */
    private static JSONObject login(ApiServer api, JSONObject user, String partnerParam) throws JSONException {
        int partnerId = partnerParam == null || partnerParam.isEmpty() ? 0 : Integer.parseInt(partnerParam);
        JSONObject partner = partner(api, String.valueOf(partnerId));
        JSONObject member = api.table("members").get(partnerId + ":" + user.getString("mobile"));
        String token = token(api, user.getInt("id"), partnerId);
        return ApiServer.reply(0, "Success")
                .put("id", user.getInt("id"))
                .put("username", user.getString("username"))
                .put("email", user.getString("email"))
                .put("access_token", token)
                .put("expires_in", 1209600)
                .put("matrix_user_id", "@u" + user.getInt("id") + ":localhost")
                .put("matrix_access_token", token)
                .put("is_paid", member == null ? 0 : member.getInt("is_paid"))
                .put("purchase_amount", partner.getInt("purchase_amount"))
                .put("user_profiles", new JSONObject(user.getJSONObject("user_profiles").toString())
                        .put("profile_url", user.getString("profile_url")));
    }

    private static JSONObject save(JSONObject user, ApiServer.Request r, String... keys) throws JSONException {
        for (String key : keys) user.put(key, r.param(key));
        return ApiServer.reply(0, "Saved");
    }

    /** Saves the posted fields on the user's profile; a posted photo is kept and linked. */
    private static JSONObject updateProfile(ApiServer api, ApiServer.Request r) throws JSONException {
        JSONObject user = r.requireUser();
        if (!user.getString("id").equals(r.path(1))) throw new ApiServer.Status(403, "Not your profile");
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            String key = p.getKey();
            if (key.equals("token")) continue;
            if (key.equals("email")) {
                user.put("email", p.getValue());
            } else if (key.equals("image_data")) {
                if (p.getValue() == null || p.getValue().isEmpty()) continue;
                String name = "profile_" + user.getString("id") + ".png";
                api.files.put(name, Base64.getMimeDecoder().decode(p.getValue()));
                user.put("profile_url", api.host + "/api/v1/files/" + name);
            } else {
                user.getJSONObject("user_profiles").put(key, p.getValue());
            }
        }
        return new JSONObject().put("error", 0).put("message", "Profile updated").put("data", user);
    }

    private static void seed(ApiServer api) throws JSONException {
        // 0 is the generic app; 44 registers families and charges a yearly membership; 58 lets
        // its members switch between domains.
        api.insert("partners", partner(api, 0, "Community", "#1E88E5", "0", "0", "0")
                // it lists every module the app reads: the home's cards, job counts and tiles (an
                // employee's too: offers, verification, appraisal, resignation) and each group tile
                .put("mobile_modules", "feeds,events,groups,classes,teams,jobs,jobtop,topics,questions,birthbay,attendance,memberships,fitness,5star")
                .put("order_module", "tube,feeds,events,groups,classes,teams,coaches,social,jobs,myoffers,backgroundverification,myrating,resignation")
                .put("group_order_module", "details,discussion,birthday,members,mymembers,coaches,staffs,jobs,attendance,scanqr,batchs,offlineticket"));
        api.insert("partners", partner(api, 44, "Sports Club", "#2E7D32", "1", "0", "1"));
        api.insert("partners", partner(api, 58, "Academy", "#6A1B9A", "0", "1", "1"));

        String[][] categories = {
                {"1", "Sports", "sports", "sports", "Cricket", "Football", "Tennis"},
                {"4", "Music", "music", "musics", "Guitar", "Piano"},
                {"6", "Dance", "dance", "dances", "Salsa", "Hip Hop"},
                {"11", "Fitness", "fitness", "fitness", "Yoga", "Running"},
                {"12", "Education", "education", "education", "Coding", "Languages"},
        };
        int subId = 100;
        for (String[] c : categories) {
            api.insert("categories", new JSONObject().put("id", Integer.parseInt(c[0])).put("name", c[1])
                    .put("display_name", c[2]).put("key", c[3]).put("filter_key", c[3]).put("attachment", new JSONArray()));
            for (int i = 4; i < c.length; i++) {
                api.insert("subcategories", new JSONObject().put("id", String.valueOf(++subId)).put("name", c[i]).put("display_name", c[i]).put("parent_id", c[0]));
            }
        }
        String[] states = {"Tamil Nadu", "Kerala", "Karnataka", "Maharashtra"};
        for (String state : states) api.insert("states", new JSONObject().put("name", state).put("country_id", "1"));
    }

    private static JSONObject partner(ApiServer api, int id, String name, String color, String isRegister,
                                      String multipleDomain, String poweredBy) throws JSONException {
        return new JSONObject()
                .put("id", id).put("name", name).put("subdomain", name.toLowerCase().replace(" ", ""))
                .put("group_id", String.valueOf(id == 0 ? 0 : 1000 + id))
                .put("username", "admin" + id).put("user_id", "0").put("partner_type", "community")
                .put("android_logo_url", "").put("share_logo_url", "").put("slogan", name + " for everyone")
                .put("site_url", api.host + "/")
                .put("mobile_modules", "feeds,events,groups,classes,teams,jobs,topics,questions,memberships,fitness")
                .put("feeds_segment_modules", "feeds,topics,coaches,network")
                .put("member_post_data_in_modules", "feeds,events,groups")
                .put("home_module_view_type", "grid")
                .put("order_module", "tube,feeds,events,groups,classes,teams,jobs")
                .put("group_order_module", "feeds,topics,members,events")
                .put("icon_colors", color + "," + color)
                .put("bottom_menu", "tube,feeds,events,groups,classes")
                .put("bottom_menu_more", "").put("bottom_menu_more_link", "")
                .put("background", "0").put("color_code", color).put("alternate_color", "#FFFFFF")
                .put("bottom_button_highlight", color).put("bottom_background", "#FFFFFF")
                .put("bottom_button_unselected", "#9E9E9E")
                .put("category", 0).put("sub_category", 0)
                .put("package_name_ios", "").put("package_name", "howdy.app.com.howdy").put("app_id", "")
                .put("dynamic_link", "").put("is_register", isRegister).put("is_state", "1")
                .put("contact_email", "contact@" + name.toLowerCase().replace(" ", "") + ".example")
                .put("thumb_video_image_url", "").put("thumb_image_image_url", "")
                .put("powered_by", Integer.parseInt(poweredBy)).put("prefix_key", "")
                .put("payment_mode", "online").put("multiple_domain", multipleDomain)
                .put("is_group_filter", "0").put("is_donate", 0).put("is_invite", 1)
                .put("download_video", "0").put("purchase_amount", id == 0 ? 0 : 500);
    }
}
