/*
 * Binds the ranking category rows of a multi-type list: for each type-1 row it turns the
 * category's ringtone records into RingtoneBeans, shows them in a nested list, and wires taps
 * either to a ranking screen or to the caller's listeners. Which screen opens, which decorations
 * appear and whether the ad card stays visible depend on the DeviceUtils style flags,
 * ProjectConfig's ad switch and the row's layout position. The two listeners come in through the
 * constructor and are called only from click handlers set during binding. Type-2 rows have a
 * layout registered but get no binding here.
 */
package com.obsadex.ringelves.ui.ranking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemRankingTypeBinding;
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean;
import com.obsadex.ringelves.repository.bean.RinkingListBean;
import com.obsadex.ringelves.ui.classify.RankDetailActivity;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.obsadex.ringelves.ui.ranking.RankingListActivity;
import com.obsadex.ringelves.ui.ranking.TopRankingListActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jallenia.base.config.ProjectConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import unnamed.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import unnamed.RankingItem;
import kotlin.Unit;
import unnamed.ViewClickExt;
import unnamed.ViewVisibility;

public final class RankingTypeAdapter extends BaseMultiItemQuickAdapter<RankingItem, BaseViewHolder> {
    /**
     * Called with the whole ringtone list of the tapped row's category, the tapped bean and its
     * position in the nested list.
     */
    private final Function3 moreListener;
    /**
     * Called with the category's ringtone list and the tapped position, only when neither the
     * top-rank nor the compact style is active.
     */
    private final Function2 itemListener;

    public RankingTypeAdapter(Function3<? super List<RingtoneBean>, ? super RingtoneBean, ? super Integer, Unit> moreListener,
                             Function2<? super List<RingtoneBean>, ? super Integer, Unit> itemListener) {
        // No initial rows are passed, so rows must be supplied later through the base adapter's
        // data methods.
        super(null);
        Intrinsics.checkNotNullParameter(moreListener, "moreListener");
        Intrinsics.checkNotNullParameter(itemListener, "itemListener");
        this.moreListener = moreListener;
        this.itemListener = itemListener;
        // RankingItem.getItemType must return 1 or 2 to pick one of these two layouts.
        addItemType(1, R.layout.E4);
        addItemType(2, R.layout.P3);
    }

