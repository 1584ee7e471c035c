/*
 * Holds every value as a String in a package-private field with a matching getter and setter, so
 * dates, ratings, flags and ids all arrive and leave as text, and any parsing is left to the
 * screens that read them. Setters store the argument as given, with no check or trimming, and
 * getters return it unchanged, so a field never written reads back as null. Because the fields are
 * package-private, classes in this package can also read and write them directly, without the
 * accessors.
 */
package howdy.app.com.howdy.EmployeeDetails;

/**
 * One row of the HR lists: an offer letter (Departments, MyOfferAdapter, OfferLetterAdapter), a
 * company of the picker (its title under company_name, its group id under company_id), a
 * department with its goals, or a past appraisal (RatingAdapter). Each screen fills only the
 * fields it shows; the rest stay null.
 */
public class DepartmentsModel {

    /**
     * The row id is kept as text, so comparing two ids needs equals rather than ==, and any
     * numeric ordering needs parsing by the caller.
     */
    String id;
    /**
     * The created and modified timestamps are stored exactly as received; no date format is
     * imposed or checked here.
     */
    String created;
    String modified;
    /**
     * user_id and to_user_id are independent; each setter writes only its own field, so filling
     * one never fills the other.
     */
    String user_id;
    String to_user_id;
    /**
     * The two country fields are independent. The iso2 one is reached only through
     * getcountry_code_iso2 and setcountry_code_iso2, whose lower-case names must be used as
     * written.
     */
    String country_code;
    String country_code_iso2;
    String company_id;
    String company_name;
    String name;
    String email;
    String mobile_number;
    /**
     * Join and expiry dates are plain text, with no check that expiry comes after joining.
     */
    String join_date;
    String expiry_date;
    /**
     * status and status_log are separate strings; setting one leaves the other as it was.
     */
    String status;
    String status_log;
    /**
     * A flag held as text; no set of allowed values is enforced, so callers compare the exact
     * string they expect.
     */
    String employee_fulltime;
    String bg_id;
    String employee_id;
    String employee_id_type;
    String shortlisted_id;
    String accept_user;
    /**
     * pan_card and aadhaar are stored with no length or format check, unlike AadhaarActivity,
     * which asks for at least 12 characters before it sends an Aadhaar number.
     */
    String pan_card;
    String aadhaar;
    /**
     * Three fixed video slots rather than a list; each setter fills exactly one slot, and there is
     * no place for a fourth link.
     */
    String video_url_1;
    String video_url_2;
    String video_url_3;
    /**
     * description is reached only through the lower-case getdescription and setdescription.
     */
    String description;
    String company_details;
    String terms_condition;
    /**
     * The department fields are stored independently; department_parent_id is only kept as text,
     * and nothing here links rows to each other.
     */
    String department_name;
    String department_code;
    String department_owner;
    String department_parent_id;
    /**
     * The dcgoal from and to dates are text, with no check that from comes before to.
     */
    String dcgoal_from_date;
    String dcgoal_to_date;
    String dcgoal_content;
    /**
     * Appraisal date, self-review and review status are separate strings, each set on its own.
     */
    String appraisal_date;
    String review_myself;
    String status_review;
    /**
     * Each score below has its own reason field beside it. The team score pairs
     * employee_team_working with employee_team_reason, so the names do not follow the pattern of
     * the others.
     */
    String employee_rating_date;
    String employee_job_performance;
    String employee_job_performance_reason;
    String employee_attendance;
    String employee_attendance_reason;
    String employee_trust_worthiness;
    String employee_trust_worthiness_reason;
    String employee_timeliness;
    String employee_timeliness_reason;
    String employee_team_working;
    String employee_team_reason;
    String employee_learning;
    String employee_learning_reason;
    String employee_upskilling;
    String employee_upskilling_reason;
    String employee_leadership;
    String employee_leadership_reason;
    /**
     * The overall rating is a separate stored value; it is not worked out from the scores above,
     * and setting them does not change it.
     */
    String employee_overall_rating;
    /**
     * Free-text fields of an appraisal, stored as given with no length limit.
     */
    String employee_goal;
    String employee_key_resource;
    String employee_rating_description;
    String employee_accomplishments;
    String employee_challenges;

    /**
     * Returns null until setId is called, since no field has a default.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    /**
     * Lower-case accessor; there is no getCountry_code_iso2, so callers must use this exact name.
     */
    public String getcountry_code_iso2() {
        return country_code_iso2;
    }

