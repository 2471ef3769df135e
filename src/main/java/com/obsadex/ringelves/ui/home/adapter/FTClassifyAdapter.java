/*
 * Pages a ViewPager2 hosted by an activity over a list of category strings. Each entry gets a new
 * FTClassifyFragment, and all of them share the type given at construction.
 */
package com.obsadex.ringelves.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obsadex.ringelves.ui.home.FTClassifyFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FTClassifyAdapter extends FragmentStateAdapter {
    /**
     * Entries must be Strings, because createFragment casts each one; the list size is the page
     * count.
     */
    private List items;
    private int type;

    public FTClassifyAdapter(FragmentActivity fragmentActivity, List list, int type) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragment");
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public Fragment createFragment(int i) {
        // Builds a new fragment for position i from the string at i and the common type.
        return FTClassifyFragment.Factory.createInstance((String) this.items.get(i), this.type);
    }
}
