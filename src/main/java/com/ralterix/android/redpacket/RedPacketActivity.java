/*
 * Runs a daily sign-in cash reward screen whose state lives in the SignManager singleton: a list
 * of SignBean days, a running progress total toward 100.0 and a reward history list. onCreate
 * picks the layout, fills a fixed marquee and the history list, and binds click handlers; every
 * onResume redraws the day slots, progress bar, remaining-sign count, history and expiry text
 * through refreshUi. Signing itself goes through doSignAndShowAward, which the first resume, the
 * debounced cash button and the callbacks of the withdrawal, award and leave dialogs all reach; it
 * refreshes the UI and then opens the award dialog. Message 110 on countdownHandler drives a
 * per-second expiry countdown and is removed in onDestroy.
 */
package com.ralterix.android.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.redpacket.dialog.LeaveDialog;
import com.ralterix.android.redpacket.dialog.SignAwardDialog;
import com.ralterix.android.redpacket.dialog.WithdrawalDialog;
import com.ralterix.android.redpacket.model.RedPacketMarqueeModel;
import com.ralterix.android.redpacket.model.RewardHistoryModel;
import com.ralterix.android.redpacket.model.SignBean;
import com.stx.xmarqueeview.XMarqueeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.AppConfig;
import unnamed.ClickGuard;
import kotlin.collections.CollectionsKt;
import unnamed.DisplayHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MarqueeAdapter;
import unnamed.SignItemRenderer;
import unnamed.SignManager;
import unnamed.StringHelper;
import kotlin.Unit;
import unnamed.ViewExtKt;

public final class RedPacketActivity extends AppCompatActivity {

    /**
     * Created in onCreate. refreshUi reads it and raises an uninitialized-property exception if it
     * is still unset, which the normal onCreate-then-onResume order prevents.
     */
    private RewardHistoryAdapter adapter;
    /**
     * Set on the first onResume of this instance, so the automatic sign there happens once per
     * instance, not on every return to the screen.
     */
    private boolean signLoaded;
    /**
     * Epoch millis of the current SignBean's date, copied by updateExpireText when that sign is
     * day 7 and read by the countdown handler on every tick.
     */
    private long signDate;

    /**
     * Only the starting data for the adapter; refreshUi replaces the adapter's contents with
     * SignManager's reward history.
     */
    private List rewardHistory = new ArrayList();

    /**
     * Fixed set of 27 entries given to the marquee in onCreate; none of it comes from SignManager
     * or the sign state.
     */
    private final List marqueeModels = CollectionsKt.listOf(
            new RedPacketMarqueeModel(R.drawable.a, "下雨不打伞轻松提现了", "5天前"),
            new RedPacketMarqueeModel(R.drawable.c, "紫苏田螺轻松提现了", "7天前"),
            new RedPacketMarqueeModel(R.drawable.n, "cf火麒麟轻松提现了", "8天前"),
            new RedPacketMarqueeModel(R.drawable.v, "怒焰暴龙兽轻松提现了", "9天前"),
            new RedPacketMarqueeModel(R.drawable.w, "和和气气轻松提现了", "10天前"),
            new RedPacketMarqueeModel(R.drawable.x, "平安是福轻松提现了", "10天前"),
            new RedPacketMarqueeModel(R.drawable.y, "猪八戒轻松提现了", "10天前"),
            new RedPacketMarqueeModel(R.drawable.z, "常住民轻松提现了", "5天前"),
            new RedPacketMarqueeModel(R.drawable.A, "熬夜冠军轻松提现了", "7天前"),
            new RedPacketMarqueeModel(R.drawable.B, "倒霉熊轻松提现了", "8天前"),
            new RedPacketMarqueeModel(R.drawable.d, "抬头45°轻松提现了", "31分钟前"),
            new RedPacketMarqueeModel(R.drawable.e, "西洲轻松提现了", "33分钟前"),
            new RedPacketMarqueeModel(R.drawable.f, "意中人轻松提现了", "47分钟前"),
            new RedPacketMarqueeModel(R.drawable.g, "帅的被人砍轻松提现了", "45分钟前"),
            new RedPacketMarqueeModel(R.drawable.h, "独立日轻松提现了", "16分钟前"),
            new RedPacketMarqueeModel(R.drawable.i, "独立的猫轻松提现了", "24分钟前"),
            new RedPacketMarqueeModel(R.drawable.j, "幸福一辈子轻松提现了", "35分钟前"),
            new RedPacketMarqueeModel(R.drawable.k, "聪慧轻松提现了", "30分钟前"),
            new RedPacketMarqueeModel(R.drawable.l, "体贴温柔轻松提现了", "29分钟前"),
            new RedPacketMarqueeModel(R.drawable.m, "瓜子轻松提现了", "25分钟前"),
            new RedPacketMarqueeModel(R.drawable.o, "定义的风轻松提现了", "54分钟前"),
            new RedPacketMarqueeModel(R.drawable.p, "美腻仙女轻松提现了", "55分钟前"),
            new RedPacketMarqueeModel(R.drawable.q, "一眼万年轻松提现了", "59分钟前"),
            new RedPacketMarqueeModel(R.drawable.r, "枫叶轻松提现了", "55分钟前"),
            new RedPacketMarqueeModel(R.drawable.s, "冷轻松提现了", "15分钟前"),
            new RedPacketMarqueeModel(R.drawable.t, "金东轻松提现了", "44分钟前"),
            new RedPacketMarqueeModel(R.drawable.u, "好吃鬼轻松提现了", "12分钟前")
    );

