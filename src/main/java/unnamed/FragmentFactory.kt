/*
 * Creates a fragment by reflection. An unknown class, a missing no-argument constructor or a class
 * that is not a Fragment each end in an exception.
 */
package unnamed

import androidx.fragment.app.Fragment

/** Makes a fragment from its class name (the class needs a no-argument constructor). */
object FragmentFactory {
    @JvmStatic
    fun create(className: String): Fragment =
        Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
}
