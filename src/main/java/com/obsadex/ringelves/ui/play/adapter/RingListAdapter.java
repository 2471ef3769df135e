/*
 * Binds each RingListModel, which wraps a MusicItem, to an item_ring_list row. The row shows a
 * 1-based position number, a cover image, the title, a description built from artist and duration,
 * and a highlight for the selected row. Each part is chosen by its own chain of AdStateChecks
 * calls, and only the first passing check in a chain applies. Rows are recycled, so each
 * selected-state branch has an unselected twin that resets the same properties: colors, typeface,
 * number and visualizer visibility, the view_playing overlay and the card stroke. Some views are
 * found by id at bind time rather than through the binding, and those lookups are null-checked or
 * asserted.
 */
package com.obsadex.ringelves.ui.play.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemRingListBinding;
import com.obsadex.ringelves.view.MusicVisualizer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import snow.player.audio.MusicItem;

import unnamed.AdStateChecks;
import unnamed.ColorUtils2;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewVisibility;
import com.allen.library.helper.ShapeBuilder;

/**
 * The number and description texts are built by string concatenation. This annotation silences the
 * lint warning about concatenated text passed to setText.
 */
@SuppressLint("SetTextI18n")
public final class RingListAdapter extends BaseQuickAdapter<RingListModel, BaseDataBindingHolder<ItemRingListBinding>> {
    public RingListAdapter() {
        super(R.layout.item_ring_list);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseDataBindingHolder<ItemRingListBinding> holder, RingListModel item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemRingListBinding itemBinding = holder.getDataBinding();
        // A holder without a data binding leaves the row as it was.
        if (itemBinding != null) {
            MusicItem musicItem = item.getMusicItem();
            // getLayoutPosition is 0-based, so the first row shows 1 and the tenth shows 10. The
            // number reflects the position at the moment of this bind.
            itemBinding.tvNum.setText(String.valueOf(holder.getLayoutPosition() + 1));
            // Under b() the number is forced visible at the start of each bind. A selected-state
            // branch below can still hide it if its own check also passes.
            if (AdStateChecks.b()) {
                itemBinding.tvNum.setVisibility(View.VISIBLE);
            }
            // Under i() or B(), the cover is found by id in the inflated row, and each use is
            // guarded because the lookup can return null. A null or empty icon URI hides the cover
            // instead of showing a fallback drawable. A non-empty URI makes it visible again,
            // which matters when the holder last showed a row without a cover.
            if (AdStateChecks.i() || AdStateChecks.B()) {
                ImageView ivCover = (ImageView) itemBinding.getRoot().findViewById(R.id.iv_ring_cover);
                CharSequence iconUri = musicItem.getIconUri();
                if (iconUri == null || iconUri.length() == 0) {
                    if (ivCover != null) {
                        Intrinsics.checkNotNull(ivCover);
                        ViewVisibility.gone(ivCover);
                    }
                } else {
                    if (ivCover != null) {
                        Intrinsics.checkNotNull(ivCover);
                        ViewVisibility.visible(ivCover);
                    }
                    if (ivCover != null) {
                        Intrinsics.checkNotNull(ivCover);
                        // If the load fails, Glide shows ic_cover_default in place of the image.
                        RequestBuilder request = Glide.with(ivCover).load(musicItem.getIconUri()).error(R.drawable.ic_cover_default);
                        (request).into(ivCover);
                    }
                }
            } else if (AdStateChecks.j()) {
                // Under j() the cover is never hidden. A null URI or a failed load shows
                // ic_cover_placeholder, while the default path below uses ic_cover_default
                // instead.
                RequestBuilder error = Glide.with(itemBinding.ivCover).load(musicItem.getIconUri()).error(R.drawable.ic_cover_placeholder);
                (error).into(itemBinding.ivCover);
            } else {
                RequestBuilder error2 = Glide.with(itemBinding.ivCover).load(musicItem.getIconUri()).error(R.drawable.ic_cover_default);
                (error2).into(itemBinding.ivCover);
            }
            itemBinding.tvTitle.setText(musicItem.getTitle());
            String desc;
            // Only the first matching check builds desc. getDuration() is shown as the duration and is
            // suffixed with either seconds or "s" depending on the branch. For example, artist "A"
            // and getDuration() = 30 give "A ｜30秒" in the default case.
            if (AdStateChecks.t() || AdStateChecks.D()) {
                // Under t() or D(), the duration and play count go into their own views, each
                // skipped when the lookup finds nothing, and the description holds only the
                // artist. For example, a duration of 30 makes tv_duration read 30秒.
                TextView tvDuration = (TextView) holder.itemView.findViewById(R.id.tv_duration);
                if (tvDuration != null) {
                    tvDuration.setText(musicItem.getDuration() + "秒");
                }
                TextView tvExtra = (TextView) holder.itemView.findViewById(R.id.tv_extra);
                if (tvExtra != null) {
                    tvExtra.setText(String.valueOf(musicItem.getPlayCount()));
                }
                desc = musicItem.getArtist();
            } else if (AdStateChecks.s()) {
                // For example, artist A with duration 30 gives A ｜30s.
                desc = musicItem.getArtist() + " ｜" + musicItem.getDuration() + "s";
            } else if (AdStateChecks.G()) {
                desc = musicItem.getArtist() + " · " + musicItem.getDuration() + "秒";
            } else if (AdStateChecks.m()) {
                // Here the description starts with the separator and the duration has no unit. For
                // example, artist A with duration 30 gives " · A/30".
                desc = " · " + musicItem.getArtist() + "/" + musicItem.getDuration();
            } else if (AdStateChecks.b()) {
                // Only the exact artist string unknown is replaced by 未知 (unknown). For example,
                // unknown with duration 30 gives 未知 ｜30秒.
                desc = ("unknown".equals(musicItem.getArtist()) ? "未知" : musicItem.getArtist()) + " ｜" + musicItem.getDuration() + "秒";
            } else if (AdStateChecks.y()) {
                // The duration is left out entirely. For example, artist A gives -A.
                desc = "-" + musicItem.getArtist();
            } else if (AdStateChecks.l()) {
                desc = musicItem.getArtist() + " ｜" + musicItem.getDuration() + "s";
            } else if (AdStateChecks.n()) {
                desc = musicItem.getArtist() + " | " + musicItem.getDuration() + "s";
            } else if (AdStateChecks.d()) {
                // Under d() the play count also fills tv_extra when that view exists. The
                // description ends with a trailing separator, so artist A with duration 30 gives
                // "A ｜ 30秒 | ".
                TextView tvExtra = (TextView) holder.itemView.findViewById(R.id.tv_extra);
                if (tvExtra != null) {
                    tvExtra.setText(String.valueOf(musicItem.getPlayCount()));
                }
                desc = musicItem.getArtist() + " ｜ " + musicItem.getDuration() + "秒 | ";
            } else {
                desc = musicItem.getArtist() + " ｜" + musicItem.getDuration() + "秒";
            }
            // In the branches that concatenate the artist, a null artist appears as the literal
            // text null.
            itemBinding.tvDesc.setText(desc);
            if (item.getSelect()) {
                MusicVisualizer musicVisualizer = itemBinding.musicVisualizer;
                Intrinsics.checkNotNullExpressionValue(musicVisualizer, "musicVisualizer");
                // The visualizer is shown before the chain runs, so branches that hide it again
                // (H()/G(), m() and j()) must come after this step.
                ViewVisibility.visible(musicVisualizer);
                // Every branch here has a twin in the unselected chain that resets the same
                // properties, because the holder may next be bound to a row in the other state. A
                // property set here without a reset there would carry over to unrelated rows.
                // Under p() or u(), nothing changes beyond the visualizer shown above.
                if (AdStateChecks.s()) {
                    itemBinding.tvTitle.setTextColor(Color.parseColor("#597CFF"));
                    AppCompatTextView tvNum = itemBinding.tvNum;
                    Intrinsics.checkNotNullExpressionValue(tvNum, "tvNum");
                    // invisible rather than gone keeps the number's space in the layout while it
                    // is hidden.
                    ViewVisibility.invisible(tvNum);
                } else if (AdStateChecks.p() || AdStateChecks.u()) {
                } else {
                    if (AdStateChecks.r()) {
                        AppCompatTextView tvNum2 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum2, "tvNum");
                        ViewVisibility.invisible(tvNum2);
                    } else if (AdStateChecks.t()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#44D67A"));
                        itemBinding.tvDesc.setTextColor(Color.parseColor("#44D67A"));
                        AppCompatTextView tvNum3 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum3, "tvNum");
                        ViewVisibility.invisible(tvNum3);
                    } else if (AdStateChecks.c()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#FA27FD"));
                    } else if (AdStateChecks.h()) {
                        AppCompatTextView tvNum4 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum4, "tvNum");
                        ViewVisibility.invisible(tvNum4);
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#AF3CFF"));
                    } else if (AdStateChecks.v()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#5B6AF9"));
                    } else if (AdStateChecks.H() || AdStateChecks.G()) {
                        MusicVisualizer musicVisualizer2 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer2, "musicVisualizer");
                        // Under H() or G(), the view_playing overlay stands in for the visualizer
                        // on the selected row.
                        ViewVisibility.gone(musicVisualizer2);
                        // The lookup result is asserted non-null by Intrinsics.checkNotNullExpressionValue, so R.id.view_playing
                        // must exist in the layout whenever this branch runs.
                        View viewCover = itemBinding.getRoot().findViewById(R.id.view_playing);
                        Intrinsics.checkNotNullExpressionValue(viewCover, "findViewById(...)");
                        ViewVisibility.visible(viewCover);
                    } else if (AdStateChecks.I()) {
                        MusicVisualizer musicVisualizer3 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer3, "musicVisualizer");
                        ViewVisibility.visible(musicVisualizer3);
                    } else if (AdStateChecks.m()) {
                        MusicVisualizer musicVisualizer4 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer4, "musicVisualizer");
                        ViewVisibility.gone(musicVisualizer4);
                        AppCompatTextView tvNum5 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum5, "tvNum");
                        ViewVisibility.gone(tvNum5);
                        // These colors come from the selected_text resource rather than a literal.
                        // The unselected twin resets both texts to white.
                        itemBinding.tvTitle.setTextColor(ColorUtils2.getColor(R.color.selected_text));
                        itemBinding.tvDesc.setTextColor(ColorUtils2.getColor(R.color.selected_text));
                        View viewCover2 = itemBinding.getRoot().findViewById(R.id.view_playing);
                        Intrinsics.checkNotNullExpressionValue(viewCover2, "findViewById(...)");
                        // m() both hides the number with gone and shows the overlay. The
                        // unselected twin reverses both.
                        ViewVisibility.visible(viewCover2);
                    } else if (AdStateChecks.y()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#00CB8B"));
                        itemBinding.tvDesc.setTextColor(Color.parseColor("#00CB8B"));
                        // Style 1 is Typeface.BOLD. The unselected twin sets style 0 (NORMAL) so
                        // that recycled rows lose the bold.
                        itemBinding.tvTitle.setTypeface(Typeface.defaultFromStyle(1));
                        MusicVisualizer musicVisualizer5 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer5, "musicVisualizer");
                        ViewVisibility.visible(musicVisualizer5);
                    } else if (AdStateChecks.l()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#FE3A3B"));
                        itemBinding.tvDesc.setTextColor(Color.parseColor("#252525"));
                        itemBinding.tvTitle.setTypeface(Typeface.defaultFromStyle(1));
                        AppCompatTextView tvNum6 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum6, "tvNum");
                        ViewVisibility.gone(tvNum6);
                        MusicVisualizer musicVisualizer6 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer6, "musicVisualizer");
                        ViewVisibility.visible(musicVisualizer6);
                    } else if (AdStateChecks.n()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#6C2EFF"));
                        itemBinding.tvDesc.setTextColor(Color.parseColor("#6C2EFF"));
                        MusicVisualizer musicVisualizer7 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer7, "musicVisualizer");
                        ViewVisibility.visible(musicVisualizer7);
                        AppCompatTextView tvNum7 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum7, "tvNum");
                        ViewVisibility.gone(tvNum7);
                        // The card's stroke is recolored through its ShapeBuilder and reapplied
                        // with into(). When the builder or its result is null, the step is skipped
                        // and the previous stroke stays.
                        ShapeConstraintLayout shapeConstraintLayout2 = (ShapeConstraintLayout) holder.getView(R.id.cl_item);
                        ShapeBuilder shapeBuilder = shapeConstraintLayout2.getShapeBuilder();
                        if (shapeBuilder != null) {
                            ShapeBuilder builder = shapeBuilder.setStrokeColor(ColorUtils2.parseColor$default("#6C2EFF", 0, 1, null));
                            if (builder != null) {
                                builder.into(shapeConstraintLayout2);
                            }
                        }
                    } else if (AdStateChecks.j()) {
                        MusicVisualizer musicVisualizer8 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer8, "musicVisualizer");
                        ViewVisibility.gone(musicVisualizer8);
                        // j() swaps the visualizer for the overlay, like H() or G(). Its twin
                        // hides both.
                        View viewCover3 = itemBinding.getRoot().findViewById(R.id.view_playing);
                        Intrinsics.checkNotNullExpressionValue(viewCover3, "findViewById(...)");
                        ViewVisibility.visible(viewCover3);
                    }
                }
            } else {
                // The unselected row starts with the visualizer invisible, keeping its space.
                // Several branches below switch it to gone instead.
                MusicVisualizer musicVisualizer9 = itemBinding.musicVisualizer;
                Intrinsics.checkNotNullExpressionValue(musicVisualizer9, "musicVisualizer");
                ViewVisibility.invisible(musicVisualizer9);
                if (AdStateChecks.s()) {
                    itemBinding.tvTitle.setTextColor(Color.parseColor("#888888"));
                    AppCompatTextView tvNum8 = itemBinding.tvNum;
                    Intrinsics.checkNotNullExpressionValue(tvNum8, "tvNum");
                    // This restores the number hidden by the s() selected twin, which also set a
                    // different title color.
                    ViewVisibility.visible(tvNum8);
                } else if (AdStateChecks.p() || AdStateChecks.u()) {
                } else {
                    if (AdStateChecks.r()) {
                        AppCompatTextView tvNum9 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum9, "tvNum");
                        ViewVisibility.visible(tvNum9);
                    } else if (AdStateChecks.t()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#333333"));
                        itemBinding.tvDesc.setTextColor(Color.parseColor("#A2A3A4"));
                        AppCompatTextView tvNum10 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum10, "tvNum");
                        ViewVisibility.visible(tvNum10);
                    } else if (AdStateChecks.h()) {
                        AppCompatTextView tvNum11 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum11, "tvNum");
                        ViewVisibility.visible(tvNum11);
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#333333"));
                    } else if (AdStateChecks.c()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#ffffff"));
                    } else if (AdStateChecks.v()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#000000"));
                    } else if (AdStateChecks.H() || AdStateChecks.G()) {
                        MusicVisualizer musicVisualizer10 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer10, "musicVisualizer");
                        ViewVisibility.gone(musicVisualizer10);
                        View viewCover4 = itemBinding.getRoot().findViewById(R.id.view_playing);
                        Intrinsics.checkNotNullExpressionValue(viewCover4, "findViewById(...)");
                        // This hides the overlay shown by the selected twin, so a recycled holder
                        // does not keep the playing marker.
                        ViewVisibility.gone(viewCover4);
                    } else if (AdStateChecks.I()) {
                        MusicVisualizer musicVisualizer11 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer11, "musicVisualizer");
                        ViewVisibility.gone(musicVisualizer11);
                    } else if (AdStateChecks.m()) {
                        MusicVisualizer musicVisualizer12 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer12, "musicVisualizer");
                        ViewVisibility.gone(musicVisualizer12);
                        AppCompatTextView tvNum12 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum12, "tvNum");
                        ViewVisibility.visible(tvNum12);
                        // These literal colors replace the selected_text resource color applied by
                        // the selected twin.
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#ffffff"));
                        itemBinding.tvDesc.setTextColor(Color.parseColor("#ffffff"));
                        View viewCover5 = itemBinding.getRoot().findViewById(R.id.view_playing);
                        Intrinsics.checkNotNullExpressionValue(viewCover5, "findViewById(...)");
                        ViewVisibility.gone(viewCover5);
                    } else if (AdStateChecks.y()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#333333"));
                        itemBinding.tvDesc.setTextColor(Color.parseColor("#999999"));
                        // Style 0 undoes the bold set by the selected twin.
                        itemBinding.tvTitle.setTypeface(Typeface.defaultFromStyle(0));
                        MusicVisualizer musicVisualizer13 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer13, "musicVisualizer");
                        ViewVisibility.gone(musicVisualizer13);
                    } else if (AdStateChecks.l()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#828282"));
                        itemBinding.tvDesc.setTextColor(Color.parseColor("#828282"));
                        itemBinding.tvTitle.setTypeface(Typeface.defaultFromStyle(0));
                        AppCompatTextView tvNum13 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum13, "tvNum");
                        // The number hidden with gone in the selected twin becomes visible again
                        // here.
                        ViewVisibility.visible(tvNum13);
                        MusicVisualizer musicVisualizer14 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer14, "musicVisualizer");
                        ViewVisibility.gone(musicVisualizer14);
                    } else if (AdStateChecks.n()) {
                        itemBinding.tvTitle.setTextColor(Color.parseColor("#818181"));
                        itemBinding.tvDesc.setTextColor(Color.parseColor("#818181"));
                        MusicVisualizer musicVisualizer15 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer15, "musicVisualizer");
                        ViewVisibility.gone(musicVisualizer15);
                        AppCompatTextView tvNum14 = itemBinding.tvNum;
                        Intrinsics.checkNotNullExpressionValue(tvNum14, "tvNum");
                        ViewVisibility.visible(tvNum14);
                        ShapeConstraintLayout shapeConstraintLayout3 = (ShapeConstraintLayout) holder.getView(R.id.cl_item);
                        ShapeBuilder shapeBuilder2 = shapeConstraintLayout3.getShapeBuilder();
                        if (shapeBuilder2 != null) {
                            // The stroke is set back to the unselected color, undoing the selected
                            // twin's stroke color.
                            ShapeBuilder builder2 = shapeBuilder2.setStrokeColor(ColorUtils2.parseColor$default("#F5F4F6", 0, 1, null));
                            if (builder2 != null) {
                                builder2.into(shapeConstraintLayout3);
                            }
                        }
                    } else if (AdStateChecks.j()) {
                        MusicVisualizer musicVisualizer16 = itemBinding.musicVisualizer;
                        Intrinsics.checkNotNullExpressionValue(musicVisualizer16, "musicVisualizer");
                        ViewVisibility.gone(musicVisualizer16);
                        View viewCover6 = itemBinding.getRoot().findViewById(R.id.view_playing);
                        Intrinsics.checkNotNullExpressionValue(viewCover6, "findViewById(...)");
                        // This hides the overlay that the j() selected twin shows, alongside the
                        // visualizer.
                        ViewVisibility.gone(viewCover6);
                    }
                }
            }
        }
    }
}