    // Message 110 refreshes the expiry countdown and re-posts itself every second
    // while the stored sign date still falls on the expiry day.
    private final Handler countdownHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        // Handles only message 110 and returns false, so the Handler's own handleMessage still
        // runs after this callback.
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 110) {
                // Only the year, month and day of this calendar are compared below.
                Calendar calendar = SignManager.INSTANCE.getExpireCalendar();
                Calendar cal = Calendar.getInstance();
                Calendar dateToday = Calendar.getInstance();
                dateToday.clear();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so after clear()
                // this is today's local midnight.
                dateToday.set(cal.get(1), cal.get(2), cal.get(5), 0, 0, 0);
                // Adds the time left in the day to midnight, using fields 10 HOUR, 11 HOUR_OF_DAY,
                // 12 MINUTE, 13 SECOND and 14 MILLISECOND. At 21:30:15.200 it adds 2 h, 30 min, 45
                // s and 800 ms, giving 02:30:45.800 on today's date; that absolute time in millis
                // is what formatCountdown receives.
                dateToday.add(10, Math.max(23 - cal.get(11), 0));
                dateToday.add(12, Math.max(60 - cal.get(12), 0));
                dateToday.add(13, Math.max(60 - cal.get(13), 0));
                dateToday.add(14, Math.max(1000 - cal.get(14), 0));

                Calendar signDateCal = Calendar.getInstance();
                signDateCal.setTime(new Date(signDate));

                // The countdown runs only while the stored sign date falls on the same calendar
                // day as SignManager's expiry calendar; on any other day the text switches to the
                // expired message and nothing is re-posted, so the ticking stops.
                if (signDateCal.get(1) == calendar.get(1) &&
                        signDateCal.get(2) == calendar.get(2) &&
                        signDateCal.get(5) == calendar.get(5)) {
                    TextView tvExpire = (TextView) findViewById(R.id.Z);
                    if (tvExpire != null) {
                        StringHelper stringHelper = StringHelper.INSTANCE;
                        String text = String.format("%s后现金失效", DisplayHelper.INSTANCE.formatCountdown(dateToday.getTime().getTime()));
                        tvExpire.setText(text);
                    }
                    // Queues the next tick one second later, which keeps the loop running.
                    scheduleExpireTick();
                } else {
                    TextView tvExpire2 = (TextView) findViewById(R.id.Z);
                    if (tvExpire2 != null) {
                        tvExpire2.setText("现金已失效");
                    }
                }
            }
            return false;
        }
    });

    /**
     * Hands each SignBean in SignManager's list, in list order, to updateSignDay.
     */
    private final void updateSignViews() {
        Iterator it = SignManager.INSTANCE.getSignList().iterator();
        while (it.hasNext()) {
            updateSignDay((SignBean) it.next());
        }
    }

    /**
     * Each lookup is null-checked, so a layout supplied by the sign renderer that leaves out any
     * of these views still binds the rest.
     */
    private final void bindClickListeners() {
        View view = findViewById(R.id.i);
        if (view != null) {
            RedPacketActivity activity = this;
            view.setOnClickListener(v -> {
                activity.onBackPressed();
            });
        }
        View view1 = findViewById(R.id.K);
        if (view1 != null) {
            RedPacketActivity activity = this;
            view1.setOnClickListener(v -> {
                Intent intent = new Intent(activity, RedPacketRuleActivity.class);
                activity.startActivity(intent);
            });
        }
        View view2 = findViewById(R.id.w);
        if (view2 != null) {
            RedPacketActivity activity = this;
            // Taps within 2000 ms of an accepted tap are dropped by the debounce helper before the
            // sign runs inside ClickGuard.runGuarded.
            ViewExtKt.setDebouncedClickListener(view2, 2000L, new Function1() {
                @Override
                public Object invoke(Object o) {
                    View it = (View) o;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // 10 is the mask of the arguments left at their defaults
                    ClickGuard.runGuarded(ClickGuard.INSTANCE, activity, null, () -> {
                        activity.doSignAndShowAward();
                        return Unit.INSTANCE;
                    }, null, 10, null);
                    return Unit.INSTANCE;
                }
            });
        }
        // Opens the withdrawal dialog; only its confirm callback signs, through
        // doSignAndShowAward, which checks the 10-sign limit again.
        View view3 = findViewById(R.id.n);
        if (view3 != null) {
            RedPacketActivity activity = this;
            view3.setOnClickListener(v -> {
                // Only reads the current figures for the dialog; nothing is signed until its callback
                // runs. Amounts stay 0.0 when there is no current sign, today's amount is 0.0, or
                // all 10 signs are used.
                SignManager manager = SignManager.INSTANCE;
                ArrayList list = manager.getSignList();
                SignBean todaySign = manager.getCurrentSign(list);
                double todayAmount = 0.0;
                double totalMoney = 0.0;
                double leftMoney = 0.0;

                if (todaySign != null) {
                    double amount = manager.getTodayAmount(list);
                    if (amount != 0.0 && todaySign.getSignCount() < 10) {
                        todayAmount = amount;
                        Iterator iter = list.iterator();
                        while (iter.hasNext()) {
                            totalMoney += ((SignBean) iter.next()).getAwardSize();
                        }
                        // Remainder to the 100.0 target from the sum of every day's award, e.g.
                        // awards 30.5 and 12.25 give total 42.75 and left 57.25.
                        leftMoney = 100.0 - totalMoney;
                    }
                }

                // The callback runs only when the dialog invokes it; until then this click changes
                // no stored state.
                WithdrawalDialog.launcher.show(
                        activity,
                        todayAmount,
                        totalMoney,
                        leftMoney,
                        () -> {
                            activity.doSignAndShowAward();
                            return Unit.INSTANCE;
                        }
                );
            });
        }
    }

    /**
     * Day 7 hands over to the per-second countdown; days 1 to 6 show whole days left as 7 minus
     * the index, e.g. index 3 shows 4 days; with no current sign the expired-sign text is shown.
     */
    private final void updateExpireText() {
        SignManager manager = SignManager.INSTANCE;
        SignBean todaySign = manager.getCurrentSign(manager.getSignList());
        if (todaySign != null) {
            if (todaySign.getIndexDate() == 7) {
                // Stored before the message is sent because the handler reads signDate rather than
                // the bean.
                signDate = todaySign.getDate();
                countdownHandler.sendEmptyMessage(110);
            } else {
                TextView tvExpire = (TextView) findViewById(R.id.Z);
                if (tvExpire != null) {
                    StringHelper stringHelper = StringHelper.INSTANCE;
                    Object[] args = new Object[]{7 - todaySign.getIndexDate()};
                    // Arrays.copyOf with length 1 yields the same single argument, so the
                    // placeholder receives 7 - indexDate.
                    String text = String.format("%s天后现金失效", Arrays.copyOf(args, 1));
                    Intrinsics.checkNotNullExpressionValue(text, "format(...)");
                    tvExpire.setText(text);
                }
            }
        } else {
            TextView tvExpire2 = (TextView) findViewById(R.id.Z);
            if (tvExpire2 != null) {
                tvExpire2.setText("签到时间已过期");
            }
        }
    }

    /**
     * A signed day gets its background selected, its icon swapped and its text set to the signed
     * label; an unsigned day only has its background deselected, so its icon and text keep
     * whatever they showed. Indexes outside 1 to 7 change no slot views but still reach the
     * renderer call below.
     */
    private final void updateSignDay(SignBean signBean) {
        if (signBean.isSign()) {
            int indexDate = signBean.getIndexDate();
            if (indexDate == 1) {
                View day1Bg = findViewById(R.id.b);
                if (day1Bg != null) {
                    day1Bg.setSelected(true);
                }
                ImageView day1Icon = (ImageView) findViewById(R.id.A);
                if (day1Icon != null) {
                    day1Icon.setImageResource(R.drawable.b);
                }
                TextView day1Text = (TextView) findViewById(R.id.L);
                if (day1Text != null) {
                    day1Text.setText("已签");
                }
            } else if (indexDate == 2) {
                View day2Bg = findViewById(R.id.c);
                if (day2Bg != null) {
                    day2Bg.setSelected(true);
                }
                ImageView day2Icon = (ImageView) findViewById(R.id.B);
                if (day2Icon != null) {
                    day2Icon.setImageResource(R.drawable.b);
                }
                TextView day2Text = (TextView) findViewById(R.id.M);
                if (day2Text != null) {
                    day2Text.setText("已签");
                }
            } else if (indexDate == 3) {
                View day3Bg = findViewById(R.id.d);
                if (day3Bg != null) {
                    day3Bg.setSelected(true);
                }
                ImageView day3Icon = (ImageView) findViewById(R.id.C);
                if (day3Icon != null) {
                    day3Icon.setImageResource(R.drawable.b);
                }
                TextView day3Text = (TextView) findViewById(R.id.N);
                if (day3Text != null) {
                    day3Text.setText("已签");
                }
            } else if (indexDate == 4) {
                View day4Bg = findViewById(R.id.e);
                if (day4Bg != null) {
                    day4Bg.setSelected(true);
                }
                ImageView day4Icon = (ImageView) findViewById(R.id.D);
                if (day4Icon != null) {
                    day4Icon.setImageResource(R.drawable.b);
                }
                TextView day4Text = (TextView) findViewById(R.id.O);
                if (day4Text != null) {
                    day4Text.setText("已签");
                }
            } else if (indexDate == 5) {
                View day5Bg = findViewById(R.id.f);
                if (day5Bg != null) {
                    day5Bg.setSelected(true);
                }
                ImageView day5Icon = (ImageView) findViewById(R.id.E);
                if (day5Icon != null) {
                    day5Icon.setImageResource(R.drawable.b);
                }
                TextView day5Text = (TextView) findViewById(R.id.P);
                if (day5Text != null) {
                    day5Text.setText("已签");
                }
            } else if (indexDate == 6) {
                View day6Bg = findViewById(R.id.g);
                if (day6Bg != null) {
                    day6Bg.setSelected(true);
                }
                ImageView day6Icon = (ImageView) findViewById(R.id.F);
                if (day6Icon != null) {
                    day6Icon.setImageResource(R.drawable.b);
                }
                TextView day6Text = (TextView) findViewById(R.id.Q);
                if (day6Text != null) {
                    day6Text.setText("已签");
                }
            } else if (indexDate == 7) {
                View day7Bg = findViewById(R.id.h);
                if (day7Bg != null) {
                    day7Bg.setSelected(true);
                }
                ImageView day7Icon = (ImageView) findViewById(R.id.G);
                if (day7Icon != null) {
                    day7Icon.setImageResource(R.drawable.b);
                }
                TextView day7Text = (TextView) findViewById(R.id.R);
                if (day7Text != null) {
                    day7Text.setText("已签");
                }
            }
        } else {
            int indexDate2 = signBean.getIndexDate();
            if (indexDate2 == 1) {
                View day1Bg = findViewById(R.id.b);
                if (day1Bg != null) {
                    day1Bg.setSelected(false);
                }
            } else if (indexDate2 == 2) {
                View day2Bg = findViewById(R.id.c);
                if (day2Bg != null) {
                    day2Bg.setSelected(false);
                }
            } else if (indexDate2 == 3) {
                View day3Bg = findViewById(R.id.d);
                if (day3Bg != null) {
                    day3Bg.setSelected(false);
                }
            } else if (indexDate2 == 4) {
                View day4Bg = findViewById(R.id.e);
                if (day4Bg != null) {
                    day4Bg.setSelected(false);
                }
            } else if (indexDate2 == 5) {
                View day5Bg = findViewById(R.id.f);
                if (day5Bg != null) {
                    day5Bg.setSelected(false);
                }
            } else if (indexDate2 == 6) {
                View day6Bg = findViewById(R.id.g);
                if (day6Bg != null) {
                    day6Bg.setSelected(false);
                }
            } else if (indexDate2 == 7) {
                View day7Bg = findViewById(R.id.h);
                if (day7Bg != null) {
                    day7Bg.setSelected(false);
                }
            }
        }

        Calendar cal = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        today.clear();
        today.set(cal.get(1), cal.get(2), cal.get(5), 0, 0, 0);
        // Matches only when the bean's date is exactly today's local midnight in millis; any other
        // time of day on the same date gives false.
        boolean isToday = signBean.getDate() == today.getTime().getTime();

        boolean isSign = signBean.isSign();
        int indexDate3 = signBean.getIndexDate();
        // The view used as day 7's background serves here only as an anchor to reach the root
        // view, and the renderer is skipped when that view is absent.
        View day7GrayBg = findViewById(R.id.h);
        if (day7GrayBg != null) {
            SignItemRenderer renderer = AppConfig.INSTANCE.getSignRenderer();
            View rootView = day7GrayBg.getRootView();
            Intrinsics.checkNotNullExpressionValue(rootView, "getRootView(...)");
            renderer.drawItem(rootView, indexDate3, isToday, isSign);
        }
    }

    /**
     * The sign flow: stop at 10 signs, record today's amount through SignManager.applySign, append
     * a history entry, redraw, then show the award dialog. Without a current sign, or when today's
     * amount is 0.0, nothing is applied but a 0.0 history entry is still added and the dialog
     * still opens with zeros.
     */
    private final void doSignAndShowAward() {
        SignManager manager = SignManager.INSTANCE;
        SignBean todaySign = manager.getCurrentSign(manager.getSignList());
        // Returns before any history entry or dialog, so the award dialog's callback chain ends
        // here once the count reaches 10.
        if (todaySign != null && todaySign.getSignCount() == 10) {
            return;
        }

        SignManager mgr = SignManager.INSTANCE;
        ArrayList list = mgr.getSignList();
        SignBean signOrNull = mgr.getCurrentSign(list);
        double todayAmount = 0.0;
        double awardSize = 0.0;
        double leftMoney = 0.0;
        if (signOrNull != null) {
            double amount = mgr.getTodayAmount(list);
            if (amount != 0.0 && signOrNull.getSignCount() < 10) {
                todayAmount = amount;
                // The only place in this screen that changes sign state; the sum below reads the
                // list after applySign, so it includes today's award.
                mgr.applySign(amount, signOrNull, list);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    awardSize += ((SignBean) it.next()).getAwardSize();
                }
                // Remaining amount to the 100.0 target, e.g. total 42.75 leaves 57.25; it stays
                // 0.0 when nothing was applied.
                leftMoney = 100.0 - awardSize;
            }
        }

        SignManager mgr2 = SignManager.INSTANCE;
        ArrayList history = mgr2.getRewardHistory();
        // A null history from SignManager becomes an empty list, so the add below and
        // setRewardHistory always get a list.
        if (history == null) {
            history = new ArrayList();
        }

        if (history.isEmpty()) {
            DisplayHelper helper = DisplayHelper.INSTANCE;
            // Rounding mode 3 is BigDecimal.ROUND_FLOOR, so the amount is cut down to two
            // decimals, e.g. 0.376 becomes 0.37.
            BigDecimal bd = new BigDecimal(todayAmount);
            history.add(new RewardHistoryModel(helper.getMaskedUserName(), bd.setScale(2, 3).doubleValue()));
        } else {
            DisplayHelper helper2 = DisplayHelper.INSTANCE;
            history.add(new RewardHistoryModel(helper2.getMaskedUserName(), new BigDecimal(todayAmount).setScale(2, 3).doubleValue()));
        }

        // Saved before refreshUi so the history list shown there already has this entry.
        mgr2.setRewardHistory(history);
        refreshUi();

        // Confirming this dialog signs again through the same method, so repeated confirmations
        // keep signing until the 10-sign check returns early.
        SignAwardDialog.launcher.show(this, todayAmount, awardSize, leftMoney, new Function0() {
            @Override
            public Object invoke() {
                RedPacketActivity.this.doSignAndShowAward();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Redraws every sign-dependent view from SignManager; it is called on each resume and after
     * each sign.
     */
    private final void refreshUi() {
        updateExpireText();
        updateSignViews();
        updateProgress();
        // updateCashButton writes the remaining count first; the branch at the end of this method
        // then overwrites that text.
        updateCashButton();

        TextView tvTimes = (TextView) findViewById(R.id.y);
        if (tvTimes != null) {
            SignManager mgr = SignManager.INSTANCE;
            // This view shows the progress total as formatted by SignManager.formatMoney.
            tvTimes.setText(mgr.formatMoney(mgr.getProgress()));
        }

        SignManager mgr2 = SignManager.INSTANCE;
        ArrayList historyData = mgr2.getRewardHistory();
        BaseQuickAdapter baseQuickAdapter = adapter;
        if (baseQuickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            baseQuickAdapter = null;
        }
        baseQuickAdapter.setList(historyData);

        ArrayList list = mgr2.getSignList();
        // An empty list or no current sign shows the full 10; otherwise 10 minus today's sign
        // count, e.g. 3 signs show 7.
        if (list.isEmpty()) {
            TextView remain = (TextView) findViewById(R.id.z);
            if (remain != null) {
                remain.setText(" × 10");
            }
        } else {
            SignBean today = mgr2.getCurrentSign(list);
            if (today != null) {
                TextView remain2 = (TextView) findViewById(R.id.z);
                if (remain2 != null) {
                    remain2.setText("× " + (10 - today.getSignCount()));
                }
            } else {
                TextView remain3 = (TextView) findViewById(R.id.z);
                if (remain3 != null) {
                    remain3.setText(" × 10");
                }
            }
        }
    }

    /**
     * Uses obtainMessage with what 110 so the removeMessages(110) in onDestroy cancels a pending
     * tick.
     */
    private final void scheduleExpireTick() {
        countdownHandler.sendMessageDelayed(
                countdownHandler.obtainMessage(110),
                1000L
        );
    }

    /**
     * Math.min caps the count at 10 before the comparison, so the condition holds for any count of
     * 10 or more.
     */
    private final void updateCashButton() {
        SignManager manager = SignManager.INSTANCE;
        ArrayList list = manager.getSignList();
        if (list != null) {
            SignBean mSignBean = manager.getCurrentSign(list);
            if (mSignBean != null) {
                int currentSignCount = mSignBean.getSignCount();

                if (Math.min(currentSignCount, 10) >= 10) {
                    // At the limit the container is shown, the cash button and remaining count are
                    // hidden, and tapping the container only shows a toast.
                    View container = findViewById(R.id.J);
                    if (container != null) {
                        container.setVisibility(View.VISIBLE);
                    }

                    View btnCash = findViewById(R.id.w);
                    if (btnCash != null) {
                        btnCash.setVisibility(View.INVISIBLE);
                    }

                    View tvRemain = findViewById(R.id.z);
                    if (tvRemain != null) {
                        tvRemain.setVisibility(View.INVISIBLE);
                    }

                    View btnOpenCash = findViewById(R.id.J);
                    if (btnOpenCash != null) {
                        btnOpenCash.setOnClickListener(v -> {
                            RedPacketActivity activity = this;
                            Toast.makeText(activity, "当天赚钱机会已经用光咯~", Toast.LENGTH_SHORT).show();
                        });
                    }
                } else {
                    TextView tvRemain = (TextView) findViewById(R.id.z);
                    if (tvRemain != null) {
                        // Below the limit the remaining count is 10 minus the current count, e.g.
                        // 4 signs give 6.
                        tvRemain.setText("×" + (10 - currentSignCount));
                    }
                }
            }
        }
    }

    private final void updateProgress() {
        SignManager manager = SignManager.INSTANCE;
        double progress = manager.getProgress();

        ProgressBar pb = (ProgressBar) findViewById(R.id.H);
        if (pb != null) {
            // The cast drops the fraction, so progress 57.9 sets the bar to 57.
            pb.setProgress((int) progress);
        }

        TextView tv = (TextView) findViewById(R.id.v);
        if (tv != null) {
            // The amount still missing is 100.0 minus progress, formatted by SignManager, e.g.
            // progress 57.9 leaves 42.1.
            tv.setText("仅差" + manager.formatMoney(100.0 - progress) + "即可提现！");
        }
    }

    @Override
    public void finish() {
        // Released before super.finish, on every finish path including back presses.
        ActivityTracker.INSTANCE.release();
        super.finish();
    }

    /**
     * While a current sign has fewer than 10 signs, back opens the leave dialog and is consumed;
     * otherwise the default back runs. Unlike the withdrawal dialog, the total here comes from
     * getProgress rather than a sum over the list.
     */
    @Override
    public void onBackPressed() {
        SignManager manager = SignManager.INSTANCE;
        SignBean todaySignCheck = manager.getCurrentSign(manager.getSignList());
        if (todaySignCheck != null) {
            int currentCount = todaySignCheck.getSignCount();
            if (10 > currentCount) {
                ArrayList list = manager.getSignList();
                SignBean todaySign = manager.getCurrentSign(list);
                double todayAmount = 0.0;
                double currentTotalMoney = 0.0;
                double leftMoney = 0.0;

                if (todaySign != null) {
                    double amount = manager.getTodayAmount(list);
                    if (amount != 0.0 && todaySign.getSignCount() < 10) {
                        todayAmount = amount;
                        currentTotalMoney = manager.getProgress();
                        leftMoney = 100.0 - currentTotalMoney;
                    }
                }

                LeaveDialog.launcher.show(this, todayAmount, currentTotalMoney, leftMoney, new Function0() {
                    @Override
                    public Object invoke() {
                        RedPacketActivity.this.doSignAndShowAward();
                        return Unit.INSTANCE;
                    }
                });
                // Returning here keeps the activity open; it closes only through the default path
                // once the signs are used or no current sign exists.
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null or zero layout id from the sign renderer falls back to the default layout.
        Integer layoutRes = AppConfig.INSTANCE.getSignRenderer().getLayoutRes();
        int layoutId = layoutRes != null ? layoutRes.intValue() : R.layout.a;
        // Must run before any findViewById below, or every lookup returns null.
        setContentView(layoutId == 0 ? R.layout.a : layoutId);

        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(false);
        immersionBar.init();

        XMarqueeView xMarqueeView = (XMarqueeView) findViewById(R.id.x);
        if (xMarqueeView != null) {
            xMarqueeView.setAdapter(new MarqueeAdapter(this, marqueeModels));
        }

        // Created before bindClickListeners and before onResume runs refreshUi, both of which
        // depend on it.
        adapter = new RewardHistoryAdapter(rewardHistory);
        RecyclerView rvHistory = (RecyclerView) findViewById(R.id.o);
        if (rvHistory != null) {
            BaseQuickAdapter baseQuickAdapter = adapter;
            if (baseQuickAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                baseQuickAdapter = null;
            }
            rvHistory.setAdapter(baseQuickAdapter);
        }

        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Drops any queued tick so the handler does not update views after the activity is
        // destroyed.
        countdownHandler.removeMessages(110);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every resume so changes made elsewhere to SignManager's state show up.
        refreshUi();

        SignManager manager = SignManager.INSTANCE;
        ArrayList list = manager.getSignList();
        if (!signLoaded) {
            signLoaded = true;
            SignBean todaySign = manager.getCurrentSign(list);
            // The first resume signs automatically only when a current sign exists with fewer than
            // 10 signs; later resumes only redraw.
            if (todaySign != null && todaySign.getSignCount() < 10) {
                doSignAndShowAward();
            }
        }
    }
}
