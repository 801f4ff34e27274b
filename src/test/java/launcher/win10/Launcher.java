/*
 * Helpers shared by the tests. They register launcher apps with Robolectric's package manager,
 * read and write the home's saved tiles, start HomeActivity, and reach into its views.
 * HomeActivity keeps its app data in static fields that outlive a single activity, so start clears
 * them first, and no earlier test's apps carry over.
 */
package launcher.win10;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import launcher.win10.Activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The host's part for the tests: launcher apps in the package manager, and the home started. */
final class Launcher {

    private Launcher() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ShadowPackageManager packages() {
        return shadowOf(app().getPackageManager());
    }

    /** Makes a launcher app with this label known to the package manager. */
    static void install(String packageName, String label) {
        // The activity is always named package plus ".Main"; PackageChangeTest removes it again
        // under that same name.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ActivityInfo info = packages().addActivityIfNotPresent(component);
        // The drawer tests read this label back as the row text.
        info.nonLocalizedLabel = label;
        // The MAIN and LAUNCHER filter is what marks the activity as a launchable app to the
        // package manager.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages().addIntentFilterForActivity(component, filter);
    }

    /** Stores "AppsList" in "MyPrefs" as the home saves it. */
    static void saveApps(String json) {
        // commit writes synchronously, so a home started right after this already sees the value.
        app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("AppsList", json).commit();
    }

    static String savedApps() {
        // Returns an empty string when nothing has been saved yet.
        return app().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("AppsList", "");
    }

    /** Starts the home as in a new process, with its app loading run to its end. */
    static ActivityController<HomeActivity> start() {
        return start(() -> { });
    }

    /** As start(), with whileLoading run on the main thread before the apps finish loading. */
    static ActivityController<HomeActivity> start(Runnable whileLoading) {
        // Plus.account is also cleared below, so a sign-in from an earlier test does not carry
        // over.
        HomeActivity.appList = null;
        HomeActivity.savedApps.clear();
        HomeActivity.appsByLabel.clear();
        HomeActivity.appsByPackage.clear();
        com.google.android.gms.plus.Plus.account = null;
        List<Runnable> loading = new ArrayList<Runnable>();
        // While the home is being set up, AsyncTask jobs are only collected, not run, so loading
        // is still unfinished when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // As on a device, the apps finish loading only after the home has started.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        whileLoading.run();
        // The collected loading jobs run only after whileLoading, so whatever it did happens
        // before the apps have loaded. idle then delivers what those jobs posted to the main
        // thread.
        loading.forEach(Runnable::run);
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void offline() {
        // A null active network is what the home's connection check will see.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static ImageView tile(HomeActivity home, int page, int viewId) {
        ViewPager pager = (ViewPager) home.findViewById(R.id.pagerView);
        // page picks one of HomePagerAdapter's fragments, 0 to 2, and getItem returns null outside
        // that range. getView is null until the fragment's view exists, so the home must already
        // be started.
        return (ImageView) ((HomeActivity.HomePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(viewId);
    }

    static Bitmap bitmap(ImageView view) {
        // Throws ClassCastException if the image is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static ListView drawer(HomeActivity home) {
        return (ListView) home.findViewById(R.id.apps_list_window);
    }

    /** The labels that the drawer's rows show. */
    static List<String> drawerLabels(HomeActivity home) {
        ListView drawer = drawer(home);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // Each row is built fresh through the adapter, so the labels reflect the adapter's
            // current, possibly filtered, contents rather than what is laid out on screen.
            View row = drawer.getAdapter().getView(i, null, drawer);
            labels.add(((TextView) row.findViewById(R.id.item_app_label)).getText().toString());
        }
        return labels;
    }

    static Intent started() {
        // Removes and returns the next started intent, or null once none are left.
        return shadowOf(app()).getNextStartedActivity();
    }
}
