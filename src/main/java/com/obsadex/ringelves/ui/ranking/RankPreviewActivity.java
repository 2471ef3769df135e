/*
 * Lists ranking categories. loadData asks the view model for the previews, and the observer
 * replaces the adapter's list with each emitted ArrayList. A tap opens RankDetailActivity for the
 * tapped category, with an icon chosen from its type, and the back image finishes the activity.
 */
package com.obsadex.ringelves.ui.ranking;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.base.BusinessBaseActivity;
import com.obsadex.ringelves.databinding.ActivityRankPreviewBinding;
import com.obsadex.ringelves.ui.ranking.adapter.RankPreviewAdapter;
import com.obsadex.ringelves.ui.ranking.viewmodel.RankPreviewViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RankPreviewActivity extends BusinessBaseActivity<RankPreviewViewModel, ActivityRankPreviewBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Created along with the activity, so it exists before initView runs and before any data
     * arrives.
     */
    private final RankPreviewAdapter adapter = new RankPreviewAdapter();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the screen with an explicit intent carrying no extras.
         */
        public static void startActivity(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, RankPreviewActivity.class));
        }
    }

    private static void onBackClick(RankPreviewActivity rankPreviewActivity, View view) {
        Intrinsics.checkNotNullParameter(rankPreviewActivity, "this$0");
        rankPreviewActivity.finish();
    }

    /**
     * Picks a rank icon from the category type before launching the detail screen. "1", "2" and
     * "3" get ic_rank_one, ic_rank_two and ic_rank_three, and any other type gets 0.
     */
    private static void onItemClick(RankPreviewActivity rankPreviewActivity, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int iconRes;
        Intrinsics.checkNotNullParameter(rankPreviewActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter holds RankCategory items; position is the tapped row in its data list.
        RankPreviewViewModel.RankCategory rankCategory = (RankPreviewViewModel.RankCategory) rankPreviewActivity.adapter.getData().get(position);
        String type = rankCategory.getType();
        // A one-character string hashes to its character code, so "1", "2" and "3" hash to 49, 50
        // and 51. The equals check inside each case rules out other strings sharing that hash.
        // Example: type "2" hashes to 50 and equals("2") holds, so iconRes is ic_rank_two. Type
        // "10" hashes to 1567, falls to default and gets 0.
        switch (type.hashCode()) {
            case 49:
                if (type.equals("1")) {
                    iconRes = R.drawable.ic_rank_one;
                    break;
                } else {
                    iconRes = 0;
                    break;
                }
            case 50:
                if (type.equals("2")) {
                    iconRes = R.drawable.ic_rank_two;
                    break;
                } else {
                    iconRes = 0;
                    break;
                }
            case 51:
                if (type.equals("3")) {
                    iconRes = R.drawable.ic_rank_three;
                    break;
                } else {
                    iconRes = 0;
                    break;
                }
            default:
                iconRes = 0;
                break;
        }
        // isRank keeps its default (true); the type string is passed as the category, along with
        // the chosen icon.
        RankDetailActivity.Launcher.startActivity(rankPreviewActivity.requireContext(), rankCategory.getType(), true, false, false, iconRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_preview;
    }

    @Override
    public boolean statusBarIsDark() {
        return false;
    }

    @Override
    protected void initDataObserver() {
        final class RankListCallback extends Lambda implements Function1 {
            RankListCallback() {
                super(1);
            }

            public final void invoke(ArrayList list) {
                RankPreviewActivity.this.adapter.setList(list);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ArrayList) o);
                return Unit.INSTANCE;
            }
        }

        // Each emission goes to setList, so a later value replaces the earlier rows entirely.
        getMViewModel().getRankListLiveData().observe(this, new RankPreviewObserver(new RankListCallback()));
    }

    @Override
    protected void initView() {
        ActivityRankPreviewBinding rankPreviewBinding = getMDataBinding();
        rankPreviewBinding.imageView.setOnClickListener(view -> onBackClick(this, view));
        RecyclerView recyclerView = rankPreviewBinding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty layout is registered up front, so an empty category list shows it.
        this.adapter.setEmptyView(R.layout.layout_empty);
        // The lambda captures this activity so the static handler can read the adapter's data.
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(this, baseQuickAdapter, view, i));
    }

    @Override
    protected void loadData() {
        // The result arrives through getRankListLiveData, which initDataObserver observes.
        getMViewModel().loadRankPreviews();
    }
}
