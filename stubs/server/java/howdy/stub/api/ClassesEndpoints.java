package howdy.stub.api;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Classes, teams and attendance. Groups, teams and classes are one kind of record told
 * apart by group_type (1 group, 2 team, 3 class). Tables (records are JSON objects, by id):
 * - group_contacts: {id, title, user_id (owner), group_type, is_group, is_active, is_deleted,
 *   privacy_id, is_paid_group, is_attendance, category_id, sub_category_id, level, min_age,
 *   max_age, gender_id, group_image_url, views_count_display, batch_ids ("1,2"), created}.
 * - group_contact_invites: memberships {id, group_contact_id, user_id (owner), to_user_id (the
 *   member's user), to_buyer_id (the user who bought it, for a relative), first_name (a relative's
 *   name), is_approved, is_joined, created}. A membership's id is its member_id in attendance.
 * - group_invites: invitations {id, group_contact_id, to_user (mobile or user name), email,
 *   created}.
 * - batches: {id, title, description, calendar_details {"Monday": ["09:00 - 10:00", ...]}}.
 * - attendance: {id, module_id, module_type, member_id, action_type (attendance, prebook or
 *   leave), flag (in or out; prebook; the leave's reason), date (yyyy-MM-dd), time, to_date,
 *   batch_id, time_slot_id, time_slot}.
 * - qrcodes: the in and out code of a module {id (the code's text), module_id, module_type, flag}.
 * - mails: {to, subject, file}, what the server would have mailed.
 * Lists take the app's filter ({"where", "include", "order", "limit", "skip"}) in the query.
 */
public class ClassesEndpoints implements ApiServer.Part {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter APP_DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    @Override
    public void register(ApiServer api) {
        // Explore: visible groups, teams and classes, with how many of that type the user is
        // invited to.
        api.route("GET", "group_contacts", r -> {
            JSONObject me = r.requireUser();
            JSONObject filter = filter(r);
            String type = filter.optJSONObject("where") == null ? "" : filter.getJSONObject("where").optString("group_type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject group : api.table("group_contacts").values()) rows.add(group(api, group));
            int invited = 0;
            for (JSONObject invite : withGroup(api, api.table("group_invites").values())) {
                if (mine(invite, me) && (type.isEmpty() || invite.getJSONObject("group_contact").optString("group_type").equals(type))) invited++;
            }
            return page(rows, filter).put("invite_count", invited);
        });

        // Admin: the ones the user owns.
        api.route("GET", "me/group_contacts", r -> {
            String me = r.requireUser().getString("id");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject group : api.table("group_contacts").values()) {
                if (group.optString("user_id").equals(me)) rows.add(group(api, group));
            }
            return page(rows, filter(r));
        });

        // My: memberships, each with its group_contact.
        api.route("GET", "group_contact_invites", r -> {
            r.requireUser();
            return page(withGroup(api, api.table("group_contact_invites").values()), filter(r));
        });

        // Invited: invitations by mobile number, user name or email. The app's where names the user
        // unencoded (the "+" of a number reads as a space), so the token's user is matched instead.
        api.route("GET", "group_invites", r -> {
            JSONObject me = r.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject invite : withGroup(api, api.table("group_invites").values())) {
                if (mine(invite, me)) rows.add(invite);
            }
            JSONObject filter = filter(r);
            filter.remove("where");
            return page(rows, filter);
        });

        // Subcategories of a comma-separated list of category ids (subcategories/{id} of one).
        ApiServer.Handler subcategories = r -> {
            JSONArray data = new JSONArray();
            for (String id : r.path(1).split(",")) {
                for (JSONObject sub : api.table("subcategories").values()) {
                    if (sub.getString("parent_id").equals(id.trim())) data.put(sub);
                }
            }
            return ApiServer.reply(0, "").put("data", data);
        };
        api.route("GET", "submcategories/*", subcategories);
        api.route("GET", "subcategories/*", subcategories);

        // The groups of a type that take attendance; filter {"group_type", "is_attendance"}.
        api.route("GET", "grouplist", r -> {
            r.requireUser();
            JSONObject where = new JSONObject(r.param("filter"));
            // the memberships overview sends its paging in the same object
            int skip = Integer.parseInt(where.optString("skip", "0").trim());
            int limit = Integer.parseInt(where.optString("limit", String.valueOf(Integer.MAX_VALUE)).trim());
            for (String key : new String[]{"order", "limit", "skip"}) where.remove(key);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject group : api.table("group_contacts").values()) {
                if (matches(group, where)) rows.add(group(api, group));
            }
            List<JSONObject> page = rows.subList(Math.min(skip, rows.size()), (int) Math.min(rows.size(), (long) skip + limit));
            return ApiServer.reply(0, "").put("data", ApiServer.list(page)).put("_metadata", new JSONObject().put("total", rows.size()));
        });

        api.route("GET", "batchinfo/*", r -> {
            JSONArray data = new JSONArray();
            for (String id : r.path(1).split(",")) {
                JSONObject batch = api.table("batches").get(id.trim());
                if (batch != null) data.put(batch);
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // The module's in or out code, as a QR image.
        api.route("GET", "qrgenerate/*/*/*", r -> {
            r.requireUser();
            JSONObject code = qrcode(api, r.path(1), r.path(2), r.path(3));
            String file = "qr-" + r.path(2) + "-" + r.path(1) + "-" + r.path(3) + ".png";
            api.files.put(file, png(code.getString("id")));
            return ApiServer.reply(0, "").put("data", new JSONObject().put("s3_url", api.host + "/api/v1/files/" + file));
        });

        api.route("GET", "qrcodemail/*/*", r -> {
            JSONObject user = r.requireUser();
            if (user.optString("email").isEmpty()) return ApiServer.reply(1, "Add an email address to your profile first");
            for (String flag : new String[]{"in", "out"}) {
                JSONObject code = qrcode(api, r.path(1), r.path(2), flag);
                // Unlike the app's server, which mails these codes, nothing is sent here: each of
                // the two codes, in and out, only becomes a record in the mails table. The reply
                // below still tells the app that the codes were sent to the address.
                api.insert("mails", new JSONObject().put("to", user.getString("email"))
                        .put("subject", flag.toUpperCase() + " code of " + r.path(2) + " " + r.path(1)).put("file", code.getString("id")));
            }
            return ApiServer.reply(0, "The QR codes were sent to " + user.getString("email"));
        });

        api.route("GET", "attendance/*/*/*/*/*", r -> {
            r.requireUser();
            return attendanceList(api, r);
        });

        // Leave (and booking) for a date range.
        api.route("POST", "attendance", r -> {
            r.requireUser();
            JSONObject member = member(api, r.param("module_id"), r.param("user_id"));
            if (member == null) return ApiServer.reply(1, "You are not a member of this " + r.param("module_type"));
            LocalDate from = day(r.param("from_date")), to = day(r.param("to_date"));
            if (from == null || to == null) return ApiServer.reply(1, "Start and end date are required");
            if (to.isBefore(from)) return ApiServer.reply(1, "End date is before start date");
            api.insert("attendance", record(r, member).put("action_type", r.param("action_type")).put("flag", r.param("flag"))
                    .put("date", from.format(DAY)).put("to_date", to.format(DAY)).put("time", ""));
            return ApiServer.reply(0, ("leave".equals(r.param("action_type")) ? "Leave applied" : "Booked") + " from " + from.format(DAY) + " to " + to.format(DAY));
        });

        api.route("POST", "batchtimeinfo", r -> {
            r.requireUser();
            return batchTimeInfo(api, r);
        });

        // Books today's session of each picked membership ("members": their ids).
        api.route("POST", "onloadbooking", r -> {
            String me = r.requireUser().getString("id");
            String members = r.param("members");
            if (members == null || members.isEmpty() || members.equals("null")) {
                JSONArray data = new JSONArray();
                for (JSONObject invite : api.table("group_contact_invites").values()) {
                    if (!invite.optString("is_joined").equals("1") || !(invite.optString("to_user_id").equals(me) || invite.optString("to_buyer_id").equals(me))) continue;
                    JSONObject group = api.table("group_contacts").get(invite.getString("group_contact_id"));
                    if (group == null) continue;
                    data.put(new JSONObject().put("invited_id", invite.getString("id")).put("user_id", invite.optString("to_user_id"))
                            .put("module_id", group.getString("id")).put("partner_id", group.optString("partner_id", "0"))
                            .put("to_buyer_id", invite.optString("to_buyer_id")).put("batch_id", group.optString("batch_ids"))
                            .put("title", group.getString("title")).put("profile_url", profile(api, invite))
                            .put("module_type", type(group)).put("first_name", name(api, invite)));
                }
                return ApiServer.reply(0, "").put("data", data);
            }
            int booked = 0;
            for (String id : members.split(",")) {
                JSONObject invite = api.table("group_contact_invites").get(id.trim());
                if (invite == null) continue;
                JSONObject group = api.table("group_contacts").get(invite.getString("group_contact_id"));
                api.insert("attendance", new JSONObject().put("module_id", group.getString("id")).put("module_type", type(group))
                        .put("member_id", invite.getString("id")).put("action_type", "prebook").put("flag", "prebook")
                        .put("date", LocalDate.now().format(DAY)).put("time", "").put("latitude", r.param("latitude")).put("longitude", r.param("longitude")));
                booked++;
            }
            return ApiServer.reply(booked == 0 ? 1 : 0, booked == 0 ? "No membership was picked" : "Booked today for " + booked + " member(s)");
        });
    }

    // ---- lists

    static JSONObject filter(ApiServer.Request r) throws JSONException {
        String filter = r.param("filter");
        return filter == null || filter.isEmpty() ? new JSONObject() : new JSONObject(filter);
    }

    /** Applies the filter's where, include (whereHas), order, skip and limit. */
    static JSONObject page(List<JSONObject> rows, JSONObject filter) throws JSONException {
        JSONObject where = filter.optJSONObject("where");
        JSONObject include = filter.optJSONObject("include");
        JSONObject has = include == null || include.optJSONObject("group_contact") == null ? null
                : include.getJSONObject("group_contact").optJSONObject("whereHas");
        List<JSONObject> kept = new ArrayList<>();
        for (JSONObject row : rows) {
            if (where != null && !matches(row, where)) continue;
            if (has != null && (row.optJSONObject("group_contact") == null || !matches(row.getJSONObject("group_contact"), has))) continue;
            kept.add(row);
        }
        if (filter.optString("order").startsWith("id desc")) kept.sort((a, b) -> Integer.compare(b.optInt("id"), a.optInt("id")));
        int skip = Integer.parseInt(filter.optString("skip", "0").trim());
        int limit = Integer.parseInt(filter.optString("limit", "20").trim());
        JSONArray data = new JSONArray();
        for (int i = skip; i < kept.size() && i < skip + limit; i++) data.put(kept.get(i));
        return ApiServer.reply(data.length() == 0 ? 1 : 0, data.length() == 0 ? "No Record Found" : "")
                .put("data", data).put("_metadata", new JSONObject().put("total", kept.size()));
    }

    /** A where clause: key: value (equal), {"neq"}, {"like": "%x%"}, {"between": {"0", "1"}}, "OR": {...}. */
    static boolean matches(JSONObject row, JSONObject where) throws JSONException {
        for (Iterator<String> keys = where.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object condition = where.get(key);
            // A null condition is a filter the user left unset (explore sends "category_id":null).
            if (condition == JSONObject.NULL) continue;
            if (key.equals("OR")) {
                boolean any = false;
                JSONObject or = (JSONObject) condition;
                for (Iterator<String> k = or.keys(); k.hasNext() && !any; ) {
                    String field = k.next();
                    any = matches(row, new JSONObject().put(field, or.get(field)));
                }
                if (!any) return false;
            } else if (condition instanceof JSONObject) {
                JSONObject c = (JSONObject) condition;
                Object value = row.opt(key);
                if (c.has("neq") && same(value, c.get("neq"))) return false;
                if (c.has("like")) {
                    String pattern = c.getString("like").toLowerCase().replace("%", "");
                    if (value == null || !String.valueOf(value).toLowerCase().contains(pattern)) return false;
                }
                if (c.has("between")) {
                    JSONObject range = c.getJSONObject("between");
                    double v = number(value);
                    if (v < number(range.get("0")) || v > number(range.get("1"))) return false;
                }
            } else if (!same(row.opt(key), condition)) {
                return false;
            }
        }
        return true;
    }

    static boolean same(Object a, Object b) {
        return String.valueOf(a == null ? JSONObject.NULL : a).equals(String.valueOf(b));
    }

    static double number(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A group as the lists show it: with its category and subcategory and the keys they read. */
    static JSONObject group(ApiServer api, JSONObject group) throws JSONException {
        JSONObject row = new JSONObject(group.toString());
        row.put("category", named(api.table("categories").get(group.optString("category_id"))));
        row.put("sub_category", named(api.table("subcategories").get(group.optString("sub_category_id"))));
        for (String key : new String[]{"min_age", "max_age"}) if (!row.has(key)) row.put(key, JSONObject.NULL);
        if (!row.has("gender_id")) row.put("gender_id", 3);
        if (!row.has("group_image_url")) row.put("group_image_url", "");
        if (!row.has("views_count_display")) row.put("views_count_display", "0");
        if (!row.has("average_rating")) row.put("average_rating", "");
        if (!row.has("rated_count")) row.put("rated_count", 0);
        return row;
    }

    static JSONObject named(JSONObject category) throws JSONException {
        return category == null ? new JSONObject().put("display_name", "")
                : new JSONObject().put("id", category.get("id")).put("display_name", category.getString("name"));
    }

    static List<JSONObject> withGroup(ApiServer api, Iterable<JSONObject> records) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : records) {
            JSONObject group = api.table("group_contacts").get(record.optString("group_contact_id"));
            if (group == null) continue;
            JSONObject row = new JSONObject(record.toString()).put("group_contact", group(api, group));
            if (!row.has("user_id")) row.put("user_id", group.optString("user_id"));
            rows.add(row);
        }
        return rows;
    }

    /** Whether the invitation is to the user's mobile number, user name or email. */
    static boolean mine(JSONObject invite, JSONObject me) {
        return invite.optString("to_user").equals(me.optString("username")) || invite.optString("to_user").equals(me.optString("mobile"))
                || (!me.optString("email").isEmpty() && invite.optString("email").equals(me.optString("email")));
    }

    static String type(JSONObject group) {
        String type = group.optString("group_type");
        return type.equals("3") ? "class" : type.equals("2") ? "team" : "group";
    }

    // ---- members

    /** The membership of a module: by its id, the member's user or the buyer's user. */
    static JSONObject member(ApiServer api, String moduleId, String id) {
        if (id == null) return null;
        for (JSONObject invite : api.table("group_contact_invites").values()) {
            if (!invite.optString("group_contact_id").equals(moduleId) || !invite.optString("is_joined").equals("1")) continue;
            if (invite.optString("id").equals(id) || invite.optString("to_user_id").equals(id)) return invite;
        }
        return null;
    }

    static String name(ApiServer api, JSONObject invite) {
        if (!invite.optString("first_name").isEmpty()) return invite.optString("first_name");
        JSONObject user = api.table("users").get(invite.optString("to_user_id"));
        if (user == null) return "";
        String first = user.optJSONObject("user_profiles") == null ? "" : user.optJSONObject("user_profiles").optString("first_name");
        return first.isEmpty() ? user.optString("username") : first;
    }

    static String profile(ApiServer api, JSONObject invite) {
        JSONObject user = api.table("users").get(invite.optString("to_user_id"));
        return user == null ? "" : user.optString("profile_url");
    }

    /** The member's key in the attendance list: their user id, or the membership id for a relative. */
    static String memberKey(JSONObject invite) {
        return invite.optString("to_user_id").isEmpty() || !invite.optString("to_buyer_id").isEmpty()
                ? invite.optString("id") : invite.optString("to_user_id");
    }

    static JSONObject record(ApiServer.Request r, JSONObject member) throws JSONException {
        return new JSONObject().put("module_id", member.getString("group_contact_id")).put("module_type", r.param("module_type"))
                .put("member_id", member.getString("id")).put("latitude", r.param("latitude")).put("longitude", r.param("longitude"));
    }

    // ---- scanning and booking

    /**
     * One request of the scan and booking screens, told apart by screenflag: "screen1" a scanned
     * code (scan_data); "screen2" the member chosen (or, for action_type prebook, the member to
     * book for, answered with the slots of the coming week); "screen4" the batch slot chosen;
     * "screen5" the slots booked ("batchs"). A reply without data ends the flow with its message.
     */
    static Object batchTimeInfo(ApiServer api, ApiServer.Request r) throws JSONException {
        String screen = String.valueOf(r.param("screenflag"));
        String moduleId = r.param("module_id"), moduleType = r.param("module_type"), flag = r.param("flag");
        if (screen.equals("screen1")) {
            JSONObject code = api.table("qrcodes").get(String.valueOf(r.param("scan_data")));
            if (code == null) return ApiServer.reply(1, "This is not an attendance code");
            moduleId = code.getString("module_id");
            moduleType = code.getString("module_type");
            flag = code.getString("flag");
            String me = r.requireUser().getString("id");
            JSONArray members = new JSONArray();
            JSONObject only = null;
            for (JSONObject invite : api.table("group_contact_invites").values()) {
                if (!invite.optString("group_contact_id").equals(moduleId) || !invite.optString("is_joined").equals("1")) continue;
                if (!invite.optString("to_user_id").equals(me) && !invite.optString("to_buyer_id").equals(me)) continue;
                members.put(new JSONObject().put("first_name", name(api, invite)).put("member_id", invite.getString("id"))
                        .put("profile_url", profile(api, invite)));
                only = invite;
            }
            if (members.length() == 0) return ApiServer.reply(1, "You are not a member of this " + moduleType);
            if (members.length() > 1) {
                return ApiServer.reply(0, "").put("data", new JSONObject().put("screen_flag", "screen1").put("module_id", moduleId)
                        .put("module_type", moduleType).put("flag", flag).put("members", members));
            }
            return checkIn(api, r, only, moduleType, flag, null, null, null);
        }
        JSONObject member = member(api, moduleId, r.param(screen.equals("screen2") && "prebook".equals(r.param("action_type")) ? "user_id" : "member_id"));
        if (member == null) return ApiServer.reply(1, "Not a member of this " + moduleType);
        if (screen.equals("screen2") && "prebook".equals(r.param("action_type"))) {
            JSONObject batchs = new JSONObject();
            for (int d = 0; d < 7; d++) {
                LocalDate day = LocalDate.now().plusDays(d);
                JSONArray slots = slots(api, member.getString("group_contact_id"), day);
                if (slots.length() > 0) batchs.put(day.format(DAY), slots);
            }
            if (batchs.length() == 0) return ApiServer.reply(1, "No batch sessions in the coming week");
            return ApiServer.reply(0, "").put("data", new JSONObject().put("module_id", moduleId).put("module_type", moduleType)
                    .put("member_id", member.getString("id")).put("batchs", batchs));
        }
        if (screen.equals("screen2")) return checkIn(api, r, member, moduleType, flag, null, null, null);
        if (screen.equals("screen4")) {
            return checkIn(api, r, member, moduleType, flag, r.param("batch_id"), r.param("time_slot_id"), r.param("time_slot"));
        }
        if (screen.equals("screen5")) {
            JSONArray picked = new JSONArray(String.valueOf(r.param("batchs")));
            if (picked.length() == 0) return ApiServer.reply(1, "Pick a time slot");
            for (int i = 0; i < picked.length(); i++) {
                JSONObject slot = picked.getJSONObject(i);
                api.insert("attendance", record(r, member).put("module_type", moduleType).put("action_type", "prebook").put("flag", "prebook")
                        .put("date", slot.getString("date")).put("time", slot.getString("time_slot"))
                        .put("batch_id", slot.getString("batch_id")).put("time_slot_id", slot.getString("time_slot_id")).put("time_slot", slot.getString("time_slot")));
            }
            return ApiServer.reply(0, "Booked " + picked.length() + " session(s) for " + name(api, member));
        }
        return ApiServer.reply(1, "Unknown screen " + screen);
    }

    /**
     * Marks a member in or out. When the module has batches and none was picked yet, it asks for
     * one of today's slots instead ("screen2").
     */
    static JSONObject checkIn(ApiServer api, ApiServer.Request r, JSONObject member, String moduleType, String flag,
                              String batchId, String slotId, String slot) throws JSONException {
        if (!"in".equals(flag) && !"out".equals(flag)) return ApiServer.reply(1, "Say whether this is in or out");
        String moduleId = member.getString("group_contact_id");
        if (batchId == null) {
            JSONArray slots = slots(api, moduleId, LocalDate.now());
            if (slots.length() > 0) {
                return ApiServer.reply(0, "").put("data", new JSONObject().put("screen_flag", "screen2").put("module_id", moduleId)
                        .put("module_type", moduleType).put("member_id", member.getString("id")).put("flag", flag)
                        .put("batchs", new JSONObject().put(LocalDate.now().format(DAY), slots)));
            }
        }
        String time = LocalTime.now().withNano(0).toString();
        api.insert("attendance", record(r, member).put("module_type", moduleType).put("action_type", "attendance").put("flag", flag)
                .put("date", LocalDate.now().format(DAY)).put("time", time)
                .put("batch_id", batchId == null ? "" : batchId).put("time_slot_id", slotId == null ? "" : slotId).put("time_slot", slot == null ? "" : slot));
        return ApiServer.reply(0, name(api, member) + " marked " + flag.toUpperCase() + " at " + time);
    }

    /** The sessions of a module's batches on a day: [{batch_id, title, time_slot: [{id, time_slot}]}]. */
    static JSONArray slots(ApiServer api, String moduleId, LocalDate day) throws JSONException {
        JSONArray batches = new JSONArray();
        JSONObject group = api.table("group_contacts").get(moduleId);
        if (group == null || group.optString("batch_ids").isEmpty()) return batches;
        String weekday = day.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH);
        for (String id : group.getString("batch_ids").split(",")) {
            JSONObject batch = api.table("batches").get(id.trim());
            if (batch == null || batch.optJSONObject("calendar_details") == null) continue;
            JSONArray times = batch.getJSONObject("calendar_details").optJSONArray(weekday);
            if (times == null || times.length() == 0) continue;
            JSONArray slots = new JSONArray();
            for (int i = 0; i < times.length(); i++) slots.put(new JSONObject().put("id", String.valueOf(i + 1)).put("time_slot", times.getString(i)));
            batches.put(new JSONObject().put("batch_id", batch.getInt("id")).put("title", batch.getString("title")).put("time_slot", slots));
        }
        return batches;
    }

    static JSONObject qrcode(ApiServer api, String moduleId, String moduleType, String flag) throws JSONException {
        for (JSONObject code : api.table("qrcodes").values()) {
            if (code.getString("module_id").equals(moduleId) && code.getString("module_type").equals(moduleType) && code.getString("flag").equals(flag)) return code;
        }
        return api.insert("qrcodes", new JSONObject().put("id", UUID.randomUUID().toString()).put("module_id", moduleId)
                .put("module_type", moduleType).put("flag", flag));
    }

    static byte[] png(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- attendance list

    /**
     * attendance/{module}/{type}/{today|yesterday|week|month|search}/{..}/{user id, "0" for all}:
     * data [{day: [{users {username, profile_url, final_hrs, user_id, break_hrs}, attendance [{flag,
     * time}]}]}], newest day first; a day with no entries is an empty array beside the message.
     */
    static JSONObject attendanceList(ApiServer api, ApiServer.Request r) throws JSONException {
        String moduleId = r.path(1), moduleType = r.path(2), range = r.path(3), userId = r.path(5);
        LocalDate today = LocalDate.now(), from = today, to = today;
        String action = "attendance";
        if (range.equals("yesterday")) from = to = today.minusDays(1);
        else if (range.equals("week")) from = today.minusDays(6);
        else if (range.equals("month")) from = today.withDayOfMonth(1);
        else if (range.equals("search")) {
            JSONObject search = filter(r);
            from = day(search.optString("from_date"));
            to = day(search.optString("to_date"));
            action = search.optString("action_type", "attendance");
            if (from == null || to == null) return ApiServer.reply(1, "Start and end date are required").put("data", new JSONArray());
        }
        JSONArray data = new JSONArray();
        for (LocalDate day = to; !day.isBefore(from); day = day.minusDays(1)) {
            Map<String, JSONObject> rows = new LinkedHashMap<>();
            for (JSONObject record : api.table("attendance").values()) {
                if (!record.getString("module_id").equals(moduleId) || !moduleType.equals(record.optString("module_type"))) continue;
                if (!record.optString("action_type").equals(action) || !covers(record, day)) continue;
                JSONObject invite = api.table("group_contact_invites").get(record.getString("member_id"));
                if (invite == null || !(userId.equals("0") || memberKey(invite).equals(userId) || invite.optString("to_user_id").equals(userId))) continue;
                JSONObject row = rows.get(invite.getString("id"));
                if (row == null) {
                    rows.put(invite.getString("id"), row = new JSONObject().put("users", new JSONObject().put("username", name(api, invite))
                            .put("profile_url", profile(api, invite)).put("user_id", memberKey(invite))).put(action, new JSONArray()));
                }
                row.getJSONArray(action).put(new JSONObject().put("id", record.get("id")).put("flag", record.optString("flag"))
                        .put("time", action.equals("leave") ? record.optString("date") + " - " + record.optString("to_date") : record.optString("time")));
            }
            JSONArray members = new JSONArray();
            for (JSONObject row : rows.values()) {
                hours(row.getJSONObject("users"), row.getJSONArray(action));
                members.put(row);
            }
            // Days without entries are left out of longer ranges, but one is always shown.
            if (members.length() > 0 || (data.length() == 0 && day.equals(from))) data.put(new JSONObject().put(day.format(DAY), members));
        }
        boolean none = data.length() == 1 && data.getJSONObject(0).getJSONArray(data.getJSONObject(0).keys().next()).length() == 0;
        return ApiServer.reply(none ? 1 : 0, none ? "No " + action + " records" : "").put("data", data);
    }

    static boolean covers(JSONObject record, LocalDate day) {
        LocalDate from = LocalDate.parse(record.optString("date"), DAY);
        LocalDate to = record.optString("to_date").isEmpty() ? from : LocalDate.parse(record.optString("to_date"), DAY);
        return !day.isBefore(from) && !day.isAfter(to);
    }

    /** Worked hours are the in-to-out spans of the day, break hours the out-to-in gaps. */
    static void hours(JSONObject users, JSONArray entries) throws JSONException {
        long worked = 0, pause = 0;
        LocalTime in = null, out = null;
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) sorted.add(entries.getJSONObject(i));
        sorted.sort((a, b) -> a.optString("time").compareTo(b.optString("time")));
        for (JSONObject entry : sorted) {
            LocalTime time;
            try {
                time = LocalTime.parse(entry.optString("time"));
            } catch (RuntimeException e) {
                continue;
            }
            if (entry.optString("flag").equals("in") && in == null) {
                if (out != null) pause += java.time.Duration.between(out, time).toMinutes();
                in = time;
                out = null;
            } else if (entry.optString("flag").equals("out") && in != null) {
                worked += java.time.Duration.between(in, time).toMinutes();
                out = time;
                in = null;
            }
        }
        users.put("final_hrs", String.format("%02d:%02d", worked / 60, worked % 60)).put("break_hrs", String.format("%02d:%02d", pause / 60, pause % 60));
    }

    /** A day as the app sends it: "yyyy-MM-dd" or "dd-MM-yyyy". */
    static LocalDate day(String text) {
        if (text == null) return null;
        for (DateTimeFormatter format : new DateTimeFormatter[]{DAY, APP_DAY}) {
            try {
                return LocalDate.parse(text.trim(), format);
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }
}
