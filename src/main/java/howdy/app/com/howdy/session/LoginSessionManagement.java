/*
 * Keeps the app's login, sub-domain, company, fitness, location and badge-count values in the
 * default SharedPreferences of the given Context, and can wipe that storage or the app's data
 * directory. Every setter gets the store through getSharedPreferences, opens an editor, puts one
 * or more values under fixed keys and saves them with apply or commit. Each getter reads one key
 * back with a default, mostly the empty string. Setters and getters are linked only through the
 * key strings, so any getter reading a key sees what any setter last wrote there. clearSharedPrefs
 * removes all of it at once.
 */
package howdy.app.com.howdy.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.Date;

/**
 * Every member is a static helper that takes the Context on each call. Nothing is cached in the
 * class, so each call looks up the preference store again.
 */
public class LoginSessionManagement {

    /**
     * Returns the default preference store for the context's package. If the lookup throws, the
     * stack trace is printed and null is returned instead.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the login result in one edit, so all seven values become visible together. They are
     * read back by getAccessToken, getUserName, getUserId, getExpiresIn, getLoginAsAdmin,
     * getMatrix_user_id and getMatrix_access_token.
     */
    public static void createOtpSession(Context context, String accessToken, String expiresIn, String completeName, String UserId,
                                        String login_as_admin,String matrix_user_id,String matrix_access_token) {
        Date date = new Date();
        new Date(date.getTime() +86400000);
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("otpAccess", accessToken);
        editor.putString("username", completeName);
        editor.putString("user_id", UserId);
        editor.putString("expires_in", expiresIn);
        editor.putString("login_as_admin", login_as_admin);
        editor.putString("matrix_user_id", matrix_user_id);
        editor.putString("matrix_access_token", matrix_access_token);
        // apply updates the in-memory store at once, so a getAccessToken call right after this
        // returns the new token. The write to disk finishes in the background.
        editor.apply();
    }

