package howdy.stub.api;

import static howdy.stub.api.ApiServer.blank;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Community, jobs, fitness, meetings and funding. The community lists themselves
 * (topics, questions, birthdays, counts) are GroupsEndpoints'; this class adds what is posted to
 * them and what hangs off them. Tables (records are JSON objects, by id):
 * - community (shared with GroupsEndpoints): a topic, job, question or birthday wish {id, flag,
 *   module_id, module_name ("0" and "all" for everyone's), title, description, user_id, created,
 *   category_id, sub_category_id}; a job also {address, email, mobile, organization_id, status
 *   open|closed}.
 * - organizations: who offers a job {id, name}.
 * - job_applications: {id, job_id, user_id, active (1 applied, 0 withdrawn), created}; one record
 *   per application, so the times a user applied to a job are counted.
 * - statuses, attachments (SocialEndpoints'): a topic's chat messages are the posts whose
 *   topic_id is the topic.
 * - meetings: a user's meeting room {id (the meeting id), user_id, meeting_password, name,
 *   started 0|1}.
 * - evaluations: a user's five-test fitness evaluation {id, user_id, step, gender_id, age, dob,
 *   weight, height, height_type, the tests (1 met, 2 not met) flexibility_toe_touch,
 *   flexibility_sit_reach, strength_sit_up, speed, stamina, their counts and times, total,
 *   issue_by, issuer_id}; evaluation_targets: what a test asks {gender_id, age_min, age_max, ...}.
 * - subscriptions: yearly membership payments {user_id, partner_id, final_amount, payment_gateway
 *   (its key) and payment_gateway_id (the id the checkout is posted to), status}; the payment
 *   stand-in leaves them "unpaid".
 * - wallet_orders: cash added to the wallet or donated {user_id, partner_id, final_amount, method
 *   and method_id (what a donation is for, e.g. "fundraisers" and the event id), payment_gateway_id,
 *   status}; the payment stand-in leaves them "unpaid".
 */
public class CommunityEndpoints implements ApiServer.Part {

    static final Pattern NUMBER_AFTER = Pattern.compile("\"(gender_id|gte)\"\\s*:\\s*(\\d+)");

