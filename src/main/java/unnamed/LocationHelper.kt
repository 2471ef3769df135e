/*
 * Checks for either location permission, takes the freshest last known fix from all enabled
 * providers and turns it into one address with the geocoder. It never asks for a new fix, so a
 * device with no cached position reports failure. Everything runs synchronously on the caller's
 * thread.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.location.Geocoder
import android.location.LocationManager

/**
 * The device's last known position for the weather tools: [requestLocation] calls back with
 * (area code, city, longitude, latitude), or [onFail] when the permission or a position is missing.
 */
object LocationHelper {
    @JvmStatic
    fun hasLocationPermission(activity: Activity): Boolean =
        PermissionHelper.isGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION) ||
            PermissionHelper.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    @JvmStatic
    fun requestLocation(
        activity: Activity,
        onLocation: (String, String, String, String) -> Unit,
        onFail: () -> Unit,
    ) {
        // return onFail() both calls the failure callback and ends the function, since both return
        // Unit.
        if (!hasLocationPermission(activity)) return onFail()
        val manager = activity.getSystemService(Activity.LOCATION_SERVICE) as LocationManager
        // Providers with no cached fix give null and are dropped, and the newest fix by time wins:
        // a 10-second-old network fix beats a 5-minute-old GPS fix.
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: return onFail()
        // A geocoder error gives a null address rather than a failure, so the coordinates are
        // still delivered.
        val address = runCatching {
            Geocoder(activity).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        }.getOrNull()
        // A missing postal code or locality becomes "". Longitude and latitude are always sent, as
        // decimal strings and in that order.
        onLocation(address?.postalCode ?: "", address?.locality ?: "", location.longitude.toString(), location.latitude.toString())
    }
}
