package howdy.app.com.howdy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.util.LanguageUtils;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the app's languages. The pick is saved in the "preference" file under
 * APPLICATION_LOCALE_LANGUAGE_KEY and marks the language as chosen (CommonUtils.lang_pick = 1).
 * With key 0 (sign-in flow) the phone-number screen then opens, rebuilt in the new language.
 * The "color" extra, a decimal ARGB string, colours the title bar.
 */
public class LanguagePickerActivity extends HowdyAppCompatActivity {
    private static final String APPLICATION_LOCALE_LANGUAGE_KEY = "APPLICATION_LOCALE_LANGUAGE_KEY";
    TextView language_title;
    ListView language_list;
    List<Locale> locales;
    int key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_picker);
        language_title = findViewById(R.id.language_title);
        language_list = findViewById(R.id.language_list);

        Intent intent = getIntent();
        key = intent.getIntExtra("key", 0);
        // The colour may be missing or "" (it is loaded asynchronously on the first screen), then
        // the layout's colours stay.
        try {
            int color = Integer.parseInt(intent.getStringExtra("color"));
            language_title.setBackgroundColor(color);
            getWindow().setStatusBarColor(color);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // WelcomeActivity fills the list at start; it is built here if it has not been yet.
        if (CommonUtils.localesList == null) {
            CommonUtils.localesList = LanguageUtils.getApplicationLocales(getApplicationContext());
        }
        locales = CommonUtils.localesList;
        List<String> names = new ArrayList<>();
        for (Locale locale : locales) {
            names.add(LanguageUtils.localeToLocalisedString(locale));
        }
        language_list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        language_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectLanguage(locales.get(position));
            }
        });
    }

    private void selectLanguage(Locale locale) {
        SharedPreferences.Editor editor = getSharedPreferences("preference", Context.MODE_PRIVATE).edit();
        editor.putString(APPLICATION_LOCALE_LANGUAGE_KEY, locale.toString());
        editor.apply();
        CommonUtils.lang_pick = 1;
        LanguageUtils.getLocalisedContext(this);
        if (key == 0) {
            // CLEAR_TOP replaces a phone-number screen already open under this one, so it is
            // built again with the new language.
            Intent intent = new Intent(this, MobileNumberActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }
}