    @Override
    public void register(ApiServer api) {
        try {
            seed(api);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        // ---------------------------------------------------------------- community posts
        // A new topic, job, question or wish; with "id" the author's post is edited.
        api.route("POST", "community", r -> {
            JSONObject user = r.requireUser();
            if (blank(r.param("title")) || blank(r.param("flag")) || blank(r.param("module_id"))) {
                return ApiServer.reply(1, "Title required");
            }
            JSONObject item;
            if (!blank(r.param("id"))) {
                item = api.table("community").get(r.param("id"));
                if (item == null || !item.optString("user_id").equals(user.getString("id"))) return ApiServer.reply(1, "Not your post");
            } else {
                item = new JSONObject().put("user_id", user.getString("id")).put("created", now())
                        .put("category_id", "0").put("sub_category_id", "0").put("status", "open");
            }
            for (String key : new String[]{"flag", "title", "description", "module_id", "module_name", "address", "email", "mobile", "organization_id"}) {
                if (r.param(key) != null) item.put(key, r.param(key));
            }
            if (!item.has("description")) item.put("description", "");
            api.insert("community", item);
            return ApiServer.reply(0, "Posted").put("id", item.get("id"));
        });

        // ---------------------------------------------------------------- jobs
        // Jobs of a community, as the viewer sees them; search={"title", "latitude", "longitude"}
        // narrows them by title.
        api.route("GET", "community/job/*/*", r -> {
            JSONObject me = r.requireUser();
            JSONObject search = r.param("search") == null ? new JSONObject() : new JSONObject(r.param("search"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject job : GroupsEndpoints.community(api, "job", r.path(2), r.path(3))) {
                String title = search.optString("title").toLowerCase(Locale.ROOT);
                if (job.optString("title").toLowerCase(Locale.ROOT).contains(title)) rows.add(job(api, job, me));
            }
            return GroupsEndpoints.communityPage(rows, ClassesEndpoints.filter(r));
        });

        // Apply (seeker_flag 1) or withdraw (0); the applicant is the token's user.
        api.route("POST", "community/apply", r -> {
            JSONObject me = r.requireUser();
            JSONObject job = api.table("community").get(String.valueOf(r.param("job_id")));
            if (job == null || !job.optString("flag").equals("job")) return ApiServer.reply(1, "No such job");
            JSONObject active = application(api, job, me);
            if ("0".equals(r.param("seeker_flag"))) {
                if (active == null) return ApiServer.reply(1, "You have not applied for this job");
                active.put("active", 0);
                return ApiServer.reply(0, "Withdrawn");
            }
            if (job.optString("user_id").equals(me.getString("id"))) return ApiServer.reply(1, "This is your job");
            if (active != null) return ApiServer.reply(1, "Already applied");
            if (appliedCount(api, job, me) >= 3) return ApiServer.reply(1, "You can not apply for this job again");
            api.insert("job_applications", new JSONObject().put("job_id", job.getString("id")).put("user_id", me.getString("id"))
                    .put("active", 1).put("created", now()));
            return ApiServer.reply(0, "Applied");
        });

        // One job, its fields at the top level (as a notification opens it) and in data.
        api.route("POST", "communityview/*", r -> {
            JSONObject me = r.requireUser();
            JSONObject job = api.table("community").get(r.path(1));
            if (job == null) return ApiServer.reply(1, "No such job");
            JSONObject view = job(api, job, me);
            JSONObject answer = ApiServer.reply(0, "").put("data", new JSONArray().put(view));
            for (Iterator<String> keys = view.keys(); keys.hasNext(); ) {
                String key = keys.next();
                answer.put(key, view.get(key));
            }
            return answer;
        });

        // The dashboards' lists: recruiter/{total|open|closed}_position (jobs the user posted),
        // recruiter/{open|closed}_applied (applications to them), jobapplicant/{...}_applied (the
        // user's own applications) and jobapplicant/total_position (every job).
        api.route("GET", "jobs/*/*", r -> {
            JSONObject me = r.requireUser();
            return GroupsEndpoints.communityPage(jobs(api, me, r.path(1), r.path(2)), ClassesEndpoints.filter(r));
        });

        // Applications to the user's jobs: job_applied/0 to all of them (the recruiter's cards),
        // job_applied/{job} to that one.
        api.route("GET", "job_applied/*", r -> {
            JSONObject me = r.requireUser();
            List<JSONObject> rows;
            if (r.path(1).equals("0")) {
                rows = jobs(api, me, "recruiter", "total_applied");
            } else {
                JSONObject job = api.table("community").get(r.path(1));
                if (job == null || !job.optString("user_id").equals(me.getString("id"))) return ApiServer.reply(1, "Not your job");
                rows = new ArrayList<>();
                for (JSONObject a : api.table("job_applications").values()) {
                    if (a.getString("job_id").equals(job.getString("id")) && a.getInt("active") == 1) rows.add(applicationRow(api, job, a, me));
                }
            }
            return GroupsEndpoints.communityPage(rows, ClassesEndpoints.filter(r));
        });

        api.route("GET", "jobdashboard", r -> {
            JSONObject me = r.requireUser();
            JSONObject recruiter = new JSONObject();
            for (String status : new String[]{"total_position", "open_position", "closed_position", "open_applied", "closed_applied"}) {
                recruiter.put(status, String.valueOf(jobs(api, me, "recruiter", status).size()));
            }
            JSONObject applicant = new JSONObject();
            for (String status : new String[]{"total_position", "open_applied", "closed_applied"}) {
                applicant.put(status, String.valueOf(jobs(api, me, "jobapplicant", status).size()));
            }
            return ApiServer.reply(0, "").put("data", new JSONObject().put("recruiter", recruiter).put("jobapplicant", applicant));
        });

        // ---------------------------------------------------------------- topic chat and wishes
        // A topic's messages (the posts made with its topic_id), newest first, with the topic's
        // title and description.
        api.route("GET", "topicchat/*", r -> {
            r.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject status : api.table("statuses").values()) {
                if (status.optString("topic_id").equals(r.path(1))) rows.add(message(api, status, status.optString("subject")));
            }
            JSONObject topic = api.table("community").get(r.path(1));
            return chat(rows, r).put("topic_title", topic == null ? "" : topic.optString("title"))
                    .put("description", topic == null ? "" : topic.optString("description"));
        });

        // A new chat message's notice to the topic's followers; notifications are a device service,
        // so it is only acknowledged.
        api.route("POST", "postmessenger/*/*", r -> {
            r.requireUser();
            return ApiServer.reply(0, "Sent");
        });

        // The birthday wishes posted in a community, wishes/{member row}/{module id}/{module name}.
        api.route("GET", "wishes/*/*/*", r -> {
            r.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject wish : GroupsEndpoints.community(api, "birthday", r.path(2), r.path(3))) {
                rows.add(message(api, wish, wish.optString("title") + "\n" + wish.optString("description")));
            }
            return chat(rows, r);
        });

        // ---------------------------------------------------------------- meetings
        // The user's own meeting room, made on first use.
        api.route("GET", "getmeetingid", r -> {
            JSONObject room = room(api, r.requireUser());
            return ApiServer.reply(0, "").put("meeting_id", room.getString("id")).put("meeting_password", room.getString("meeting_password"));
        });

        // Hosting: with meetingName the host opens the room (createmeeting, startmeeting with the
        // room's meeting_id); without it a guest asks to join with the room's password.
        api.route("POST", "createmeeting", r -> {
            JSONObject room = room(api, r.requireUser());
            if (blank(r.param("meetingName"))) return ApiServer.reply(1, "").put("data", new JSONObject().put("returncode", "FAILED").put("message", "Enter the topic"));
            room.put("name", r.param("meetingName")).put("started", 1);
            if (!blank(r.param("attendeePW"))) room.put("meeting_password", r.param("attendeePW"));
            return ApiServer.reply(0, "").put("data", new JSONObject().put("returncode", "SUCCESS").put("message", "Meeting started"));
        });
        api.route("POST", "startmeeting", r -> {
            JSONObject me = r.requireUser();
            JSONObject room = api.table("meetings").get(String.valueOf(r.param("meeting_id")));
            JSONObject data = new JSONObject().put("encode_url", "").put("encode_end_url", "");
            if (room == null) return ApiServer.reply(0, "").put("data", data.put("message", "No meeting with this id"));
            if (!blank(r.param("meetingName"))) {
                if (!room.getString("user_id").equals(me.getString("id"))) return ApiServer.reply(0, "").put("data", data.put("message", "Not your meeting"));
            } else if (!room.getString("meeting_password").equals(r.param("attendeePW"))) {
                return ApiServer.reply(0, "").put("data", data.put("message", "Wrong meeting password"));
            } else if (room.getInt("started") != 1) {
                return ApiServer.reply(0, "").put("data", data.put("message", "The meeting has not started yet"));
            }
            String room_url = "room-" + room.getString("id");
            return ApiServer.reply(0, "").put("data", data.put("encode_url", room_url).put("encode_end_url", room_url + "-end").put("message", ""));
        });
        // The host ends or restarts the room by its id.
        api.route("GET", "updatemeetingid/*/*", r -> {
            JSONObject me = r.requireUser();
            JSONObject room = api.table("meetings").get(r.path(1));
            if (room == null || !room.getString("user_id").equals(me.getString("id"))) return ApiServer.reply(1, "Not your meeting");
            room.put("started", r.path(2).equals("start") ? 1 : 0);
            return ApiServer.reply(0, "Meeting updated");
        });
        // A joining link: data is [] while the room does not exist or has not started.
        ApiServer.Handler check = r -> {
            r.requireUser();
            JSONObject room = api.table("meetings").get(r.path(1));
            if (room == null) return ApiServer.reply(1, "No meeting with this id").put("data", new JSONArray());
            if (room.getInt("started") != 1) return ApiServer.reply(1, "The meeting has not started yet").put("data", new JSONArray());
            return ApiServer.reply(0, "").put("data", new JSONObject().put("meeting_id", room.getString("id")).put("name", room.optString("name")));
        };
        api.route("GET", "checkmeetingid/*", check);
        api.route("GET", "checkusermeetingid/*", check);

        // ---------------------------------------------------------------- fitness
        // The user's evaluation in progress or done; data is {} before the first save.
        api.route("GET", "evalutionratings", r -> {
            JSONObject evaluation = evaluation(api, r.requireUser());
            return ApiServer.reply(0, "").put("data", evaluation == null ? new JSONObject() : evaluation);
        });

        // Saves the wizard's page; step "5" (the last test answered) scores it: total is the
        // number of tests met.
        api.route("POST", "evalutionratings", r -> {
            JSONObject me = r.requireUser();
            JSONObject evaluation = evaluation(api, me);
            if (evaluation == null) {
                evaluation = new JSONObject().put("user_id", me.getString("id")).put("issue_by", "Self evaluation")
                        .put("issuer_id", me.getString("id")).put("total", 0).put("created", now());
            }
            for (String key : new String[]{"gender_id", "height_type", "age", "weight", "height", "flexibility_toe_touch",
                    "flexibility_sit_reach", "strength_sit_up", "speed", "stamina", "flexibility_toe_touch_count", "speed_time",
                    "stamina_time", "strength_sit_up_count", "dob", "step"}) {
                String value = r.param(key);
                evaluation.put(key, value == null || value.equals("null") ? "" : value);
            }
            if (evaluation.getString("step").equals("5")) {
                int total = 0;
                for (String test : new String[]{"flexibility_toe_touch", "flexibility_sit_reach", "strength_sit_up", "speed", "stamina"}) {
                    if (evaluation.getString(test).equals("1")) total++;
                }
                evaluation.put("total", total);
            }
            api.insert("evaluations", evaluation);
            return new JSONObject().put("success", String.valueOf(evaluation.get("id")))
                    .put("data", new JSONObject().put("step", evaluation.getString("step")).put("total", String.valueOf(evaluation.get("total"))));
        });

        // Finished evaluations, newest first, 15 a page (evalutionratings/{page}).
        api.route("GET", "evalutionratings/*", r -> {
            r.requireUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : api.table("evaluations").values()) {
                if (e.optString("step").equals("5")) rows.add(0, card(api, e));
            }
            JSONArray data = new JSONArray();
            int page = Integer.parseInt(r.path(1).trim());
            for (int i = page * 15; i < rows.size() && i < page * 15 + 15; i++) data.put(rows.get(i));
            return ApiServer.reply(0, "").put("data", data);
        });

