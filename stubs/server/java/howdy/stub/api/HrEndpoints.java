/*
 * Serves the HR routes of the emulated server from in-memory JSON tables held by ApiServer.
 * register first seeds fixed termination reasons and verification types, then binds each route to
 * a lambda that reads or changes those tables directly. Owning a company (a group_type 5 contact
 * whose user_id is the caller) gates offers, employee records and reviews. Person lookups go
 * through identify, which matches users by Aadhaar number and by the trailing digits of a mobile
 * number. No outside service is reached: verification orders are priced from the seeded types and
 * are never paid.
 */
package howdy.stub.api;

import static howdy.stub.api.ApiServer.blank;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * HR: offer letters, reporting an employee or an offer, employee records and their
 * termination review, background verification and its payment, trust score search, appraisals
 * and companies; and the portal's signed-in web pages (autologin/..., see portal). Tables
 * (records are JSON objects, by id):
 * - group_contacts: a company is a group_contact of group_type 5 {title, user_id (owner), company_id
 *   (its own id), address, profile_url, user {completion}, user_profiles, is_group 1, is_deleted 0;
 *   optionally access_level, partner_id, is_recruiter, "0" or 0 when absent}.
 * - users: a person may carry "aadhaar", the Aadhaar number known for them.
 * - offers: {id, company_id, company_name, user_id (who gave it), to_user_id (the person's user or
 *   "0"), mobile, aadhaar, name, email, join_date, expiry_date, description, company_details,
 *   terms_and_condition, video_url_1..3, employee_fulltime_employment, status (offer_sent,
 *   offer_accepted, offer_rejected, offer_withdrawn), status_log, resent, ...}.
 * - employee_users: a person's record at a company {id, user_id, company_id, employer_id,
 *   employee_name, employee_email, employee_aadhaar, employee_id, mobile_number, division_id,
 *   manager_name, manager_id, is_manager_account, user_work_details [{start_date, end_date,
 *   position, current_status, user_id, employee_fulltime_employment, ..., department_detail [{
 *   department_name, department_code, department_owner, mobile_number (the owner's), skills,
 *   dc_goals [...]}]}]}.
 * - departments {id, company_id, department_name}, termination_reasons {id, content},
 *   reviews (posted reviews, by employee_id), bg_types {id, title, content, amount},
 *   bg_orders {id, employee_id, requested_by, product_details, product_name, separate_amt,
 *   total_amt, payment_status, razorpay_orderid}; the payment stand-in leaves every order pending.
 */
public class HrEndpoints implements ApiServer.Part {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String NO_RECORD = "No record found";
    static final String MISMATCH = "Employee Details Mismatched.";
    static final String OWNER_ACCESS = "offerletter,addemployee,employeerating,employeelist,employeeresignation";

