package howdy.stub.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Endpoints of the home dashboard and social jobs: the dashboard's banners and counts,
 * step upload, the feed (posts, likes, comments, hashtags, detail, create and edit, delete), the
 * uploaded media, people and coaches with following, tube videos, the wallet and the blog.
 * Tables (records are JSON objects, by id):
 * - statuses: a post {id, user_id, subject, content, flag, post_type, privacy, created,
 *   attachment_ids [], members [], events [], groups [], categories [], subcategories [],
 *   likes [user ids], views, forward_id, preview_url, topic_id}; members/events/groups are the
 *   ids the post was shared with.
 * - attachments: uploaded files {id, user_id, class, dir, filename, mimetype, s3_url} (as the
 *   profile part keeps them).
 * - comments: {id, module, module_id, user_id, content, created}.
 * - user_friends: who follows whom {user_id, other_user_id} (as the profile part counts them).
 * - module_likes: {module, module_id, user_id}.
 * - coaches: a user who coaches {user_id, subcategory_id, coach_classes_count}.
 * - steps: daily step uploads {user_id, created_date, step_count, running_distance, ...}.
 * - banners: the home banners {images_url, flag, id of what they open}.
 * - wallets: {user_id, available, credit, debit, pending_credit, pending_debit, deposited,
 *   pending, reward}; wallet_entries: {user_id, amount, flag credit|debit, description, created}.
 * - articles: blog articles {title, description, url, publishedAt}.
 * - help_requests: {user_id, action}, a request for help creating a class.
 */
