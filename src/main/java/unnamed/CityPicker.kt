/*
 * A facade over LocationHelper. The permission check and the location request both happen there,
 * and the two callbacks pass through unchanged.
 */
package unnamed

import android.app.Activity

/** Picks the city of the weather line screen: the one the device is in, (area code, city, longitude, latitude). */
object CityPicker {
    @JvmStatic
    fun hasLocationPermission(activity: Activity): Boolean = LocationHelper.hasLocationPermission(activity)

    @JvmStatic
    fun show(activity: Activity, onPicked: (String, String, String, String) -> Unit, onDismiss: () -> Unit) =
        LocationHelper.requestLocation(activity, onPicked, onDismiss)
}