        // Age in years of a "d-m-y" date of birth.
        api.route("POST", "calcage", r -> {
            LocalDate dob = LocalDate.parse(String.valueOf(r.param("dob")), DateTimeFormatter.ofPattern("d-M-yyyy"));
            return ApiServer.reply(0, "").put("data", new JSONObject().put("age", Period.between(dob, LocalDate.now()).getYears()));
        });

        // The targets of the tests for a gender and an age (the filter's gender_id and age_max gte).
        api.route("GET", "checkevalutions", r -> {
            r.requireUser();
            String gender = "1";
            int age = 0;
            Matcher m = NUMBER_AFTER.matcher(String.valueOf(r.param("filiter")));
            while (m.find()) {
                if (m.group(1).equals("gender_id")) gender = m.group(2);
                else age = Integer.parseInt(m.group(2));
            }
            for (JSONObject target : api.table("evaluation_targets").values()) {
                if (target.getString("gender_id").equals(gender) && target.getInt("age_min") <= age && age <= target.getInt("age_max")) {
                    return ApiServer.reply(0, "").put("data", new JSONObject().put("data", target));
                }
            }
            return ApiServer.reply(1, "No targets for this age").put("data", new JSONObject());
        });

        // ---------------------------------------------------------------- events and payments
        // The events the user created.
        api.route("GET", "myevents", r -> {
            JSONObject me = r.requireUser();
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject event : api.table("events").values()) {
                if (event.optString("user_id").equals(me.getString("id"))) mine.add(event);
            }
            return EventsEndpoints.page(api, mine, me, r);
        });

        // The yearly membership checkout: the order is kept, and the payment stand-in leaves it
        // unpaid; the gateway's page goes on to the failure address.
        api.route("POST", "useryearlysubscription/*", r -> {
            JSONObject me = r.requireUser();
            api.insert("subscriptions", new JSONObject().put("user_id", me.getString("id")).put("partner_id", r.param("partner_id"))
                    .put("final_amount", r.param("final_amount")).put("payment_gateway", r.param("payment_gateway"))
                    .put("payment_gateway_id", r.path(1)).put("status", "unpaid"));
            return ApiServer.declined(r);
        });

        // Add cash or donate: the order is kept, and the payment stand-in leaves it unpaid; the
        // gateway's page goes on to the failure address.
        api.route("POST", "addtowallet", r -> {
            JSONObject me = r.requireUser();
            api.insert("wallet_orders", new JSONObject().put("user_id", me.getString("id")).put("partner_id", r.param("partner_id"))
                    .put("final_amount", r.param("final_amount")).put("method", r.param("method")).put("method_id", r.param("id"))
                    .put("payment_gateway_id", r.param("payment_gateway_id")).put("status", "unpaid"));
            return ApiServer.declined(r);
        });
    }

    // ---- jobs

    /** A job as the viewer sees it: who offers it and whether the viewer applied. */
    static JSONObject job(ApiServer api, JSONObject job, JSONObject me) throws JSONException {
        JSONObject row = new JSONObject(job.toString());
        JSONObject organization = api.table("organizations").get(job.optString("organization_id"));
        row.put("organizationname", organization == null ? "" : organization.getString("name"));
        boolean applied = application(api, job, me) != null;
        row.put("seeker_flag", applied ? 0 : 1).put("applieddata", applied ? 0 : 1).put("applied_count", appliedCount(api, job, me));
        return row;
    }

    /** An application as a job row, with the applicant's name; user_id stays the poster's. */
    static JSONObject applicationRow(ApiServer api, JSONObject job, JSONObject application, JSONObject me) throws JSONException {
        JSONObject applicant = api.table("users").get(application.getString("user_id"));
        return job(api, job, me).put("applicant_id", application.getString("user_id"))
                .put("first_name", GroupsEndpoints.profile(applicant, "first_name")).put("applied_on", application.getString("created"));
    }

    static JSONObject application(ApiServer api, JSONObject job, JSONObject user) throws JSONException {
        for (JSONObject a : api.table("job_applications").values()) {
            if (a.getString("job_id").equals(job.getString("id")) && a.getString("user_id").equals(user.getString("id")) && a.getInt("active") == 1) return a;
        }
        return null;
    }

    static int appliedCount(ApiServer api, JSONObject job, JSONObject user) throws JSONException {
        int count = 0;
        for (JSONObject a : api.table("job_applications").values()) {
            if (a.getString("job_id").equals(job.getString("id")) && a.getString("user_id").equals(user.getString("id"))) count++;
        }
        return count;
    }

    /** The rows of a dashboard list; "open" and "closed" follow the job's status. */
    static List<JSONObject> jobs(ApiServer api, JSONObject me, String who, String list) throws JSONException {
        String status = list.startsWith("open") ? "open" : list.startsWith("closed") ? "closed" : null;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject job : api.table("community").values()) {
            if (!job.optString("flag").equals("job") || status != null && !job.optString("status").equals(status)) continue;
            boolean mine = job.optString("user_id").equals(me.getString("id"));
            if (who.equals("recruiter") && list.endsWith("_applied")) {
                if (!mine) continue;
                for (JSONObject a : api.table("job_applications").values()) {
                    if (a.getString("job_id").equals(job.getString("id")) && a.getInt("active") == 1) rows.add(applicationRow(api, job, a, me));
                }
            } else if (who.equals("recruiter")) {
                if (mine) rows.add(job(api, job, me));
            } else if (list.endsWith("_applied")) {
                JSONObject a = application(api, job, me);
                if (a != null) rows.add(applicationRow(api, job, a, me));
            } else {
                rows.add(job(api, job, me));
            }
        }
        return rows;
    }

    // ---- chat

    /** A page of chat rows; the chat screens read data and _metadata even when there are none. */
    static JSONObject chat(List<JSONObject> rows, ApiServer.Request r) throws JSONException {
        JSONObject page = GroupsEndpoints.communityPage(rows, ClassesEndpoints.filter(r));
        return page.put("error", new JSONObject().put("code", 0).put("message", ""));
    }

    /** A chat row: the text, who wrote it and when, with the first picture attached. */
    static JSONObject message(ApiServer api, JSONObject post, String subject) throws JSONException {
        JSONObject author = api.table("users").get(post.optString("user_id"));
        String attachment = "";
        JSONArray ids = post.optJSONArray("attachment_ids");
        if (ids != null && ids.length() > 0) {
            JSONObject file = api.table("attachments").get(ids.getString(0));
            if (file != null) attachment = file.optString("s3_url");
        }
        JSONArray likes = post.optJSONArray("likes");
        return new JSONObject().put("id", post.get("id")).put("subject", subject).put("user_id", post.optString("user_id"))
                .put("first_name", GroupsEndpoints.profile(author, "first_name"))
                .put("user_image_url", author == null ? "" : author.optString("profile_url")).put("created", post.optString("created"))
                .put("attachment_url", attachment).put("like_count", likes == null ? 0 : likes.length()).put("comment_count", 0);
    }

    // ---- meetings

    static JSONObject room(ApiServer api, JSONObject user) throws JSONException {
        for (JSONObject room : api.table("meetings").values()) {
            if (room.getString("user_id").equals(user.getString("id"))) return room;
        }
        return api.insert("meetings", new JSONObject().put("id", String.valueOf(100000 + user.getInt("id")))
                .put("user_id", user.getString("id")).put("meeting_password", String.format("%06d", (int) (Math.random() * 1000000)))
                .put("name", "").put("started", 0));
    }

    // ---- fitness

    static JSONObject evaluation(ApiServer api, JSONObject user) throws JSONException {
        for (JSONObject e : api.table("evaluations").values()) {
            if (e.getString("user_id").equals(user.getString("id")) && !e.optString("step").equals("5")) return e;
        }
        return null;
    }

    /** A finished evaluation with the names and pictures of whom it is for and who gave it. */
    static JSONObject card(ApiServer api, JSONObject evaluation) throws JSONException {
        JSONObject user = api.table("users").get(evaluation.getString("user_id"));
        JSONObject issuer = api.table("users").get(evaluation.getString("issuer_id"));
        return new JSONObject(evaluation.toString()).put("first_name", GroupsEndpoints.profile(user, "first_name"))
                .put("profile_url", user == null ? "" : user.optString("profile_url"))
                .put("issuer_first_name", GroupsEndpoints.profile(issuer, "first_name"))
                .put("issuer_profile_url", issuer == null ? "" : issuer.optString("profile_url"));
    }

    // ----


    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    private static void seed(ApiServer api) throws JSONException {
        api.insert("organizations", new JSONObject().put("id", "1").put("name", "Riverside Sports Club"));
        api.insert("organizations", new JSONObject().put("id", "2").put("name", "City Fitness Centre"));
        // Targets per gender (1 male, 2 female) for ages 17 to 35 and 36 to 100.
        String[][] targets = {
                {"1", "17", "35", "1600", "12"}, {"1", "36", "100", "1600", "14"},
                {"2", "17", "35", "1200", "14"}, {"2", "36", "100", "1200", "16"}};
        for (String[] t : targets) {
            api.insert("evaluation_targets", new JSONObject().put("gender_id", t[0]).put("age_min", Integer.parseInt(t[1]))
                    .put("age_max", Integer.parseInt(t[2])).put("flexibility_toe_touch", "Touch your toes with straight knees")
                    .put("flexibility_sit_reach", "Reach 5 cm past your toes").put("strength_sit_up", "30")
                    .put("speed_run_distance", "50").put("speed_run_distance_text", "metres").put("speed_run_time", "9")
                    .put("speed_run_time_text", "seconds").put("stamina_distance", t[3]).put("stamina_distance_text", "metres")
                    .put("stamina_time", t[4]).put("stamina_time_text", "minutes"));
        }
    }
}