    /**
     * Layout positions 0 to 4 each get their own drawable. Any other value falls back to the
     * position-0 drawable, so position 7 (or -1) looks like position 0.
     */
    private final void setRankIcon(int pos, ImageView imageView) {
        switch (pos) {
            case 0:
                imageView.setImageResource(R.drawable.T1);
                return;
            case 1:
                imageView.setImageResource(R.drawable.U1);
                return;
            case 2:
                imageView.setImageResource(R.drawable.V1);
                return;
            case 3:
                imageView.setImageResource(R.drawable.W1);
                return;
            case 4:
                imageView.setImageResource(R.drawable.X1);
                return;
            default:
                imageView.setImageResource(R.drawable.T1);
                return;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, RankingItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Only type 1 is bound, so type-2 rows show their layout unchanged.
        if (item.getItemType() == 1) {
            RinkingListBean bean = item.getBean();
            // Built fresh on each bind and captured by the click handlers below, so a tap always
            // reports the list of the row that was tapped.
            final ArrayList<RingtoneBean> typeArray = new ArrayList<>();
            Iterable<RingGetRingInfoDataBean> list = bean.getList();
            // A null list leaves typeArray empty, which gives an empty nested list and skips the
            // restricted-mode cover load.
            if (list != null) {
                for (RingGetRingInfoDataBean tpl : list) {
                    // Each null field becomes "", so RingtoneBean never receives a null string.
                    // The owning RankingItem is passed along with two fixed flags.
                    typeArray.add(new RingtoneBean(
                        tpl.getId() != null ? tpl.getId() : "",
                        tpl.getAudiourl() != null ? tpl.getAudiourl() : "",
                        tpl.getImgurl() != null ? tpl.getImgurl() : "",
                        tpl.getTitle() != null ? tpl.getTitle() : "",
                        tpl.getSinger() != null ? tpl.getSinger() : "",
                        tpl.getDuration() != null ? tpl.getDuration() : "",
                        tpl.getListencount() != null ? tpl.getListencount() : "",
                        tpl.getAword() != null ? tpl.getAword() : "",
                        true, item, false));
                }
            }
            // bind attaches to the views already inflated in holder.itemView rather than inflating
            // new ones.
            ItemRankingTypeBinding binding = ItemRankingTypeBinding.bind(holder.itemView);
            TextView textView = binding.secondTextView;
            textView.setText(bean.getType_name());
            RecyclerView recyclerView = binding.recyclerView;
            // Recycled rows get a new layout manager and adapter on every bind, which replaces
            // whatever the previous row installed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            // Adapts the nested adapter's two-argument more callback to moreListener by adding
            // this row's typeArray as the first argument.
            final class RingtoneMoreCallback extends Lambda implements Function2 {
                RingtoneMoreCallback() {
                    super(2);
                }

                public final void onRingtoneClick(RingtoneBean ringtoneBean, int position) {
                    Intrinsics.checkNotNullParameter(ringtoneBean, "ringtoneBean");
                    RankingTypeAdapter.this.getMoreListener().invoke(typeArray, ringtoneBean, Integer.valueOf(position));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    onRingtoneClick((RingtoneBean) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            RankingMusicAdapter musicAdapter = new RankingMusicAdapter(false, new RingtoneMoreCallback());
            // In the top-rank or compact style, tapping any ringtone opens the whole category, and
            // the tapped position is ignored.
            musicAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (DeviceUtils.isTopRankStyle() || DeviceUtils.isCompactStyle()) {
                    TopRankingListActivity.Launcher launcher = TopRankingListActivity.Launcher;
                    Context context = recyclerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    int type = bean.getType();
                    String type_name = bean.getType_name();
                    if (type_name == null) {
                        type_name = "";
                    }
                    launcher.startActivity(context, type, type_name);
                } else {
                    itemListener.invoke(typeArray, position);
                }
            });
            recyclerView.setAdapter(musicAdapter);
            // The data is set after the adapter is attached, so the list fills as soon as it is
            // bound.
            musicAdapter.setList(typeArray);
            LinearLayout layout = binding.linearLayout;
            // The header does nothing in restricted mode, where the detail view wired below is the
            // entry point instead.
            layout.setOnClickListener(v -> {
                if (!DeviceUtils.isRestricted()) {
                    if (DeviceUtils.isTopRankStyle() || DeviceUtils.isCompactStyle()) {
                        TopRankingListActivity.Launcher launcher = TopRankingListActivity.Launcher;
                        Context context = getContext();
                        int type = bean.getType();
                        String type_name = bean.getType_name();
                        if (type_name == null) {
                            type_name = "";
                        }
                        launcher.startActivity(context, type, type_name);
                    } else {
                        RankingListActivity.Companion companion = RankingListActivity.Companion;
                        String type_name = bean.getType_name();
                        if (type_name == null) {
                            type_name = "";
                        }
                        companion.startActivity(getContext(), bean.getType(), type_name);
                    }
                }
            });
            // In the top-rank style, holder.getView looks up the rank icon, which gets a click
            // that opens the category and an image chosen by row position.
            if (DeviceUtils.isTopRankStyle()) {
                View viewOrNull = holder.getView(R.id.P4);
                ImageView imageView = (ImageView) viewOrNull;
                final class RankIconClickCallback extends Lambda implements Function1 {
                    RankIconClickCallback() {
                        super(1);
                    }

                    public final void handleClick(View view) {
                        Intrinsics.checkNotNullParameter(view, "it");
                        TopRankingListActivity.Launcher launcher = TopRankingListActivity.Launcher;
                        Context context = RankingTypeAdapter.this.getContext();
                        int type = bean.getType();
                        String type_name = bean.getType_name();
                        if (type_name == null) {
                            type_name = "";
                        }
                        launcher.startActivity(context, type, type_name);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        handleClick((View) obj);
                        return Unit.INSTANCE;
                    }
                }
                // The mask 1 marks the first optional argument as defaulted, so the extension's
                // default click interval applies instead of the 0L.
                ViewClickExt.setOnSafeClickListener$default(imageView, 0L, new RankIconClickCallback(), 1, null);
                setRankIcon(holder.getLayoutPosition(), imageView);
            } else if (DeviceUtils.isCompactStyle()) {
                View viewOrNull2 = holder.getViewOrNull(R.id.Qe);
                View viewTrans = holder.getViewOrNull(R.id.w);
                // Compact style: the first row shows Qe and hides w, the last row does the
                // reverse, and middle rows hide both. A single row is both first and last, and the
                // first branch wins. Null checks let layouts without these views pass.
                if (holder.getLayoutPosition() == 0) {
                    if (viewOrNull2 != null) {
                        ViewVisibility.show(viewOrNull2);
                    }
                    if (viewTrans != null) {
                        ViewVisibility.hide(viewTrans);
                    }
                } else if (holder.getLayoutPosition() == getData().size() - 1) {
                    if (viewOrNull2 != null) {
                        ViewVisibility.hide(viewOrNull2);
                    }
                    if (viewTrans != null) {
                        ViewVisibility.show(viewTrans);
                    }
                } else {
                    if (viewOrNull2 != null) {
                        ViewVisibility.hide(viewOrNull2);
                    }
                    if (viewTrans != null) {
                        ViewVisibility.hide(viewTrans);
                    }
                }
            }
            if (!ProjectConfig.INSTANCE.getRemoveAdFeed()) {
                // Only every second item keeps its feed ad card
                ViewVisibility.show(binding.cardView);
                // (position + 1) % 2 is nonzero for even positions, so position 0 hides the card
                // and position 1 keeps it. Among kept cards, the top-rank style empties the ad
                // frame only at position 1, the compact style leaves it as it is, and other styles
                // always empty it.
                if ((holder.getLayoutPosition() + 1) % 2 != 0) {
                    CardView cvFd = binding.cardView;
                    Intrinsics.checkNotNullExpressionValue(cvFd, "cvFd");
                    ViewVisibility.hide(cvFd);
                } else if (DeviceUtils.isTopRankStyle()) {
                    if (holder.getLayoutPosition() == 1) {
                        FrameLayout frameLayout = binding.frameLayout;
                        frameLayout.removeAllViews();
                    }
                } else if (!DeviceUtils.isCompactStyle()) {
                    FrameLayout frameLayout2 = binding.frameLayout;
                    frameLayout2.removeAllViews();
                }
            } else {
                CardView cvFd = binding.cardView;
                Intrinsics.checkNotNullExpressionValue(cvFd, "cvFd");
                ViewVisibility.hide(cvFd);
            }
            // Runs after the ad logic, so in restricted mode the card is hidden even when the
            // branch above showed it.
            if (DeviceUtils.isRestricted()) {
                CardView cvFd2 = binding.cardView;
                Intrinsics.checkNotNullExpressionValue(cvFd2, "cvFd");
                ViewVisibility.hide(cvFd2);
                View viewOrNull3 = holder.getView(R.id.i6);
                ImageView musicIcon = (ImageView) viewOrNull3;
                if (!typeArray.isEmpty()) {
                    // The row cover uses the first ringtone's icon, with a fallback drawable when
                    // the load fails.
                    RequestBuilder error = Glide.with(musicIcon).load(typeArray.get(0).getIconUrl()).centerCrop().error(R.drawable.I2);
                    error.into(musicIcon);
                }
                View clDetail = holder.getView(R.id.Pd);
                // The detail screen gets the category type and an empty name.
                clDetail.setOnClickListener(v -> RankDetailActivity.Launcher.startActivity(getContext(), bean.getType(), ""));
            }
        }
    }

    /**
     * Read by the nested more callback to forward taps.
     */
    public final Function3 getMoreListener() {
        return moreListener;
    }
}
