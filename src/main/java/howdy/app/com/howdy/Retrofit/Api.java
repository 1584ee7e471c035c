/*
 * Declares a Retrofit service interface; a Retrofit instance turns it into a working client, and
 * each method then returns a Call that sends nothing until the caller runs execute() or enqueue(),
 * and each Call can run only once. Every method except getJson takes the full request URL through
 * @Url, so the base URL matters only for getJson. Requests go out in three shapes: form-encoded
 * fields, a JSON object body with fixed JSON headers, or multipart parts for uploads with a file.
 * Apart from getJson, every method returns the raw ResponseBody, which the caller parses and must
 * close.
 */
package howdy.app.com.howdy.Retrofit;

import com.google.gson.JsonObject;

import howdy.app.com.howdy.adapters.SubCategoriesModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Holds no state: each method only describes an HTTP request, and the generated implementation
 * builds a new request from the arguments on every call.
 */
public interface Api {


     /**
      * The id is put into the relative path and resolved against the base URL; Retrofit
      * URL-encodes it by default, so an id containing a slash becomes %2F rather than a new path
      * segment, and a null id makes Retrofit throw. The token is added as ?token=..., and a null
      * token leaves the parameter out. The reply is converted into SubCategoriesModel by the
      * converter registered on the Retrofit instance.
      */
     @GET("{id}")
     Call<SubCategoriesModel> getJson(@Path("id") String id,@Query("token") String token);

    /**
     * A plain GET to whatever URL is passed in, absolute or relative to the base URL; the body is
     * left unparsed so one method can serve any endpoint.
     */
    @GET
    Call<ResponseBody> getApiRequest (@Url String url);

    @Headers({"Accept: application/json","Content-Type: application/json"})

    @POST
    Call<ResponseBody> groupPayment(@Url String user_grouppayment, @Body JsonObject parameters);