public class SocialEndpoints implements ApiServer.Part {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    @Override
    public void register(ApiServer api) {
        try {
            seed(api);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        // ---------------------------------------------------------------- home dashboard
        api.route("GET", "homepage", r -> {
            r.requireUser();
            JSONObject home = ApiServer.reply(0, "").put("data", ApiServer.list(api.table("banners").values()));
            int events = 0, fundings = 0, groups = 0, classes = 0, teams = 0, memberships = 0, attendance = 0;
            for (JSONObject event : api.table("events").values()) {
                if (event.optString("is_funding").equals("1")) fundings++;
                else events++;
            }
            for (JSONObject group : api.table("group_contacts").values()) {
                if (!group.optString("partner_id", "0").equals(String.valueOf(r.partner()))) continue;
                String type = group.optString("group_type");
                if (type.equals("1")) groups++;
                if (type.equals("2")) teams++;
                if (type.equals("3")) classes++;
                if (group.optString("is_paid_group").equals("1")) memberships++;
                if (group.optString("is_attendance").equals("1")) attendance++;
            }
            return home.put("event_count", String.valueOf(events)).put("group_count", String.valueOf(groups))
                    .put("class_count", String.valueOf(classes)).put("team_count", String.valueOf(teams))
                    .put("funding_count", String.valueOf(fundings)).put("memberships_count", String.valueOf(memberships))
                    .put("attendance_count", String.valueOf(attendance));
        });

        api.route("POST", "health", r -> {
            JSONObject user = r.requireUser();
            JSONObject steps = new JSONObject().put("user_id", user.getString("id"));
            for (String key : new String[]{"created_date", "platform", "running_distance", "running_unit", "step_count"}) {
                steps.put(key, r.param(key));
            }
            api.insert("steps", steps);
            return ApiServer.reply(0, "Saved");
        });

        // ---------------------------------------------------------------- feed
        api.route("GET", "statusupdate/all/*/*", r -> feed(api, r));

        api.route("GET", "statusupdate/view/*/all", r -> {
            JSONObject user = r.requireUser();
            JSONObject status = status(api, r.path(2));
            status.put("views", status.optInt("views") + 1);
            return ApiServer.reply(0, "").put("data", new JSONArray().put(render(api, status, user)));
        });

        // Creates a post, or with "id" edits the author's post (its media stay unless new ones
        // come with it).
        api.route("POST", "statusupdate", r -> {
            JSONObject user = r.requireUser();
            String subject = r.param("subject");
            if (subject == null || subject.trim().isEmpty()) return ApiServer.reply(1, "Subject required");
            JSONObject status;
            if (r.param("id") != null && !r.param("id").isEmpty()) {
                status = status(api, r.param("id"));
                if (!status.getString("user_id").equals(user.getString("id"))) return ApiServer.reply(1, "Not your post");
            } else {
                status = new JSONObject().put("user_id", user.getString("id")).put("created", now())
                        .put("likes", new JSONArray()).put("views", 0).put("attachment_ids", new JSONArray());
            }
            status.put("subject", subject).put("content", value(r, "content", "status")).put("flag", value(r, "flag", "status"))
                    .put("post_type", value(r, "post_type", "regular_post")).put("privacy", value(r, "privacy", "0"))
                    .put("forward_id", value(r, "forward_id", "0")).put("preview_url", value(r, "preview_url", ""))
                    .put("topic_id", value(r, "topic_id", "0"))
                    .put("members", ids(r.param("select_members_categories"))).put("events", ids(r.param("select_events_categories")))
                    .put("groups", ids(r.param("select_groups_categories"))).put("categories", ids(r.param("select_event_categories")))
                    .put("subcategories", ids(r.param("sub_event_categories_id")));
            JSONArray attachments = numbers(r.param("attachment_id"));
            if (attachments.length() > 0 || !status.has("id")) status.put("attachment_ids", attachments);
            api.insert("statuses", status);
            return ApiServer.reply(0, "Posted").put("id", status.getString("id"));
        });

        api.route("DELETE", "statusupdate/*", r -> {
            JSONObject user = r.requireUser();
            JSONObject status = status(api, r.path(1));
            if (!status.getString("user_id").equals(user.getString("id"))) return ApiServer.reply(1, "Not your post");
            api.table("statuses").remove(status.getString("id"));
            return ApiServer.reply(0, "Deleted");
        });

        // Likes or, when the user already likes it, unlikes the post.
        api.route("PUT", "statusupdatelike/*", r -> {
            JSONObject user = r.requireUser();
            JSONObject status = status(api, r.path(1));
            JSONArray likes = status.getJSONArray("likes");
            int at = indexOf(likes, user.getString("id"));
            if (at < 0) likes.put(user.getString("id"));
            else likes.remove(at);
            return new JSONObject().put("error", 0).put("message", at < 0 ? "like" : "unlike").put("count", likes.length());
        });

        api.route("GET", "statuslike/*", r -> {
            r.requireUser();
            JSONArray data = new JSONArray();
            JSONArray likes = status(api, r.path(1)).getJSONArray("likes");
            for (int i = 0; i < likes.length(); i++) {
                JSONObject liker = api.table("users").get(likes.getString(i));
                JSONObject profile = liker.getJSONObject("user_profiles");
                data.put(new JSONObject().put("user_id", liker.getString("id")).put("first_name", profile.optString("first_name"))
                        .put("organization", profile.optString("organization")).put("profile_url", liker.optString("profile_url")));
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        api.route("POST", "statuspostcomment", r -> {
            JSONObject user = r.requireUser();
            String content = r.param("content");
            if (content == null || content.trim().isEmpty()) return ApiServer.reply(1, "Comment required");
            String module = value(r, "module", "feed");
            String moduleId = r.param("status_id");
            api.insert("comments", new JSONObject().put("module", module).put("module_id", moduleId)
                    .put("user_id", user.getString("id")).put("content", content).put("created", now()));
            return ApiServer.reply(0, "Commented").put("comment_count", String.valueOf(comments(api, module, moduleId).size()));
        });

        // modulecomment/{module}/{module id}/{review id}: the comments of a post or module.
        api.route("GET", "modulecomment/*/*/*", r -> {
            r.requireUser();
            List<JSONObject> rows = comments(api, r.path(1), r.path(2));
            Collections.reverse(rows);
            JSONArray data = new JSONArray();
            for (JSONObject comment : page(rows, filter(r))) {
                JSONObject author = api.table("users").get(comment.getString("user_id"));
                data.put(new JSONObject().put("content", comment.getString("content")).put("created", comment.getString("created"))
                        .put("user_id", author.getString("id")).put("first_name", profile(author).getString("first_name"))
                        .put("profile_url", author.optString("profile_url")));
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // The push about a new post: nothing is delivered here; it is accepted.
        api.route("POST", "postmessenger/*/add", r -> ApiServer.reply(0, "Sent"));

        // Hashtags used in the posts' subjects, matching the filter's where.title.like "%k%".
        api.route("GET", "hashtag", r -> {
            r.requireUser();
            String like = "";
            JSONObject where = filter(r).optJSONObject("where");
            if (where != null && where.optJSONObject("title") != null) {
                like = where.getJSONObject("title").optString("like").replace("%", "").replace("#", "").toLowerCase(Locale.ROOT);
            }
            List<String> tags = new ArrayList<>();
            for (JSONObject status : api.table("statuses").values()) {
                Matcher m = Pattern.compile("#(\\w+)").matcher(status.getString("subject"));
                while (m.find()) {
                    String tag = "#" + m.group(1);
                    if (tag.toLowerCase(Locale.ROOT).contains(like) && !tags.contains(tag)) tags.add(tag);
                }
            }
            JSONArray data = new JSONArray();
            for (String tag : tags) data.put(new JSONObject().put("title", tag));
            return ApiServer.reply(0, "").put("data", data);
        });

        // sync/feedslikes/{id-count,...} and sync/feedscomments/{...}: the current counts of
        // those posts.
        api.route("GET", "sync/feedslikes/*", r -> counts(api, r, true));
        api.route("GET", "sync/feedscomments/*", r -> counts(api, r, false));

        // The user's own events, groups and classes, to share a post with.
        api.route("GET", "mydetails/*", r -> {
            String me = r.requireUser().getString("id");
            JSONArray data = new JSONArray();
            if (r.path(1).equals("event")) {
                for (JSONObject event : api.table("events").values()) {
                    if (event.optString("user_id").equals(me)) data.put(new JSONObject().put("id", event.get("id")).put("title", event.optString("title")));
                }
            } else {
                String type = r.path(1).equals("class") ? "3" : "1";
                for (JSONObject group : api.table("group_contacts").values()) {
                    if (group.optString("group_type").equals(type) && (group.optString("user_id").equals(me) || joined(api, group, me))) {
                        data.put(new JSONObject().put("id", group.get("id")).put("title", group.optString("title")));
                    }
                }
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // ---------------------------------------------------------------- media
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

        // Removes a media file (by its URL) from the user's post being edited.
        api.route("DELETE", "statusimage", r -> {
            String me = r.requireUser().getString("id");
            for (JSONObject file : api.table("attachments").values()) {
                if (file.optString("s3_url").equals(r.param("img")) && file.getString("user_id").equals(me)) {
                    for (JSONObject status : api.table("statuses").values()) {
                        JSONArray ids = status.getJSONArray("attachment_ids");
                        int at = indexOf(ids, file.getString("id"));
                        if (at >= 0) ids.remove(at);
                    }
                    return ApiServer.reply(0, "Deleted");
                }
            }
            return ApiServer.reply(1, "No such file");
        });

        // Tube: the videos of the posts, newest first; album/videos/{user id} those of one user.
        api.route("GET", "album/videos", r -> tube(api, r, null));
        api.route("GET", "album/videos/*", r -> tube(api, r, r.path(2)));

        // The video page: an embedded player of the given link.
        api.route("GET", "load_video_url", r -> "<html><body style=\"margin:0\"><iframe width=\"100%\" height=\"100%\" src=\""
                + r.param("url") + "\" frameborder=\"0\" allowfullscreen></iframe></body></html>");

        // ---------------------------------------------------------------- people and coaches
        api.route("GET", "socials", r -> {
            JSONObject me = r.requireUser();
            JSONObject filter = filter(r);
            String name = like(r.param("filter"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject user : api.table("users").values()) {
                if (user.getString("id").equals(me.getString("id"))) continue;
                JSONObject profile = profile(user);
                if (name != null && !(profile.getString("first_name") + " " + profile.getString("organization") + " "
                        + profile.getString("occupation")).toLowerCase(Locale.ROOT).contains(name)) continue;
                rows.add(user);
            }
            rows.sort(Comparator.comparing((JSONObject u) -> Integer.parseInt(u.optString("id"))).reversed());
            JSONArray data = new JSONArray();
            for (JSONObject user : page(rows, filter)) data.put(person(api, user, me));
            return ApiServer.reply(0, "").put("_metadata", new JSONObject().put("total", rows.size())).put("data", data);
        });

        api.route("PUT", "userfollowers/*/follow", r -> follow(api, r, true));
        api.route("PUT", "userfollowers/*/unfollow", r -> follow(api, r, false));

        api.route("GET", "followuser/*/followers", r -> follows(api, r, true));
        api.route("GET", "followuser/*/following", r -> follows(api, r, false));

        // coaches/{category id}/{subcategory id}: coaches, all of them when the ids are "null".
        api.route("GET", "coaches/*/*", r -> {
            JSONObject me = r.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject coach : api.table("coaches").values()) {
                JSONObject sub = api.table("subcategories").get(coach.getString("subcategory_id"));
                if (!r.path(2).equals("null") && !r.path(2).equals(coach.getString("subcategory_id"))) continue;
                if (!r.path(1).equals("null") && (sub == null || !r.path(1).equals(sub.getString("parent_id")))) continue;
                rows.add(coach);
            }
            Collections.reverse(rows);
            if (rows.isEmpty()) return ApiServer.reply(1, "No records found");
            JSONArray data = new JSONArray();
            for (JSONObject coach : page(rows, filter(r))) {
                JSONObject user = api.table("users").get(coach.getString("user_id"));
                JSONObject sub = api.table("subcategories").get(coach.getString("subcategory_id"));
                List<JSONObject> likes = moduleLikes(api, "coach", user.getString("id"));
                JSONObject row = person(api, user, me).put("coach_classes_count", coach.getInt("coach_classes_count"))
                        .put("like_count", String.valueOf(likes.size())).put("liked_user", liked(likes, me) ? 1 : 0)
                        .put("comment_count", String.valueOf(comments(api, "coach", user.getString("id")).size()))
                        .put("average_rating", "").put("rated_count", "0")
                        .put("subcategories", new JSONObject().put("display_name", sub == null ? "" : sub.getString("name")));
                data.put(row);
            }
            return ApiServer.reply(0, "").put("_metadata", new JSONObject().put("total", rows.size())).put("data", data);
        });

        api.route("GET", "helpaction/*", r -> {
            JSONObject user = r.requireUser();
            api.insert("help_requests", new JSONObject().put("user_id", user.getString("id")).put("action", r.path(1)));
            return ApiServer.reply(0, "Your request has been sent. We will help you create your class.");
        });

        // modulelike/{coach|user}/{id}: likes or unlikes a coach or a person.
        api.route("PUT", "modulelike/*/*", r -> {
            JSONObject user = r.requireUser();
            List<JSONObject> likes = moduleLikes(api, r.path(1), r.path(2));
            boolean liked = liked(likes, user);
            for (JSONObject like : likes) {
                if (like.getString("user_id").equals(user.getString("id"))) api.table("module_likes").remove(like.getString("id"));
            }
            if (!liked) {
                api.insert("module_likes", new JSONObject().put("module", r.path(1)).put("module_id", r.path(2)).put("user_id", user.getString("id")));
            }
            return new JSONObject().put("error", 0).put("message", liked ? "unlike" : "like")
                    .put("count", moduleLikes(api, r.path(1), r.path(2)).size());
        });

        api.route("GET", "modulelikecomment/*/*/like", r -> {
            r.requireUser();
            JSONArray data = new JSONArray();
            for (JSONObject like : moduleLikes(api, r.path(1), r.path(2))) {
                JSONObject liker = api.table("users").get(like.getString("user_id"));
                data.put(new JSONObject().put("user_id", liker.getString("id")).put("first_name", profile(liker).getString("first_name"))
                        .put("organization", profile(liker).getString("organization")).put("profile_url", liker.optString("profile_url")));
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // ---------------------------------------------------------------- wallet and blog
        api.route("GET", "getwallet", r -> {
            String me = r.requireUser().getString("id");
            JSONObject wallet = api.table("wallets").get(me);
            if (wallet == null) {
                wallet = new JSONObject().put("id", me);
                for (String key : new String[]{"available", "credit", "debit", "pending_credit", "pending_debit", "deposited", "pending", "reward"}) {
                    wallet.put(key, "0");
                }
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject entry : api.table("wallet_entries").values()) {
                if (entry.getString("user_id").equals(me)) rows.add(entry);
            }
            Collections.reverse(rows);
            JSONObject answer = ApiServer.reply(0, "").put("data", ApiServer.list(page(rows, filter(r))));
            for (java.util.Iterator<String> keys = wallet.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!key.equals("id")) answer.put(key, wallet.get(key));
            }
            return answer;
        });

        api.route("GET", "googlenews/li", r -> {
            r.requireUser();
            List<JSONObject> rows = new ArrayList<>(api.table("articles").values());
            rows.sort(Comparator.comparing((JSONObject a) -> a.optString("publishedAt")).reversed());
            return ApiServer.reply(0, "").put("data", ApiServer.list(page(rows, filter(r))));
        });
    }

    // ==================================================================== feed helpers

    /** statusupdate/all/{id}/{kind}: all, users (one user's), events or groups (shared there). */
    private static JSONObject feed(ApiServer api, ApiServer.Request r) throws JSONException {
        JSONObject me = r.requireUser();
        String id = r.path(2), kind = r.path(3);
        JSONObject filter = filter(r);
        JSONObject where = filter.optJSONObject("where");
        String tag = where == null ? "" : where.optString("tag_names");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject status : api.table("statuses").values()) {
            boolean mine = status.getString("user_id").equals(me.getString("id"));
            boolean shown;
            if (kind.equals("users")) shown = status.getString("user_id").equals(id) && (mine || visible(status, me));
            else if (kind.equals("events")) shown = indexOf(status.getJSONArray("events"), id) >= 0;
            else if (kind.equals("groups")) shown = indexOf(status.getJSONArray("groups"), id) >= 0;
            else shown = mine || visible(status, me);
            if (shown && !tag.isEmpty()) shown = status.getString("subject").toLowerCase(Locale.ROOT).contains("#" + tag.toLowerCase(Locale.ROOT));
            if (shown) rows.add(status);
        }
        String order = filter.optString("order", "id desc");
        Comparator<JSONObject> byId = Comparator.comparing((JSONObject s) -> Integer.parseInt(s.optString("id")));
        if (order.startsWith("like_count")) rows.sort(Comparator.comparing((JSONObject s) -> s.optJSONArray("likes").length()).thenComparing(byId).reversed());
        else if (order.startsWith("comment_count")) rows.sort(Comparator.comparing((JSONObject s) -> commentsOf(api, s)).thenComparing(byId).reversed());
        else rows.sort(byId.reversed());
        List<JSONObject> page = page(rows, filter);
        JSONArray data = new JSONArray();
        for (JSONObject status : page) data.put(render(api, status, me));
        int to = skip(filter) + page.size();
        return ApiServer.reply(0, "").put("_metadata", new JSONObject().put("total", rows.size()).put("to", to)).put("data", data);
    }

    /** Public posts, and private ones shared with the user. */
    private static boolean visible(JSONObject status, JSONObject me) throws JSONException {
        return status.getString("privacy").equals("0") || indexOf(status.getJSONArray("members"), me.getString("id")) >= 0;
    }

    /** A post as the feed, detail and edit screens read it. */
    private static JSONObject render(ApiServer api, JSONObject status, JSONObject me) throws JSONException {
        JSONObject author = api.table("users").get(status.getString("user_id"));
        JSONObject profile = profile(author);
        JSONArray images = new JSONArray(), videos = new JSONArray(), medias = new JSONArray();
        JSONArray ids = status.getJSONArray("attachment_ids");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject file = api.table("attachments").get(ids.getString(i));
            if (file == null) continue;
            medias.put(file.getString("s3_url"));
            (isVideo(file) ? videos : images).put(file.getString("s3_url"));
        }
        JSONArray categories = new JSONArray();
        JSONArray cats = status.getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) {
            JSONObject c = api.table("categories").get(cats.getString(i));
            if (c != null) categories.put(new JSONObject().put("category", new JSONObject().put("name", c.getString("name")))
                    .put("category_id", c.getString("id")).put("parent_id", c.getString("id")));
        }
        JSONArray subs = status.getJSONArray("subcategories");
        for (int i = 0; i < subs.length(); i++) {
            JSONObject c = api.table("subcategories").get(subs.getString(i));
            if (c != null) categories.put(new JSONObject().put("category", new JSONObject().put("name", c.getString("name")))
                    .put("category_id", c.getString("id")).put("parent_id", c.getString("parent_id")));
        }
        JSONArray modules = new JSONArray();
        JSONArray members = status.getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            JSONObject member = api.table("users").get(members.getString(i));
            if (member != null) modules.put(new JSONObject().put("module_name", "users").put("module_id", member.getString("id"))
                    .put("user_name", profile(member).getString("first_name")));
        }
        for (String[] kind : new String[][]{{"events", "events"}, {"groups", "groups"}}) {
            JSONArray shared = status.getJSONArray(kind[0]);
            for (int i = 0; i < shared.length(); i++) modules.put(new JSONObject().put("module_name", kind[1]).put("module_id", shared.getString(i)));
        }
        boolean mine = author.getString("id").equals(me.getString("id"));
        int[] follows = followCounts(api, author.getString("id"));
        return new JSONObject()
                .put("id", status.getString("id")).put("user_id", author.getString("id"))
                .put("subject", status.getString("subject")).put("content", status.getString("content"))
                .put("flag", status.getString("flag")).put("post_type", status.getString("post_type"))
                .put("privacy", status.getString("privacy")).put("created", status.getString("created"))
                .put("like_count", String.valueOf(status.getJSONArray("likes").length()))
                .put("liked_user", indexOf(status.getJSONArray("likes"), me.getString("id")) >= 0 ? 1 : 0)
                .put("comment_count", String.valueOf(commentsOf(api, status)))
                .put("views_count_display", String.valueOf(status.optInt("views")))
                .put("average_rating", "").put("rated_count", "0")
                .put("is_owner", mine ? "1" : "0").put("forward_id", status.getString("forward_id"))
                .put("preview_url", status.getString("preview_url")).put("preview_title", "").put("preview_image", "").put("preview_desc", "")
                .put("profile_url", author.optString("profile_url"))
                .put("user_profile", new JSONObject().put("user_id", author.getString("id"))
                        .put("first_name", profile.getString("first_name")).put("organization", profile.getString("organization")))
                .put("user", new JSONObject().put("id", author.getString("id")).put("follow", follows(api, me, author) ? "1" : "0")
                        .put("followers_count", String.valueOf(follows[0])).put("following_count", String.valueOf(follows[1]))
                        .put("average_rating", "").put("rated_count", "0"))
                .put("status_images", images).put("status_videos", videos).put("status_medias", medias)
                .put("event_categories", categories).put("event_modules", modules);
    }

    private static JSONObject status(ApiServer api, String id) {
        JSONObject status = api.table("statuses").get(id);
        if (status == null) throw new ApiServer.Status(404, "No such post");
        return status;
    }

    private static int commentsOf(ApiServer api, JSONObject status) {
        try {
            return comments(api, "feed", status.getString("id")).size();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JSONObject> comments(ApiServer api, String module, String moduleId) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject comment : api.table("comments").values()) {
            if (comment.getString("module").equals(module) && comment.getString("module_id").equals(moduleId)) rows.add(comment);
        }
        return rows;
    }

    private static JSONObject counts(ApiServer api, ApiServer.Request r, boolean likes) throws JSONException {
        r.requireUser();
        JSONArray data = new JSONArray();
        for (String pair : r.path(2).split(",")) {
            JSONObject status = api.table("statuses").get(pair.split("-")[0]);
            if (status == null) continue;
            data.put(new JSONObject().put("id", Integer.parseInt(status.getString("id")))
                    .put("count", likes ? status.getJSONArray("likes").length() : commentsOf(api, status)));
        }
        return ApiServer.reply(0, "").put("data", data);
    }

    private static JSONObject tube(ApiServer api, ApiServer.Request r, String userId) throws JSONException {
        JSONObject me = r.requireUser();
        List<JSONObject[]> rows = new ArrayList<>();
        List<JSONObject> statuses = new ArrayList<>(api.table("statuses").values());
        Collections.reverse(statuses);
        for (JSONObject status : statuses) {
            if (userId != null ? !status.getString("user_id").equals(userId) : !visible(status, me) && !status.getString("user_id").equals(me.getString("id"))) continue;
            JSONArray ids = status.getJSONArray("attachment_ids");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject file = api.table("attachments").get(ids.getString(i));
                if (file != null && isVideo(file)) rows.add(new JSONObject[]{status, file});
            }
        }
        JSONObject filter = filter(r);
        int skip = skip(filter), limit = filter.has("limit") ? Integer.parseInt(filter.getString("limit").trim()) : rows.size();
        JSONArray data = new JSONArray();
        for (int i = skip; i < Math.min(rows.size(), skip + limit); i++) {
            JSONObject status = rows.get(i)[0], file = rows.get(i)[1];
            JSONObject author = api.table("users").get(status.getString("user_id"));
            String url = file.getString("s3_url");
            data.put(new JSONObject()
                    .put("content", new JSONObject().put("id", Integer.parseInt(status.getString("id"))).put("subject", status.getString("subject"))
                            .put("like_count", status.getJSONArray("likes").length()).put("comment_count", commentsOf(api, status))
                            .put("liked_user", indexOf(status.getJSONArray("likes"), me.getString("id")) >= 0 ? 1 : 0))
                    .put("user", new JSONObject().put("user_id", Integer.parseInt(author.getString("id"))).put("first_name", profile(author).getString("first_name")))
                    .put("s3_url", url).put("image_s3_url", url.replaceFirst("\\.\\w+$", ".png"))
                    .put("views_count_display", String.valueOf(status.optInt("views")))
                    .put("user_profile_url", author.optString("profile_url"))
                    .put("foreign_id", Integer.parseInt(status.getString("id"))).put("live_flag", url.endsWith(".m3u8") ? 1 : 0)
                    .put("attachment_id", Integer.parseInt(file.getString("id"))));
        }
        int to = skip + data.length();
        return ApiServer.reply(0, "").put("_metadata", new JSONObject().put("total", rows.size()).put("to", to)).put("data", data);
    }

    // ==================================================================== people helpers

    private static JSONObject person(ApiServer api, JSONObject user, JSONObject me) throws JSONException {
        int[] counts = followCounts(api, user.getString("id"));
        String follow = follows(api, me, user) ? "1" : "0";
        return new JSONObject().put("id", user.getString("id")).put("profile_url", user.optString("profile_url"))
                .put("first_name", profile(user).getString("first_name")).put("user_unique_name", user.optString("username"))
                .put("user_profiles", profile(user))
                .put("follow", follow).put("following", follow).put("followers", "0")
                .put("followers_count", String.valueOf(counts[0])).put("following_count", String.valueOf(counts[1]))
                .put("other_user_friend", new JSONArray()).put("user_friend", new JSONArray());
    }

    private static JSONObject follow(ApiServer api, ApiServer.Request r, boolean follow) throws JSONException {
        JSONObject me = r.requireUser();
        JSONObject other = api.table("users").get(r.path(1));
        if (other == null) throw new ApiServer.Status(404, "No such user");
        if (other.getString("id").equals(me.getString("id"))) return ApiServer.reply(1, "You cannot follow yourself");
        for (JSONObject f : new ArrayList<>(api.table("user_friends").values())) {
            if (f.optString("user_id").equals(me.getString("id")) && f.optString("other_user_id").equals(other.getString("id"))) {
                api.table("user_friends").remove(f.getString("id"));
            }
        }
        if (follow) api.insert("user_friends", new JSONObject().put("user_id", me.getString("id")).put("other_user_id", other.getString("id")));
        int[] counts = followCounts(api, other.getString("id"));
        return ApiServer.reply(0, follow ? "Followed" : "Unfollowed").put("data", new JSONObject()
                .put("followers_count", counts[0]).put("following_count", counts[1]));
    }

    /** followuser/{id}/followers or /following: answers data.data[]. */
    private static JSONObject follows(ApiServer api, ApiServer.Request r, boolean followers) throws JSONException {
        r.requireUser();
        JSONArray rows = new JSONArray();
        for (JSONObject f : api.table("user_friends").values()) {
            String other = followers ? (f.optString("other_user_id").equals(r.path(1)) ? f.optString("user_id") : null)
                    : (f.optString("user_id").equals(r.path(1)) ? f.optString("other_user_id") : null);
            JSONObject user = other == null ? null : api.table("users").get(other);
            if (user == null) continue;
            rows.put(new JSONObject().put("user_id", user.getString("id")).put("first_name", profile(user).getString("first_name"))
                    .put("organization", profile(user).getString("organization")).put("profile_url", user.optString("profile_url")));
        }
        return ApiServer.reply(0, "").put("data", new JSONObject().put("data", rows));
    }

    private static boolean follows(ApiServer api, JSONObject me, JSONObject other) throws JSONException {
        for (JSONObject f : api.table("user_friends").values()) {
            if (f.optString("user_id").equals(me.getString("id")) && f.optString("other_user_id").equals(other.getString("id"))) return true;
        }
        return false;
    }

    /** {followers, following} of the user. */
    private static int[] followCounts(ApiServer api, String id) {
        int[] counts = new int[2];
        for (JSONObject f : api.table("user_friends").values()) {
            if (f.optString("other_user_id").equals(id)) counts[0]++;
            if (f.optString("user_id").equals(id)) counts[1]++;
        }
        return counts;
    }

    private static List<JSONObject> moduleLikes(ApiServer api, String module, String id) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject like : api.table("module_likes").values()) {
            if (like.getString("module").equals(module) && like.getString("module_id").equals(id)) rows.add(like);
        }
        return rows;
    }

    private static boolean liked(List<JSONObject> likes, JSONObject me) throws JSONException {
        for (JSONObject like : likes) {
            if (like.getString("user_id").equals(me.getString("id"))) return true;
        }
        return false;
    }

    private static boolean joined(ApiServer api, JSONObject group, String me) throws JSONException {
        for (JSONObject invite : api.table("group_contact_invites").values()) {
            if (invite.optString("group_contact_id").equals(group.getString("id")) && invite.optString("to_user_id").equals(me)
                    && invite.optString("is_joined").equals("1")) return true;
        }
        return false;
    }

    /** The user's profile with the keys these screens read, "" when never set. */
    private static JSONObject profile(JSONObject user) throws JSONException {
        JSONObject profile = user.getJSONObject("user_profiles");
        for (String key : new String[]{"first_name", "organization", "occupation", "address"}) {
            if (!profile.has(key)) profile.put(key, "");
        }
        return profile;
    }

    // ==================================================================== request helpers

    /** The "filter" parameter as JSON ({} when absent). */
    private static JSONObject filter(ApiServer.Request r) {
        String filter = r.param("filter");
        try {
            return filter == null ? new JSONObject() : new JSONObject(filter.trim());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The text of the first "like" in the filter ("%text%"), lower case, or null. */
    private static String like(String filter) {
        if (filter == null) return null;
        Matcher m = Pattern.compile("\"like\":\"%([^%\"]*)%\"").matcher(filter);
        return m.find() ? m.group(1).toLowerCase(Locale.ROOT) : null;
    }

    private static int skip(JSONObject filter) {
        String skip = filter.optString("skip", "0").trim();
        return skip.isEmpty() ? 0 : Integer.parseInt(skip);
    }

    private static <T> List<T> page(List<T> rows, JSONObject filter) {
        int skip = Math.min(skip(filter), rows.size());
        String limit = filter.optString("limit", "").trim();
        int end = limit.isEmpty() ? rows.size() : Math.min(rows.size(), skip + Integer.parseInt(limit));
        return rows.subList(skip, end);
    }

    private static String value(ApiServer.Request r, String key, String otherwise) {
        String value = r.param(key);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    /** The "value" ids of a list the app sends as text, e.g. [{"display":"Ann","value":"3"}]. */
    private static JSONArray ids(String list) {
        JSONArray ids = new JSONArray();
        if (list == null) return ids;
        Matcher m = Pattern.compile("\"value\"\\s*:\\s*\"?(\\d+)").matcher(list);
        while (m.find()) ids.put(m.group(1));
        if (ids.length() == 0) return numbers(list);
        return ids;
    }

    /** Every number in the text, e.g. "[12, 34]". */
    private static JSONArray numbers(String list) {
        JSONArray numbers = new JSONArray();
        if (list == null) return numbers;
        Matcher m = NUMBER.matcher(list);
        while (m.find()) numbers.put(m.group());
        return numbers;
    }

    private static int indexOf(JSONArray array, String value) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equals(value)) return i;
        }
        return -1;
    }

    private static boolean isVideo(JSONObject file) {
        String type = (file.optString("mimetype") + " " + file.optString("s3_url")).toLowerCase(Locale.ROOT);
        return type.contains("mp4") || type.contains("3gp") || type.contains("mov") || type.contains("m3u8");
    }

    /** A small plain image, served for the seeded banner. */
    private static byte[] png() {
        try {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 2, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    // ==================================================================== data

    private static void seed(ApiServer api) throws JSONException {
        String[][] people = {
                {"9000000101", "Asha Raman", "City Runners", "Runner", "Chennai"},
                {"9000000102", "Ben Okafor", "Harbour Cricket Club", "Coach", "Kochi"},
                {"9000000103", "Chitra Iyer", "Lotus Yoga", "Yoga teacher", "Bengaluru"},
        };
        String[] coaching = {null, "101", "108"};
        String[] classes = {null, "1", "0"};
        for (int i = 0; i < people.length; i++) {
            JSONObject user = api.insert("users", new JSONObject().put("username", people[i][0]).put("mobile", people[i][0])
                    .put("email", "").put("profile_url", "")
                    .put("user_profiles", new JSONObject().put("first_name", people[i][1]).put("organization", people[i][2])
                            .put("occupation", people[i][3]).put("address", people[i][4])));
            if (coaching[i] != null) {
                api.insert("coaches", new JSONObject().put("user_id", user.getString("id")).put("subcategory_id", coaching[i])
                        .put("coach_classes_count", Integer.parseInt(classes[i])));
            }
            api.insert("statuses", new JSONObject().put("user_id", user.getString("id"))
                    .put("subject", new String[]{"Morning run done #running", "Nets open on Saturday #cricket", "New batch starts Monday #yoga"}[i])
                    .put("content", "status").put("flag", "status").put("post_type", "regular_post").put("privacy", "0")
                    .put("created", "2026-12-1" + i + " 07:30:00").put("attachment_ids", new JSONArray()).put("members", new JSONArray())
                    .put("events", new JSONArray()).put("groups", new JSONArray()).put("categories", new JSONArray())
                    .put("subcategories", new JSONArray()).put("likes", new JSONArray()).put("views", 0)
                    .put("forward_id", "0").put("preview_url", "").put("topic_id", "0"));
        }
        api.insert("banners", new JSONObject().put("id", "invite").put("flag", "Invite").put("images_url", api.host + "/api/v1/files/banner_invite.png"));
        api.files.put("banner_invite.png", png());
        api.insert("articles", new JSONObject().put("title", "Five warm-ups before a run").put("description", "Loosen up in ten minutes.")
                .put("url", api.host + "/api/v1/files/article1.html").put("publishedAt", "2026-12-01T08:00:00Z"));
        api.insert("articles", new JSONObject().put("title", "Choosing a yoga class").put("description", "What to ask before you join.")
                .put("url", api.host + "/api/v1/files/article2.html").put("publishedAt", "2026-12-05T08:00:00Z"));
    }
}
