package com.obsadex.ringelves.repository.bean;

import java.util.ArrayList;

/**
 * ArrayList of LanguagesBeanItem with the same typed overload scheme: each Object-typed lookup or
 * removal checks that the argument is a LanguagesBeanItem before it calls ArrayList, and rejects
 * other types at once. Counting and removal by position still run through the inherited code, by
 * way of getSize() and removeAt().
 */
public final class LanguagesBean extends ArrayList<LanguagesBeanItem> {
    public boolean contains(LanguagesBeanItem languagesBeanItem) {
        return super.contains((Object) languagesBeanItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(LanguagesBeanItem languagesBeanItem) {
        return super.indexOf((Object) languagesBeanItem);
    }

    public int lastIndexOf(LanguagesBeanItem languagesBeanItem) {
        return super.lastIndexOf((Object) languagesBeanItem);
    }

    @Override
    public final LanguagesBeanItem remove(int index) {
        // Shifts later items left one place; an index outside 0 to size()-1 throws from ArrayList.
        return removeAt(index);
    }

    public LanguagesBeanItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof LanguagesBeanItem) {
            return contains((LanguagesBeanItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        // For example, indexOf("en") is a String, so it returns -1 without comparing any element.
        if (obj instanceof LanguagesBeanItem) {
            return indexOf((LanguagesBeanItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof LanguagesBeanItem) {
            return lastIndexOf((LanguagesBeanItem) obj);
        }
        return -1;
    }

    public boolean remove(LanguagesBeanItem languagesBeanItem) {
        return super.remove((Object) languagesBeanItem);
    }

    @Override
    public final boolean remove(Object obj) {
        // Returns false for null or any other type, leaving the list unchanged.
        if (obj instanceof LanguagesBeanItem) {
            return remove((LanguagesBeanItem) obj);
        }
        return false;
    }
}