    /**
     * The four counts are read back by getfeed_list_bc, getevent_list_bc, getgroup_list_bc and
     * getclass_list_bc. Those getters default to "0", not "", when a count was never saved.
     */
    public static void btm_badge_count(Context context, String count_one, String count_two, String count_three, String count_four) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("feed_list_bc", count_one);
        editor.putString("event_list_bc", count_two);
        editor.putString("group_list_bc", count_three);
        editor.putString("class_list_bc", count_four);
        editor.apply();

    }


    public static void create_event_id_Session(Context context, String event_id) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("event_id", event_id);
        editor.apply();

    }


    public static void setprofile_id_AdapFN(Context context,String profile_id_Adap)
    {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("profile_id_Adap", profile_id_Adap);
        editor.apply();
    }

    public static void create_currency(Context context, String currecny) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("currency", currecny);
        editor.apply();
    }

    public static void next_batch(Context context, String next_batch) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("next_batch", next_batch);
        editor.apply();
    }


    /**
     * The flag is kept as text under "is_group" and returned unchanged by getGroupEvent_is_group.
     */
    public static void create_groupevent_Session(Context context, String is_group) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("is_group", is_group);
        editor.apply();

    }

    /**
     * Saved under "temp_group_id", which getGroupEvent_group_id reads back.
     */
    public static void create_groupevent_id(Context context, String group_id) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("temp_group_id", group_id);
        editor.apply();

    }


    public static void create_event_cetegory_id_Session(Context context, String cetegory_id) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("event_category_id", cetegory_id);
        editor.apply();
    }

    /**
     * Latitude is kept as text under "lat" and read by getlatitude. The longitude setter below
     * uses "lon", so the two are saved by separate calls.
     */
    public static void create_event_cetegory_id__lat_Session(Context context, String lat) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("lat", lat);
        editor.apply();
    }

    public static void create_event_cetegory_id__lon_Session(Context context, String lon) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("lon", lon);
        editor.apply();
    }


    /**
     * The int is stored as its decimal text. walletSession(ctx, 250) saves "250" and
     * getWalletAmount returns that string; -5 is kept as "-5".
     */
    public static void walletSession(Context context, int wallet_amount) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("wallet_amount", String.valueOf(wallet_amount));
        editor.apply();
    }

    /**
     * Returns "" when no amount has been saved, so a caller that parses this as a number has to
     * handle the empty string.
     */
    public static String getWalletAmount(Context context) {
        return getSharedPreferences(context).getString("wallet_amount", "");
    }


    public static String getlatitude(Context context) {
        return getSharedPreferences(context).getString("lat", "");
    }

    public static String getprofile_id_Adap(Context context) {
        return getSharedPreferences(context).getString("profile_id_Adap", "");
    }


    public static String getlongitude(Context context) {
        return getSharedPreferences(context).getString("lon", "");
    }

    public static String getEvent_id(Context context) {
        return getSharedPreferences(context).getString("event_id", "");
    }

    public static String getGroupEvent_is_group(Context context) {
        return getSharedPreferences(context).getString("is_group", "");
    }

    /**
     * Reads the "chat" key, which none of the named setters here writes. The value can only come
     * from storeTempShared with that key; otherwise it is "".
     */
    public static String getflage(Context context) {
        return getSharedPreferences(context).getString("chat", "");

    }

    public static String getGroupEvent_group_id(Context context) {
        return getSharedPreferences(context).getString("temp_group_id", "");
    }

    /**
     * Neither this key nor the one read below is written by a named setter in this class. Only
     * storeTempShared with the same key string fills them; otherwise they return "".
     */
    public static String getGroupEvent_group_title(Context context) {
        return getSharedPreferences(context).getString("temo_group_title", "");
    }

    public static String getGroupEvent_group_room_id(Context context) {
        return getSharedPreferences(context).getString("temo_group_matrix_room_id", "");
    }

    public static String getEvent_category_id(Context context) {
        return getSharedPreferences(context).getString("event_category_id", "");
    }


    /**
     * Returns the token saved by createOtpSession, or "" before any login has been stored or after
     * clearSharedPrefs.
     */
    public static String getAccessToken(Context context) {
        return getSharedPreferences(context).getString("otpAccess", "");
    }

    public static String getExpiresIn(Context context) {
        return getSharedPreferences(context).getString("expires_in", "");
    }

    public static String getUserName(Context context) {
        return getSharedPreferences(context).getString("username", "");
    }

    public static String getUserId(Context context) {
        return getSharedPreferences(context).getString("user_id", "");
    }

    /**
     * Reads "feedsid", which no named setter here writes, so it returns "" unless storeTempShared
     * stored that key.
     */
    public static String getPercentageId(Context context) {
        return getSharedPreferences(context).getString("feedsid", "");
    }

    public static String getLoginAsAdmin(Context context) {
        return getSharedPreferences(context).getString("login_as_admin", "");
    }

    public static String getMatrix_user_id(Context context) {
        return getSharedPreferences(context).getString("matrix_user_id", "");
    }

    public static String getMatrix_access_token(Context context) {
        return getSharedPreferences(context).getString("matrix_access_token", "");
    }

    public static String getcurrency(Context context) {
        return getSharedPreferences(context).getString("currency", "");
    }

    public static String getnext_batch(Context context) {
        return getSharedPreferences(context).getString("next_batch", "");
    }


    /**
     * "matrix_syn_value" is also written only through storeTempShared, if at all, so this returns
     * "" otherwise.
     */
    public static String get_matrix_syn_value(Context context) {
        return getSharedPreferences(context).getString("matrix_syn_value", "");
    }

    /**
     * Defaults to "0", so a count that was never saved reads as zero and parses as a number,
     * unlike the empty-string defaults used elsewhere.
     */
    public static String getfeed_list_bc(Context context) {
        return getSharedPreferences(context).getString("feed_list_bc","0");
    }

    public static String getevent_list_bc(Context context) {
        return getSharedPreferences(context).getString("event_list_bc","0");
    }

    public static String getgroup_list_bc(Context context) {
        return getSharedPreferences(context).getString("group_list_bc","0");
    }

    public static String getclass_list_bc(Context context) {
        return getSharedPreferences(context).getString("class_list_bc","0");
    }


    public static void printOtpSessionData(Context context) {
        String accessToken = getAccessToken(context);
        String str_user = getUserName(context);
        String str_UserId = getUserId(context);
        String login_as_admin = getLoginAsAdmin(context);
        String matrix_user_id = getMatrix_user_id(context);
        String matrix_access_token = getMatrix_access_token(context);

    }


    /**
     * clear() with apply() empties the in-memory default store, so later getters in this process
     * return their defaults at once. clearTempSession then removes the preference files on disk.
     */
    public static void clearSharedPrefs(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.clear();
        editor.apply();
        clearTempSession(context);
    }

    //Clear tempe data
    private static void clearTempSession(Context context) {
        // Removes every file in the app's shared_prefs directory, not only the default file, so
        // preferences kept under other names are lost too. The path is taken from the app's data
        // directory as reported by the Context.
        final File sharedPreferenceFile = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        // listFiles returns null when the directory is missing or cannot be read. The check turns
        // that case into a no-op.
        final File[] listFiles = sharedPreferenceFile.listFiles();
        if (listFiles != null) {
            for (final File file : listFiles) {
                // The result of each delete is ignored, so a file that cannot be removed stays in
                // place without any signal to the caller.
                file.delete();
            }
        }
    }


    /**
     * The parent of the cache directory is the app's data directory, and every entry in it except
     * the one named "lib" goes through deleteDir. With children cache, files, shared_prefs and
     * lib, the first three are deleted and lib remains.
     */
    public static void clearApplicationData(Context context) {
        File cache = context.getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
        }
    }

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. The first child
     * that cannot be removed stops the walk with false, leaving later siblings and every parent in
     * place. A plain file skips the loop and is deleted directly; null returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //noinspection ConstantConditions
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Reached both for a plain file and for a directory whose children were all removed. The
        // directory is then empty and can itself be deleted.
        if (dir != null) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Writes a caller-chosen key into the same store as the named setters. For example, storing
     * "user_id" here replaces the value createOtpSession saved, and clearSharedPrefs removes these
     * keys too.
     */
    public static void storeTempShared(String key, String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns "" for a key never stored. Because this uses getString, a key that holds an int,
     * such as "position" or "partner_ids", throws ClassCastException instead of returning the
     * default.
     */
    public static String getTempSharedPreferences(Context context, String key) {
        return getSharedPreferences(context).getString(key, "");
    }

    // for before login token
    public static void beforeLoginToken(Context context, String beforeLoginToken) {
        // Kept under its own key, apart from "otpAccess", so the pre-login token and the login
        // token can be stored side by side.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("before_login_userAccessToken", beforeLoginToken);
        editor.apply();
    }

    public static String beforeLogin_getAccessToken(Context context) {
        return getSharedPreferences(context).getString("before_login_userAccessToken", "");
    }


    // ===================================== Subdomain information ===================================================================================

    public static void subDomain(Context context, String user_name_sub, String domain_id_sub, String name_sub, String subdomain_name, String subdomain_user_id,
                                 String logo_url, String partner_type, String modules, String create_post,
                                 String color, String alternate_color, String background, String bottom_button_highlight, String bottom_background,
                                 String bottom_button_unselected, String feeds_segment_list, int category, int sub_category, String package_name_ios, String package_name_android,
                                 String app_id, String slogan, String dynamic_link, String is_register, String contact_email, String thumb_video_image_url,
                                 String thumb_image_image_url, String prefix_key, String images_color_job, String group_order_modules, String is_group_filter) {
        // Writes 31 values in a single edit, so readers never see a mix of old and new branding.
        // The domain name goes under "name" and is read by getDomainName. category and
        // sub_category arrive as ints and are stored as decimal text, so 12 comes back from
        // getCategory as "12".
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("domain_id", domain_id_sub);
        editor.putString("user_name_sub", user_name_sub);
        editor.putString("name", name_sub);
        editor.putString("subdomain_name", subdomain_name);
        editor.putString("subdomain_user_id", subdomain_user_id);
        editor.putString("logo_url", logo_url);
        editor.putString("partner_type", partner_type);
        editor.putString("modules", modules);
        editor.putString("create_post", create_post);
        editor.putString("color", color);
        editor.putString("alternate_color", alternate_color);
        editor.putString("background", background);
        editor.putString("bottom_button_highlight", bottom_button_highlight);
        editor.putString("bottom_background", bottom_background);
        editor.putString("bottom_button_unselected", bottom_button_unselected);
        editor.putString("feeds_segment_list", feeds_segment_list);
        editor.putString("category", String.valueOf(category));
        editor.putString("sub_category", String.valueOf(sub_category));
        editor.putString("package_name_ios", package_name_ios);
        editor.putString("package_name_android", package_name_android);
        editor.putString("app_id", app_id);
        editor.putString("slogan", slogan);
        editor.putString("dynamic_link", dynamic_link);
        editor.putString("is_register", is_register);
        editor.putString("contact_email", contact_email);
        editor.putString("thumb_video_image_url", thumb_video_image_url);
        editor.putString("thumb_image_image_url", thumb_image_image_url);
        editor.putString("prefix_key", prefix_key);
        editor.putString("images_color_job", images_color_job);
        editor.putString("group_order_modules", group_order_modules);
        editor.putString("is_group_filter", is_group_filter);
        editor.apply();
    }



    public static String getDomainID(Context context) {
        return getSharedPreferences(context).getString("domain_id", "");
    }

    /**
     * Reads "username", the same key getUserName reads, so both return the name saved by
     * createOtpSession rather than the sub-domain user name.
     */
    public static String getusername(Context context) {
        return getSharedPreferences(context).getString("username", "");
    }

    public static String getusername_sub(Context context) {
        return getSharedPreferences(context).getString("user_name_sub", "");
    }

    public static String getDomainName(Context context) {
        return getSharedPreferences(context).getString("name", "");
    }

    public static String getModules(Context context) {
        return getSharedPreferences(context).getString("modules", "");
    }

    /**
     * "dashboard" is not written by any named setter here, so this returns "" unless
     * storeTempShared stored it.
     */
    public static String getDashboard(Context context) {
        return getSharedPreferences(context).getString("dashboard", "");
    }

    public static String getLogoUrl(Context context) {
        return getSharedPreferences(context).getString("logo_url", "");
    }

    public static String getDomain_userID(Context context) {
        return getSharedPreferences(context).getString("subdomain_user_id", "");
    }

    public static String getCreatePost(Context context) {
        return getSharedPreferences(context).getString("create_post", "");
    }

    /**
     * Returns the colour text exactly as subDomain received it. Any parsing into a colour value
     * happens in the caller.
     */
    public static String getThemeColor(Context context) {
        return getSharedPreferences(context).getString("color", "");
    }

    public static String getAlternate_color(Context context) {
        return getSharedPreferences(context).getString("alternate_color", "");
    }

    public static String getBackground(Context context) {
        return getSharedPreferences(context).getString("background", "");
    }

    public static String getBottom_button_highlight(Context context) {
        return getSharedPreferences(context).getString("bottom_button_highlight", "");
    }

    public static String getBottom_Background(Context context) {
        return getSharedPreferences(context).getString("bottom_background", "");
    }

    public static String getBottom_button_unselected(Context context) {
        return getSharedPreferences(context).getString("bottom_button_unselected", "");
    }

    public static String getFeeds_segment_list(Context context) {
        return getSharedPreferences(context).getString("feeds_segment_list", "");
    }


    /**
     * Holds the int passed to subDomain, as text, or "" if subDomain has not run since the last
     * clear.
     */
    public static String getCategory(Context context) {
        return getSharedPreferences(context).getString("category", "");
    }

    public static String getSub_Category(Context context) {
        return getSharedPreferences(context).getString("sub_category", "");
    }

    public static String getslogan(Context context) {
        return getSharedPreferences(context).getString("slogan", "");
    }

    public static String getdynamic_link(Context context) {
        return getSharedPreferences(context).getString("dynamic_link", "");
    }

    public static String getis_register(Context context) {
        return getSharedPreferences(context).getString("is_register", "");
    }

    public static String getContact_email(Context context) {
        return getSharedPreferences(context).getString("contact_email", "");
    }

    public static String getThumb_video_image_url(Context context) {
        return getSharedPreferences(context).getString("thumb_video_image_url", "");
    }

    public static String getThumb_image_image_url(Context context) {
        return getSharedPreferences(context).getString("thumb_image_image_url", "");
    }

    public static String getPrefix_key(Context context) {
        return getSharedPreferences(context).getString("prefix_key", "");
    }


    public static String getImages_color(Context context) {
        return getSharedPreferences(context).getString("images_color_job", "");
    }

    public static String groupOrderModules(Context context) {
        return getSharedPreferences(context).getString("group_order_modules", "");
    }

    public static String groupFilter(Context context) {
        return getSharedPreferences(context).getString("is_group_filter", "");
    }



    /**
     * Saves twelve values with commit, which writes to disk on the calling thread before
     * returning. Its success flag is discarded here. The sit-up value goes under
     * "strength_sit_up1", a different key from the "strength_sit_up" that Fitness_checking writes,
     * so neither call overwrites the other.
     */
    public static void Fitness(Context context, String toe_touch, String str_SitReach, String str_StrengthSitUp,
                               String str_SpeedrundistanceKey, String str_SpeedrundistanceKey_text, String str_SpeedReachKey,
                               String str_SpeedReach_text, String str_StaminaRuntoFinishKey, String str_StaminaRuntoFinishKey_text,
                               String str_StaminaTimeKey, String str_StaminaTime_text, String str_DOBKey) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("toe_touch", toe_touch);
        editor.putString("sit_reach", str_SitReach);
        editor.putString("strength_sit_up1", str_StrengthSitUp);
        editor.putString("speed_run_distance", str_SpeedrundistanceKey);
        editor.putString("speed_run_distance_text", str_SpeedrundistanceKey_text);

        // The parameter named for speed reach is stored under "speed_run_time" and is returned by
        // getSpeed_run_time.
        editor.putString("speed_run_time", str_SpeedReachKey);
        editor.putString("speed_run_time_text", str_SpeedReach_text);
        editor.putString("stamina_distance", str_StaminaRuntoFinishKey);
        editor.putString("stamina_distance_text", str_StaminaRuntoFinishKey_text);
        editor.putString("stamina_time", str_StaminaTimeKey);
        editor.putString("stamina_time_text", str_StaminaTime_text);
        editor.putString("dob", str_DOBKey);
        editor.commit();
    }


    /**
     * partner_ids and position are stored with putInt, so they must be read with getInt, as
     * getPartnerId and getCompanyListPosition do. "position" is a separate key from the string
     * "position_company" written by positionofCompany.
     */
    public static void companyId(Context context, String company_id, String access_level, String company_name, int partner_ids, int position_company) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("company_id", company_id);
        editor.putString("access_level", access_level);
        editor.putString("company_name", company_name);
        editor.putInt("partner_ids", partner_ids);
        editor.putInt("position", position_company);
        editor.commit();
    }


    /**
     * The whole list is kept as one string under "company_list" and returned unchanged by
     * getCompanyLists. Any splitting or parsing is done by the caller.
     */
    public static void companyList(Context context, String companyListData) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("company_list", companyListData);
        editor.commit();
    }


    /**
     * Stored as text under "position_company". It does not update the int "position" that
     * companyId saves.
     */
    public static void positionofCompany(Context context, String positionSelect) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("position_company", positionSelect);
        editor.commit();

    }

    public static String getPositionofCompany(Context context) {
        return getSharedPreferences(context).getString("position_company", "");
    }

    public static String getCompanyLists(Context context) {
        return getSharedPreferences(context).getString("company_list", "");

    }

    /**
     * Returns 0 when companyId has never run, which cannot be told apart from a stored position of
     * 0.
     */
    public static int getCompanyListPosition(Context context) {
        return getSharedPreferences(context).getInt("position", 0);
    }

    /**
     * Same default rule: 0 means either no company saved yet or a saved partner id of 0.
     */
    public static int getPartnerId(Context context) {
        return getSharedPreferences(context).getInt("partner_ids", 0);
    }

    public static String getCompany_Name(Context context) {
        return getSharedPreferences(context).getString("company_name", "");
    }

    public static String getCompany_id(Context context) {
        return getSharedPreferences(context).getString("company_id", "");
    }

    public static String getCompanyAccessLevel(Context context) {
        return getSharedPreferences(context).getString("access_level", "");
    }

    //--------------------------                        ---------------------------------------
