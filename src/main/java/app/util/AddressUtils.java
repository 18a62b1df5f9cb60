/*
 * Turns the device location into an Address and hands it to a caller-supplied callback.
 * getAvailableProvider picks an enabled provider, and getLastLocation uses it to read a cached fix
 * when location permission is granted. resolveAddress geocodes that fix right away. With no cached
 * fix, it registers a network-provider listener that geocodes later updates instead. Results are
 * delivered only when the geocoder returns at least one address.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;

public class AddressUtils {
    /**
     * Tag for every log call in this class, also returned by getLogTag.
     */
    private static String logTag = "GetAddressUtils";

    /**
     * Receives the first Address found for a location. It is not called when geocoding throws or
     * returns no results.
     */
    public interface AddressCallback {
        void onAddressResolved(Address address);
    }


    /**
     * Prefers the network provider over GPS among the enabled providers. With both enabled it
     * returns network, with only GPS it returns GPS, and with neither it returns null, which
     * getLastLocation treats as no location.
     */
    public static String getAvailableProvider(LocationManager locationManager, Context context) {
        List<String> listProviders = locationManager.getProviders(true);
        if (listProviders.contains(LocationManager.NETWORK_PROVIDER)) {
            Log.e(logTag, "prodiverlistNETWORK: " + listProviders.size());
            return LocationManager.NETWORK_PROVIDER;
        } else if (listProviders.contains(LocationManager.GPS_PROVIDER)) {
            Log.e(logTag, "prodiverlistGPS: " + listProviders.size());
            return LocationManager.GPS_PROVIDER;
        } else {
            Log.e(logTag, "prodiverlist: " + listProviders.size());
            return null;
        }
    }

    /**
     * Returns the provider's cached fix. It returns null when no provider is enabled, when both
     * fine and coarse permission are denied, or when the provider has no cached fix.
     */
    public static Location getLastLocation(Context context) {
        Location result = null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = getAvailableProvider(locationManager, context);
        if (provider != null) {
            // Either permission is enough. Only when both are denied does it return the still-null
            // result, skipping getLastKnownLocation, which needs one of them.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return result;
            }
            Log.e(logTag, "beginLocatioon: " + provider);
            result = locationManager.getLastKnownLocation(provider);
        }

        return result;
    }

    /**
     * On the cached-fix path the callback runs at most once. On the listener path it runs at most
     * once, for the first update that yields an address, or never if registration is skipped.
     */
    public static void resolveAddress(Context context, AddressCallback callback) {
        // 获取 Geocoder
        Geocoder geocoder = new Geocoder(context);
        // 获得位置管理器LocationManager对象
        Location currentLocation = getLastLocation(context);
        // 返回值为真说明已经获取到 所在地位置
        if (currentLocation != null) {
            Log.e(logTag, "location1: " + currentLocation.toString());
            List<Address> addresses = null;
            try {
                // 通过地理编码器 把经纬度 转换成 地址
                addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
                // At most one result is requested, so the first element is the only candidate. A
                // null or empty list skips the callback without any log.
                if (addresses != null && addresses.size() > 0) {
                    Address bestLocation = addresses.get(0);
                    Log.e(logTag, "addresses1: " + "国家：" + bestLocation.getCountryName() + "省：" + bestLocation.getAdminArea() + "城市：" + bestLocation.getLocality());

                    Log.e(logTag, "addresses1: " + bestLocation.getAddressLine(0));
                    Log.e(logTag, "addresses1: " + bestLocation.toString()
                    );
                    callback.onAddressResolved(bestLocation);
                }
            } catch (IOException e) {
                // An IOException from the geocoder, for example when no geocoding backend is
                // reachable, is only printed. The callback is then not called for this fix.
                e.printStackTrace();
            }
        } else {
            // 监听器
            final Geocoder finalGeocoder = geocoder;
            final LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        Log.e(logTag, "location2: " + location.toString());
                        List<Address> addresses = null;
                        try {
                            // 通过地理编码器 把经纬度 转换成 地址
                            addresses = finalGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            if (addresses != null && addresses.size() > 0) {
                                Address bestLocation = addresses.get(0);
                                Log.e(logTag, "addresses2: " + "国家：" + bestLocation.getCountryName() + "省：" + bestLocation.getAdminArea() + "城市：" + bestLocation.getLocality());

                                Log.e(logTag, "addresses2: " + bestLocation.getAddressLine(0));
                                Log.e(logTag, "addresses2: " + bestLocation.toString()
                                );
                                ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
                                callback.onAddressResolved(bestLocation);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Provider enable, disable and status changes are only logged. They neither start
                // nor stop updates.
                @Override
                public void onProviderEnabled(String provider) {
                    Log.e(logTag, "onProviderEnabled--provider: " + provider);
                }

                @Override
                public void onProviderDisabled(String provider) {
                    Log.e(logTag, "onProviderDisabled--provider: " + provider);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    Log.e(logTag, "onStatusChanged--provider: " + provider);
                }
            };
            // 上下文
            Context application = context.getApplicationContext();
            // 定位管理器
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // 位置访问方式
            String locationProvider = LocationManager.NETWORK_PROVIDER;
            // 注册定位监听
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Registration needs fine or coarse permission granted, like getLastLocation,
                // which accepts either one.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Asks the network provider for updates at most every 180000 ms (three
                    // minutes) and after at least 1 metre of movement. This overload delivers
                    // updates on the calling thread's Looper, so resolveAddress must run on a
                    // thread that has one, such as the main thread.
                    locationManager.requestLocationUpdates(locationProvider, 180000, 1, listener);
                }

            }
        }
    }


    public static String getLogTag() {
        return logTag;
    }
}
