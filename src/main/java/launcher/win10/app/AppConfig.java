/*
 * Keeps one lazily created AppConfig, but every getInstance call also overwrites the shared
 * context and appName.
 */
package launcher.win10.app;

import android.content.Context;

import launcher.win10.R;

public class AppConfig {

    private static Context appContext;

    public static String  appName;

    private static AppConfig instance;

    public static AppConfig getInstance(Context context) {
        // Runs before the null check, so a later caller's context replaces the earlier one even
        // when the instance already exists.
        appContext = context;

        appName =  appContext.getString(R.string.app_name);

        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }


}
