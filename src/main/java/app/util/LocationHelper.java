/*
 * Shows a dialog asking the user to turn on location services for the weather feature, and reports
 * whether any location provider is on. Cancelling publishes a code through the subject from
 * SubjectHolder, while confirming opens the system location settings for a result, so the two
 * outcomes reach listeners by different routes.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationHelper {
    public static void showLocationDialog(Activity mActivity){
        new AlertDialog.Builder(mActivity)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("天气功能需要打开位置服务")
                .setMessage("开启定位")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The cancel button dismisses the dialog on its own; emitting 2 lets
                        // subscribers of that subject react to the refusal.
                        SubjectHolder.getSubject().onNext(2);
                    }
                })
                .setPositiveButton("去打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // The activity receives the settings result under request code 887 in its
                        // onActivityResult.
                        mActivity.startActivityForResult(intent, 887);
                        dialog.dismiss();
                    }
                }).
                show();
    }

    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as enabled; only both off gives
        // false.
        boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGPSProviderEnabled || isNetworkProviderEnabled) {
            return true;
        } else {
            return false;
        }
    }

}
