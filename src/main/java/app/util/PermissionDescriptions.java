/*
 * Turns a list of Android permission strings into one readable label string. collectDescriptions
 * maps each recognised permission to a localized group name from the app's string resources and
 * skips names already added. joinPermissionNames then joins those names with the "、" separator, or
 * falls back to a default name when the list is null or empty. describePermissions chains the two.
 * Several groups depend on the running SDK level or on which other permissions appear in the same
 * list, so the same input can give different labels on different devices.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.dorlano.huantubiao.AppResources;

import java.util.ArrayList;
import java.util.List;

public final class PermissionDescriptions {

    /**
     * Example: [CAMERA, RECORD_AUDIO, CAMERA] gives the camera label, then the microphone label,
     * joined as camera、microphone. A list holding only unrecognised permissions gives the default
     * label.
     */
    public static String describePermissions(Context context, List<String> permissions) {
        List<String> descriptions = collectDescriptions(context, permissions);
        return joinPermissionNames(context, descriptions);
    }

    /**
     * Never returns null. Labels appear in the order each is first produced, and duplicates are
     * removed by comparing label text, not permission strings. Elements must be non-null, because
     * a switch on a null String throws NullPointerException.
     */
    @NonNull
    public static List<String> collectDescriptions(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        // A null context or null list gives an empty list instead of an exception.
        if (context == null) {
            return names;
        }
        if (permissions == null) {
            return names;
        }
        // Permissions with no matching case add nothing, so custom or misspelled strings disappear
        // from the result silently.
        for (String permission : permissions) {
            switch (permission) {
                // Every case looks up its label and adds it only if that exact text is not already
                // in names, so READ_CONTACTS plus WRITE_CONTACTS yields a single contacts label.
                case android.Manifest.permission.READ_CONTACTS:
                case android.Manifest.permission.WRITE_CONTACTS:
                case android.Manifest.permission.GET_ACCOUNTS:
                    String contactsName = context.getString(AppResources.StringIds.permission_name_contacts);
                    if (!names.contains(contactsName)) {
                        names.add(contactsName);
                    }
                    break;
                case android.Manifest.permission.READ_CALL_LOG:
                case android.Manifest.permission.WRITE_CALL_LOG:
                case android.Manifest.permission.PROCESS_OUTGOING_CALLS: {
                    // From Android 10 call-log permissions get their own label. Below that they
                    // use the phone label, so on older devices [READ_CALL_LOG, CALL_PHONE]
                    // collapses into one phone entry through the text check.
                    int stringId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AppResources.StringIds.permission_name_call_log : AppResources.StringIds.permission_name_phone;
                    String callLogName = context.getString(stringId);
                    if (!names.contains(callLogName)) {
                        names.add(callLogName);
                    }
                }
                break;
                case android.Manifest.permission.ANSWER_PHONE_CALLS:
                case android.Manifest.permission.READ_PHONE_NUMBERS:
                case android.Manifest.permission.READ_PHONE_STATE:
                case android.Manifest.permission.CALL_PHONE:
                case android.Manifest.permission.USE_SIP:
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    String phoneName = context.getString(AppResources.StringIds.permission_name_phone);
                    if (!names.contains(phoneName)) {
                        names.add(phoneName);
                    }
                    break;
                case android.Manifest.permission.READ_SMS:
                case android.Manifest.permission.RECEIVE_WAP_PUSH:
                case android.Manifest.permission.RECEIVE_MMS:
                case android.Manifest.permission.RECEIVE_SMS:
                case android.Manifest.permission.SEND_SMS:
                    String smsName = context.getString(AppResources.StringIds.permission_name_sms);
                    if (!names.contains(smsName)) {
                        names.add(smsName);
                    }
                    break;
                case android.Manifest.permission.BODY_SENSORS:
                case android.Manifest.permission.BODY_SENSORS_BACKGROUND:
                    String sensorsName;
                    // The check looks at the whole list, not at the current permission. On Android
                    // 13 and up, [BODY_SENSORS_BACKGROUND] alone gets the background-sensors
                    // label, while [BODY_SENSORS, BODY_SENSORS_BACKGROUND] maps both to one
                    // body-sensors label. Below Android 13 both always get the body-sensors label.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && !permissions.contains(android.Manifest.permission.BODY_SENSORS)) {
                        sensorsName = context.getString(AppResources.StringIds.permission_name_background_sensors);
                    } else {
                        sensorsName = context.getString(AppResources.StringIds.permission_name_body_sensors);
                    }
                    if (!names.contains(sensorsName)) {
                        names.add(sensorsName);
                    }
                    break;
                case android.Manifest.permission.ACCESS_MEDIA_LOCATION:
                    // Below Android 10 ACCESS_MEDIA_LOCATION contributes no label at all.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String mediaLocationName = context.getString(AppResources.StringIds.permission_name_media_location);
                        if (!names.contains(mediaLocationName)) {
                            names.add(mediaLocationName);
                        }
                    }
                    break;
                case android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS: {
                    String batteryName = context.getString(AppResources.StringIds.permission_name_ignore_battery_optimizations);
                    if (!names.contains(batteryName)) {
                        names.add(batteryName);
                    }
                }
                break;
                case android.Manifest.permission.ACCESS_NOTIFICATION_POLICY: {
                    String policyName = context.getString(AppResources.StringIds.permission_name_notification_policy);
                    if (!names.contains(policyName)) {
                        names.add(policyName);
                    }
                }
                break;
                case android.Manifest.permission.CAMERA:
                {
                    String cameraName = context.getString(AppResources.StringIds.permission_name_camera);
                    if (!names.contains(cameraName)) {
                        names.add(cameraName);
                    }
                }

                break;
                case android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE: {
                    String name = context.getString(AppResources.StringIds.permission_name_notification_listener);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }

                break;
                case android.Manifest.permission.SCHEDULE_EXACT_ALARM: {
                    String name = context.getString(AppResources.StringIds.permission_name_exact_alarm);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }

                break;
                // NEARBY_WIFI_DEVICES shares the nearby-devices label with the Bluetooth
                // permissions further down. On Android 13 a list with both kinds therefore gives
                // one entry, and below Android 13 this permission adds nothing.
                case android.Manifest.permission.NEARBY_WIFI_DEVICES:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String name = context.getString(AppResources.StringIds.permission_name_nearby_devices);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                case android.Manifest.permission.POST_NOTIFICATIONS:
                    // Below Android 13 POST_NOTIFICATIONS adds no label.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        String name = context.getString(AppResources.StringIds.permission_name_post_notifications);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                case android.Manifest.permission.PACKAGE_USAGE_STATS:
                     {
                        String name = context.getString(AppResources.StringIds.permission_name_usage_stats);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                case android.Manifest.permission.ACTIVITY_RECOGNITION:
                     {
                        // Android 11 and up use the activity-recognition label, and older versions
                        // use the legacy label. Only one of the two can ever appear in a result.
                        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? context.getString(AppResources.StringIds.permission_name_activity_recognition) : context.getString(AppResources.StringIds.permission_name_activity_recognition_legacy);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                case android.Manifest.permission.ACCESS_FINE_LOCATION:
                case android.Manifest.permission.ACCESS_COARSE_LOCATION:
                case android.Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                     {
                        String name;
                        // On Android 10 and up, a list with ACCESS_BACKGROUND_LOCATION but neither
                        // FINE nor COARSE gets the background-location label. Otherwise all three
                        // map to the plain location label. For example, [ACCESS_FINE_LOCATION,
                        // ACCESS_BACKGROUND_LOCATION] on Android 12 yields a single location
                        // label.
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && !permissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION) && !permissions.contains(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            name = context.getString(AppResources.StringIds.permission_name_background_location);
                        } else {
                            name = context.getString(AppResources.StringIds.permission_name_location);
                        }
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                // This case, like GET_INSTALLED_APPS and PICTURE_IN_PICTURE below, matches a
                // literal string exactly, so any other spelling falls through with no label.
                case "android.permission.NOTIFICATION_SERVICE": {
                    String name = context.getString(AppResources.StringIds.permission_name_notification_service);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
                break;
                case android.Manifest.permission.SYSTEM_ALERT_WINDOW:
                {
                    String name = context.getString(AppResources.StringIds.permission_name_system_alert_window);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
                break;
                case android.Manifest.permission.WRITE_SETTINGS:
                     {
                        String name = context.getString(AppResources.StringIds.permission_name_write_settings);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }

                    break;

                case android.Manifest.permission.READ_CALENDAR:
                case android.Manifest.permission.WRITE_CALENDAR:
                     {
                        String name = context.getString(AppResources.StringIds.permission_name_calendar);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;

                // Read and write external storage map to the storage label at every SDK level,
                // unlike the storage and media cases that follow.
                case android.Manifest.permission.READ_EXTERNAL_STORAGE:
                case android.Manifest.permission.WRITE_EXTERNAL_STORAGE:
                     {
                        String name = context.getString(AppResources.StringIds.permission_name_storage);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }

                    break;
                case android.Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                    // MANAGE_EXTERNAL_STORAGE counts only from Android 11, and gets its own label
                    // separate from the storage label above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                         {
                            String name = context.getString(AppResources.StringIds.permission_name_manage_storage);
                            if (!names.contains(name)) {
                                names.add(name);
                            }
                        }
                    }

                    break;
                case android.Manifest.permission.READ_MEDIA_AUDIO:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                         {
                            String name = context.getString(AppResources.StringIds.permission_name_media_audio);
                            if (!names.contains(name)) {
                                names.add(name);
                            }
                        }
                    }

                    break;
                case android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED:
                case android.Manifest.permission.READ_MEDIA_IMAGES:
                case android.Manifest.permission.READ_MEDIA_VIDEO:
                    // The three visual-media permissions collapse into one label and add nothing
                    // below Android 13.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                         {
                            String name = context.getString(AppResources.StringIds.permission_name_media_visual);
                            if (!names.contains(name)) {
                                names.add(name);
                            }
                        }
                    }

                    break;
                case android.Manifest.permission.BLUETOOTH_ADVERTISE:
                case android.Manifest.permission.BLUETOOTH_CONNECT:
                case android.Manifest.permission.BLUETOOTH_SCAN:
                    // The Bluetooth permissions count from Android 12, one level earlier than
                    // NEARBY_WIFI_DEVICES, and produce the same nearby-devices text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                         {
                            String name = context.getString(AppResources.StringIds.permission_name_nearby_devices);
                            if (!names.contains(name)) {
                                names.add(name);
                            }
                        }
                    }

                    break;
                case "com.android.permission.GET_INSTALLED_APPS":
                     {
                        String name = context.getString(AppResources.StringIds.permission_name_installed_apps);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }

                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                     {
                        String name = context.getString(AppResources.StringIds.permission_name_picture_in_picture);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }

                    break;
                case android.Manifest.permission.REQUEST_INSTALL_PACKAGES:
                     {
                        String name = context.getString(AppResources.StringIds.permission_name_install_packages);
                        if (!names.contains(name)) {
                            names.add(name);
                        }
                    }
                    break;
                case android.Manifest.permission.BIND_VPN_SERVICE: {
                    String name = context.getString(AppResources.StringIds.permission_name_vpn);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
                break;
                 case android.Manifest.permission.RECORD_AUDIO: {
                    String name = context.getString(AppResources.StringIds.permission_name_microphone);
                    if (!names.contains(name)) {
                        names.add(name);
                    }
                }
                break;

            }
        }
        return names;
    }
    /**
     * Example: [A, B, C] becomes A、B、C. The separator goes before a name only once the builder
     * already holds text.
     */
    public static String joinPermissionNames(Context context, List<String> out) {
        if (out == null || out.isEmpty()) {
            return context.getString(AppResources.StringIds.permission_name_default);
        }
        StringBuilder sb = new StringBuilder();
        for (String name : out) {
            if (sb.length() == 0) {
                sb.append(name);
            } else {
                sb.append("、").append(name);
            }
        }
        return sb.toString();
    }
}
