/*
 * Shows one of three home-screen pages of app tiles, picked by the "page" argument, and lets the
 * user launch, replace or recolour tiles. onCreateView fills each tile from the static
 * HomeActivity.savedApps map, keyed by the tile's view id as a string, when the tile has an entry
 * there; otherwise it uses the page's default list in launcherHelper, and it tags the tile with
 * the AppItem used. A long press stores the tile in selectedView and opens a popup. "Change app"
 * leads to onActivityResult, which creates the tile's entry, and "change colour" leads to
 * onClick's swatch branch, which sets its bgColor. Both paths repaint the tile and persist through
 * saveAppsList.
 */
package launcher.win10.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;

import launcher.win10.Activity.AppsListActivity;
import launcher.win10.Activity.HomeActivity;
import launcher.win10.R;
import launcher.win10.app.InterstitialAdHelper;
import launcher.win10.model.AppItem;

import org.json.JSONObject;

public class HomeScreenFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener
{

    private InterstitialAdHelper helper;
    /**
     * Page number 0, 1 or 2, read from the arguments in onCreate; onCreateView inflates a page
     * only for these values.
     */
    private int pageIndex;
    private ViewGroup screen2Layout;
    private ViewGroup screen3Layout;
    /**
     * Root of the inflated page; onCreateView returns it and refreshIcons searches it, so ids of
     * tiles on other pages are not found there.
     */
    private ViewGroup currentLayout;
    /**
     * Built anew on each showColorPicker call; the swatch cases in onClick dismiss it, so a swatch
     * click must come from this dialog.
     */
    Dialog colorDialog;
    SharedPreferences prefs;

    /**
     * Alpha byte of the #AARRGGBB strings that Color.parseColor reads; when a swatch is picked,
     * setAlphaComponent replaces this alpha with the opacity value.
     */
    private String colorPrefix = "c8";
    /**
     * Twenty swatch colours; entry i belongs to button btn(i+1) in the picker dialog, e.g. btn1
     * uses colors[0] and btn20 uses colors[19].
     */
    private String colors[] = {
            "#" + colorPrefix + "efa209",
            "#" + colorPrefix + "825a2c",
            "#" + colorPrefix + "0050ef",
            "#" + colorPrefix + "a20025",
            "#" + colorPrefix + "1aa1e1",
            "#" + colorPrefix + "d80073",
            "#" + colorPrefix + "a4c400",
            "#" + colorPrefix + "6900fe",
            "#" + colorPrefix + "60a917",
            "#" + colorPrefix + "008900",
            "#" + colorPrefix + "76608a",
            "#" + colorPrefix + "6c8764",
            "#" + colorPrefix + "f96700",
            "#" + colorPrefix + "f472d0",
            "#" + colorPrefix + "e51400",
            "#" + colorPrefix + "7a3b3e",
            "#" + colorPrefix + "637586",
            "#" + colorPrefix + "00aba9",
            "#" + colorPrefix + "aa00ff",
            "#" + colorPrefix + "d7c000"};

    /**
     * Tile that the next picked app or colour applies to; onLongClick sets it, and so does onClick
     * when a tagged tile is tapped.
     */
    private ImageView selectedView;
    /**
     * Request code that ties AppsListActivity's result to onActivityResult; both the popup and the
     * fallback dialog launch the picker with it.
     */
    private int appPickRequest = 5478;
    /**
     * Alpha passed to setAlphaComponent for the next swatch pick; showColorPicker resets it to
     * 200, and moving the slider overwrites it with the slider's progress.
     */
    int opacity = 200;

