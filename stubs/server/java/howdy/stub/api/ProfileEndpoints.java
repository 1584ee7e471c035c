package howdy.stub.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of the profile jobs: viewing a profile with its photos and certificates,
 * editing its sections, certificates, reviews and ratings. Tables:
 * - otherdetails: one entry of a profile section {id, user_id, section, ...the fields sent,
 *   attachment_ids}; section is a key of the users/{id} answer (sports, dances, music,
 *   music_instruments, hobbies, clubs, fitness, religions, user_educations, user_works,
 *   user_emergency_contacts, user_emergency_contacts_other).
 * - attachments: uploaded files {id, user_id, class, dir, filename, mimetype, s3_url, ...}.
 * - reviews: {id, user_id, module, module_id, rating, content, comment_count, created}.
 * - activities: what a user did {id, user_id, foreign_id, display_message}.
 * - user_friends: who follows whom {user_id, other_user_id}, counted on the profile.
 * - statuses (the feed's posts): read for the members a post tags.
 * It also seeds the interest categories the profile sections use beyond those of the start.
 */
public class ProfileEndpoints implements ApiServer.Part {

    /** getsubcategories/all group key → section of the profile answer. */
    private static final String[][] SECTIONS = {
            {"sports", "sports"}, {"dances", "dances"}, {"musics", "music"}, {"music_instruments", "music_instruments"},
            {"interests", "hobbies"}, {"associations", "clubs"}, {"fitness", "fitness"}, {"religion-beliefs", "religions"}};

    /** user_profiles keys the profile screen reads, with their value when never set. */
    private static final String[][] PROFILE_KEYS = {
            {"first_name", ""}, {"address", ""}, {"organization", ""}, {"occupation", ""}, {"zip_code", ""},
            {"dob", ""}, {"gender_id", "0"}, {"blood_group_type", "0"}, {"tshirt_size", "0"},
            {"blood_donor", "0"}, {"organ_donor_type", ""}};

    /** Keys PUT updateusers/{id} keeps in user_profiles that the answer carries on the user. */
    private static final String[][] USER_KEYS = {
            {"interest", "0"}, {"sub_category", ""}, {"do_not_send_sms", "0"}, {"do_not_send_mail", "0"}};

    private static final String[] PHOTO_TYPES = {"jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif"};

    @Override
    public void register(ApiServer api) {
        try {
            seed(api);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        api.route("GET", "profilepercentages", r -> new JSONObject().put("complete", complete(api, r.requireUser())));

        api.route("GET", "profilecertificates", r -> files(api, r.requireUser().getString("id"), "ProfileCertificates"));
        api.route("GET", "profilecertificates/*", r -> {
            r.requireUser();
            return files(api, r.path(1), "ProfileCertificates");
        });
        api.route("GET", "profileresumes", r -> files(api, r.requireUser().getString("id"), "ProfileResume"));
        api.route("GET", "profileresumes/*", r -> {
            r.requireUser();
            return files(api, r.path(1), "ProfileResume");
        });

        // The photos a user posted: their image attachments of status posts.
        api.route("GET", "album/photos/*", r -> {
            r.requireUser();
            JSONArray data = new JSONArray();
            for (JSONObject file : api.table("attachments").values()) {
                if (file.getString("user_id").equals(r.path(2)) && "StatusMobile".equals(file.optString("class"))
                        && isPhoto(file.optString("mimetype"))) {
                    data.put(new JSONObject().put("id", file.get("id")).put("s3_url", file.getString("s3_url")));
                }
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        api.route("POST", "attachmentviamobile", r -> {
            JSONObject user = r.requireUser();
            String url = r.param("s3_url");
            if (url == null || url.isEmpty()) return ApiServer.reply(1, "No file");
            JSONObject file = new JSONObject().put("user_id", user.getString("id"));
            for (String key : new String[]{"filename", "class", "dir", "mimetype", "filesize", "height", "width", "thumb", "description", "s3_url"}) {
                file.put(key, r.param(key));
            }
            api.insert("attachments", file);
            return ApiServer.reply(0, "Uploaded").put("data", String.valueOf(file.get("id")));
        });

        api.route("DELETE", "attachments/*", r -> {
            JSONObject user = r.requireUser();
            JSONObject file = api.table("attachments").get(r.path(1));
            if (file == null) return ApiServer.reply(1, "No such file");
            if (!file.getString("user_id").equals(user.getString("id"))) return ApiServer.reply(1, "Not your file");
            api.table("attachments").remove(r.path(1));
            return ApiServer.reply(0, "Deleted");
        });

        // Deletes the caller's own account: the user and the tokens it signed in with.
        api.route("DELETE", "delete_user/*", r -> {
            String id = r.requireUser().getString("id");
            if (!id.equals(r.path(1))) throw new ApiServer.Status(403, "Not your account");
            api.table("users").remove(id);
            api.table("tokens").values().removeIf(t -> t.optString("user_id").equals(id));
            return ApiServer.reply(0, "Account deleted");
        });

        // Adds or, with "id", edits an entry of a section: category (interests by sub-category),
        // education, emergency or work.
        api.route("PUT", "updateusersotherdetails/*/*", r -> {
            JSONObject user = r.requireUser();
            if (!user.getString("id").equals(r.path(1))) throw new ApiServer.Status(403, "Not your profile");
            String section = section(api, r);
            if (section == null) return ApiServer.reply(1, "Unknown category");
            JSONObject entry;
            if (r.param("id") != null) {
                entry = api.table("otherdetails").get(r.param("id"));
                if (entry == null || !entry.getString("user_id").equals(user.getString("id"))) {
                    return ApiServer.reply(1, "No such entry");
                }
            } else {
                entry = api.insert("otherdetails", new JSONObject().put("user_id", user.getString("id")));
            }
            entry.put("section", section);
            for (Map.Entry<String, String> p : r.params.entrySet()) {
                String key = p.getKey();
                if (key.equals("token") || key.equals("id") || key.equals("user_id") || key.equals("attachment_id")) continue;
                // The profile answer names the work dates start_dates and end_dates.
                entry.put(key.equals("start_date") || key.equals("end_date") ? key + "s" : key, p.getValue());
            }
            JSONArray ids = new JSONArray();
            for (String id : String.valueOf(r.param("attachment_id")).replaceAll("[\\[\\]\\s]", "").split(",")) {
                if (api.table("attachments").containsKey(id)) ids.put(id);
            }
            entry.put("attachment_ids", ids);
            activity(api, user, entry.getString("id"), "updated their profile");
            return ApiServer.reply(0, "Profile updated").put("data", entry);
        });

        // The members a post tags with @name: those whose name, or a word of it, is the tag.
        api.route("GET", "tagusers/*/*", r -> {
            r.requireUser();
            JSONObject status = api.table("statuses").get(r.path(1));
            String tag = r.path(2);
            JSONArray data = new JSONArray();
            if (status != null && (status.optString("subject") + " " + status.optString("content")).contains("@" + tag)) {
                for (JSONObject user : api.table("users").values()) {
                    String name = user.getJSONObject("user_profiles").optString("first_name");
                    boolean tagged = name.replace(" ", "").equalsIgnoreCase(tag);
                    for (String word : name.split(" ")) tagged |= word.equalsIgnoreCase(tag);
                    if (tagged) {
                        data.put(new JSONObject().put("user_id", user.getString("id")).put("first_name", name)
                                .put("profile_url", user.optString("profile_url")));
                    }
                }
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        api.route("GET", "activities/*", r -> {
            r.requireUser();
            JSONObject user = api.table("users").get(r.path(1));
            JSONArray data = new JSONArray();
            for (JSONObject a : api.table("activities").values()) {
                if (user != null && a.getString("user_id").equals(r.path(1))) {
                    data.put(new JSONObject().put("foreign_id", a.getString("foreign_id"))
                            .put("first_name", user.getJSONObject("user_profiles").optString("first_name"))
                            .put("display_message", a.getString("display_message"))
                            .put("user_profile_url", user.optString("profile_url")));
                }
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        api.route("GET", "reviews/*/*", r -> {
            JSONObject me = r.requireUser();
            JSONArray data = new JSONArray();
            int rated = 0;
            for (JSONObject review : reviews(api, r.path(1), r.path(2))) {
                JSONObject author = api.table("users").get(review.getString("user_id"));
                if (review.getString("user_id").equals(me.getString("id"))) rated = 1;
                data.put(new JSONObject(review.toString())
                        .put("first_name", author == null ? "" : author.getJSONObject("user_profiles").optString("first_name"))
                        .put("profile_url", author == null ? "" : author.optString("profile_url")));
            }
            return ApiServer.reply(0, "").put("data", data).put("user_rated", rated);
        });

        // Rates a module (one rating per user: rating again, or with "id", edits it), keeps the
        // new average (out of 10) and count on a rated group, team or class, and answers them.
        api.route("POST", "modulerating", r -> {
            JSONObject me = r.requireUser();
            String module = r.param("module");
            String moduleId = r.param("module_id");
            double rating;
            try {
                rating = Double.parseDouble(String.valueOf(r.param("rating")));
            } catch (NumberFormatException e) {
                rating = 0;
            }
            if (module == null || module.isEmpty() || moduleId == null || moduleId.isEmpty() || rating <= 0 || rating > 10) {
                return ApiServer.reply(1, "Invalid rating");
            }
            JSONObject review = null;
            for (JSONObject mine : reviews(api, module, moduleId)) {
                if (mine.getString("user_id").equals(me.getString("id"))) review = mine;
            }
            if (r.param("id") != null && (review == null || !review.getString("id").equals(r.param("id")))) {
                return ApiServer.reply(1, "No such review");
            }
            if (review == null) {
                review = api.insert("reviews", new JSONObject().put("user_id", me.getString("id")).put("module", module)
                        .put("module_id", moduleId).put("comment_count", "0"));
            }
            review.put("rating", String.valueOf(rating)).put("content", String.valueOf(r.param("content")))
                    .put("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            activity(api, me, moduleId, "rated a " + module);
            double sum = 0;
            int count = 0;
            for (JSONObject each : reviews(api, module, moduleId)) {
                sum += Double.parseDouble(each.getString("rating"));
                count++;
            }
            JSONObject rated = module.matches("group|team|class") ? api.table("group_contacts").get(moduleId) : null;
            if (rated != null) rated.put("average_rating", String.format(Locale.ENGLISH, "%.1f", sum / count)).put("rated_count", String.valueOf(count));
            return ApiServer.reply(0, "Rated").put("data", review)
                    .put("average_rating", String.format(Locale.ENGLISH, "%.1f", sum / count)).put("rated_count", String.valueOf(count));
        });
    }

    /**
     * The users/{id} answer's data: the user with every profile field and section the profile
     * screen reads. A section without entries is "" (the screen then shows its empty row with the
     * add button); the education list is an array either way.
     */
    public static JSONObject profile(ApiServer api, JSONObject user, int partner) throws JSONException {
        JSONObject data = new JSONObject(user.toString());
        String id = user.getString("id");
        JSONObject profiles = data.getJSONObject("user_profiles");
        for (String[] key : PROFILE_KEYS) {
            if (profiles.isNull(key[0])) profiles.put(key[0], key[1]);
        }
        if (!profiles.has("about_me")) profiles.put("about_me", JSONObject.NULL);
        if (profiles.isNull("mobile")) profiles.put("mobile", user.optString("mobile"));
        profiles.put("user_id", id).put("id", id);
        // Height and weight are null until set, which the fitness screens read as "not yet given".
        for (String key : new String[]{"height", "weight"}) {
            if (!profiles.has(key)) profiles.put(key, JSONObject.NULL);
        }
        for (String[] key : USER_KEYS) {
            data.put(key[0], profiles.isNull(key[0]) ? key[1] : profiles.getString(key[0]));
        }
        JSONObject member = api.table("members").get(partner + ":" + user.optString("mobile"));
        data.put("is_paid", member == null ? 0 : member.getInt("is_paid"));
        data.put("roll_no", user.optString("roll_no"));
        int followers = 0;
        int following = 0;
        for (JSONObject f : api.table("user_friends").values()) {
            if (f.optString("other_user_id").equals(id)) followers++;
            if (f.optString("user_id").equals(id)) following++;
        }
        data.put("followers_count", String.valueOf(followers)).put("following_count", String.valueOf(following))
                .put("follow", "0");
        String[] sections = {"sports", "dances", "music", "music_instruments", "hobbies", "clubs", "fitness", "religions",
                "user_works", "user_emergency_contacts", "user_emergency_contacts_other"};
        for (String section : sections) {
            JSONArray entries = entries(api, id, section);
            data.put(section, entries.length() == 0 ? "" : entries);
        }
        data.put("user_educations", entries(api, id, "user_educations"));
        return data;
    }

    private static JSONArray entries(ApiServer api, String userId, String section) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject entry : api.table("otherdetails").values()) {
            if (!entry.getString("user_id").equals(userId) || !entry.getString("section").equals(section)) continue;
            JSONObject shown = new JSONObject(entry.toString());
            shown.remove("attachment_ids");
            JSONArray certificates = new JSONArray();
            JSONArray ids = entry.getJSONArray("attachment_ids");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject file = api.table("attachments").get(ids.getString(i));
                if (file != null) certificates.put(new JSONObject().put("id", file.get("id")).put("s3_url", file.getString("s3_url")));
            }
            list.put(shown.put("user_certificates", certificates));
        }
        return list;
    }

    /** The section a PUT updateusersotherdetails/{user}/{kind} adds to, or null. */
    private static String section(ApiServer api, ApiServer.Request r) throws JSONException {
        switch (r.path(2)) {
            case "education":
                return "user_educations";
            case "work":
                return "user_works";
            case "emergency":
                return "0".equals(r.param("is_default")) ? "user_emergency_contacts" : "user_emergency_contacts_other";
            case "category":
                JSONObject sub = api.table("subcategories").get(String.valueOf(r.param("category")));
                JSONObject category = sub == null ? null : api.table("categories").get(sub.getString("parent_id"));
                for (String[] s : SECTIONS) {
                    if (category != null && s[0].equals(category.getString("key"))) return s[1];
                }
                return null;
            default:
                return null;
        }
    }

    /** The user's uploads of one class, as {data: [{s3_url, id}]}. */
    private static JSONObject files(ApiServer api, String userId, String fileClass) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject file : api.table("attachments").values()) {
            if (file.getString("user_id").equals(userId) && fileClass.equals(file.optString("class"))) {
                data.put(new JSONObject().put("id", file.get("id")).put("s3_url", file.getString("s3_url")));
            }
        }
        return ApiServer.reply(0, "").put("data", data);
    }

    private static boolean isPhoto(String type) {
        for (String t : PHOTO_TYPES) {
            if (t.equalsIgnoreCase(type)) return true;
        }
        return false;
    }

    private static Iterable<JSONObject> reviews(ApiServer api, String module, String moduleId) throws JSONException {
        java.util.List<JSONObject> list = new java.util.ArrayList<>();
        for (JSONObject review : api.table("reviews").values()) {
            if (review.getString("module").equals(module) && review.getString("module_id").equals(moduleId)) list.add(review);
        }
        return list;
    }

    private static void activity(ApiServer api, JSONObject user, String foreignId, String message) throws JSONException {
        api.insert("activities", new JSONObject().put("user_id", user.getString("id")).put("foreign_id", foreignId)
                .put("display_message", message));
    }

    /** Share of the profile's main fields that are filled, in percent. */
    private static int complete(ApiServer api, JSONObject user) throws JSONException {
        JSONObject profiles = user.getJSONObject("user_profiles");
        String[] fields = {"first_name", "dob", "gender_id", "address", "organization", "occupation", "zip_code", "about_me", "interest"};
        int filled = user.optString("email").isEmpty() ? 0 : 1;
        filled += user.optString("profile_url").isEmpty() ? 0 : 1;
        for (String field : fields) {
            String value = profiles.isNull(field) ? "" : profiles.getString(field);
            if (!value.isEmpty() && !value.equals("0")) filled++;
        }
        return filled * 100 / (fields.length + 2);
    }

    private static void seed(ApiServer api) throws JSONException {
        String[][] categories = {
                {"14", "Musical Instruments", "Musical-Instruments", "music_instruments", "Drums", "Violin"},
                {"18", "Hobbies", "Hobbies-Interests", "interests", "Chess", "Photography"},
                {"27045", "Clubs", "Associations & Clubs", "associations", "Rotary", "Lions"},
                {"27028", "Religion", "religion-beliefs", "religion-beliefs", "Meditation", "Choir"},
        };
        int subId = 200;
        for (String[] c : categories) {
            api.insert("categories", new JSONObject().put("id", Integer.parseInt(c[0])).put("name", c[1])
                    .put("display_name", c[2]).put("key", c[3]).put("filter_key", c[3]).put("attachment", new JSONArray()));
            for (int i = 4; i < c.length; i++) {
                api.insert("subcategories", new JSONObject().put("id", String.valueOf(++subId)).put("name", c[i])
                        .put("display_name", c[i]).put("parent_id", c[0]));
            }
        }
    }
}
