/*
 * Turns each package broadcast it receives into one of two app-internal broadcasts, so the home
 * only has to listen for its own actions.
 */
package launcher.win10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import launcher.win10.Activity.HomeActivity;

/**
 * Hands the system's package added and removed broadcasts on to the home's drawer as
 * HomeActivity.installAction and uninstallAction.
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than ACTION_PACKAGE_ADDED is forwarded as the uninstall action. The
        // incoming broadcast's package data is not passed on.
        boolean added = Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction());
        context.sendBroadcast(new Intent(added ? HomeActivity.installAction : HomeActivity.uninstallAction));
    }
}
