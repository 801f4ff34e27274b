/*
 * Lists the launcher's loaded apps in a ListView built in code, with no layout file of its own.
 * The adapter wraps HomeActivity.appList itself, so a row position is also an index into that
 * shared list, and the caller can use the returned index to look the app up there. The list must
 * already be loaded before this activity starts.
 */
package launcher.win10.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import launcher.win10.R;
import launcher.win10.model.AppItem;

/**
 * The app picker: lists HomeActivity.appList, and a tap gives back result 5588 with the tapped
 * position as "index".
 */
public class AppsListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView appsList = new ListView(this);
        // The adapter holds HomeActivity.appList itself, with no filtering or copy step in
        // between, so the rows follow that list's order exactly.
        appsList.setAdapter(new ArrayAdapter<AppItem>(this, R.layout.list_item, HomeActivity.appList) {
            public View getView(int i, View view, ViewGroup viewGroup) {
                // Rows are recycled, so only a fresh row is inflated. Every field is set again
                // below, so a reused row never keeps the previous app's icon or text.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.list_item, null);
                }
                AppItem app = getItem(i);
                ((ImageView) view.findViewById(R.id.item_app_icon)).setImageDrawable(app.icon);
                ((TextView) view.findViewById(R.id.item_app_label)).setText(app.label);
                ((TextView) view.findViewById(R.id.item_app_name)).setText(app.title);
                return view;
            }
        });
        appsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // Position i indexes HomeActivity.appList directly, because the adapter shows that
                // list unfiltered. finish() then hands this result back to the caller's
                // onActivityResult.
                setResult(5588, new Intent().putExtra("index", i));
                finish();
            }
        });
        setContentView(appsList);
    }
}
