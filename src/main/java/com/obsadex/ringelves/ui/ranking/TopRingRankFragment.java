/*
 * Shows the ring ranking list. loadData asks the view model for rings, and the observer puts them
 * in a RankingTypeAdapter and asks the ad scroll listener to re-check visible items. A tap builds
 * a player playlist from the tapped ring's list and opens PlayMusicActivity. The player view model
 * comes from a provider scoped to this fragment, so PlayerBinder and play share one instance.
 */
package com.obsadex.ringelves.ui.ranking;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentRecyclerBinding;
import com.obsadex.ringelves.ui.ranking.adapter.RankingTypeAdapter;
import com.obsadex.ringelves.ui.ranking.viewmodel.TopRingRankViewModel;
import com.obsadex.ringelves.view.AdItemVisibleScrollLoadListener;
import com.jallenia.base.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import com.obsadex.ringelves.dialog.MoreBottomDialog;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity;
import com.jallenia.base.base.AdBaseActivity;
import snow.player.audio.MusicItem;
import snow.player.lifecycle.PlayerViewModel;
import snow.player.playlist.Playlist;
import unnamed.PlayerBinder;
import unnamed.ShareSheetController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TopRingRankFragment extends BaseLazyFragment<TopRingRankViewModel, FragmentRecyclerBinding> {
    /**
     * Created in initView. The rings callback uses it, so data must not arrive before initView has
     * run.
     */
    private AdItemVisibleScrollLoadListener adItemListener;
    private RankingTypeAdapter typeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @Override
    protected void initDataObserver() {
        final class HomeRingsCallback extends Lambda implements Function1 {
            HomeRingsCallback() {
                super(1);
            }

            public final void invoke(List list) {
                TopRingRankFragment.this.typeAdapter.setList(list);
                // A new list changes which items are on screen without any scrolling, so
                // visibility is re-checked here rather than waiting for a scroll event.
                TopRingRankFragment.this.adItemListener.postVisibleCheck();
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }
        }

        getMViewModel().getHomeRings().observe(this, new RankingObserver(new HomeRingsCallback()));
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = getMDataBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A tapped ring plays its section from that ring; its "more" icon opens the ring's action
        // sheet, whose detail entry plays it too.
        PlayerBinder.bind(requireContext(), playerViewModel());
        // The first lambda handles the "more" action with the list, bean and position; the second,
        // this::play, handles a plain tap.
        this.typeAdapter = new RankingTypeAdapter((list, bean, position) -> {
            new MoreBottomDialog((AdBaseActivity<?, ?>) requireActivity(), bean,
                    new ArrayList<>(ShareSheetController.instance.buildOwnedSheetItems()),
                    () -> play(list, position), () -> Unit.INSTANCE).show();
            return Unit.INSTANCE;
        }, this::play);
        recyclerView.setAdapter(this.typeAdapter);
        AdItemVisibleScrollLoadListener adItemVisibleScrollLoadListener = new AdItemVisibleScrollLoadListener(requireContext(), this.typeAdapter);
        this.adItemListener = adItemVisibleScrollLoadListener;
        recyclerView.addOnScrollListener(adItemVisibleScrollLoadListener);
    }

    private PlayerViewModel playerViewModel() {
        // ViewModelProvider with this fragment as owner returns the same PlayerViewModel on every
        // call while the fragment lives.
        return new ViewModelProvider(this).get(PlayerViewModel.class);
    }

    /**
     * Every ring becomes a MusicItem in list order, so the playlist index equals the list position
     * and the tapped ring is the starting item. position must lie within the list, because
     * list.get(position) supplies the intent's id.
     */
    private Unit play(List<? extends RingtoneBean> list, int position) {
        Playlist.Builder builder = new Playlist.Builder();
        for (RingtoneBean bean : list) {
            builder.append(new MusicItem.Builder().setMusicId(bean.getId()).setTitle(bean.getMusicName()).setArtist(bean.getSinger())
                    .setAlbum(bean.getDesc()).setDuration(parseOrZero(bean.getDuration())).setDefaults()
                    .setPlayCount(parseOrZero(bean.getPlayCount())).setUri(bean.getUrl()).setIconUri(bean.getIconUrl()).build());
        }
        playerViewModel().setPlaylist(builder.build(), position, true);
        Intent intent = new Intent(requireContext(), PlayMusicActivity.class);
        intent.putExtra("ID", list.get(position).getId());
        startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * Falls back to 0 when the text is not a valid int. "180" gives 180, while "3:30", "" or a
     * value beyond int range gives 0. null also gives 0, because Integer.parseInt throws
     * NumberFormatException for it.
     */
    private static int parseOrZero(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The rings come back through getHomeRings, which initDataObserver observes.
        getMViewModel().loadHomeRings();
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
