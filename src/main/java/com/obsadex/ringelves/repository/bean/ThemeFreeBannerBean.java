package com.obsadex.ringelves.repository.bean;

import java.util.ArrayList;

/**
 * ArrayList of ThemeFreeBannerBeanItem where Object-typed lookups and removals accept only that
 * type. contains, indexOf, lastIndexOf and remove(Object) answer false or -1 for any other
 * argument, null included, and otherwise forward to typed overloads that call ArrayList. size()
 * and remove(int) go through getSize() and removeAt() to the inherited behaviour.
 */
public final class ThemeFreeBannerBean extends ArrayList<ThemeFreeBannerBeanItem> {
    public boolean contains(ThemeFreeBannerBeanItem themeFreeBannerBeanItem) {
        return super.contains((Object) themeFreeBannerBeanItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(ThemeFreeBannerBeanItem themeFreeBannerBeanItem) {
        return super.indexOf((Object) themeFreeBannerBeanItem);
    }

    public int lastIndexOf(ThemeFreeBannerBeanItem themeFreeBannerBeanItem) {
        return super.lastIndexOf((Object) themeFreeBannerBeanItem);
    }

    @Override
    public final ThemeFreeBannerBeanItem remove(int index) {
        // Returns the item that was at index after later items shift down one place.
        return removeAt(index);
    }

    public ThemeFreeBannerBeanItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        // A null or differently typed argument stops here, so no equals call reaches the stored
        // items.
        if (obj instanceof ThemeFreeBannerBeanItem) {
            return contains((ThemeFreeBannerBeanItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof ThemeFreeBannerBeanItem) {
            return indexOf((ThemeFreeBannerBeanItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ThemeFreeBannerBeanItem) {
            // Searches from the end, so with the same item at positions 1 and 4 this returns 4
            // while indexOf returns 1.
            return lastIndexOf((ThemeFreeBannerBeanItem) obj);
        }
        return -1;
    }

    public boolean remove(ThemeFreeBannerBeanItem themeFreeBannerBeanItem) {
        return super.remove((Object) themeFreeBannerBeanItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof ThemeFreeBannerBeanItem) {
            return remove((ThemeFreeBannerBeanItem) obj);
        }
        return false;
    }
}
