/*
 * Lazy base fragment that reacts to two EventBus events by toggling the shared ProjectConfig
 * removeAdFeed flag. A remove event applies at once. An add event restores right away only if
 * isAdFeedReady says so; otherwise the restore waits in pendingAdFeedRestore until the next
 * onResume. Subclasses override the three hooks to act on their own feed.
 */
package com.obsadex.ringelves.base;

import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.event.AddAdStartFeed;
import com.obsadex.ringelves.event.RemoveAdStartFeed;
import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.base.base.BaseViewModel;
import com.jallenia.base.config.ProjectConfig;
import com.jallenia.base.util.LogUtil;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

public abstract class NewBaseFragment<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends BaseLazyFragment<VM, DB> {
    /**
     * Set when an add event arrives before the feed is ready, and cleared once onResume has run
     * the deferred restore.
     */
    private boolean pendingAdFeedRestore;

    /**
     * Defaults to false, so without an override every add event is deferred to onResume.
     */
    public boolean isAdFeedReady() {
        return false;
    }

    public void restoreAdFeed() {
        ProjectConfig.INSTANCE.setRemoveAdFeed(false);
    }

    public void removeAdFeed() {
        ProjectConfig.INSTANCE.setRemoveAdFeed(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveAdStartFeedEvent(RemoveAdStartFeed removeAdStartFeed) {
        Intrinsics.checkNotNullParameter(removeAdStartFeed, "event");
        ProjectConfig.INSTANCE.setRemoveAdFeed(true);
        removeAdFeed();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil logUtil = LogUtil.INSTANCE;
        logUtil.e("NewBaseFragment=" + this.pendingAdFeedRestore);
        if (this.pendingAdFeedRestore) {
            restoreAdFeed();
            this.pendingAdFeedRestore = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveAdStartFeedEvent(AddAdStartFeed addAdStartFeed) {
        Intrinsics.checkNotNullParameter(addAdStartFeed, "event");
        ProjectConfig.INSTANCE.setRemoveAdFeed(false);
        if (isAdFeedReady()) {
            restoreAdFeed();
        } else {
            this.pendingAdFeedRestore = true;
        }
    }

    @Override
    public boolean regEvent() {
        return true;
    }
}