    public void setcountry_code_iso2(String country_code_iso2) {
        this.country_code_iso2 = country_code_iso2;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    /**
     * The company_name accessors start with a lower-case letter, so callers must use
     * getcompany_name and setcompany_name exactly as written.
     */
    public String getcompany_name() {
        return company_name;
    }

    public void setcompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getJoin_date() {
        return join_date;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_log() {
        return status_log;
    }

    public void setStatus_log(String status_log) {
        this.status_log = status_log;
    }

    public String getEmployee_fulltime() {
        return employee_fulltime;
    }

    public void setEmployee_fulltime(String employee_fulltime) {
        this.employee_fulltime = employee_fulltime;
    }

    public String getBg_id() {
        return bg_id;
    }

    public void setBg_id(String bg_id) {
        this.bg_id = bg_id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getEmployee_id_type() {
        return employee_id_type;
    }

    public void setEmployee_id_type(String employee_id_type) {
        this.employee_id_type = employee_id_type;
    }

    public String getShortlisted_id() {
        return shortlisted_id;
    }

    public void setShortlisted_id(String shortlisted_id) {
        this.shortlisted_id = shortlisted_id;
    }

    public String getAccept_user() {
        return accept_user;
    }

    public void setAccept_user(String accept_user) {
        this.accept_user = accept_user;
    }

    public String getPan_card() {
        return pan_card;
    }

    public void setPan_card(String pan_card) {
        this.pan_card = pan_card;
    }

    public String getAadhaar() {
        return aadhaar;
    }

    public void setAadhaar(String aadhaar) {
        this.aadhaar = aadhaar;
    }

    public String getVideo_url_1() {
        return video_url_1;
    }

    public void setVideo_url_1(String video_url_1) {
        this.video_url_1 = video_url_1;
    }

    public String getVideo_url_2() {
        return video_url_2;
    }

    public void setVideo_url_2(String video_url_2) {
        this.video_url_2 = video_url_2;
    }

    public String getVideo_url_3() {
        return video_url_3;
    }

    public void setVideo_url_3(String video_url_3) {
        this.video_url_3 = video_url_3;
    }

    /**
     * Lower-case accessor pair for description, unlike most getters here.
     */
    public String getdescription() {
        return description;
    }

    public void setdescription(String description) {
        this.description = description;
    }

    public String getCompany_details() {
        return company_details;
    }

    public void setCompany_details(String company_details) {
        this.company_details = company_details;
    }

    public String getTerms_condition() {
        return terms_condition;
    }

    public void setTerms_condition(String terms_condition) {
        this.terms_condition = terms_condition;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getDepartment_code() {
        return department_code;
    }

    public void setDepartment_code(String department_code) {
        this.department_code = department_code;
    }

    public String getDepartment_owner() {
        return department_owner;
    }

    public void setDepartment_owner(String department_owner) {
        this.department_owner = department_owner;
    }

    public String getDepartment_parent_id() {
        return department_parent_id;
    }

    public void setDepartment_parent_id(String department_parent_id) {
        this.department_parent_id = department_parent_id;
    }

    public String getDcgoal_from_date() {
        return dcgoal_from_date;
    }

    public void setDcgoal_from_date(String dcgoal_from_date) {
        this.dcgoal_from_date = dcgoal_from_date;
    }

    public String getDcgoal_to_date() {
        return dcgoal_to_date;
    }

    public void setDcgoal_to_date(String dcgoal_to_date) {
        this.dcgoal_to_date = dcgoal_to_date;
    }

    public String getDcgoal_content() {
        return dcgoal_content;
    }

    public void setDcgoal_content(String dcgoal_content) {
        this.dcgoal_content = dcgoal_content;
    }

    public String getAppraisal_date() {
        return appraisal_date;
    }

    public void setAppraisal_date(String appraisal_date) {
        this.appraisal_date = appraisal_date;
    }

    public String getReview_myself() {
        return review_myself;
    }

    public void setReview_myself(String review_myself) {
        this.review_myself = review_myself;
    }

    public String getStatus_review() {
        return status_review;
    }

    public void setStatus_review(String status_review) {
        this.status_review = status_review;
    }

    public String getEmployee_rating_date() {
        return employee_rating_date;
    }

    public void setEmployee_rating_date(String employee_rating_date) {
        this.employee_rating_date = employee_rating_date;
    }

    public String getEmployee_job_performance() {
        return employee_job_performance;
    }

    public void setEmployee_job_performance(String employee_job_performance) {
        this.employee_job_performance = employee_job_performance;
    }

    public String getEmployee_job_performance_reason() {
        return employee_job_performance_reason;
    }

    public void setEmployee_job_performance_reason(String employee_job_performance_reason) {
        this.employee_job_performance_reason = employee_job_performance_reason;
    }

    public String getEmployee_attendance() {
        return employee_attendance;
    }

    public void setEmployee_attendance(String employee_attendance) {
        this.employee_attendance = employee_attendance;
    }

    public String getEmployee_attendance_reason() {
        return employee_attendance_reason;
    }

    public void setEmployee_attendance_reason(String employee_attendance_reason) {
        this.employee_attendance_reason = employee_attendance_reason;
    }

    public String getEmployee_trust_worthiness() {
        return employee_trust_worthiness;
    }

    public void setEmployee_trust_worthiness(String employee_trust_worthiness) {
        this.employee_trust_worthiness = employee_trust_worthiness;
    }

    public String getEmployee_trust_worthiness_reason() {
        return employee_trust_worthiness_reason;
    }

    public void setEmployee_trust_worthiness_reason(String employee_trust_worthiness_reason) {
        this.employee_trust_worthiness_reason = employee_trust_worthiness_reason;
    }

    public String getEmployee_timeliness() {
        return employee_timeliness;
    }

    public void setEmployee_timeliness(String employee_timeliness) {
        this.employee_timeliness = employee_timeliness;
    }

    public String getEmployee_timeliness_reason() {
        return employee_timeliness_reason;
    }

    public void setEmployee_timeliness_reason(String employee_timeliness_reason) {
        this.employee_timeliness_reason = employee_timeliness_reason;
    }

    public String getEmployee_team_working() {
        return employee_team_working;
    }

    public void setEmployee_team_working(String employee_team_working) {
        this.employee_team_working = employee_team_working;
    }

    /**
     * Reads the reason paired with employee_team_working.
     */
    public String getEmployee_team_reason() {
        return employee_team_reason;
    }

    public void setEmployee_team_reason(String employee_team_reason) {
        this.employee_team_reason = employee_team_reason;
    }

    public String getEmployee_learning() {
        return employee_learning;
    }

    public void setEmployee_learning(String employee_learning) {
        this.employee_learning = employee_learning;
    }

    public String getEmployee_learning_reason() {
        return employee_learning_reason;
    }

    public void setEmployee_learning_reason(String employee_learning_reason) {
        this.employee_learning_reason = employee_learning_reason;
    }

    public String getEmployee_upskilling() {
        return employee_upskilling;
    }

    public void setEmployee_upskilling(String employee_upskilling) {
        this.employee_upskilling = employee_upskilling;
    }

    public String getEmployee_upskilling_reason() {
        return employee_upskilling_reason;
    }

    public void setEmployee_upskilling_reason(String employee_upskilling_reason) {
        this.employee_upskilling_reason = employee_upskilling_reason;
    }

    public String getEmployee_leadership() {
        return employee_leadership;
    }

    public void setEmployee_leadership(String employee_leadership) {
        this.employee_leadership = employee_leadership;
    }

    public String getEmployee_leadership_reason() {
        return employee_leadership_reason;
    }

    public void setEmployee_leadership_reason(String employee_leadership_reason) {
        this.employee_leadership_reason = employee_leadership_reason;
    }

    /**
     * Returns only what setEmployee_overall_rating stored, or null if it was never set.
     */
    public String getEmployee_overall_rating() {
        return employee_overall_rating;
    }

    public void setEmployee_overall_rating(String employee_overall_rating) {
        this.employee_overall_rating = employee_overall_rating;
    }

    public String getEmployee_goal() {
        return employee_goal;
    }

    public void setEmployee_goal(String employee_goal) {
        this.employee_goal = employee_goal;
    }

    public String getEmployee_key_resource() {
        return employee_key_resource;
    }

    public void setEmployee_key_resource(String employee_key_resource) {
        this.employee_key_resource = employee_key_resource;
    }

    public String getEmployee_rating_description() {
        return employee_rating_description;
    }

    public void setEmployee_rating_description(String employee_rating_description) {
        this.employee_rating_description = employee_rating_description;
    }

    public String getEmployee_accomplishments() {
        return employee_accomplishments;
    }

    public void setEmployee_accomplishments(String employee_accomplishments) {
        this.employee_accomplishments = employee_accomplishments;
    }

    public String getEmployee_challenges() {
        return employee_challenges;
    }

    public void setEmployee_challenges(String employee_challenges) {
        this.employee_challenges = employee_challenges;
    }
}
