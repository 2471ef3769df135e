/*
 * Shows search results for one keyword as tabbed pages. The nested factory puts the keyword and a
 * from-video flag into the argument bundle, initView copies the keyword, and lazyLoadData asks the
 * view model for the tag list. Each time the tags LiveData emits, the observer detaches the
 * previous tab mediator, installs a fresh pager adapter with one page per tag, and links new tab
 * labels to it. Page 0 is always a ring search and every later position a video search. The
 * mediator field is shared by that observer and onDestroy, which detaches and clears it.
 */
package com.obsadex.ringelves.ui.search.fragment;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentSearchResultBinding;
import com.obsadex.ringelves.ui.search.viewmodel.SearchResultViewModel;
import com.jallenia.base.base.AdBaseLazyFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewVisibility;
import kotlin.jvm.functions.Function1;

public final class SearchResultFragment extends AdBaseLazyFragment<SearchResultViewModel, FragmentSearchResultBinding> {
   /**
    * Static entry point; the marker argument only selects the public constructor, which delegates
    * to the private one.
    */
   public static final SearchResultFragment.SearchResultFragmentFactory factory = new SearchResultFragment.SearchResultFragmentFactory((DefaultConstructorMarker)null);
   /**
    * Starts as an empty string so createFragment never passes null; initView replaces it with the
    * "keyword" argument.
    */
   private String keyword = "";
   private TabLayoutMediator mediator;

   protected int getLayoutId() {
      return R.layout.fragment_search_result;
   }

   /**
    * Rebuilds the pager and tabs from scratch on every tag emission, with this fragment as the
    * lifecycle owner.
    */
   protected void initDataObserver() {
      LiveData tagsData = this.getMViewModel().getTags();
      final class TagsCallback extends Lambda implements Function1 {
         TagsCallback() {
            super(1);
         }

         public final void onChanged(List tags) {
            // Missing arguments are treated as not coming from a video.
            BaseBundle arguments = SearchResultFragment.this.getArguments();
            boolean fromVideo;
            if (arguments != null) {
               fromVideo = arguments.getBoolean("from_video");
            } else {
               fromVideo = false;
            }

            // The old mediator is detached before the adapter is swapped so it stops syncing tabs
            // for the adapter being discarded.
            TabLayoutMediator oldMediator = SearchResultFragment.this.mediator;
            if (oldMediator != null) {
               oldMediator.detach();
            }

            // Setting null first makes the pager let go of the old adapter's pages before the new
            // adapter is installed.
            SearchResultFragment.this.getMDataBinding().viewPager.setAdapter(null);
            SearchResultFragment.this.getMDataBinding().viewPager.setAdapter(new FragmentStateAdapter(SearchResultFragment.this.getChildFragmentManager(), SearchResultFragment.this.getLifecycle()) {
               public Fragment createFragment(int position) {
                  Fragment page;
                  // Example: opened from a video, position 0 becomes a ring search in mode 2,
                  // otherwise mode 1; with three tags, positions 1 and 2 are both video searches.
                  if (position == 0) {
                     page = SearchRingFragment.FACTORY.newInstance(SearchResultFragment.this.keyword, fromVideo ? 2 : 1);
                  } else {
                     page = SearchVideoFragment.SearchVideoFragmentFactory.newInstance(SearchResultFragment.this.keyword);
                  }

                  return page;
               }

               public int getItemCount() {
                  // The page count follows the tag list, so an empty list gives no pages and no
                  // tabs.
                  return tags.size();
               }
            });
            SearchResultFragment fragment = SearchResultFragment.this;
            // Tab i is labelled tags.get(i), the same list that sizes the adapter, so tab and page
            // counts match.
            fragment.mediator = new TabLayoutMediator(fragment.getMDataBinding().tabLayout, SearchResultFragment.this.getMDataBinding().viewPager, (tab, position) -> tab.setText((CharSequence) tags.get(position)));
            TabLayoutMediator newMediator = SearchResultFragment.this.mediator;
            if (newMediator != null) {
               newMediator.attach();
            }

            // In strict style swiping is turned off, so pages change only through the tabs or
            // setCurrentItem.
            if (AdStateChecks.isStrictStyle()) {
               SearchResultFragment.this.getMDataBinding().viewPager.setUserInputEnabled(false);
            }

            // Coming from a video, switch to the video tab once the pages exist.
            if (fromVideo && SearchResultFragment.this.getMDataBinding().viewPager.getChildCount() > 0) {
               // Posting defers the switch until the pager has taken in the new adapter.
               SearchResultFragment.this.getMDataBinding().viewPager.post(() -> selectSecondPage(SearchResultFragment.this));
            }

         }

         /**
          * Function1 entry called by SearchResultObserver; casts the emitted value to a List and
          * returns Unit.
          */
         public Object invoke(Object value) {
            this.onChanged((List)value);
            return Unit.INSTANCE;
         }

         /**
          * Index 1 is the first video page; false jumps there without a scroll animation.
          */
         private void selectSecondPage(SearchResultFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.getMDataBinding().viewPager.setCurrentItem(1, false);
         }
      }
      TagsCallback callback = new TagsCallback();
      // The LiveData stops delivering once this fragment's lifecycle is destroyed.
      tagsData.observe(this, new SearchResultObserver(callback));
   }

   /**
    * Stores the keyword, with a missing bundle or key becoming "", then hides the tab bar in some
    * styles.
    */
   protected void initView() {
      BaseBundle arguments = this.getArguments();
      String keywordArg;
      if (arguments != null) {
         keywordArg = arguments.getString("keyword");
      } else {
         keywordArg = null;
      }

      if (keywordArg == null) {
         keywordArg = "";
      }

      this.keyword = keywordArg;
      // Any of the first five style checks jumps to hiding the tabs; the last check is negated so
      // the method returns with tabs visible only when none of the six styles holds.
      label16: {
         if (AdStateChecks.isLiteStyle()) {
            break label16;
         }

         if (AdStateChecks.isCompactStyle()) {
            break label16;
         }

         if (AdStateChecks.isPlainStyle()) {
            break label16;
         }

         if (AdStateChecks.isSimpleStyle()) {
            break label16;
         }

         if (AdStateChecks.isMinimalStyle()) {
            break label16;
         }

         if (!AdStateChecks.isCleanStyle()) {
            return;
         }
      }

      TabLayout tabLayout = this.getMDataBinding().tabLayout;
      Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
      ViewVisibility.gone(tabLayout);
   }

   public void lazyLoadData() {
      // Starts the tag load; its result reaches the observer set up in initDataObserver.
      this.getMViewModel().loadTags();
   }

   public void onDestroy() {
      super.onDestroy();
      // Detaching and clearing the field unlinks the tab layout from the pager once the fragment
      // is destroyed.
      TabLayoutMediator current = this.mediator;
      if (current != null) {
         current.detach();
      }

      this.mediator = null;
   }

   public static final class SearchResultFragmentFactory {
      private SearchResultFragmentFactory() {
      }

      public SearchResultFragmentFactory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * The keyword must not be null; both values are read back from the bundle by initView and
       * the tags observer.
       */
      public final SearchResultFragment newInstance(String keyword, boolean fromVideo) {
         Intrinsics.checkNotNullParameter(keyword, "keyword");
         SearchResultFragment fragment = new SearchResultFragment();
         Bundle data = new Bundle();
         data.putString("keyword", keyword);
         data.putBoolean("from_video", fromVideo);
         fragment.setArguments(data);
         return fragment;
      }
   }
}
