/*
 * Supplies rows of launcher apps to an adapter-backed view. Each row is inflated from splash_app,
 * or a recycled row is reused, and shows the AppInfo's icon, decoded from its resource id, beside
 * its name. The list passed in is stored as is, not copied, so the count and items follow later
 * changes to it, and each item's id is its position.
 */
package launcher.win10.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import launcher.win10.R;
import launcher.win10.data.AppInfo;

public class AppsAdapter extends BaseAdapter{

    int columns;
    private Context context;
    ArrayList<AppInfo> items;

    public AppsAdapter(Context context, int columns, ArrayList<AppInfo> items) {
        this.context = context;
        this.columns = columns;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inf = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused as is; its icon and text are overwritten below, so nothing
        // shown for an earlier row survives.
        if(convertView==null){
            convertView = inf.inflate(R.layout.splash_app, null);
        }

        ImageView imgLogo = (ImageView)convertView.findViewById(R.id.splshimglogo);
        TextView txtName = (TextView)convertView.findViewById(R.id.splshtxtname);
        // The icon is decoded anew from its resource on every call, with no caching.
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), items.get(position).getIconResId());
        txtName.setText(items.get(position).getName());
        imgLogo.setImageBitmap(logoBitmap);
        // Marquee scrolling needs a single-line TextView that is selected; without
        // setSelected(true) a long name never scrolls.
        txtName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtName.setSingleLine(true);
        txtName.setSelected(true);

        return convertView;
    }
}