    /**
     * Resizes a tile icon to 350 by 350 pixels without filtering; the drawable must be a
     * BitmapDrawable, or the cast made by each caller throws ClassCastException.
     */
    private Bitmap scaleBitmap(BitmapDrawable bitmapDrawable) {
        return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 350, 350, false);
    }

    /**
     * Stores savedApps as one JSON object under "AppsList" in "MyPrefs". Each key is a tile view
     * id; each value holds "name" (the title) and "bgColor" (the bgColor field, which the colour
     * picker fills with an ARGB colour). Any exception is printed and swallowed, so a failed save
     * leaves the previously stored string in place.
     */
    private void saveAppsList() {

        try {


            Set<String> keys = HomeActivity.savedApps.keySet();

            JSONObject savedAppsJSONObject = new JSONObject();

            for (String key : keys) {

                // Only title and bgColor are written; icon, label and viewId are not stored, and
                // the key alone carries the view id.
                JSONObject savedApp = new JSONObject();
                savedApp.put("name", HomeActivity.savedApps.get(key).title);
                savedApp.put("bgColor", HomeActivity.savedApps.get(key).bgColor);
                savedAppsJSONObject.put(key, savedApp);
            }

            prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEdit = prefs.edit();

            prefsEdit.putString("AppsList", savedAppsJSONObject.toString());
            prefsEdit.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the colour dialog. All twenty swatch buttons report to this fragment's onClick and
     * the slider feeds opacity; the tile that gets recoloured is whatever selectedView holds when
     * a swatch is tapped.
     */
    private void showColorPicker() {

        colorDialog = new Dialog(getActivity());
        colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        colorDialog.setContentView(R.layout.color_picker_two);

        colorDialog.findViewById(R.id.btn1).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn2).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn3).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn4).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn5).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn6).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn7).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn8).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn9).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn10).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn11).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn12).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn13).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn14).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn15).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn16).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn17).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn18).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn19).setOnClickListener(this);
        colorDialog.findViewById(R.id.btn20).setOnClickListener(this);
        // Each opening starts at alpha 200, so an opacity chosen in an earlier dialog carries over
        // only if the slider is moved again.
        opacity = 200;

        SeekBar opactyChanger = (SeekBar) colorDialog.findViewById(R.id.seekBar);
        opactyChanger.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                opacity = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        colorDialog.show();

    }

    /**
     * Repaints the icon and background of each saved tile on this page. savedApps holds tiles from
     * all pages, and findViewById on currentLayout returns null for tiles on other pages, which
     * are skipped.
     */
    private void refreshIcons() {

        Set<String> keys = HomeActivity.savedApps.keySet();


        for (String key : keys) {
            ImageView imageView = (ImageView) currentLayout.findViewById(HomeActivity.savedApps.get(key).viewId);
            if(imageView != null) {
                imageView.setImageBitmap(scaleBitmap((BitmapDrawable) HomeActivity.savedApps.get(key).icon));
                imageView.setBackgroundColor(HomeActivity.savedApps.get(key).bgColor);
            }
        }
    }

    /**
     * The page index reaches the fragment through these arguments: onCreate reads "page" back, so
     * the fragment must be built here.
     */
    public static HomeScreenFragment newInstance(int pageIndex) {
        HomeScreenFragment fragment = new HomeScreenFragment();
        Bundle args = new Bundle();
        args.putInt("page", pageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Converts density-independent pixels to pixels and truncates the result; e.g. 100 dp at
     * density 2.0 gives 200 px. Used for the popup's vertical offset.
     */
    public int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        helper = new InterstitialAdHelper(getActivity());
        // Page 2 shows the first eleven photoApps. Its loop sits in a try, so an error prints a
        // stack trace and leaves the remaining tiles of that page unfilled; pages 1 and 0 have no
        // such guard.
        if (pageIndex == 2) {

            screen3Layout = (ViewGroup) inflater.inflate(R.layout.fragment_screen_3, container, false);
            try {
                ArrayList<AppItem> list = ((HomeActivity) getActivity()).launcherHelper.photoApps;

                for (int i = 0; i < 11; i++) {
                    // A savedApps entry overrides the default app: the tile gets the saved icon,
                    // tag and background colour. Otherwise the default AppItem supplies the icon
                    // and tag, and the layout's background stays.
                    if (HomeActivity.savedApps.get("" + list.get(i).viewId) != null) {
                        Bitmap bitmap = scaleBitmap((BitmapDrawable) HomeActivity.savedApps.get("" + list.get(i).viewId).icon);
                        ((ImageView) screen3Layout.findViewById(list.get(i).viewId)).setImageBitmap(bitmap);
                        screen3Layout.findViewById(list.get(i).viewId).setTag(HomeActivity.savedApps.get("" + list.get(i).viewId));
                        screen3Layout.findViewById(list.get(i).viewId).setBackgroundColor(HomeActivity.savedApps.get("" + list.get(i).viewId).bgColor);
                    } else {
                        Bitmap bitmap = scaleBitmap((BitmapDrawable) list.get(i).icon);
                        ((ImageView) screen3Layout.findViewById(list.get(i).viewId)).setImageBitmap(bitmap);
                        screen3Layout.findViewById(list.get(i).viewId).setTag(list.get(i));
                    }


                    // Listeners are set in both cases, so each of these tiles launches on tap and
                    // opens the context menu on long press.
                    screen3Layout.findViewById(list.get(i).viewId).setOnClickListener(this);
                    screen3Layout.findViewById(list.get(i).viewId).setOnLongClickListener(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // currentLayout is set even when the loop stopped part way, so the page is still
            // shown.
            currentLayout = screen3Layout;
        }

        // Page 1 uses the first eleven extraApps; the list must hold at least eleven items, and
        // each viewId must exist in fragment_screen_2.
        if (pageIndex == 1) {
            screen2Layout = (ViewGroup) inflater.inflate(R.layout.fragment_screen_2, container, false);
            ArrayList<AppItem> list = ((HomeActivity) getActivity()).launcherHelper.extraApps;
            for (int i = 0; i < 11; i++) {
                if (HomeActivity.savedApps.get("" + list.get(i).viewId) != null) {
                    Bitmap bitmap = scaleBitmap((BitmapDrawable) HomeActivity.savedApps.get("" + list.get(i).viewId).icon);
                    ((ImageView) screen2Layout.findViewById(list.get(i).viewId)).setImageBitmap(bitmap);
                    screen2Layout.findViewById(list.get(i).viewId).setTag(HomeActivity.savedApps.get("" + list.get(i).viewId));
                    screen2Layout.findViewById(list.get(i).viewId).setBackgroundColor(HomeActivity.savedApps.get("" + list.get(i).viewId).bgColor);
                } else {
                    Bitmap bitmap = scaleBitmap((BitmapDrawable) list.get(i).icon);
                    ((ImageView) screen2Layout.findViewById(list.get(i).viewId)).setImageBitmap(bitmap);
                    screen2Layout.findViewById(list.get(i).viewId).setTag(list.get(i));
                }

                screen2Layout.findViewById(list.get(i).viewId).setOnClickListener(this);
                screen2Layout.findViewById(list.get(i).viewId).setOnLongClickListener(this);

            }

            currentLayout = screen2Layout;
        }

        // Page 0 uses the first ten items of apps, one per tile in fragment_screen_1.
        if (pageIndex == 0) {
            ViewGroup screen1Layout = (ViewGroup) inflater.inflate(R.layout.fragment_screen_1, container, false);
            ArrayList<AppItem> list = ((HomeActivity) getActivity()).launcherHelper.apps;

            for (int i = 0; i < 10; i++) {
                Log.e("HomeScreenFragment", list.get(i).packageName);
                if (HomeActivity.savedApps.get("" + list.get(i).viewId) != null) {
                    Bitmap bitmap = scaleBitmap((BitmapDrawable) HomeActivity.savedApps.get("" + list.get(i).viewId).icon);
                    ((ImageView) screen1Layout.findViewById(list.get(i).viewId)).setImageBitmap(bitmap);
                    screen1Layout.findViewById(list.get(i).viewId).setTag(HomeActivity.savedApps.get("" + list.get(i).viewId));
                    screen1Layout.findViewById(list.get(i).viewId).setBackgroundColor(HomeActivity.savedApps.get("" + list.get(i).viewId).bgColor);
                    // Links the saved entry to the default item of the same tile; only page 0 sets
                    // this link.
                    HomeActivity.savedApps.get("" + list.get(i).viewId).next = list.get(i);

                } else {
                    Bitmap bitmap = scaleBitmap((BitmapDrawable) list.get(i).icon);
                    ((ImageView) screen1Layout.findViewById(list.get(i).viewId)).setImageBitmap(bitmap);
                    screen1Layout.findViewById(list.get(i).viewId).setTag(list.get(i));
                }

                screen1Layout.findViewById(list.get(i).viewId).setOnClickListener(this);
                screen1Layout.findViewById(list.get(i).viewId).setOnLongClickListener(this);

            }
            currentLayout = screen1Layout;
        }

        // For an index other than 0 to 2 no branch runs and currentLayout stays null, so the
        // fragment gets no view.
        return currentLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on this fragment's picker request with result code 5588; any other result,
        // including a cancelled pick, changes nothing.
        if (requestCode == appPickRequest && resultCode == 5588) {
            // Position of the picked app in HomeActivity.appList; a missing extra falls back to 0,
            // the first app.
            int appIndex = data.getIntExtra("index", 0);
            Drawable drawable = HomeActivity.appList.get(appIndex).icon;
            // selectedView is the tile that was long-pressed or tapped before the picker opened;
            // it shows the new icon at once, before its entry exists.
            selectedView.setImageBitmap(scaleBitmap((BitmapDrawable) drawable));

            String colorCode = colors[randomInt(0, colors.length - 1)];

            android.support.v4.graphics.ColorUtils.setAlphaComponent(Color.parseColor(colorCode), opacity);

            // The savedApps entry is a new item of the tile's own, filled below, so two tiles with
            // one app keep their own view ids and colours.
            HomeActivity.savedApps.put("" + selectedView.getId(), new AppItem());

            HomeActivity.savedApps.get("" + selectedView.getId()).viewId = selectedView.getId();
            HomeActivity.savedApps.get("" + selectedView.getId()).icon = drawable;
            HomeActivity.savedApps.get("" + selectedView.getId()).title = HomeActivity.appList.get(appIndex).title;
            HomeActivity.savedApps.get("" + selectedView.getId()).label = HomeActivity.appList.get(appIndex).label;

            // The entry is complete before refreshIcons repaints this page and saveAppsList writes
            // the map, so both see the new app.
            refreshIcons();
            saveAppsList();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so pageIndex is set by the time the page layout is
        // chosen.
        pageIndex = getArguments().getInt("page");

    }

    /**
     * Returns a value from min to max inclusive; e.g. with min 0 and max 19, nextInt(20) yields 0
     * to 19, so any index of colors can come out.
     */
    public int randomInt(int min, int max) {

        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Shows the tile's menu in a popup 200 dp wide, anchored below the tile and lifted 100 dp, so
     * that it overlaps the tile.
     */
    public void showContextMenu(View view) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.contex_popup, null, false);
        // The last argument makes the popup focusable, so it takes key input while it is open.
        final PopupWindow popupWindow = new PopupWindow(
                popupView,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.f, getResources().getDisplayMetrics()),
                RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_up_bg_drawable));

        popupView.findViewById(R.id.changeApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), AppsListActivity.class), appPickRequest);
                popupWindow.dismiss();

            }
        });

        // The colour option appears only for tiles with a savedApps entry, because the swatch
        // branch of onClick writes bgColor into that entry.
        if (HomeActivity.savedApps.get("" + view.getId()) == null)
            popupView.findViewById(R.id.changeColor).setVisibility(View.GONE);
        popupView.findViewById(R.id.changeColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorPicker();
                popupWindow.dismiss();
            }
        });

        popupWindow.showAsDropDown(view, 0, -dpToPx(getActivity(), 100));


    }

    /**
     * Returns false when no network is active, since getActiveNetworkInfo then returns null, and
     * also when the active network is not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * One handler serves both tiles and colour swatches. A tile with a savedApps entry launches
     * the package named by its title, unless that package has no launch intent any more.
     * Otherwise the handler tries the tagged AppItem's own intent, then its package's launch
     * intent. If neither exists, it shows a dialog offering to pick another app or open the store
     * listing.
     */
    @Override
    public void onClick(View view) {
        if (HomeActivity.savedApps.get("" + view.getId()) != null) {
            PackageManager packageManager = getActivity().getPackageManager();
            Intent i = packageManager.getLaunchIntentForPackage(HomeActivity.savedApps.get("" + view.getId()).title.toString());
            // With no launch intent the tap does nothing; the change-app dialog below is reached
            // only by tiles without an entry.
            if (i != null) {
                getActivity().startActivity(i);
            }
        } else {

            // Untagged views skip launching and fall through to the colour switch.
            if (view.getTag() != null) {

                final AppItem app = (AppItem) view.getTag();

                // A preset intent on the item takes precedence over a lookup by package name.
                if (app.intent != null)
                    startActivity(app.intent);
                else {

                    Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(app.packageName);

                    if (intent != null) {
                        startActivity(intent);
                    } else {

                        // The package has no launch intent, so the dialog offers a replacement app
                        // through the same picker flow, the store page, or cancel.
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.setContentView(R.layout.change_app_dialog);
                        dialog.setCancelable(true);

                        ImageView changeApp = (ImageView) dialog.findViewById(R.id.changeapp);
                        changeApp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivityForResult(new Intent(getActivity(), AppsListActivity.class), appPickRequest);
                                dialog.dismiss();
                            }
                        });

                        ImageView install = (ImageView) dialog.findViewById(R.id.install);
                        install.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (isNetworkAvailable()) {

                                    try {
                                        // The market: scheme opens a store app; if none can handle
                                        // it, ActivityNotFoundException is thrown and the web
                                        // listing is tried instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + app.packageName)));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        try {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName)));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                } else
                                    Toast.makeText(getActivity(), "Internet is not available", Toast.LENGTH_SHORT).show();

                                dialog.dismiss();
                            }
                        });

                        ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
                // Set after dialog.show() returns but before any dialog button can be tapped, so a
                // pick made from the dialog lands on this tile.
                selectedView = (ImageView) view;
            }


            // A tile tap matches no case, so selected stays false and nothing is recoloured.
            int color = 0;
            boolean selected = false;

            switch (view.getId()) {
                case R.id.btn1:
                    color = Color.parseColor(colors[0]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn2:
                    color = Color.parseColor(colors[1]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn3:
                    color = Color.parseColor(colors[2]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn4:
                    color = Color.parseColor(colors[3]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn5:
                    color = Color.parseColor(colors[4]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn6:
                    color = Color.parseColor(colors[5]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn7:
                    color = Color.parseColor(colors[6]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn8:
                    color = Color.parseColor(colors[7]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn9:
                    color = Color.parseColor(colors[8]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn10:
                    color = Color.parseColor(colors[9]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn11:
                    color = Color.parseColor(colors[10]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn12:
                    color = Color.parseColor(colors[11]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn13:
                    color = Color.parseColor(colors[12]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn14:
                    color = Color.parseColor(colors[13]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn15:
                    color = Color.parseColor(colors[14]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn16:
                    color = Color.parseColor(colors[15]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn17:
                    color = Color.parseColor(colors[16]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn18:
                    color = Color.parseColor(colors[17]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn19:
                    color = Color.parseColor(colors[18]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
                case R.id.btn20:
                    color = Color.parseColor(colors[19]);
                    colorDialog.dismiss();
                    selected = true;
                    break;
            }

            // The colour, combined with the slider alpha, goes into the bgColor field, which
            // saveAppsList writes as "bgColor". The selected tile must already have a savedApps
            // entry.
            if (selected) {
                int colorWithOpacity = android.support.v4.graphics.ColorUtils.setAlphaComponent(color, opacity);
                HomeActivity.savedApps.get("" + selectedView.getId()).bgColor = colorWithOpacity;
                // The tile is repainted directly here rather than through refreshIcons, then the
                // map is saved with the new colour.
                selectedView.setBackgroundColor(colorWithOpacity);
                saveAppsList();
            }


        }
    }

    @Override
    public boolean onLongClick(View v) {
        // The tile is recorded before the menu opens so that menu actions target it. Returning
        // true consumes the long press, so the lift does not also open the app.
        selectedView = (ImageView) v;
        showContextMenu(v);
        return true;
    }
}