//----------------------------         Fitness          --------------------------------------

    public static String getToe_touch(Context context) {
        return getSharedPreferences(context).getString("toe_touch", "");
    }


    public static String getSit_reach(Context context) {
        return getSharedPreferences(context).getString("sit_reach", "");
    }

    public static String getStrength_sit_up1(Context context) {
        return getSharedPreferences(context).getString("strength_sit_up1", "");
    }

    /**
     * Each fitness measure has a value key and a matching "_text" key, for example
     * speed_run_distance and speed_run_distance_text. Both are written together by Fitness.
     */
    public static String getSpeed_run_distance(Context context) {
        return getSharedPreferences(context).getString("speed_run_distance", "");
    }


    public static String getSpeed_run_distance_text(Context context) {
        return getSharedPreferences(context).getString("speed_run_distance_text", "");
    }

    public static String getSpeed_run_time(Context context) {
        return getSharedPreferences(context).getString("speed_run_time", "");
    }

    public static String getSpeed_run_time_text(Context context) {
        return getSharedPreferences(context).getString("speed_run_time_text", "");
    }


    public static String getStamina_distance(Context context) {
        return getSharedPreferences(context).getString("stamina_distance", "");
    }

    public static String getStamina_distance_text(Context context) {
        return getSharedPreferences(context).getString("stamina_distance_text", "");
    }

    public static String getStamina_time(Context context) {
        return getSharedPreferences(context).getString("stamina_time", "");
    }

    public static String getStamina_time_text(Context context) {
        return getSharedPreferences(context).getString("stamina_time_text", "");
    }

    public static String getDob(Context context) {
        return getSharedPreferences(context).getString("dob", "");
    }

    //----------------------------------------------------------------------------------------------------------------------------------
    //                                   Recomendation Sesssion
    //----------------------------------------------------------------------------------------------------------------------------------


    public static void Fitness_checking(Context context, String str_genderId, int str_MaxAge, String flexibility_toe_touch,
                                        String flexibility_sit_reach, String strength_sit_up, String speed, String stamina,
                                        String str_MaxWeight, String str_MaxHeight, String fitness_id) {
        // Writes ten values with commit, synchronously. The int age is stored as text, so 30 is
        // returned by getStr_MaxAge as "30"; the other nine values are stored as given.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("str_genderId", str_genderId);
        editor.putString("str_MaxAge", String.valueOf(str_MaxAge));
        editor.putString("flexibility_toe_touch", flexibility_toe_touch);
        editor.putString("flexibility_sit_reach", flexibility_sit_reach);
        editor.putString("strength_sit_up", strength_sit_up);
        editor.putString("speed", speed);
        editor.putString("stamina", stamina);
        editor.putString("str_MaxWeight", str_MaxWeight);
        editor.putString("str_MaxHeight", str_MaxHeight);
        editor.putString("fitness_id", fitness_id);
        editor.commit();
    }


    public static String getStr_genderId(Context context) {
        return getSharedPreferences(context).getString("str_genderId", "");
    }

    public static String getStr_MaxAge(Context context) {
        return getSharedPreferences(context).getString("str_MaxAge", "");
    }

    public static String getflexibility_toe_touch(Context context) {
        return getSharedPreferences(context).getString("flexibility_toe_touch", "");
    }

    public static String getflexibility_sit_reach(Context context) {
        return getSharedPreferences(context).getString("flexibility_sit_reach", "");
    }

    public static String getstrength_sit_up(Context context) {
        return getSharedPreferences(context).getString("strength_sit_up", "");
    }

    public static String getspeed(Context context) {
        return getSharedPreferences(context).getString("speed", "");
    }

    public static String getstamina(Context context) {
        return getSharedPreferences(context).getString("stamina", "");
    }

    public static String getstr_MaxWeight(Context context) {
        return getSharedPreferences(context).getString("str_MaxWeight", "");
    }

    public static String getstr_MaxHeight(Context context) {
        return getSharedPreferences(context).getString("str_MaxHeight", "");
    }

    public static String getfitness_id(Context context) {
        return getSharedPreferences(context).getString("fitness_id", "");
    }


    /**
     * Unlike deleteDir, a failed child does not stop the walk: every child is tried and the nested
     * results are ignored. Only the result of deleting the given file or folder is returned. For a
     * folder holding a locked a.txt and b.txt, b.txt is still removed, and the call returns false
     * because the folder is not empty.
     */
    public static boolean deleteTempFiles(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();

            // listFiles gives null for an unreadable directory. The loop is skipped in that case,
            // and the final delete then fails if the directory still has content.
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        deleteTempFiles(child);
                    } else {
                        child.delete();
                    }
                }
            }
        }
        return file.delete();
    }


    /**
     * "is_state" is not written by any named setter here, so this returns "" unless
     * storeTempShared stored it.
     */
    public static String getStateOption(Context context) {
        return getSharedPreferences(context).getString("is_state", "");
    }


    /**
     * The package names and app_id below are the values last passed to subDomain, or "" if it has
     * not run since the last clear.
     */
    public static String getpackage_name_ios(Context context) {
        return getSharedPreferences(context).getString("package_name_ios", "");
    }

    public static String getpackage_name_android(Context context) {
        return getSharedPreferences(context).getString("package_name_android", "");
    }

    public static String getapp_id(Context context) {
        return getSharedPreferences(context).getString("app_id", "");
    }

}
