/*
 * Lets the user pick one of twelve two-hour periods and a left or right eye, then shows one of
 * twenty-four stored messages in a result dialog. initView binds the views and wires the click
 * handlers. The eye and hour handlers write eyeIndex and hourIndex, which start at -1, and the
 * query button calls query only once both are set. Companion.startActivity builds the launching
 * intent, whose QUERY_TYPE extra decides whether the hint image stays visible.
 */
package com.ralterix.android.tools.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.tools.base.BaseLibActivity;
import com.ralterix.android.tools.base.BaseViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DialogHelper;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class SaccadeActivity extends BaseLibActivity<BaseViewModel<?>> {
    /**
     * Shared companion, created through the marker constructor with a null argument.
     */
    public static final Companion INSTANCE = new Companion(null);

    private View hourLayout;
    private TextView hourText;
    private View leftEyeLayout;
    private SmoothCheckBox leftEyeCheckBox;
    private View rightEyeLayout;
    private SmoothCheckBox rightEyeCheckBox;
    private View queryButton;
    private ImageView hintImage;
    /**
     * -1 means no eye is chosen yet; 0 selects the first twelve messages, and 1 selects the last
     * twelve.
     */
    private int eyeIndex = -1;
    /**
     * Stays -1 until a period is picked; afterwards it is 0..11, matching positions in hourNames
     * and in each half of hintMessages.
     */
    private int hourIndex = -1;

    /**
     * Picker labels; a label's position in this list is the hour index used throughout.
     */
    private final ArrayList hourNames = CollectionsKt.arrayListOf(new String[]{
                    "子时(23:00-01:00)", "丑时(01:00-03:00)", "寅时(03:00-05:00)", "卯时(05:00-07:00)", "辰时(07:00-09:00)", "巳时(09:00-11:00)", 
                    "午时(11:00-13:00)", "未时(13:00-15:00)", "申时(15:00-17:00)", "酉时(17:00-19:00)", "戌时(19:00-21:00)", "亥时(21:00-23:00)"
    });

    // The first twelve entries belong to the first eye, the last twelve to the second, one per hour
    private final ArrayList hintMessages = CollectionsKt.arrayListOf(new String[]{
                    "贵人相助，会有不错的好运，注意身边出现的人哦！", "最近出现的烦心事比较多，大小事情困扰着你，适当给自己放松一下。", 
                    "有朋自远方来，许久未见的亲朋好友可能会来看你。", "贵人/贵客来访，让你的生活出现转机，多注意留意身边出现的新面孔。", 
                    "许久不见的朋友可能会再次相逢。", "可能近来有好处可以捞，目前的你颇有利用价值，别人都会让你三分。", 
                    "长期耕耘的事情可能会有结果，即将松一口气，准备享受成果吧。", "打赌或玩麻将需要注意哦，不要输光的时候才后悔。", 
                    "想到的事情可以马上去做，最近成功的几率很大。", "近来虽然很忙，好在事情都会有好的结果，帮助别人的同时也在帮助自己。", 
                    "不要怕事情多，脚踏实地的去做，很多问题都会随着你的探索迎刃而解。", "近来的你可能受到多方肯定，再加把劲，成为更好的自己。", 
                    "有人请你吃饭，可以省下一笔钱，但目的不明，要仔细斟酌。", "有人在思念着你，可能是家中长辈，如果太久没见，打个电话问候一下吧。", 
                    "喜事将近，可能是钱财也可能是事业，大胆抓住身边出现的机会。", "平安顺利，如果你在忧思可能会发生危险的事情，吉人自有天相，放宽心吧。", 
                    "钱财/好事可能不知不觉流失，在花钱/近期事项上，多加注意。", "身边可能出现对你不利的人/事，如果近期有工作变动/要事发生，需多加小心。", 
                    "可能会发生不好的事情，为人处事需谨言慎行。", "可能会有略小的好事发生，虽小但也是好事，期待一下吧。", "有异性在想你哦，也可能你的贵人是最近出现的异性，赶快回忆一下吧。", 
                    "可能会认识新的朋友，趣味相同。", "可能要去参加朋友/同事举办的聚会，打扮的漂亮一点，没准会有好事发生。", "注意口舌之争，莫议他人是非，否则可能会招来麻烦。"
    });

    /**
     * Clears both boxes before checking the chosen one, so at most one eye is checked and eyeIndex
     * matches it. The null checks cover a layout that lacks either box.
     */
    private final void updateEyeSelection(boolean isLeft) {
        if (this.leftEyeCheckBox != null) {
            this.leftEyeCheckBox.setChecked(false, false);
        }
        if (this.rightEyeCheckBox != null) {
            this.rightEyeCheckBox.setChecked(false, false);
        }

        if (isLeft) {
            eyeIndex = 0;
            if (this.leftEyeCheckBox != null) {
                this.leftEyeCheckBox.setChecked(true, true);
            }
        } else {
            eyeIndex = 1;
            if (this.rightEyeCheckBox != null) {
                this.rightEyeCheckBox.setChecked(true, true);
            }
        }
    }

    /**
     * Relies on the query button handler having set both indices. Any eyeIndex other than 0 reads
     * the second half: for example, hourIndex 3 with eyeIndex 1 reads entry 15.
     */
    private final void query() {
        String resultText;
        if (eyeIndex == 0) {
            resultText = (String) this.hintMessages.get(hourIndex);
        } else {
            resultText = (String) this.hintMessages.get(hourIndex + 12);
        }

        DialogHelper.INSTANCE.showResult(this, resultText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saccade;
    }

    @Override
    protected void initDataObserver() {

    }

    @Override
    protected void initView() {
        // Status bar text colour follows isDarkMode.
        ImmersionBar.with(this).statusBarDarkFont(isDarkMode()).init();

        View backButton = findViewById(R.id.back);
        // The back button just closes this screen.
        ViewClickExt.setOnSingleClick(backButton, 0L, it -> {
            finish();
            return Unit.INSTANCE;
        }, 1, null);
        this.hourLayout = findViewById(R.id.hour_layout);
        this.hourText = (TextView)findViewById(R.id.hour_text);
        this.leftEyeLayout = findViewById(R.id.left_eye_layout);
        this.leftEyeCheckBox = (SmoothCheckBox)findViewById(R.id.left_eye_check_box);
        this.rightEyeLayout = findViewById(R.id.right_eye_layout);
        this.rightEyeCheckBox = (SmoothCheckBox)findViewById(R.id.right_eye_check_box);
        this.queryButton = findViewById(R.id.query_button);
        this.hintImage = (ImageView)findViewById(R.id.hint_image);
        View queryButton = this.queryButton;
        if (queryButton != null) {
            ViewClickExt.setOnSingleClick(queryButton, 0L, it -> {
                // The hour is checked before the eye, so with neither chosen only the hour prompt
                // appears.
                if (hourIndex == -1) {
                    showToast("请选择时辰");
                } else if (eyeIndex == -1) {
                    showToast("请选择左/右眼");
                } else {
                    query();
                }
                return Unit.INSTANCE;
            }, 1, null);
        }

        // QUERY_TYPE defaults to 1 when absent; any other value hides the hint image.
        boolean queryType = this.getIntent().getIntExtra("QUERY_TYPE", 1) != 1;
        if (queryType) {
            ImageView hintImage = this.hintImage;
            if (hintImage != null) {
                hintImage.setVisibility(View.GONE);
            }
        }

        View leftEyeLayout = this.leftEyeLayout;
        if (leftEyeLayout != null) {
            // Tapping either row or its check box goes through updateEyeSelection, so all four
            // routes keep the same single-selection rule.
            ViewClickExt.setOnSingleClick(leftEyeLayout, 0L, it -> {
                updateEyeSelection(true);
                return Unit.INSTANCE;
            }, 1, null);
        }

        View rightEyeLayout = this.rightEyeLayout;
        if (rightEyeLayout != null) {
            ViewClickExt.setOnSingleClick(rightEyeLayout, 0L, it -> {
                updateEyeSelection(false);
                return Unit.INSTANCE;
            }, 1, null);
        }

        SmoothCheckBox checkBox = this.leftEyeCheckBox;
        if (checkBox != null) {
            ViewClickExt.setOnSingleClick(checkBox, 0L, it -> {
                updateEyeSelection(true);
                return Unit.INSTANCE;
            }, 1, null);
        }

        checkBox = this.rightEyeCheckBox;
        if (checkBox != null) {
            ViewClickExt.setOnSingleClick(checkBox, 0L, it -> {
                updateEyeSelection(false);
                return Unit.INSTANCE;
            }, 1, null);
        }

        View hourButton = this.hourLayout;
        if (hourButton != null) {
            ViewClickExt.setOnSingleClick(hourButton, 0L, it -> {
                // Opens the picker on the current period, or on the first one when none is chosen
                // yet; -1 maps to 0.
                int defaultIndex = hourIndex > 0 ? hourIndex : 0;
                DialogHelper.INSTANCE.showPicker(this, hourNames, defaultIndex, index -> {
                    // The picker hands back the chosen position as a Number. It becomes hourIndex,
                    // and the label shows that name followed by " >".
                    int selected = ((Number) index).intValue();
                    hourIndex = selected;
                    TextView hourText = this.hourText;
                    if (hourText != null) {
                        hourText.setText((String) hourNames.get(selected) + " >");
                    }
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }, 1, null);
        }

    }

    @Override
    protected Class getViewModelClass() {
        return BaseViewModel.class;
    }
    

    public static final class Companion {
        private Companion() {
        }

        /**
         * layoutResID is put only when non-null, while startType, queryType and darkID are always
         * put. The given context starts the activity with no extra intent flags.
         */
        public final void startActivity(Context context, @LayoutRes Integer layoutResID, int startType, int queryType, boolean darkID) {
            Intent intent = new Intent(context, SaccadeActivity.class);
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID.intValue());
            }

            intent.putExtra("START_TYPE", startType);
            intent.putExtra("QUERY_TYPE", queryType);
            intent.putExtra("darkID", darkID);
            context.startActivity(intent);
        }

        /**
         * Ignores the marker and delegates to the private constructor; INSTANCE is built through
         * it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
