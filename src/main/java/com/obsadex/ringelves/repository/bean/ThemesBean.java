package com.obsadex.ringelves.repository.bean;

import java.util.ArrayList;

/**
 * ArrayList of ThemesBeanItem in which each Object-typed lookup and removal checks the argument's
 * type first and returns false or -1 for anything else. Typed overloads then defer to ArrayList,
 * and size() and remove(int) go through getSize() and removeAt().
 */
public final class ThemesBean extends ArrayList<ThemesBeanItem> {
    public boolean contains(ThemesBeanItem themesBeanItem) {
        return super.contains((Object) themesBeanItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(ThemesBeanItem themesBeanItem) {
        return super.indexOf((Object) themesBeanItem);
    }

    public int lastIndexOf(ThemesBeanItem themesBeanItem) {
        return super.lastIndexOf((Object) themesBeanItem);
    }

    @Override
    public final ThemesBeanItem remove(int index) {
        // Delegates to removeAt, so both names remove by position in the same way.
        return removeAt(index);
    }

    public ThemesBeanItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof ThemesBeanItem) {
            return contains((ThemesBeanItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        // An argument of another type gets -1 straight away, even when an equal-looking value is
        // stored.
        if (obj instanceof ThemesBeanItem) {
            return indexOf((ThemesBeanItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ThemesBeanItem) {
            return lastIndexOf((ThemesBeanItem) obj);
        }
        return -1;
    }

    public boolean remove(ThemesBeanItem themesBeanItem) {
        return super.remove((Object) themesBeanItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof ThemesBeanItem) {
            // Returns true only when an equal item was found and removed.
            return remove((ThemesBeanItem) obj);
        }
        return false;
    }
}
