/*
 * Package-private null and empty string helpers, plus a default ObjectFactory built once when the
 * class initializes.
 */
package unnamed;

import java.util.logging.Logger;

abstract class StringUtils {
    private static final Logger LOGGER = Logger.getLogger(StringUtils.class.getName());

    private static final ObjectFactory DEFAULT_FACTORY = createDefaultFactory();

    private static ObjectFactory createDefaultFactory() {
        return new DefaultFactory();
    }

    static String nullToEmpty(String str) {
        return str == null ? "" : str;

    }

    static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();

    }

    /**
     * Maps both null and "" to null and otherwise returns str unchanged, the opposite direction to
     * nullToEmpty.
     */
    static String nullIfEmpty(String str) {
        return isNullOrEmpty(str) ? null : str;
    }

    private static final class DefaultFactory implements ObjectFactory {

    }

}
