/*
 * ArrayList of FreeBannerBeanItem whose Object-typed contains, indexOf, lastIndexOf and remove
 * first test the argument's type. Anything else gets false or -1 without a scan; matching items go
 * to typed overloads that call the ArrayList versions. size() and remove(int) pass through
 * getSize() and removeAt() to the same inherited code, so the list's contents and order work just
 * as in ArrayList.
 */
package com.obsadex.ringelves.repository.bean;

import java.util.ArrayList;

public final class FreeBannerBean extends ArrayList<FreeBannerBeanItem> {
    public boolean contains(FreeBannerBeanItem freeBannerBeanItem) {
        return super.contains((Object) freeBannerBeanItem);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(FreeBannerBeanItem freeBannerBeanItem) {
        return super.indexOf((Object) freeBannerBeanItem);
    }

    public int lastIndexOf(FreeBannerBeanItem freeBannerBeanItem) {
        return super.lastIndexOf((Object) freeBannerBeanItem);
    }

    @Override
    public final FreeBannerBeanItem remove(int index) {
        // This int overload removes by position; a boxed Integer argument picks remove(Object)
        // instead and returns false.
        return removeAt(index);
    }

    public FreeBannerBeanItem removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument fails instanceof, so a null stored in the list is never reported as
        // present by this method.
        if (obj instanceof FreeBannerBeanItem) {
            return contains((FreeBannerBeanItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof FreeBannerBeanItem) {
            return indexOf((FreeBannerBeanItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof FreeBannerBeanItem) {
            return lastIndexOf((FreeBannerBeanItem) obj);
        }
        return -1;
    }

    public boolean remove(FreeBannerBeanItem freeBannerBeanItem) {
        return super.remove((Object) freeBannerBeanItem);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof FreeBannerBeanItem) {
            return remove((FreeBannerBeanItem) obj);
        }
        return false;
    }
}