    /**
     * Same pattern as groupPayment, with a fixed JSON Accept and Content-Type pair and the
     * JsonObject sent whole as the body to the given URL.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST
    Call<ResponseBody> meet_create_options(@Url String meet_create_options, @Body JsonObject jsonObject);


    /**
     * The two key values go out as request headers and the other three as form fields; Retrofit
     * drops a header or field whose value is null instead of sending an empty one.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> tryPost(@Url String url, @Header("QT_API_KEY") String qtApiKey, @Header("QT_AGENCY_ID") String qtAgencyId,
                                        @Field("response_url") String response_url, @Field("purpose") String purpose, @Field("face_match") String face_match);




    /**
     * Every value, including the distance and step count, is passed as a String, so the caller
     * formats numbers and dates; for example a step_count of 1200 is sent as step_count=1200.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> count_of_steps(@Url String url,
                                          @Field("created_date") String created_date,
                                          @Field("platform") String platform,
                                          @Field("running_distance") String running_distance,
                                          @Field("running_unit") String running_unit,
                                          @Field("step_count") String step_count);

    /**
     * Form fields are URL-encoded by Retrofit, so free text in title or description with spaces or
     * ampersands arrives intact; is_android and flag are plain strings that the caller fills in.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> add_question(@Url String url,
                                          @Field("title") String title,
                                          @Field("description") String description,
                                          @Field("flag") String flag,
                                          @Field("is_android") String is_android,
                                          @Field("module_id") String module_id,
                                          @Field("module_name") String module_name);


    /**
     * Takes the same fields as add_question plus question_id, which is sent under the form key id,
     * so the server can tell which record to change.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> update_question(@Url String url,
                                          @Field("id") String question_id,
                                          @Field("title") String title,
                                          @Field("description") String description,
                                          @Field("flag") String flag,
                                          @Field("is_android") String is_android,
                                          @Field("module_id") String module_id,
                                          @Field("module_name") String module_name);


    /**
     * Sends coordinates and members as strings; the caller chooses the number format, because
     * nothing here converts them.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> on_load_book(@Url String url,
                                          @Field("latitude") String latitude,
                                          @Field("longitude") String longitude,
                                          @Field("members") String members);


    /**
     * Unlike most fields here, latitude and longitude are doubles, and Retrofit sends them with
     * their toString text, so 12.5 goes out as latitude=12.5 and a whole number such as 77 goes
     * out as 77.0.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> bookLeave(@Url String url,
                                 @Field("module_id")String  module_id,
                                 @Field("module_type")String  module_type,
                                 @Field("latitude")double latitude,
                                 @Field("longitude") double longitude,
                                 @Field("flag")String flag,
                                 @Field("screenflag")String screenflag,
                                 @Field("action_type")String action_type,
                                 @Field("user_id")String user_id,
                                 @Field("from_date")String from_date,
                                 @Field("to_date")String to_date,
                                 @Field("from_time")String from_time,
                                 @Field("to_time")String to_time);


    /**
     * Sends the scanned text with the device position (doubles, sent as their toString text) and
     * the context of the scan; batch_id and the two time-slot values are sent under their own
     * names, and any null among them is left out of the form.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> scanQr(@Url String url,
                                 @Field("scan_data")String scan_data,
                                 @Field("latitude")double  latitude,
                                 @Field("longitude")double longitude,
                                 @Field("action_type")String action_type,
                                 @Field("user_id")String user_id,
                                 @Field("module_id") String module_id,
                                 @Field("module_type") String module_type,
                                 @Field("owner_id") String owner_id,
                                 @Field("flag") String flag,
                                 @Field("screenflag") String  screenflag,
                                 @Field("member_id") String member_id,
                                 @Field("batch_id") String batch_id,
                                 @Field("time_slot_id") String time_slot_id,
                                 @Field("time_slot") String time_slot);


    /**
     * Takes the same arguments as scanQr up to member_id, but the parameter named batch_id is sent
     * under the form key batchs and no time-slot fields are sent, so the two methods reach
     * endpoints expecting different field sets.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> scanQrr(@Url String url,
                              @Field("scan_data")String scan_data,
                              @Field("latitude")double  latitude,
                              @Field("longitude")double longitude,
                              @Field("action_type")String action_type,
                              @Field("user_id")String user_id,
                              @Field("module_id") String module_id,
                              @Field("module_type") String module_type,
                              @Field("owner_id") String owner_id,
                              @Field("flag") String flag,
                              @Field("screenflag") String  screenflag,
                              @Field("member_id") String member_id,
                              @Field("batchs") String batch_id);


    /**
     * Sends the attend flag, ticket count and event id as strings; a ticket count of 2 goes out as
     * ticketcount=2.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> event_book(@Url String url,
                                 @Field("attend")String  attend,
                                 @Field("ticketcount")String  ticketcount,
                                 @Field("event_id")String event_id);


    /**
     * The form keys use camel case (moderatorPW, attendeePW) to match the server's field names,
     * while meeting_id keeps an underscore; the Java parameter names do not affect what is sent.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> join_meet(@Url String url,
                                       @Field("moderatorPW")String  moderatorPW,
                                       @Field("attendeePW")String  attendeePW,
                                       @Field("meeting_id")String meeting_id);

    /**
     * Takes the fields of meet_create plus meeting_id; callbackUrl is sent as an ordinary form
     * value and is URL-encoded like any other field.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> host_meet(@Url String url,
                                      @Field("meetingName")String  meetingName,
                                    @Field("moderatorPW")String  moderatorPW,
                                    @Field("attendeePW")String  attendeePW,
                                    @Field("callbackUrl")String callbackUrl,
                                    @Field("meeting_id")String meeting_id);


    /**
     * Sends the meeting name, both passwords and the callback URL as form fields; with no
     * meeting_id, it differs from host_meet only in that field and its URL.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> meet_create(@Url String url,
                                @Field("meetingName")String  meetingName,
                                @Field("moderatorPW")String  moderatorPW,
                                @Field("attendeePW")String  attendeePW,
                                @Field("callbackUrl")String callbackUrl);

    /**
     * Sends each review field as its own form key, all as strings; fields left null by the caller
     * are omitted, so one call can post a partial review without sending empty values for the
     * rest.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> reviewEmployee(@Url String url,
                                 @Field("company_id") String company_id,
                                 @Field("employee_donot_hire_list") String employee_donot_hire_list,
                                 @Field("employee_be_added_todo_hire_list") String employee_be_added_todo_hire_list,
                                 @Field("employee_be_added_todo_hire_list_item") String employee_be_added_todo_hire_list_item,
                                 @Field("registration_terms") String registration_terms,
                                 @Field("employee_description_added_todo_hire_list") String employee_description_added_todo_hire_list,
                                 @Field("employee_rating_date") String employee_rating_date,
                                 @Field("employee_job_performance") String employee_job_performance,
                                 @Field("employee_job_performance_reason") String employee_job_performance_reason,
                                 @Field("employee_attendance") String employee_attendance,
                                 @Field("employee_trust_worthiness") String employee_trust_worthiness,
                                 @Field("employee_trust_worthiness_reason") String employee_trust_worthiness_reason,
                                 @Field("employee_timeliness") String employee_timeliness,
                                 @Field("employee_team_working") String employee_team_working,
                                 @Field("employee_team_reason") String employee_team_reason,
                                 @Field("employee_leadership") String employee_leadership,
                                 @Field("employee_leadership_reason") String employee_leadership_reason,
                                 @Field("employee_learning") String employee_learning,
                                 @Field("employee_learning_reason") String employee_learning_reason,
                                 @Field("employee_upskilling") String employee_upskilling,
                                 @Field("employee_resign_description") String employee_resign_description,
                                 @Field("employee_rating_description") String employee_rating_description,
                                 @Field("employee_goal") String employee_goal,
                                 @Field("employee_key_response") String employee_key_response,
                                 @Field("employee_challenges") String employee_challenges,
                                 @Field("employee_review_period") String employee_review_period,
                                 @Field("dynamic_skills") String dynamic_skills,
                                 @Field("employee_id") String employee_id,
                                 @Field("employee_overall_rating") String employee_overall_rating,
                                 @Field("from_type") String from_type,
                                 @Field("contract_end_date") String contract_end_date,
                                 @Field("notice_end_date") String notice_end_date,
                                 @Field("contract_status") String contract_status,
                                 @Field("status_review") String status_review,
                                 @Field("previous_rating_id") String previous_rating_id);

    /**
     * Posts each field of an offer letter as a separate form key; timestamp fields such as created
     * and modified are passed as strings the caller has already formatted.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> offerLetter(@Url String url,
                                      @Field("id") String id,
                                       @Field("created") String created,
                                       @Field("modified") String  modified,
                                      @Field("user_id") String user_id,
                                       @Field("to_user_id") String to_user_id,
                                       @Field("country_code") String country_code,
                                       @Field("country_code_iso2") String country_code_iso2,
                                       @Field("email") String email,
                                       @Field("name") String name,
                                       @Field("status") String status,
                                       @Field("status_log") String status_log,
                                       @Field("company_id") String company_id,
                                       @Field("employee_fulltime_employment") String employee_fulltime_employment,
                                       @Field("background_verification_id") String background_verification_id,
                                       @Field("employee_id") String employee_id,
                                       @Field("company_name") String company_name);


    @FormUrlEncoded
    @POST
    Call<ResponseBody> aadhaar_requestPost(@Url String url,
                                   @Header("Content_Type") String content_Type,
                                   @Header("api_key") String api_key,
                                   @Header("app_id") String app_id,
                                   @Body JsonObject jsonObject,
                                   @Field("customer_aadhaar_number") String customer_aadhaar_number,
                                   @Field("consent") String consent,
                                   @Field("consent_text") String consent_text);

    /**
     * Sends the request_id together with the entered otp and the same consent pair, so the caller
     * keeps the request_id from the earlier request to tie the two steps together.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> aadhaar_otpVerify(@Url String url,
                                 @Field("request_id") String request_id,
                                 @Field("otp") String otp,
                                 @Field("consent") String consent,
                                 @Field("consent_text") String consent_text);

    /**
     * Posts a country code, a username and an event id as form fields.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> addChecker(@Url String url,
                                 @Field("country_code") String country_code,
                                 @Field("username") String username,
                                 @Field("event_id") String event_id);

    /**
     * Sends the one interest value as the only form field, so the caller encodes any list of
     * interests into that string beforehand.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> interest(@Url String url,
                                  @Field("interest") String interest);


    /**
     * Issues a DELETE with no body to the given URL; as with the other raw calls, the caller reads
     * the outcome from the status and the ResponseBody.
     */
    @DELETE
    Call<ResponseBody> getDeleteRequest(@Url String url);


