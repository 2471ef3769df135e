/*
 * Bottom-sheet dialog that lists the player's playlist, marks each row whose title matches the
 * playing item, and toggles playback when a row is tapped. The player view model and the adapter
 * are both lazy and are first used in onCreateView. That method binds the view model, sets the
 * list's spacing and close controls from DeviceUtils style flags, and then fills the list. Rows
 * come from an asynchronous playlist request handled by updateRingList, and a LiveData observer on
 * the playing item re-marks the selection whenever playback changes. Tapping a row sends its
 * position to playPause, so rows must stay in playlist order.
 */
package com.obsadex.ringelves.ui.play.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentDialogRingListBinding;
import com.obsadex.ringelves.ui.play.adapter.RingListAdapter;
import com.obsadex.ringelves.ui.play.adapter.RingListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import snow.player.audio.MusicItem;
import snow.player.lifecycle.PlayerViewModel;
import snow.player.playlist.Playlist;

import kotlin.collections.CollectionsKt;
import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.DividerExt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PlayerBinder;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class RingListDialog extends BottomSheetDialogFragment {

    private FragmentDialogRingListBinding binding;

    /**
     * Created on the first getPlayerViewModel call; because the provider is scoped to this
     * fragment, the dialog gets its own PlayerViewModel rather than one shared with its host.
     */
    private final Lazy playerViewModelLazy;

    /**
     * Filled from RingListAdapterFactory, so the list, the playing-item observer and the click
     * handler all share one adapter.
     */
    private final Lazy adapterLazy;

    @Override
    public int getTheme() {
        return R.style.g;
    }

    /**
     * Only lazy holders are set here; nothing is created until onCreateView first reads them,
     * while the fragment is attached.
     */
    public RingListDialog() {
        Lazy lazyOf;

        final class ViewModelFactory extends Lambda implements Function0 {
            @Override
            public final PlayerViewModel invoke() {
                return new ViewModelProvider(RingListDialog.this).get(PlayerViewModel.class);
            }

            ViewModelFactory() {
                super(0);
            }
        }
        this.playerViewModelLazy = LazyKt.lazy(new ViewModelFactory());
        lazyOf = LazyKt.lazy(RingListAdapterFactory.instance);
        this.adapterLazy = lazyOf;
    }

    private final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) this.playerViewModelLazy.getValue();
    }

    /**
     * Static accessor that PlayingItemObserver uses to reach the private adapter.
     */
    public static final RingListAdapter adapterOf(RingListDialog ringListDialog) {
        return ringListDialog.getAdapter();
    }

    private final RingListAdapter getAdapter() {
        return (RingListAdapter) this.adapterLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Done first, before the playing-item observer and the playlist request below use the same
        // view model.
        PlayerBinder.bind(context, getPlayerViewModel());

        FragmentDialogRingListBinding inflate = FragmentDialogRingListBinding.inflate(LayoutInflater.from(requireContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        FragmentDialogRingListBinding binding = null;

        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }

        RecyclerView recyclerView = inflate.recyclerView;

        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The style flags are tested in order and only the first matching branch runs; if none
        // matches, no divider is configured.
        if (DeviceUtils.isDividerLineStyle()) {

            // Color 0 is fully transparent, so these 24 dp dividers, converted to pixels, add
            // spacing without drawing a visible line.
            recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(requireContext()).color(0).size(DensityUtils.dpToPx(24)).build());

        } else if (DeviceUtils.isNarrowSpacingStyle()) {

            Intrinsics.checkNotNull(recyclerView);

            DividerExt.divider(recyclerView, SmallDividerConfig.instance);

        } else if (DeviceUtils.isWideSpacingStyle()) {

            Intrinsics.checkNotNull(recyclerView);

            DividerExt.divider(recyclerView, LargeDividerConfig.instance);
        }
        recyclerView.setAdapter(getAdapter());

        // For these styles the close view is made visible and tapping it dismisses the sheet;
        // otherwise it keeps the visibility from its layout.
        if (DeviceUtils.isCloseIconStyle() || DeviceUtils.isMinimalStyle() || DeviceUtils.isSimpleStyle()) {

            View closeView = inflate.getRoot().findViewById(R.id.X4);

            Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");

            final class DismissAction extends Lambda implements Function1 {
                public final void onClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    RingListDialog.this.dismiss();
                }

                @Override
                public Object invoke(Object obj) {
                    onClick((View) obj);
                    return Unit.INSTANCE;
                }

                DismissAction() {
                    super(1);
                }
            }
            closeView.setVisibility(View.VISIBLE);
            ViewClickExt.setThrottledClickDefault(closeView, 0L, new DismissAction(), 1, null);
        }

        LiveData<MusicItem> playingItemData = getPlayerViewModel().getPlayingMusicItem();

        // Re-marks rows on each change of the playing item: a row is selected only when its title
        // equals the playing title, and a null item or title is compared as "". For example, with
        // "Rain" playing over rows "Rain" and "Wind", only the first is selected; two rows with
        // the same title would both be selected.
        final class PlayingItemObserver extends Lambda implements Function1 {
            public final void onItemChanged(MusicItem musicItem) {
                List<RingListModel> data = RingListDialog.adapterOf(RingListDialog.this).getData();
                for (RingListModel ringListModel : data) {
                    String mMusicKey = ringListModel.getMusicItem().getTitle();
                    String str;
                    if (musicItem == null || (str = musicItem.getTitle()) == null) {
                        str = "";
                    }
                    ringListModel.setSelect(Intrinsics.areEqual(mMusicKey, str));
                }

                // Setting the same list back makes the adapter redraw the rows with their new
                // selection flags.
                RingListDialog.adapterOf(RingListDialog.this).setList(data);
            }

            @Override
            public Object invoke(Object obj) {
                onItemChanged((MusicItem) obj);
                return Unit.INSTANCE;
            }

            PlayingItemObserver() {
                super(1);
            }
        }
        PlayingItemObserver function1 = new PlayingItemObserver();

        // Wrapped in FunctionObserver and tied to this fragment's lifecycle, so LiveData drops the
        // observer once the fragment is destroyed.
        playingItemData.observe(this, new FunctionObserver(function1));

        // The playlist arrives through a callback, and updateRingList then replaces the adapter's
        // rows wholesale.
        getPlayerViewModel().getPlayerClient().getPlaylist(playlist -> updateRingList(RingListDialog.this, playlist));
        getAdapter().setOnItemClickListener((baseQuickAdapter, view, position) -> onRingItemClick(RingListDialog.this, baseQuickAdapter, view, position));

        // The header-close style shows an optional close view, if the layout has one, and makes it
        // dismiss the sheet.
        if (DeviceUtils.isHeaderCloseStyle()) {

            FragmentDialogRingListBinding binding2 = this.binding;

            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            View itemView = binding2.getRoot().findViewById(R.id.yg);
            if (itemView != null) {
                itemView.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        RingListDialog.onCloseClick(RingListDialog.this, view);
                    }
                });
            }
        }
        FragmentDialogRingListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            binding = binding3;
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Builds one model per playlist item in playlist order, so a row's adapter position equals its
     * playlist index, which onRingItemClick relies on.
     */
    private static final void updateRingList(RingListDialog ringListDialog, Playlist playlist) {
        Intrinsics.checkNotNullParameter(ringListDialog, "this$0");
        Intrinsics.checkNotNullParameter(playlist, "it");
        List models = new ArrayList();
        Iterable<MusicItem> allItems = playlist.getAllMusicItem();
        Intrinsics.checkNotNullExpressionValue(allItems, "getAllMusicItem(...)");
        int index = 0;
        for (Object item : allItems) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            MusicItem musicItem = (MusicItem) item;
            String musicKey = musicItem.getTitle();
            // Read for each item from the LiveData's current value; with nothing playing, each
            // title is compared with "", so no row with a non-empty title is selected.
            MusicItem playingItem = ringListDialog.getPlayerViewModel().getPlayingMusicItem().getValue();
            String playingKey;
            if (playingItem == null || (playingKey = playingItem.getTitle()) == null) {
                playingKey = "";
            }
            boolean selected = Intrinsics.areEqual(musicKey, playingKey);
            Intrinsics.checkNotNull(musicItem);
            models.add(new RingListModel(musicItem, selected));
            index = nextIndex;
        }
        // Replaces the adapter's data outright, discarding any earlier rows.
        ringListDialog.getAdapter().setList(models);
    }

    private static final void onRingItemClick(RingListDialog ringListDialog, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(ringListDialog, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // The adapter position is passed on as the playlist index; e.g. tapping the third row
        // calls playPause(2).
        ringListDialog.getPlayerViewModel().playPause(position);
    }

    private static final void onCloseClick(RingListDialog ringListDialog, View view) {
        Intrinsics.checkNotNullParameter(ringListDialog, "this$0");
        ringListDialog.dismiss();
    }
}
