/*
 * Shows one article about a ringtone format, chosen by the "type" string extra that
 * Launcher.startActivity puts into the intent. initView sets the status bar font, fills the title
 * bar, image and body text from that type, and wires the back button to finish the activity. It
 * then calls showRingTypeInfo, which in the light theme also fills two header views.
 * initDataObserver is empty, so the screen is built once from the intent and never updated from a
 * view model.
 */
package com.obsadex.ringelves.ui.find;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ActivityKnowledgeDetailBinding;
import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.base.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewClickExt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class KnowledgeDetailActivity extends AdBaseActivity<BaseViewModel<?>, ActivityKnowledgeDetailBinding> {
    /**
     * A single shared launcher, through which callers start this screen with a type instead of
     * building the intent themselves.
     */
    public static final Launcher launcher = new Launcher(null);

    @Override
    protected void initDataObserver() {
    }

    /**
     * Does nothing unless usesLightTheme is true. The Qh and Ph views are looked up by id and
     * either may be null, which is why every write is guarded.
     */
    private final void showRingTypeInfo(String type) {
        if (AdStateChecks.usesLightTheme()) {
            TextView titleTv = (TextView) getMDataBinding().getRoot().findViewById(R.id.Qh);
            TextView subTitleTv = (TextView) getMDataBinding().getRoot().findViewById(R.id.Ph);
            if (type != null) {
                int hashCode = type.hashCode();
                // The hash comparisons only narrow the choice, and each branch still confirms with
                // equals. A different string that happens to share a hash therefore falls through
                // to the default texts.
                if (hashCode != -1823991199) {
                    if (hashCode != -1139715553) {
                        if (hashCode == 520801422 && type.equals("midi_ring")) {
                            if (titleTv != null) {
                                titleTv.setText("MIDI铃声");
                            }
                            if (subTitleTv == null) {
                                return;
                            }
                            subTitleTv.setText("Musical Instrument Digital Interface");
                            return;
                        }
                    } else if (type.equals("mp3_ring")) {
                        if (titleTv != null) {
                            titleTv.setText("MP3铃声");
                        }
                        if (subTitleTv == null) {
                            return;
                        }
                        subTitleTv.setText("身为影音爱好者的您是否了解MP3呢");
                        return;
                    }
                } else if (type.equals("phone_ring")) {
                    if (titleTv != null) {
                        titleTv.setText("手机铃声的格式");
                    }
                    if (subTitleTv == null) {
                        return;
                    }
                    subTitleTv.setText("从21世纪开始有哪些主流的格式");
                    return;
                }
            }
            // The default texts are reached for a null type and for any value other than
            // midi_ring, mp3_ring and phone_ring, so both file_ring and mmf_ring end up here.
            if (titleTv != null) {
                titleTv.setText("MMF铃声");
            }
            if (subTitleTv != null) {
                subTitleTv.setText("YAMAHA公司推出的一种比较常见的手机铃场格式");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.F;
    }

    @Override
    protected void initView() {
        if (AdStateChecks.usesLightTheme()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }
        // getStringExtra returns null when the extra is absent. The switch is then skipped and the
        // layout's own title, image and text stay in place.
        String stringExtra = getIntent().getStringExtra("type");
        if (stringExtra != null) {
            // A switch on a String calls its hashCode, so without the null check above a missing
            // extra would throw. A type that matches no case changes nothing.
            switch (stringExtra) {
                case "midi_ring":
                    getMDataBinding().includeTitleBar.tvTitle.setText("MIDI铃声");
                    getMDataBinding().imageView.setImageResource(R.drawable.E4);
                    getMDataBinding().title.setText(getString(R.string.e));
                    break;
                // file_ring and phone_ring share the same title text but use different images and
                // body strings.
                case "file_ring":
                    getMDataBinding().includeTitleBar.tvTitle.setText("手机铃声的格式");
                    getMDataBinding().imageView.setImageResource(R.drawable.G4);
                    getMDataBinding().title.setText(getString(R.string.g));
                    break;
                case "phone_ring":
                    getMDataBinding().includeTitleBar.tvTitle.setText("手机铃声的格式");
                    getMDataBinding().imageView.setImageResource(R.drawable.C4);
                    getMDataBinding().title.setText(getString(R.string.c));
                    break;
                case "mp3_ring":
                    getMDataBinding().includeTitleBar.tvTitle.setText("MP3铃声");
                    getMDataBinding().imageView.setImageResource(R.drawable.D4);
                    getMDataBinding().title.setText(getString(R.string.d));
                    break;
                case "mmf_ring":
                    getMDataBinding().includeTitleBar.tvTitle.setText("MMF铃声");
                    getMDataBinding().imageView.setImageResource(R.drawable.F4);
                    getMDataBinding().title.setText(getString(R.string.f));
                    break;
            }
        }

        // Throws if the binding's ivBack is null, before the click handler is attached.
        ImageView ivBack = getMDataBinding().includeTitleBar.ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        // The callback ignores the clicked view and only closes the activity.
        ViewClickExt.setThrottledClick(ivBack, 0L, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                KnowledgeDetailActivity.this.finish();
                return Unit.INSTANCE;
            }
        }, 1, null);
        // Runs after the switch and receives the raw extra, null included, so in the light theme
        // the header views take their texts from the same type.
        showRingTypeInfo(stringExtra);
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor, and it is the
         * constructor used to create the static launcher.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both arguments must be non-null. The type goes into the "type" extra that initView later
         * reads.
         */
        public final void startActivity(Context context, String type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            Intent intent = new Intent(context, KnowledgeDetailActivity.class);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }
}
