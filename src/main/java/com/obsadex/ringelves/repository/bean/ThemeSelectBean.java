package com.obsadex.ringelves.repository.bean;

import java.util.ArrayList;

/**
 * ArrayList of ThemeSelectBeanItem whose Object-typed contains, indexOf, lastIndexOf and remove
 * reject arguments of other types with false or -1. Arguments that pass go to typed overloads that
 * call the ArrayList versions. size() and remove(int) reach the inherited methods through
 * getSize() and removeAt().
 */
public final class ThemeSelectBean extends ArrayList<ThemeSelectBeanItem> {
    public boolean contains(ThemeSelectBeanItem themeSelectBeanItem) {
        return super.contains((Object) themeSelectBeanItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(ThemeSelectBeanItem themeSelectBeanItem) {
        return super.indexOf((Object) themeSelectBeanItem);
    }

    public int lastIndexOf(ThemeSelectBeanItem themeSelectBeanItem) {
        return super.lastIndexOf((Object) themeSelectBeanItem);
    }

    @Override
    public final ThemeSelectBeanItem remove(int index) {
        // Index bounds are checked by ArrayList, which throws for a negative index or one at or
        // past size().
        return removeAt(index);
    }

    public ThemeSelectBeanItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof ThemeSelectBeanItem) {
            return contains((ThemeSelectBeanItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        // Returns the first position whose item equals the argument, or -1 for no match or a wrong
        // type.
        if (obj instanceof ThemeSelectBeanItem) {
            return indexOf((ThemeSelectBeanItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ThemeSelectBeanItem) {
            return lastIndexOf((ThemeSelectBeanItem) obj);
        }
        return -1;
    }

    public boolean remove(ThemeSelectBeanItem themeSelectBeanItem) {
        return super.remove((Object) themeSelectBeanItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof ThemeSelectBeanItem) {
            // Removes only the first equal item; later duplicates stay in the list.
            return remove((ThemeSelectBeanItem) obj);
        }
        return false;
    }
}
