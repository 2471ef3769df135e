/*
 * Presents share options for one ringtone in a bottom sheet: send to a chat session, post to the
 * timeline, copy its URL, or cancel. The ringtone is set with setRingtone and read only when a
 * button is tapped. A null ringtone skips the share or copy but still reports the chosen index (0,
 * 1 or 2) to shareCallback. Copy and cancel dismiss at once, while the two share actions leave the
 * sheet open. The sheet subscribes to the default EventBus between onStart and onStop and closes
 * when a matching WeChatAuthEvent arrives.
 */
package com.obsadex.ringelves.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.allen.library.shape.ShapeButton;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.DialogShareBinding;
import com.obsadex.ringelves.event.WeChatAuthEvent;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.obsadex.ringelves.util.WXWrapper;
import com.jallenia.base.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ClipboardUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.ViewDelayClickExt;

public final class ShareDialog extends MyBottomSheetDialog {
    /**
     * Starts as the no-op singleton and receives 0 for session, 1 for timeline and 2 for copy.
     */
    private Function1 shareCallback;
    /**
     * May be null. Each action checks it when tapped, so it can be set after construction but
     * before the user taps.
     */
    private RingtoneBean ringtone;
    private DialogShareBinding binding;

    public ShareDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        DialogShareBinding inflate = DialogShareBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        this.shareCallback = NoOpShareCallback.INSTANCE;

        ImageView imageView = inflate.ivWechat;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivWechat");

        final class SessionShareAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            public final void performAction() {
                RingtoneBean bean = getRingtone();
                if (bean != null) {
                    // A new WXWrapper is built on every tap using the constructor's context.
                    new WXWrapper(context).shareRingtoneToSession(bean, context);
                }
                // Runs even when no ringtone is set, so the callback sees the tap whether or not
                // anything was shared.
                getShareCallback().invoke(0);
            }

            SessionShareAction() {
                super(0);
            }
        };

        ViewDelayClickExt.setDelayedClickListener(imageView, null, (Function0) new SessionShareAction(), 1, null);

        ImageView imageView2 = inflate.ivMoment;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivMoment");

        final class TimelineShareAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            public final void performAction() {
                RingtoneBean bean = getRingtone();
                if (bean != null) {
                    new WXWrapper(context).shareRingtoneToTimeline(bean, context);
                }
                // The sheet stays open here as well. Closing after a share relies on the
                // WeChatAuthEvent handler below.
                getShareCallback().invoke(1);
            }

            TimelineShareAction() {
                super(0);
            }
        };

        ViewDelayClickExt.setDelayedClickListener(imageView2, null, (Function0) new TimelineShareAction(), 1, null);

        ImageView imageView3 = inflate.ivCopy;
        Intrinsics.checkNotNullExpressionValue(imageView3, "ivCopy");

        final class CopyAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            public final void performAction() {
                RingtoneBean bean = getRingtone();
                if (bean != null) {
                    ClipboardUtils.copyText(context, bean.getUrl());
                    // The toast appears only when a ringtone exists and its URL was copied.
                    ToastUtil.INSTANCE.showShort("已复制到剪切板");
                }
                getShareCallback().invoke(2);
                // Unlike the share actions, copy closes the sheet itself, after reporting index 2.
                ShareDialog.this.dismiss();
            }

            CopyAction() {
                super(0);
            }
        };

        ViewDelayClickExt.setDelayedClickListener(imageView3, null, (Function0) new CopyAction(), 1, null);

        ShapeButton shapeButton = inflate.btCancel;
        Intrinsics.checkNotNullExpressionValue(shapeButton, "btCancel");

        final class CancelAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                performAction();
                return Unit.INSTANCE;
            }

            public final void performAction() {
                // Only dismisses; shareCallback is not called for cancel.
                ShareDialog.this.dismiss();
            }

            CancelAction() {
                super(0);
            }
        };

        ViewDelayClickExt.setDelayedClickListener(shapeButton, null, (Function0) new CancelAction(), 1, null);


        // The content must be set before design_bottom_sheet is looked up; the null checks keep
        // the default background if it cannot be found.
        setContentView(inflate.getRoot());
        Window window = getWindow();
        View findViewById;
        // Let the layout's own background show instead of the sheet container's
        if (window != null && (findViewById = window.findViewById(R.id.design_bottom_sheet)) != null) {
            findViewById.setBackgroundColor(0);
        }
    }

    public final Function1 getShareCallback() {
        return this.shareCallback;
    }

    public final RingtoneBean getRingtone() {
        return this.ringtone;
    }

    /**
     * Replaces the ringtone the next tap will use; passing null makes later taps skip the share or
     * copy.
     */
    public final void setRingtone(RingtoneBean ringtoneBean) {
        this.ringtone = ringtoneBean;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered while shown, so the dialog receives WeChatAuthEvent only while it is on screen.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(WeChatAuthEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only an event with error code 0 and type 2 closes the sheet; any other code or type
        // leaves it open.
        if (event.getErrCode() == 0 && event.getType() == 2) {
            dismiss();
        }
    }

    @Override
    protected void onStop() {
        // Every dismiss stops the dialog, so the registration made in onStart always ends here.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