    /**
     * The file part has no name in its annotation, so the MultipartBody.Part passed in must
     * already carry its form name and file name; every other part is named here, and the parameter
     * is_ctive fills the part named is_active. Each RequestBody is built by the caller, who sets
     * its media type; a null part is skipped by Retrofit.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadImage(@Url String url,
                                   @Part MultipartBody.Part attachment,
                                   @Part("attachment[class]") RequestBody attachmentClass,
                                  @Part("title") RequestBody title,
                                   @Part("description") RequestBody description,
                                   @Part("date_time") RequestBody date_time,
                                   @Part("end_date_time") RequestBody end_date_time,
                                   @Part("address") RequestBody address,
                                   @Part("latitude") RequestBody latitude,
                                   @Part("longitude") RequestBody longitude,
                                   @Part("city") RequestBody city,
                                   @Part("country") RequestBody country,
                                   @Part("state") RequestBody state,
                                  @Part("zip_code") RequestBody zip_code,
                                   @Part("event_description") RequestBody event_description,
                                   @Part("website_url") RequestBody website_url,
                                   @Part("video_url") RequestBody video_url,
                                   @Part("stop_selling_ticket") RequestBody stop_selling_ticket,
                                   @Part("fixtures") RequestBody fixtures,
                                   @Part("team_a") RequestBody team_a,
                                   @Part("team_b") RequestBody team_b,
                                   @Part("is_donate") RequestBody is_donate,
                                   @Part("is_discussion") RequestBody is_discussion,
                                   @Part("is_wishes") RequestBody is_wishes,
                                   @Part("is_jobs") RequestBody is_jobs,
                                   @Part("is_ask_question") RequestBody is_ask_question,
                                   @Part("funding_myself") RequestBody funding_myself,
                                   @Part("funding_age") RequestBody funding_age,
                                   @Part("goal_price") RequestBody goal_price,
                                   @Part("funding_name") RequestBody funding_name,
                                   @Part("currency_type") RequestBody currency_type,
                                   @Part("is_active") RequestBody is_ctive,
                                   @Part("is_edit") RequestBody is_edit,
                                   @Part("is_online") RequestBody is_online,
                                   @Part("online_event_type") RequestBody online_event_type,
                                   @Part("partner_id") RequestBody partner_id,
                                   @Part("company_id") RequestBody company_id);


    /**
     * Sends a smaller multipart set than uploadImage: the file, its class part, and the title,
     * description, video and funding values, with is_funding marking the request as a funding one.
     */
    @Multipart
    @POST
    Call<ResponseBody> fundingActivity(@Url String url,
                                   @Part MultipartBody.Part attachment,
                                   @Part("attachment[class]") RequestBody attachmentClass,
                                   @Part("title") RequestBody title,
                                   @Part("event_description") RequestBody event_description,
                                   @Part("video_url") RequestBody video_url,
                                   @Part("is_funding") RequestBody is_funding,
                                   @Part("funding_myself") RequestBody funding_myself,
                                   @Part("funding_age") RequestBody funding_age,
                                   @Part("goal_price") RequestBody goal_price,
                                   @Part("funding_name") RequestBody funding_name,
                                   @Part("currency_type") RequestBody currency_type);


    /**
     * Carries the file and the editable text and flag parts; since the file part comes first and
     * is unnamed, the caller must build it with its field name, as in uploadImage.
     */
    @Multipart
    @POST
    Call<ResponseBody> updateTitle(@Url String url,
                                       @Part MultipartBody.Part attachment,
                                   @Part("attachment[class]") RequestBody attachmentClass,
                                   @Part("title") RequestBody title,
                                   @Part("event_description") RequestBody event_description,
                                   @Part("website_url") RequestBody website_url,
                                   @Part("video_url") RequestBody video_url,
                                   @Part("is_donate") RequestBody is_donate,
                                   @Part("is_discussion") RequestBody is_discussion,
                                   @Part("is_wishes") RequestBody is_wishes,
                                   @Part("is_jobs") RequestBody is_jobs,
                                   @Part("is_online") RequestBody is_online,
                                   @Part("online_event_type") RequestBody online_event_type,
                                   @Part("is_ask_question") RequestBody is_ask_question);


    /**
     * Sends the amount argument as the single form field of a POST to the given URL and returns
     * the raw ResponseBody like the other form methods.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> liveStream(@Url String url, @Field("") String amount);

}
