package howdy.app.com.howdy.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's language: the locale picked by the user is kept in the "preference" file under
 * APPLICATION_LOCALE_LANGUAGE_KEY as a locale code such as "ta_IN" (the key MobileNumberActivity
 * reads to label its language button).
 */
public class LanguageUtils {

    private static final String APPLICATION_LOCALE_LANGUAGE_KEY = "APPLICATION_LOCALE_LANGUAGE_KEY";

    /**
     * Applies the stored locale (if any) as the default locale and to the context's resources,
     * and returns a context configured with it. Without a stored locale the context is returned
     * unchanged.
     */
    public static Context getLocalisedContext(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
        String code = preferences.getString(APPLICATION_LOCALE_LANGUAGE_KEY, "");
        if (code == null || code.trim().isEmpty()) {
            return context;
        }
        String[] parts = code.trim().split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    /**
     * The locales the application runs with (the device's language list), each with a country,
     * so that their "ll_CC" codes can be stored and read back.
     */
    public static ArrayList<Locale> getApplicationLocales(Context context) {
        ArrayList<Locale> locales = new ArrayList<>();
        LocaleList list = context.getResources().getConfiguration().getLocales();
        for (int i = 0; i < list.size(); i++) {
            Locale locale = list.get(i);
            if (!locale.getCountry().isEmpty() && !locales.contains(locale)) {
                locales.add(locale);
            }
        }
        if (locales.isEmpty()) {
            locales.add(Locale.US);
        }
        return locales;
    }

    /**
     * The locale's name in its own language, e.g. "தமிழ் (இந்தியா)" for ta_IN.
     */
    public static String localeToLocalisedString(Locale locale) {
        String name = locale.getDisplayName(locale);
        if (name.isEmpty()) {
            return locale.toString();
        }
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