    @Override
    public void register(ApiServer api) {
        try {
            seed(api);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        // ---- offers

        // A company's offers, newest joining date first, paged by the filter.
        api.route("GET", "give_offer", r -> {
            r.requireUser();
            JSONObject filter = filter(r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject offer : api.table("offers").values()) {
                if (matches(offer, filter.optJSONObject("where"))) rows.add(offer);
            }
            rows.sort((a, b) -> b.optString("join_date").compareTo(a.optString("join_date")));
            return ApiServer.reply(0, "").put("data", page(rows, filter));
        });

        // The offers made to the signed-in user (by user or by mobile number).
        api.route("GET", "give_offer_me", r -> {
            JSONObject me = r.requireUser();
            JSONArray data = new JSONArray();
            for (JSONObject offer : api.table("offers").values()) {
                if (offer.optString("to_user_id").equals(me.getString("id")) || sameMobile(offer.optString("mobile"), me.optString("mobile"))) {
                    data.put(offer);
                }
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        api.route("GET", "give_offer/*", r -> {
            r.requireUser();
            return ApiServer.reply(0, "").put("data", offer(api, r.path(1)));
        });

        // Without an id: a new offer. With the id of an offer and a status: its person accepts
        // or rejects it. With the id and "resend": the company withdraws it.
        api.route("POST", "give_offer", r -> {
            JSONObject me = r.requireUser();
            String id = r.param("id");
            if (blank(id)) return ApiServer.reply(0, "Offer sent").put("data", newOffer(api, me, r));
            JSONObject offer = offer(api, id);
            if (r.param("resend") != null) {
                if (!ownsCompany(api, me, offer.optString("company_id"))) return ApiServer.reply(1, "Only the company withdraws its offer");
                if (!offer.getString("status").equals("offer_sent")) return ApiServer.reply(1, "Only a sent offer can be withdrawn");
                return ApiServer.reply(0, "Offer withdrawn").put("data", status(offer, "offer_withdrawn"));
            }
            String status = r.param("status");
            boolean mine = offer.optString("to_user_id").equals(me.getString("id")) || sameMobile(offer.optString("mobile"), me.optString("mobile"));
            if (!mine) return ApiServer.reply(1, "This offer was made to someone else");
            boolean open = offer.getString("status").equals("offer_sent")
                    || (offer.getString("status").equals("offer_accepted") && "offer_rejected".equals(status));
            if (!open || !("offer_accepted".equals(status) || "offer_rejected".equals(status))) {
                return ApiServer.reply(1, "This offer can no longer be answered");
            }
            offer.put("to_user_id", me.getString("id")).put("accept_user", me.getString("id"));
            return ApiServer.reply(0, status.equals("offer_accepted") ? "Offer accepted" : "Offer rejected").put("data", status(offer, status));
        });

        api.route("GET", "resendoffer/*", r -> {
            JSONObject me = r.requireUser();
            JSONObject offer = offer(api, r.path(1));
            if (!ownsCompany(api, me, offer.optString("company_id"))) return ApiServer.reply(1, "Only the company resends its offer");
            if (!offer.getString("status").equals("offer_sent")) return ApiServer.reply(1, "Only a sent offer can be resent");
            offer.put("resent", offer.optInt("resent") + 1).put("modified", now());
            return ApiServer.reply(0, "Offer resent to " + offer.getString("name"));
        });

        // How many offers the user's companies have sent.
        api.route("GET", "checktoken", r -> {
            JSONObject me = r.requireUser();
            int sent = 0;
            for (JSONObject offer : api.table("offers").values()) {
                if (offer.optString("user_id").equals(me.getString("id"))) sent++;
            }
            return ApiServer.reply(0, sent + " offers sent");
        });

        // What is known about the person with this mobile number.
        api.route("POST", "checkjobapply", r -> {
            r.requireUser();
            JSONObject person = userByMobile(api, r.param("mobile"));
            if (person == null || blank(person.optString("aadhaar"))) return ApiServer.reply(1, NO_RECORD);
            return ApiServer.reply(0, "").put("user_details", new JSONObject().put("aadhaar", person.getString("aadhaar"))
                    .put("email", person.optString("email")).put("name", name(person)));
        });

        // Valid unless the Aadhaar number is known for someone with another mobile number.
        api.route("POST", "checkAlreadyAadhaarExists", r -> {
            r.requireUser();
            JSONObject holder = userByAadhaar(api, r.param("aadhaar"));
            boolean valid = holder == null || sameMobile(holder.optString("mobile"), r.param("mobile"));
            return ApiServer.reply(0, valid ? "" : MISMATCH).put("data", new JSONObject().put("valid", valid ? "true" : "false"));
        });

        // ---- reporting an employee or an offer

        // The person with this Aadhaar and mobile number, and their record at the company.
        api.route("GET", "reportemployee", r -> {
            r.requireUser();
            Object person;
            try {
                person = person(api, r);
            } catch (Mismatch e) {
                return ApiServer.reply(1, MISMATCH);
            }
            if (!(person instanceof JSONObject)) return ApiServer.reply(1, (String) person);
            JSONObject user = (JSONObject) person;
            JSONObject works = record(api, user.getString("id"), r.param("company_id"));
            return ApiServer.reply(0, "").put("data", new JSONObject().put("employee_name", profile(user, "first_name"))
                    .put("last_name", profile(user, "last_name")).put("mobile", user.optString("mobile"))
                    .put("user_id", user.getString("id")).put("works", works == null ? JSONObject.NULL : works));
        });

        // The same person, with their record at the company and the company's latest offer to them.
        api.route("GET", "reportoffers", r -> {
            r.requireUser();
            Object person;
            try {
                person = person(api, r);
            } catch (Mismatch e) {
                return ApiServer.reply(1, MISMATCH);
            }
            if (!(person instanceof JSONObject)) return ApiServer.reply(1, (String) person);
            JSONObject user = (JSONObject) person;
            JSONObject works = record(api, user.getString("id"), r.param("company_id"));
            JSONObject latest = null;
            for (JSONObject offer : api.table("offers").values()) {
                if (offer.optString("company_id").equals(r.param("company_id"))
                        && (offer.optString("to_user_id").equals(user.getString("id")) || sameMobile(offer.optString("mobile"), user.optString("mobile")))) {
                    latest = offer;
                }
            }
            return ApiServer.reply(0, "").put("data", new JSONObject().put("first_name", profile(user, "first_name"))
                    .put("last_name", profile(user, "last_name")).put("mobile", user.optString("mobile"))
                    .put("works", works == null ? JSONObject.NULL : works).put("offer", latest == null ? JSONObject.NULL : latest));
        });

        // ---- employee records

        // Adds the person's record at the company; the answer's id is the person's user id.
        api.route("PUT", "employee_users", r -> {
            JSONObject me = r.requireUser();
            String company = r.param("company_id");
            if (!ownsCompany(api, me, company)) return ApiServer.reply(1, "Only the company adds its employees");
            JSONObject user;
            try {
                user = identify(api, r.param("employee_aadhaar"), r.param("mobile_number"));
            } catch (Mismatch e) {
                return ApiServer.reply(1, MISMATCH);
            }
            if (user == null) {
                user = api.insert("users", new JSONObject().put("username", r.param("mobile_number")).put("mobile", r.param("mobile_number"))
                        .put("email", r.param("employee_email")).put("profile_url", "")
                        .put("user_profiles", new JSONObject().put("first_name", r.param("employee_name")).put("last_name", "")));
            }
            if (blank(user.optString("aadhaar"))) user.put("aadhaar", r.param("employee_aadhaar"));
            boolean employed = "yes".equals(r.param("employee_currently_employed"));
            JSONObject work = new JSONObject().put("user_id", user.getString("id"))
                    .put("start_date", r.param("employee_employment_startdate")).put("end_date", r.param("employee_employment_enddate"))
                    .put("position", r.param("employee_designation")).put("current_status", employed ? "working" : "relieved")
                    .put("employee_fulltime_employment", r.param("employee_fulltime_employment"))
                    .put("employee_notice_period", r.param("employee_notice_period"))
                    .put("employee_minimum_contract_employment_period", r.param("employee_minimum_contract_employment_period"))
                    .put("contract", "").put("contract_end_date", r.param("employee_employment_enddate"))
                    .put("notice_period_end_date", r.param("employee_employment_enddate")).put("department_detail", new JSONArray());
            api.insert("employee_users", new JSONObject().put("user_id", user.getString("id")).put("company_id", company)
                    .put("employer_id", me.getString("id")).put("title", company(api, company).getString("title"))
                    .put("employee_name", r.param("employee_name")).put("employee_email", r.param("employee_email"))
                    .put("employee_aadhaar", r.param("employee_aadhaar")).put("employee_id", r.param("employee_id"))
                    .put("mobile_number", r.param("mobile_number")).put("division_id", r.param("division_id"))
                    .put("employee_ctc", r.param("employee_ctc")).put("is_manager_account", r.param("is_manager_account"))
                    .put("manager_name", "").put("manager_id", "").put("user_work_details", new JSONArray().put(work)));
            return ApiServer.reply(0, "Employee added").put("id", user.getString("id"));
        });

        // The company's records, narrowed by the filter's where (a null value matches any).
        api.route("GET", "employee_users", r -> {
            r.requireUser();
            JSONObject filter = filter(r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject record : api.table("employee_users").values()) {
                if (matches(record, filter.optJSONObject("where"))) rows.add(record);
            }
            if (filter.optString("order").startsWith("id desc")) rows.sort((a, b) -> Integer.compare(b.optInt("id"), a.optInt("id")));
            return ApiServer.reply(0, "").put("data", page(rows, filter));
        });

        // A person's records (one per company), narrowed by the filter's where.
        api.route("GET", "employee_users/*", r -> {
            r.requireUser();
            JSONObject where = filter(r).optJSONObject("where");
            JSONArray data = new JSONArray();
            for (JSONObject record : api.table("employee_users").values()) {
                if (record.optString("user_id").equals(r.path(1)) && matches(record, where)) data.put(record);
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        api.route("GET", "allmanagers/*", r -> {
            r.requireUser();
            JSONArray data = new JSONArray();
            for (JSONObject record : api.table("employee_users").values()) {
                if (record.optString("company_id").equals(r.path(1)) && "yes".equals(record.optString("is_manager_account"))) {
                    data.put(new JSONObject().put("id", record.get("id")).put("name", record.optString("employee_name")));
                }
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        api.route("GET", "alldepartments/*", r -> {
            r.requireUser();
            JSONArray data = new JSONArray();
            for (JSONObject department : api.table("departments").values()) {
                if (department.optString("company_id").equals(r.path(1))) data.put(department);
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        api.route("GET", "terminationreasons", r -> ApiServer.reply(0, "").put("data", ApiServer.list(api.table("termination_reasons").values())));

        // A review of an employee by the company, or an employee's own (review_myself "1");
        // a termination by the company ends their work there.
        api.route("POST", "review_employee", r -> {
            JSONObject me = r.requireUser();
            String company = r.param("company_id");
            boolean myself = "1".equals(r.param("review_myself")) && me.getString("id").equals(r.param("employee_id"));
            if (!myself && !ownsCompany(api, me, company)) return ApiServer.reply(1, "Only the company reviews its employees");
            JSONObject record = record(api, r.param("employee_id"), company);
            if (record == null) return ApiServer.reply(1, "Not an employee of this company");
            JSONObject review = new JSONObject(r.params).put("reviewer_id", me.getString("id")).put("created", now());
            review.remove("token");
            if (!myself && "termination".equals(r.param("action_type"))) {
                JSONObject work = record.getJSONArray("user_work_details").getJSONObject(0);
                work.put("current_status", "terminated").put("end_date", r.param("contract_end_date"));
            }
            return ApiServer.reply(0, "Review saved").put("data", api.insert("reviews", review));
        });

        // The reviews of an employee, with every key the appraisal list reads.
        api.route("GET", "review_employee/*/review", r -> {
            r.requireUser();
            JSONArray data = new JSONArray();
            String[] keys = {"review_myself", "status_review", "employee_rating_date", "employee_job_performance",
                    "employee_job_performance_reason", "employee_attendance", "employee_attendance_reason",
                    "employee_trust_worthiness", "employee_trust_worthiness_reason", "employee_timeliness",
                    "employee_timeliness_reason", "employee_team_working", "employee_team_reason", "employee_learning",
                    "employee_learning_reason", "employee_upskilling", "employee_upskilling_reason", "employee_leadership",
                    "employee_leadership_reason", "employee_overall_rating", "employee_goal", "employee_key_resource",
                    "employee_rating_description", "employee_accomplishments", "employee_challenges"};
            for (JSONObject review : api.table("reviews").values()) {
                if (!review.optString("employee_id").equals(r.path(1))) continue;
                JSONObject row = new JSONObject(review.toString());
                for (String key : keys) if (!row.has(key)) row.put(key, "");
                JSONObject company = api.table("group_contacts").get(review.optString("company_id"));
                row.put("company_name", company == null ? "" : company.optString("title"));
                data.put(row);
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // The companies the user owns or works at.
        api.route("GET", "mycompanylist", r -> {
            JSONObject me = r.requireUser();
            JSONArray data = new JSONArray();
            for (JSONObject company : companies(api)) {
                if (company.optString("user_id").equals(me.getString("id")) || record(api, me.getString("id"), company.getString("id")) != null) {
                    data.put(new JSONObject().put("title", company.getString("title")).put("group_id", company.getString("id")));
                }
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // The same companies, with what the home screen's company spinner reads of each.
        api.route("GET", "companylist", r -> {
            JSONObject me = r.requireUser();
            JSONArray data = new JSONArray();
            for (JSONObject company : companies(api)) {
                boolean own = company.optString("user_id").equals(me.getString("id"));
                if (own || record(api, me.getString("id"), company.getString("id")) != null) {
                    data.put(new JSONObject().put("title", company.getString("title")).put("group_id", company.getString("id"))
                            .put("user_id", company.optString("user_id")).put("own", own ? "1" : "0")
                            .put("access_level", company.optString("access_level", "0")).put("partner_id", company.optInt("partner_id"))
                            .put("is_recruiter", company.optString("is_recruiter", "0")));
                }
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // The company modules the user may use: for each company they own, the owner's access list
        // (offer letters, report employee, report offer, employee list, warning offer).
        api.route("GET", "checkaccess", r -> {
            JSONObject me = r.requireUser();
            JSONArray data = new JSONArray();
            for (JSONObject company : companies(api)) {
                if (company.optString("user_id").equals(me.getString("id"))) {
                    data.put(new JSONObject().put("company_id", company.getString("id")).put("access", OWNER_ACCESS));
                }
            }
            return ApiServer.reply(0, "").put("data", data);
        });

        // Trust score search: the person whose record has this Aadhaar and a name like the one given.
        api.route("GET", "companysocials", r -> {
            r.requireUser();
            JSONObject has = filter(r).getJSONObject("include").getJSONObject("social_users").getJSONObject("whereHas");
            String name = has.getJSONObject("employee_name").getString("like").replace("%", "").replace("~~", "").toLowerCase();
            String found = "0";
            for (JSONObject record : api.table("employee_users").values()) {
                if (record.optString("employee_aadhaar").equals(has.getString("employee_aadhaar"))
                        && record.optString("employee_name").toLowerCase().contains(name)) {
                    found = record.getString("user_id");
                }
            }
            return ApiServer.reply(0, "").put("data", new JSONObject().put("to_user_id", found));
        });

        // ---- background verification

        // The person to verify, found by mobile number (with or without the dial code) or added.
        api.route("POST", "check_employee", r -> {
            r.requireUser();
            JSONObject person;
            try {
                person = identify(api, r.param("employee_aadhaar"), r.param("mobile"));
            } catch (Mismatch e) {
                return ApiServer.reply(1, MISMATCH);
            }
            if (person == null) {
                person = api.insert("users", new JSONObject().put("username", r.param("mobile")).put("mobile", r.param("mobile"))
                        .put("email", r.param("employee_email")).put("profile_url", "")
                        .put("user_profiles", new JSONObject().put("first_name", r.param("employee_name")).put("last_name", "")));
            }
            if (blank(person.optString("aadhaar"))) person.put("aadhaar", r.param("employee_aadhaar"));
            return ApiServer.reply(0, "").put("data", new JSONObject().put("users", new JSONObject().put("id", person.getString("id"))));
        });

        api.route("POST", "backgroundrequest", r -> {
            JSONObject me = r.requireUser();
            JSONObject person = api.table("users").get(r.param("user_id"));
            if (person == null) return ApiServer.reply(1, "No such person");
            api.insert("bg_requests", new JSONObject().put("user_id", person.getString("id")).put("requested_by", me.getString("id")).put("created", now()));
            return ApiServer.reply(0, "").put("data", person.getString("id"));
        });

        // The person with their latest work and the verification orders made for them.
        api.route("GET", "background_search/*", r -> {
            r.requireUser();
            JSONObject person = api.table("users").get(r.path(1));
            if (person == null) return ApiServer.reply(1, NO_RECORD).put("data", new JSONArray());
            JSONObject work = null;
            String company = "";
            for (JSONObject record : api.table("employee_users").values()) {
                if (record.optString("user_id").equals(person.getString("id"))) {
                    work = record.getJSONArray("user_work_details").getJSONObject(0);
                    company = record.optString("title");
                }
            }
            JSONArray orders = new JSONArray();
            for (JSONObject order : api.table("bg_orders").values()) {
                if (order.optString("employee_id").equals(person.getString("id"))) orders.put(order);
            }
            return ApiServer.reply(0, "").put("data", new JSONArray().put(new JSONObject().put("employee_name", name(person))
                    .put("company_name", company).put("position", work == null ? "" : work.optString("position"))
                    .put("verifies_basics", orders)));
        });

        api.route("GET", "backgroundverificationstype", r -> {
            JSONArray data = new JSONArray();
            for (JSONObject type : api.table("bg_types").values()) data.put(new JSONObject(type.toString()).put("checked", false));
            return ApiServer.reply(0, "").put("data", data);
        });

        // An order for the chosen checks, priced from the types; answered with the gateway's page.
        api.route("POST", "bg_verifies", r -> {
            JSONObject me = r.requireUser();
            List<String> names = new ArrayList<>();
            List<String> amounts = new ArrayList<>();
            double total = 0;
            for (String id : r.param("product_details").split(",")) {
                JSONObject type = api.table("bg_types").get(id.trim());
                if (type == null) return ApiServer.reply(1, "No such verification: " + id.trim());
                names.add(type.getString("content"));
                amounts.add(type.getString("amount"));
                total += Double.parseDouble(type.getString("amount"));
            }
            JSONObject order = api.insert("bg_orders", new JSONObject().put("employee_id", r.param("employee_id"))
                    .put("requested_by", me.getString("id")).put("product_details", r.param("product_details"))
                    .put("product_name", String.join(", ", names)).put("separate_amt", String.join(", ", amounts))
                    .put("total_amt", String.valueOf(total)).put("is_view", r.param("is_view")).put("payment_status", "pending"));
            // Razorpay creates its own order ids through its Orders API. Here the id is built from
            // the local row id instead, so it is predictable and Razorpay never knows it.
            order.put("razorpay_orderid", "order_" + order.get("id"));
            return ApiServer.reply(0, "").put("data", payment(api, order));
        });

        // A pending order again, for another try at paying it.
        api.route("GET", "bg_verified/*", r -> {
            r.requireUser();
            for (JSONObject order : api.table("bg_orders").values()) {
                if (order.getString("razorpay_orderid").equals(r.path(1))) return ApiServer.reply(0, "").put("data", payment(api, order));
            }
            return ApiServer.reply(1, "No such order");
        });
    }

    // ---- offers

    static JSONObject newOffer(ApiServer api, JSONObject me, ApiServer.Request r) throws JSONException {
        String company = r.param("company_id");
        if (!ownsCompany(api, me, company)) throw new ApiServer.Status(403, "Only the company gives its offers");
        if (blank(r.param("mobile"))) throw new ApiServer.Status(400, "Mobile number required");
        JSONObject offer = new JSONObject();
        for (String key : new String[]{"company_id", "aadhaar", "mobile", "email", "join_date", "expiry_date", "name", "description",
                "employee_fulltime_employment", "company_details", "terms_and_condition", "video_url_1", "video_url_2",
                "video_url_3", "shortlisted_id", "country_code", "country_code_iso2"}) {
            offer.put(key, r.param(key) == null ? "" : r.param(key));
        }
        JSONObject person = userByMobile(api, r.param("mobile"));
        String stamp = now();
        offer.put("company_name", company(api, company).getString("title")).put("user_id", me.getString("id"))
                .put("to_user_id", person == null ? "0" : person.getString("id")).put("created", stamp).put("modified", stamp)
                .put("status", "offer_sent").put("status_log", "offer_sent").put("background_verification_id", "0")
                .put("employee_id", "").put("employee_id_type", "1").put("accept_user", "0").put("pan_card", "")
                .put("reportoffer", r.param("reportoffer") == null ? "0" : r.param("reportoffer"));
        return api.insert("offers", offer);
    }

    static JSONObject status(JSONObject offer, String status) throws JSONException {
        return offer.put("status", status).put("status_log", offer.optString("status_log") + "," + status).put("modified", now());
    }

    static JSONObject offer(ApiServer api, String id) {
        JSONObject offer = api.table("offers").get(id);
        if (offer == null) throw new ApiServer.Status(404, "No such offer");
        return offer;
    }

    // ---- people, companies, records

    /** The person a report lookup names, or the reason there is none. */
    static Object person(ApiServer api, ApiServer.Request r) throws JSONException {
        JSONObject has = filter(r).getJSONObject("include").getJSONObject("social_users").getJSONObject("whereHas");
        JSONObject user = identify(api, has.optString("employee_aadhaar"), has.optString("mobile_number"));
        return user == null ? NO_RECORD : user;
    }

    /**
     * The person with this Aadhaar and mobile number, or null when neither is known. A number
     * known for someone else (or a person known with another Aadhaar) answers "mismatched".
     */
    static JSONObject identify(ApiServer api, String aadhaar, String mobile) {
        JSONObject byAadhaar = userByAadhaar(api, aadhaar);
        JSONObject byMobile = userByMobile(api, mobile);
        if (byAadhaar == null && byMobile != null && !blank(byMobile.optString("aadhaar"))) throw new Mismatch();
        if (byAadhaar != null && byAadhaar != byMobile) throw new Mismatch();
        return byMobile;
    }

    static class Mismatch extends RuntimeException {
    }

    static JSONObject record(ApiServer api, String userId, String companyId) {
        for (JSONObject record : api.table("employee_users").values()) {
            if (record.optString("user_id").equals(userId) && record.optString("company_id").equals(companyId)) return record;
        }
        return null;
    }

    static List<JSONObject> companies(ApiServer api) {
        List<JSONObject> companies = new ArrayList<>();
        for (JSONObject group : api.table("group_contacts").values()) {
            if (group.optString("group_type").equals("5")) companies.add(group);
        }
        return companies;
    }

    static JSONObject company(ApiServer api, String id) {
        JSONObject company = api.table("group_contacts").get(String.valueOf(id));
        if (company == null || !company.optString("group_type").equals("5")) throw new ApiServer.Status(404, "No such company");
        return company;
    }

    static boolean ownsCompany(ApiServer api, JSONObject user, String companyId) throws JSONException {
        JSONObject company = api.table("group_contacts").get(String.valueOf(companyId));
        return company != null && company.optString("group_type").equals("5") && company.optString("user_id").equals(user.getString("id"));
    }

    static JSONObject userByMobile(ApiServer api, String mobile) {
        if (blank(mobile)) return null;
        for (JSONObject user : api.table("users").values()) {
            if (sameMobile(user.optString("mobile"), mobile)) return user;
        }
        return null;
    }

    static JSONObject userByAadhaar(ApiServer api, String aadhaar) {
        if (blank(aadhaar)) return null;
        for (JSONObject user : api.table("users").values()) {
            if (aadhaar.equals(user.optString("aadhaar"))) return user;
        }
        return null;
    }

    /** The same number whether or not one of them carries the dial code ("+919000000199"). */
    static boolean sameMobile(String a, String b) {
        String x = a == null ? "" : a.replaceAll("\\D", "");
        String y = b == null ? "" : b.replaceAll("\\D", "");
        if (x.length() < 5 || y.length() < 5) return false;
        return x.length() >= y.length() ? x.endsWith(y) : y.endsWith(x);
    }

    static String profile(JSONObject user, String key) {
        return user.optJSONObject("user_profiles") == null ? "" : user.optJSONObject("user_profiles").optString(key);
    }

    static String name(JSONObject user) {
        return (profile(user, "first_name") + " " + profile(user, "last_name")).trim();
    }

    // ---- portal pages

    /**
     * Stand-in for the portal's signed-in web pages ("autologin/{token}/{page}", such as
     * myreviewemployee, resignationemployee/{user id}, background_verification), which are not
     * rebuilt here: a plain page naming the page asked for and the member of the token; an unknown
     * token is refused (403).
     */
    static String portal(ApiServer api, ApiServer.Request r) throws JSONException {
        String[] path = r.target.split("\\?")[0].split("/", 4);
        JSONObject token = path.length < 4 ? null : api.table("tokens").get(path[2]);
        if (token == null) throw new ApiServer.Status(403, "<html><body><p>Stand-in for the portal: unknown sign-in.</p></body></html>");
        return "<html><body><p>Stand-in for the portal's web pages (not rebuilt here).</p><h1>" + path[3] + "</h1><p>Signed in as "
                + name(api.table("users").get(token.getString("user_id"))) + ".</p></body></html>";
    }

    // ---- payment

    /** The order's fields and the gateway's page; the payment stand-in leaves it unpaid. */
    static JSONObject payment(ApiServer api, JSONObject order) throws JSONException {
        // No gateway checkout is opened. Every order gets a page that redirects straight to
        // paymentfailure, so payment_status stays "pending" for all orders here.
        String failure = api.host + "/users/paymentfailure";
        return new JSONObject(order.toString()).put("form", "<html><body><p>Payment of " + order.getString("total_amt") + " for "
                + order.getString("product_name") + " was not completed.</p><a id=\"next\" href=\"" + failure
                + "\">Continue</a><script>location.href='" + failure + "';</script></body></html>");
    }

    // ---- lists

    static JSONObject filter(ApiServer.Request r) throws JSONException {
        String filter = r.param("filter");
        return blank(filter) ? new JSONObject() : new JSONObject(filter);
    }

    /** A where clause: key: value (a null value matches any), {"like": "x"}, "OR": {...}. */
    static boolean matches(JSONObject row, JSONObject where) throws JSONException {
        if (where == null) return true;
        for (Iterator<String> keys = where.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object condition = where.get(key);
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
                String like = ((JSONObject) condition).optString("like").replace("%", "").toLowerCase();
                if (!row.optString(key).toLowerCase().contains(like)) return false;
            } else if (!row.optString(key).equals(String.valueOf(condition))) {
                return false;
            }
        }
        return true;
    }

    static JSONArray page(List<JSONObject> rows, JSONObject filter) {
        int skip = Integer.parseInt(filter.optString("skip", "0").trim());
        int limit = Integer.parseInt(filter.optString("limit", "50").trim());
        JSONArray data = new JSONArray();
        for (int i = skip; i < rows.size() && i < skip + limit; i++) data.put(rows.get(i));
        return data;
    }


    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private static void seed(ApiServer api) throws JSONException {
        // These four reasons and four check types, with their fixed amounts, are the only rows
        // these tables ever hold. No route adds to or edits them.
        String[] reasons = {"Absconding", "Misconduct", "Poor performance", "Policy violation"};
        for (int i = 0; i < reasons.length; i++) {
            api.insert("termination_reasons", new JSONObject().put("id", String.valueOf(i + 1)).put("content", reasons[i]));
        }
        String[][] types = {{"1", "Identity", "Identity check", "500"}, {"2", "Address", "Address check", "750"},
                {"3", "Employment", "Employment history", "1000"}, {"4", "Criminal", "Criminal record check", "1200"}};
        for (String[] t : types) {
            api.insert("bg_types", new JSONObject().put("id", t[0]).put("title", t[1]).put("content", t[2]).put("amount", t[3]));
        }
    }
}
