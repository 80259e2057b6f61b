package app.locale;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import app.config.SessionPrefs;

/**
 * Gives the application's resources the language the user chose (ENGL, ARAB or FARS in the
 * session), so that its texts and layout direction follow it.
 */
public class LocaleWrapper {

    public static void install(Application application) {
        String language = SessionPrefs.getInstance().getUserLanguage();
        Locale locale;
        if ("ARAB".equals(language)) {
            locale = new Locale("ar");
        } else if ("FARS".equals(language)) {
            locale = new Locale("fa");
        } else if ("ENGL".equals(language)) {
            locale = Locale.ENGLISH;
        } else {
            return;
        }
        Locale.setDefault(locale);
        Resources resources = application.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
