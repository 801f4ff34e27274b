/*
 * Runs the launcher's home screen. onCreate goes full screen, binds the taskbar and start-panel
 * views, and starts LoadAppsTask. That task fills the static app list and maps on a background
 * thread, then, on the main thread, reads the saved tiles and sets up the three-page pager and the
 * searchable app list. Taskbar buttons slide the start panel or open contacts, phone or web
 * search, and a settings popup offers rating, backgrounds and app reload. A receiver registered in
 * onCreate and removed in onDestroy reloads the lists on the install and uninstall actions, and
 * the login icon connects a GoogleApiClient to show the user's name and picture.
 */
package launcher.win10.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import launcher.win10.BackButton;
import launcher.win10.R;
import launcher.win10.app.AppConfig;
import launcher.win10.app.InterstitialAdHelper;
import launcher.win10.app.LauncherAppList;
import launcher.win10.fragment.HomeScreenFragment;
import launcher.win10.model.AppItem;

import org.json.JSONObject;

public class HomeActivity extends FragmentActivity
        implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Launchable apps, one item per launcher activity. loadApps clears and refills this same list
     * object rather than replacing it, so while filteredAppList refers to it, the adapter sees the
     * new contents after notifyDataSetChanged.
     */
    public static ArrayList<AppItem> appList;
    /**
     * Package of the last app whose label equals "Browser" or "Internet", ignoring case. It stays
     * null if no app has such a label, and loadApps never clears it, so an earlier value survives
     * a reload that finds no match.
     */
    public static String browserPackage;
    /**
     * Keyed by the JSON keys read in loadSavedApps; each value is an AppItem of its own, made
     * from the one held in appsByPackage.
     */
    public static HashMap<String, AppItem> savedApps = new HashMap<String, AppItem>();
    /**
     * Keyed by label text. Two apps with the same label leave only the later one. loadApps only
     * puts entries and never removes any, so keys from earlier loads remain until they are
     * overwritten.
     */
    public static HashMap<String, AppItem> appsByLabel = new HashMap<String, AppItem>();
    /**
     * Keyed by package name. A package with several launcher activities keeps the item for the
     * last one returned by the query. Like appsByLabel, entries are only added or overwritten.
     */
    public static HashMap<String, AppItem> appsByPackage = new HashMap<String, AppItem>();
    /**
     * The two actions registered in registerReceivers; a broadcast carrying either one reaches
     * uninstallAppReceiver.
     */
    public static String installAction = "com.wp.app.install.receiver";
    public static String uninstallAction = "com.wp.app.uninstall.receiver";
    /**
     * Request code passed with the uninstall intent that a long press on a list item starts.
     */
    public static int uninstallRequestCode = 23123;
    /**
     * Root layout whose background the colour buttons and wallpaper buttons in onClick replace.
     */
    private LinearLayout mainLayout;
    /**
     * Start panel that toggleSlide and hideSlide slide in and out; its visibility is the only
     * state those methods use.
     */
    private LinearLayout startPanel;
    private LinearLayout emptyLinearLayout;
    private TextView textlogin;
    private ImageView loginIcon;
    /**
     * Empty until onConnected stores the signed-in person's display name.
     */
    private String accountName = "";
    private ViewPager pager;
    private GoogleApiClient apiClient;
    private HomePagerAdapter pagerAdapter;
    private EditText searchField;
    /**
     * What the app list adapter shows. It is either the same object as appList (empty search) or a
     * new list built by filterApps, and positions in the list's click handlers index into it.
     */
    private List<AppItem> filteredAppList;
    private ListView apps_list;
    private Person.Image profileImage;
    /**
     * True while a connection-resolution activity started in onConnectionFailed has not yet
     * returned.
     */
    private boolean resolvingError;


    private AppConfig appConfig;
    private InterstitialAd mInterstitialAd;
    private InterstitialAdHelper mTaskbarAd;
    public Context mContext;
    public LauncherAppList launcherHelper;
    Dialog dialog;
    ArrayAdapter<AppItem> appListAdapter;
    /**
     * Position of the last long-pressed list item, set when the uninstall screen is started.
     */
    int longPressedPosition = 0;
    int number = 0;
    int cyclic = 0;
    /**
     * Set by the first offline back press and reset by a delayed task two seconds later.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Package of the app labelled "Contacts", or null if none was found; taskbar_2 falls back to
     * the contacts content URI when it is null.
     */
    private String contactsAppPackageName;
    /**
     * Rebuilds the app lists on either broadcast; the uninstall branch goes through reloadApps,
     * which also refreshes the adapter. Until the first load has ended the lists belong to
     * LoadAppsTask's background thread, so a broadcast then is left to that load.
     */
    BroadcastReceiver uninstallAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (appListAdapter == null) return;
            // onReceive runs on the main thread, so this package query and the icon drawing in
            // loadApps happen on the UI thread.
            loadApps();
            if (intent.getAction().equals(installAction)) {
                appListAdapter.notifyDataSetChanged();
            }
            if (intent.getAction().equals(uninstallAction)) {
                reloadApps();
            }
        }
    };
    private boolean start = false;
    /**
     * Created with the activity on the main thread, so the runnable posted in onBackPressed runs
     * there too.
     */
    private Handler handler = new Handler();
    private boolean created = false;


    /**
     * Raw AsyncTask used only from onCreate. The order matters: loadApps fills the lists in the
     * background first, and onAppsLoaded then reads them on the main thread.
     */
    private class LoadAppsTask extends AsyncTask {
        private ProgressDialog progressDialog;

        private LoadAppsTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(HomeActivity.this);
            this.progressDialog.setTitle("Please Wait");
            this.progressDialog.setMessage("Loading Apps...");
            // The dialog cannot be dismissed by the user, so the screen stays blocked until
            // onPostExecute dismisses it after the lists are filled.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        /**
         * Runs on a worker thread. It writes the static lists, which the main thread does not read
         * until onPostExecute.
         */
        protected Object doInBackground(Object[] objArr) {
            loadApps();
            return null;
        }

        /**
         * Dismisses the dialog before onAppsLoaded builds the pager and list, on the main thread.
         */
        protected void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            this.progressDialog.dismiss();
            onAppsLoaded();
        }
    }


    /**
     * Reads the JSON object stored under "AppsList" in the "MyPrefs" preferences. Each value must
     * hold a string "name" and an int "bgColor". For example, {"t1":{"name":"com.x","bgColor":5}}
     * adds key "t1" when com.x is in appsByPackage. With no saved string the default "" is not
     * valid JSON, so the constructor throws, the exception is logged and nothing is added. A bad
     * entry also throws and ends the loop, keeping the items read before it. savedApps is never
     * cleared here, so a later call overwrites or adds keys.
     */
    public void loadSavedApps() {
        try {
            JSONObject appsObject = new JSONObject(getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("AppsList", ""));
            Iterator<String> it = appsObject.keys();
            while (it.hasNext()) {
                String keyN = it.next();
                JSONObject obj = appsObject.getJSONObject(keyN);
                String packagename = obj.getString("name");
                // A saved package that is no longer in appsByPackage is skipped. Each tile gets its
                // own item, so two tiles with one app keep their own colours; the saved bgColor
                // value is kept in the item's bgColor field.
                AppItem installed = appsByPackage.get(packagename);
                if (installed == null) continue;
                AppItem saved = new AppItem(installed.icon, obj.getInt("bgColor"), 0, null);
                saved.title = installed.title;
                savedApps.put(keyN, saved);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network, getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isOnline() {
        final ConnectivityManager connMgr = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return ((networkInfo != null) && (networkInfo.isConnected()));
    }

    /**
     * Returns a square bitmap whose side is the source width, with the source cropped to a circle.
     * The whole source rect is scaled into that square, so a 200x100 source becomes a 200x200
     * output with its height stretched twice before the crop.
     */
    public static Bitmap makeCircle(Bitmap bitmap) {
        int diameter = bitmap.getWidth();
        Bitmap output = Bitmap.createBitmap(diameter,
                diameter, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                bitmap.getHeight());

        final Rect rectF = new Rect(0, 0, diameter, diameter);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so everything outside the circle stays
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        // Uses integer division, so for an odd width such as 101 the centre and radius are both
        // 50.
        canvas.drawCircle(diameter / 2, diameter / 2,
                diameter / 2, paint);

        // SRC_IN keeps the source only where the black circle was drawn, which produces the round
        // crop.
        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        paint.setARGB(0, 0, 0, 0);

        return output;
    }

    /**
     * Builds a new dialog on each call and keeps it in the dialog field; onClick dismisses that
     * field after a colour or wallpaper is chosen. Every button in the layout routes to the
     * activity's onClick.
     */
    void showColorPicker() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.color_picker);
        dialog.findViewById(R.id.btn1).setOnClickListener(this);
        dialog.findViewById(R.id.btn2).setOnClickListener(this);
        dialog.findViewById(R.id.btn3).setOnClickListener(this);
        dialog.findViewById(R.id.btn4).setOnClickListener(this);
        dialog.findViewById(R.id.btn5).setOnClickListener(this);
        dialog.findViewById(R.id.btn6).setOnClickListener(this);
        dialog.findViewById(R.id.btn7).setOnClickListener(this);
        dialog.findViewById(R.id.btn8).setOnClickListener(this);
        dialog.findViewById(R.id.btn9).setOnClickListener(this);
        dialog.findViewById(R.id.btn10).setOnClickListener(this);
        dialog.findViewById(R.id.btn11).setOnClickListener(this);
        dialog.findViewById(R.id.btn12).setOnClickListener(this);
        dialog.findViewById(R.id.btn13).setOnClickListener(this);
        dialog.findViewById(R.id.btn14).setOnClickListener(this);
        dialog.findViewById(R.id.btn15).setOnClickListener(this);
        dialog.findViewById(R.id.btn16).setOnClickListener(this);
        dialog.findViewById(R.id.btn17).setOnClickListener(this);
        dialog.findViewById(R.id.btn18).setOnClickListener(this);
        dialog.findViewById(R.id.btn19).setOnClickListener(this);
        dialog.findViewById(R.id.btn20).setOnClickListener(this);
        dialog.findViewById(R.id.transparentColor).setOnClickListener(this);
        dialog.findViewById(R.id.wallPapper1).setOnClickListener(this);
        dialog.findViewById(R.id.wallPapper2).setOnClickListener(this);
        dialog.findViewById(R.id.wallPapper3).setOnClickListener(this);
        dialog.findViewById(R.id.wallPapper4).setOnClickListener(this);
        dialog.show();
    }

    /**
     * Must run after setContentView, because every lookup here reads the inflated activity_home
     * layout. At that point accountName is still empty, so the login label starts blank.
     */
    @SuppressLint("ResourceType")
    private void bindViews() {
        findViewById(R.id.taskbar_1).setOnClickListener(this);
        findViewById(R.id.taskbar_2).setOnClickListener(this);
        findViewById(R.id.taskbar_3).setOnClickListener(this);
        findViewById(R.id.taskbar_4).setOnClickListener(this);
        findViewById(R.id.taskbar_5).setOnClickListener(this);
        startPanel = (LinearLayout) findViewById(R.id.mainLinear_layout);
        emptyLinearLayout = (LinearLayout) findViewById(R.id.empty_linear_layout);
        emptyLinearLayout.setOnClickListener(this);
        findViewById(R.id.colorpicker).setOnClickListener(this);
        findViewById(R.id.loginIcon).setOnClickListener(this);
        textlogin = (TextView) findViewById(R.id.logintext);
        loginIcon = (ImageView) findViewById(R.id.loginIcon);
        // Concatenating with "" turns the name into a String before it is set.
        textlogin.setText(accountName + "");

    }

    /**
     * An INVISIBLE or GONE panel slides in and a visible one slides out.
     */
    private void toggleSlide() {
        if (startPanel.getVisibility() != View.VISIBLE) {
            startPanel.setVisibility(View.VISIBLE);
            startPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up));
        } else {
            hideSlide();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (apiClient != null) {
            if (Plus.PeopleApi.getCurrentPerson(apiClient) != null) {
                Person currentPerson = Plus.PeopleApi.getCurrentPerson(apiClient);
                accountName = currentPerson.getDisplayName();
                textlogin.setText(accountName + "");
                profileImage = currentPerson.getImage();
                loadProfileImage();
            }
        }
    }

    /**
     * Does nothing unless the panel is visible. The panel stays VISIBLE during the 400 ms delay,
     * so a toggleSlide in that window sees it as visible and starts the slide-down again.
     */
    private void hideSlide() {
        if (startPanel.getVisibility() == View.VISIBLE) {
            startPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
            // The GONE switch waits 400 ms after the slide-down animation starts, so the panel
            // stays on screen while it moves. clearAnimation then drops the finished animation.
            startPanel.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPanel.setVisibility(View.GONE);
                    startPanel.clearAnimation();
                }
            }, 400);
        }

    }

    /**
     * Case-insensitive prefix match on each label, using the default locale. "ca" keeps "Camera"
     * and "Calendar" but not "My Camera". The result is a new list, so appList itself is never
     * narrowed.
     */
    private void filterApps(String str) {
        List<AppItem> tempList = new ArrayList();
        for (int i = 0; i < appList.size(); i++) {
            if (appList.get(i).label.toString().toLowerCase().startsWith(str.toLowerCase())) {
                tempList.add(appList.get(i));
            }
        }
        // Replacing the field is enough, because the adapter's getCount and getView read
        // filteredAppList directly rather than the list it was built with.
        filteredAppList = tempList;
        appListAdapter.notifyDataSetChanged();
    }

    /**
     * Called from LoadAppsTask's worker thread and from the main thread by the receiver and
     * reloadApps. Each launcher activity becomes one item: its label, its package name in title,
     * and its icon as a BitmapDrawable. The item is also put in both maps.
     */
    private void loadApps() {
        PackageManager manager = getPackageManager();
        // Clearing in place keeps the same list object that filteredAppList and the adapter may
        // still refer to.
        if (appList != null) {
            appList.clear();
        } else {
            appList = new ArrayList();
        }
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Matches every activity that declares MAIN with the LAUNCHER category; flags 0 applies no
        // extra filtering.
        for (ResolveInfo info : manager.queryIntentActivities(mainIntent, 0)) {
            AppItem item = new AppItem();
            item.label = info.loadLabel(manager);
            item.title = info.activityInfo.packageName;
            item.icon = toBitmapDrawable(info.activityInfo.loadIcon(manager));
            appList.add(item);
            // label + "" turns the CharSequence label into a String key.
            HomeActivity.appsByLabel.put(item.label + "", item);
            appsByPackage.put(item.title + "", item);
            // Detection goes only by label. A later match overwrites an earlier one, and an app
            // labelled "Contacts" is never also taken as the browser.
            if (item.label.toString().equalsIgnoreCase("Contacts")) {
                contactsAppPackageName = (String) item.title;
            } else if (item.label.toString().equalsIgnoreCase("Browser") || item.label.toString().equalsIgnoreCase("Internet")) {
                browserPackage = (String) item.title;
            }

        }
    }

    /**
     * The tiles cast icons to BitmapDrawable, so an icon of another kind, such as an adaptive
     * icon, is drawn into a bitmap of its own size.
     */
    private Drawable toBitmapDrawable(Drawable icon) {
        if (icon instanceof BitmapDrawable) {
            return icon;
        }
        // Needs positive intrinsic sizes, because createBitmap rejects a zero or negative width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole bitmap, so the icon is drawn at its own intrinsic size.
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Any failure starting the download, such as profileImage being null, is caught and only
     * logged. The login label is made visible first either way.
     */
    private void loadProfileImage() {
        try {
            textlogin.setVisibility(View.VISIBLE);
            new ProfileImageTask().execute(new String[]{profileImage.getUrl()});
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a toast on the main thread, downloads the picture on a worker thread, then sets the
     * round version on loginIcon back on the main thread.
     */
    class ProfileImageTask extends AsyncTask {
        ProfileImageTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(HomeActivity.this.getApplicationContext(), "Profile Opening, Please wait.....", Toast.LENGTH_SHORT).show();
        }

        protected Object doInBackground(Object[] objArr) {
            // The array passed to execute is cast back to String[] so loadBitmap can check its
            // length.
            return loadBitmap((String[]) objArr);
        }

        protected void onPostExecute(Object obj) {
            // Runs on the main thread; the result is null when the download or decode failed.
            showProfileImage((Bitmap) obj);
        }

        /**
         * Only checks that an argument was passed; the URL is read again from profileImage. Any
         * network or decode failure yields null.
         */
        protected Bitmap loadBitmap(String... strArr) {
            Bitmap bitmap = null;
            if (strArr.length > 0) {
                try {
                    InputStream in = new URL(HomeActivity.this.profileImage.getUrl()).openConnection().getInputStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return bitmap;
        }

        /**
         * A null bitmap leaves the current icon unchanged. Any exception while cropping or setting
         * the image is logged and ignored.
         */
        protected void showProfileImage(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                try {
                    loginIcon.setImageBitmap(HomeActivity.makeCircle(bitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // resolvingError stops a second resolution from starting while one is pending. If sending
        // the intent fails, the flag is cleared so a later failure can try again, and
        // apiClient.connect() is called once more.
        if (!this.resolvingError) {
            if (connectionResult.hasResolution()) {
                try {
                    this.resolvingError = true;
                    // Request code 0 is the one onActivityResult uses to clear resolvingError.
                    startIntentSenderForResult(connectionResult.getResolution().getIntentSender(), 0, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    this.resolvingError = false;
                    if (this.apiClient != null) {
                        this.apiClient.connect();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the resolution started in onConnectionFailed: once it returns, a later
        // failure may start another.
        if (requestCode == 0) {
            this.resolvingError = false;
        }
    }

    /**
     * Building the client and calling connect() sit in separate try blocks. If building throws,
     * apiClient keeps its previous value, and connect() runs only on a non-null client.
     */
    private void connectPlus() {
        try {
            // Builds a client that reports to this activity's onConnected and onConnectionFailed,
            // with the Plus API and its login scope. Each call replaces the field with a new
            // client.
            this.apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (apiClient != null) {
                apiClient.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three home pages, each a HomeScreenFragment created once and cached, so asking for the same
     * position again returns the same instance. The 3 returned by getCount() must stay in step with
     * the cases in getItem(int); any other position gives null.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        HomeScreenFragment firstFragment;
        HomeScreenFragment secondFragment;
        HomeScreenFragment thirdFragment;

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public int getCount() {
            return 3;
        }

        /**
         * Positions 0, 1 and 2 give the fragments for pages 0, 1 and 2; newInstance is passed the
         * position.
         */
        public Fragment getItem(int i) {
            HomeScreenFragment fragment;
            switch (i) {
                case 0:
                    if (this.firstFragment == null) {
                        this.firstFragment = HomeScreenFragment.newInstance(i);
                    }
                    fragment = this.firstFragment;
                    break;
                case 1:
                    if (this.secondFragment == null) {
                        this.secondFragment = HomeScreenFragment.newInstance(i);
                    }
                    fragment = this.secondFragment;
                    break;
                case 2:
                    if (this.thirdFragment == null) {
                        this.thirdFragment = HomeScreenFragment.newInstance(i);
                    }
                    fragment = this.thirdFragment;
                    break;
                default:
                    fragment = null;
                    break;
            }
            return fragment;
        }
    }

    /**
     * Must run only after setupSearch, because it uses appListAdapter. When a search filter is
     * active, filteredAppList is a separate list and keeps its earlier items until the search text
     * changes.
     */
    private void reloadApps() {
        loadApps();
        appListAdapter.notifyDataSetChanged();
    }

    /**
     * A closed ad requests a new load.
     */
    private InterstitialAd createInterstitialAd() {
        // Bound to this activity. It is loaded by load() in onCreate and shown by showAd when
        // ready.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next ad right after one is closed, so one is usually loading or
                // ready for the next showAd.
                load();
            }
        });
        return interstitialAd;
    }

    /**
     * Needs mInterstitialAd to be set, so createInterstitialAd must run first, as onCreate does.
     */
    private void load() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows only when the ad exists and isLoaded() returns true; otherwise the call does nothing.
     */
    private void showAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Called once from onAppsLoaded, after appList is filled. It wires the search field, builds
     * the list adapter and sets the long-press uninstall. setupAppClicks depends on apps_list
     * being assigned here.
     */
    public void setupSearch() {
        searchField = (EditText) findViewById(R.id.search_field);
        searchField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Empty text restores the full list by pointing filteredAppList back at appList
                // rather than filtering with "".
                if (editable.toString().equals("")) {
                    filteredAppList = appList;
                    appListAdapter.notifyDataSetChanged();
                    return;
                }
                filterApps(editable.toString());
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        searchField.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Focus is cleared on every key event, and returning false lets the field still
                // handle the key.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard(searchField);
                }
                searchField.clearFocus();
                return false;
            }
        });
        searchField.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                searchField.requestFocus();
                ((InputMethodManager) HomeActivity.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchField, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        this.apps_list = (ListView) findViewById(R.id.apps_list_window);
        // Starts with the unfiltered list; this is the same object as appList.
        this.filteredAppList = appList;
        // getCount and getView read the field, not the list passed to the constructor, so
        // filterApps can swap lists without building a new adapter.
        this.appListAdapter = new ArrayAdapter<AppItem>(getApplicationContext(), R.layout.list_item, this.filteredAppList) {
            public int getCount() {
                return filteredAppList.size();
            }

            public View getView(int i, View view, ViewGroup viewGroup) {
                if (view == null) {
                    // Inflates a row only when there is no recycled view. A reused row has its
                    // icon and both texts overwritten below.
                    view = getLayoutInflater().inflate(R.layout.list_item, null);
                }
                ImageView im = (ImageView) view.findViewById(R.id.item_app_icon);
                im.setImageDrawable(HomeActivity.this.filteredAppList.get(i).icon);
                ((TextView) view.findViewById(R.id.item_app_label)).setText(HomeActivity.this.filteredAppList.get(i).label);
                ((TextView) view.findViewById(R.id.item_app_name)).setText(HomeActivity.this.filteredAppList.get(i).title);
                return view;
            }
        };
        this.apps_list.setAdapter(this.appListAdapter);
        this.apps_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
                // RETURN_RESULT makes the uninstaller report back with uninstallRequestCode, and
                // the long-pressed position is kept in longPressedPosition. Returning true stops a
                // normal click from following.
                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                // title holds the package name, so "package:" plus the package identifies the app
                // to uninstall.
                intent.setData(Uri.parse("package:" + filteredAppList.get(i).title));
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                startActivityForResult(intent, HomeActivity.uninstallRequestCode);
                longPressedPosition = i;
                searchField.clearFocus();
                return true;
            }
        });
    }

    protected void hideKeyboard(EditText editText) {
        // TYPE_NULL leaves the field without a text input type, so the keyboard comes up only
        // through the click listener's showSoftInput.
        editText.setInputType(InputType.TYPE_NULL);
        ((InputMethodManager) this.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Called from onCreate and paired with unregisterReceiver in onDestroy; registering twice
     * without unregistering would add a second registration.
     */
    public void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(HomeActivity.installAction);
        filter.addAction(HomeActivity.uninstallAction);
        registerReceiver(this.uninstallAppReceiver, filter);
    }

    /**
     * Must follow setupSearch, which assigns apps_list.
     */
    public void setupAppClicks() {
        this.apps_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                try {
                    // The click position indexes filteredAppList, the same list the adapter shows.
                    // If no launch intent exists, startActivity throws, the catch logs it, and the
                    // panel and search text are left as they are.
                    Intent intent = HomeActivity.this.getApplicationContext().getPackageManager().getLaunchIntentForPackage(filteredAppList.get(i).title.toString());
                    HomeActivity.this.startActivity(intent);
                    HomeActivity.this.hideSlide();
                    HomeActivity.this.searchField.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Handles the taskbar, the start panel, the popup anchor, the login icon and every
        // colour-picker button. The picker cases need the dialog field, so they are only reached
        // from the dialog built by showColorPicker.
        switch (view.getId()) {
            case R.id.taskbar_1:
                // Shows the taskbar ad, if any, each time the start panel is toggled.
                mTaskbarAd.showAd();
                toggleSlide();
                return;
            case R.id.taskbar_2:
                Intent contactsIntent;

                try {
                    // A known contacts package is launched directly without an ad. Otherwise, or
                    // if launching throws, the contacts content URI is opened with ACTION_VIEW and
                    // the interstitial is shown.
                    if (contactsAppPackageName != null) {
                        contactsIntent = HomeActivity.this.getApplicationContext().getPackageManager().getLaunchIntentForPackage(contactsAppPackageName);
                        startActivity(contactsIntent);
                    } else {
                        contactsIntent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
                        startActivity(contactsIntent);
                        showAd();
                    }
                } catch (Exception e) {
                    contactsIntent = new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI);
                    startActivity(contactsIntent);
                    showAd();
                }

                hideSlide();
                return;
            case R.id.taskbar_3:
                // Returns the pager to its first page and closes the panel.
                mTaskbarAd.showAd();
                pager.setCurrentItem(0);
                hideSlide();
                return;
            case R.id.taskbar_4:
                try {
                    // With no app labelled exactly "Phone", get returns null and reading title
                    // throws. The catch then opens the call log instead and shows the
                    // interstitial.
                    Intent launchPhoneIntent = HomeActivity.this.getApplicationContext().getPackageManager().getLaunchIntentForPackage(appsByLabel.get("Phone").title + "");
                    HomeActivity.this.startActivity(launchPhoneIntent);
                } catch (Exception e) {
                    Intent i = new Intent(Intent.ACTION_VIEW, CallLog.Calls.CONTENT_URI);
                    startActivity(i);
                    showAd();
                }
                hideSlide();
                return;
            case R.id.taskbar_5:
                Intent searchIntent;
                try {
                    // Starts a web search intent; if no activity handles it, the exception is
                    // logged, and the panel closes either way.
                    searchIntent = new Intent(Intent.ACTION_WEB_SEARCH);
                    searchIntent.putExtra("word", "seaarch");
                    startActivity(searchIntent);
                    mTaskbarAd.showAd();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hideSlide();
                return;
            // A tap on the empty area toggles the start panel, the same as taskbar_1 without the
            // ad.
            case R.id.empty_linear_layout:
                toggleSlide();
                return;
            // Closes the panel and opens the settings popup below the tapped view.
            case R.id.colorpicker:
                hideSlide();
                settingShowPopup(view);
                return;
            // Connects only when isOnline is true; offline, a toast is shown and no client is
            // built.
            case R.id.loginIcon:
                hideSlide();
                if (isOnline()) {
                    connectPlus();
                } else {
                    Toast.makeText(getApplicationContext(), "Internet Problem, Please check your internet connection ", Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.transparentColor:
                mainLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                dialog.dismiss();
                return;
            // Each btnN applies colors[N-1], so btn7 uses colors[6]. parseColor turns the
            // six-digit hex string into an opaque colour, and the dialog is dismissed after each
            // choice.
            case R.id.btn1:
                mainLayout.setBackgroundColor(Color.parseColor(colors[0]));
                dialog.dismiss();
                return;
            case R.id.btn2:
                mainLayout.setBackgroundColor(Color.parseColor(colors[1]));
                dialog.dismiss();
                return;
            case R.id.btn3:
                mainLayout.setBackgroundColor(Color.parseColor(colors[2]));
                dialog.dismiss();
                return;
            case R.id.btn4:
                mainLayout.setBackgroundColor(Color.parseColor(colors[3]));
                dialog.dismiss();
                return;
            case R.id.btn5:
                mainLayout.setBackgroundColor(Color.parseColor(colors[4]));
                dialog.dismiss();
                return;
            case R.id.btn6:
                mainLayout.setBackgroundColor(Color.parseColor(colors[5]));
                dialog.dismiss();
                return;
            case R.id.btn7:
                mainLayout.setBackgroundColor(Color.parseColor(colors[6]));
                dialog.dismiss();
                return;
            case R.id.btn8:
                mainLayout.setBackgroundColor(Color.parseColor(colors[7]));
                dialog.dismiss();
                return;
            case R.id.btn9:
                mainLayout.setBackgroundColor(Color.parseColor(colors[8]));
                dialog.dismiss();
                return;
            case R.id.btn10:
                mainLayout.setBackgroundColor(Color.parseColor(colors[9]));
                dialog.dismiss();
                return;
            case R.id.btn11:
                mainLayout.setBackgroundColor(Color.parseColor(colors[10]));
                dialog.dismiss();
                return;
            case R.id.btn12:
                mainLayout.setBackgroundColor(Color.parseColor(colors[11]));
                dialog.dismiss();
                return;
            case R.id.btn13:
                mainLayout.setBackgroundColor(Color.parseColor(colors[12]));
                dialog.dismiss();
                return;
            case R.id.btn14:
                mainLayout.setBackgroundColor(Color.parseColor(colors[13]));
                dialog.dismiss();
                return;
            case R.id.btn15:
                mainLayout.setBackgroundColor(Color.parseColor(colors[14]));
                dialog.dismiss();
                return;
            case R.id.btn16:
                mainLayout.setBackgroundColor(Color.parseColor(colors[15]));
                dialog.dismiss();
                return;
            case R.id.btn17:
                mainLayout.setBackgroundColor(Color.parseColor(colors[16]));
                dialog.dismiss();
                return;
            case R.id.btn18:
                mainLayout.setBackgroundColor(Color.parseColor(colors[17]));
                dialog.dismiss();
                return;
            case R.id.btn19:
                mainLayout.setBackgroundColor(Color.parseColor(colors[18]));
                dialog.dismiss();
                return;
            case R.id.btn20:
                mainLayout.setBackgroundColor(Color.parseColor(colors[19]));
                dialog.dismiss();
                return;
            // The four wallpaper buttons set drawable resources instead of plain colours.
            case R.id.wallPapper1:
                mainLayout.setBackgroundResource(R.drawable.wallapaer);
                dialog.dismiss();
                return;
            case R.id.wallPapper2:
                mainLayout.setBackgroundResource(R.drawable.wallapaer_1);
                dialog.dismiss();
                return;
            case R.id.wallPapper3:
                mainLayout.setBackgroundResource(R.drawable.wallpaper_2);
                dialog.dismiss();
                return;
            case R.id.wallPapper4:
                mainLayout.setBackgroundResource(R.drawable.wallapaer_3);
                dialog.dismiss();
                return;
        }


    }


    /**
     * Twenty entries, indexed 0 to 19 by btn1 to btn20 in onClick. Adding or removing one needs
     * matching cases and layout buttons.
     */
    private String[] colors = new String[]{"#efa209", "#825a2c", "#0050ef", "#a20025", "#1aa1e1", "#d80073", "#a4c400", "#6900fe", "#60a917", "#008900",
                   "#76608a", "#6c8764", "#f96700", "#f472d0", "#e51400", "#7a3b3e", "#000000", "#00aba9", "#aa00ff", "#d7c000"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved pages are restored: they would be built before the lists are loaded, and
        // onAppsLoaded builds them anew.
        super.onCreate(null);
        // Gets the shared config, and creates the taskbar ad helper and the interstitial, before
        // the layout is set.
        this.appConfig = AppConfig.getInstance(this);
        this.mTaskbarAd = new InterstitialAdHelper(this);
        this.mInterstitialAd = createInterstitialAd();
        // Starts the first interstitial load so showAd in onResume can find it ready.
        this.load();
        // The full-screen flag is set before setContentView, so the first layout already fills the
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.mContext = this;
        setContentView(R.layout.activity_home);
        this.created = true;

        this.mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        // Views are bound before the load task starts, so the panel and taskbar work while apps
        // are loading.
        bindViews();
        // The pager and app list are not set up until this task's onPostExecute calls
        // onAppsLoaded.
        new LoadAppsTask().execute(new Object[0]);
        // Registered before the lists exist; the receiver's adapter check ignores broadcasts until
        // the load has finished.
        registerReceivers();
    }

    /**
     * Reads the lists that LoadAppsTask filled: its onPostExecute calls this on the main thread.
     */
    private void onAppsLoaded() {
        // Must follow loadApps, because each saved tile is looked up in appsByPackage.
        loadSavedApps();

        // Created only after the lists are filled.
        this.launcherHelper = new LauncherAppList(this);

        this.pager = (ViewPager) findViewById(R.id.pagerView);
        this.pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        this.pager.setAdapter(this.pagerAdapter);
        // With three pages, a limit of 2 keeps both neighbours of any page, so all three fragments
        // stay alive.
        this.pager.setOffscreenPageLimit(2);


        setupSearch();
        setupAppClicks();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(this.uninstallAppReceiver);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Creates and loads a new taskbar ad on every resume, then shows the interstitial if one
        // has finished loading.
        mTaskbarAd.createAd();
        mTaskbarAd.loadAd();
        showAd();
    }

    @Override
    public void onBackPressed() {


        // Online, back opens BackButton in a fresh task and finishes this activity. Offline, it
        // needs a double press to exit.
        if (isOnline()) {
            // NEW_TASK together with CLEAR_TASK clears the existing task before BackButton starts,
            // so this activity is not left under it.
            Intent i = new Intent(this,BackButton.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            finish();
        } else {

            // A second back press within two seconds exits
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(mContext, "click BACK again to exit", Toast.LENGTH_SHORT).show();

                // Clears the flag after 2000 ms, so a later single press again only shows the
                // toast.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }

        }
    }

    /**
     * Builds a 220 dp wide popup with rating, remove-ads, background and reload entries. Each
     * entry except remove-ads dismisses the popup after acting.
     */
    public void settingShowPopup(View view) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.setting_popup, null, false);
        // 220 dp becomes 440 px at density 2.0, so the popup keeps its physical width across
        // screens.
        int dpWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220.0f, getResources().getDisplayMetrics());
        // The final true makes the popup focusable, so it takes focus while shown.
        final PopupWindow pw = new PopupWindow(layout, dpWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);
        layout.findViewById(R.id.rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the market: scheme first. If no app handles it, the store's web page
                    // is opened, and if that also fails the exception is logged.
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id=" + getPackageName()));
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    try {
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e2) {
                        e2.printStackTrace();
                    }
                }
                pw.dismiss();
            }
        });

        layout.findViewById(R.id.remove_ads).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                    }
                });
        // Shows the interstitial if ready, then opens the colour picker dialog.
        layout.findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
                showColorPicker();
                pw.dismiss();
            }
        });
        // Shows the taskbar ad and reloads the app list; it relies on setupSearch having built the
        // adapter.
        layout.findViewById(R.id.reoload_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTaskbarAd.showAd();
                reloadApps();
                pw.dismiss();
            }

        });
        // Anchors the popup below the view that was tapped.
        pw.showAsDropDown(view);
    }

}
