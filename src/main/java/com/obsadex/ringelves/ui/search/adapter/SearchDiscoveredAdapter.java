/*
 * Binds each ringtone row of a ranked search list: it shows the row's position as a number and
 * restyles the rank icon, the number and the title by which global style check in AdStateChecks
 * returns true. For each row the adapter finds the item's list position, resets the icon to
 * invisible and writes the number text. It then takes one of four rank branches: position 0, 1, 2,
 * or anything else. Inside each branch a chain of style checks picks a look, and the first check
 * that passes wins. The music name is written last. Nothing is stored between binds except what
 * the recycled views still hold.
 */
package com.obsadex.ringelves.ui.search.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemSearchDiscoveredBinding;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import unnamed.AdStateChecks;
import unnamed.ColorUtils2;
import unnamed.DensityUtils;
import com.allen.library.helper.GradientOrientation;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TextStyleUtils;
import com.allen.library.helper.ShapeBuilder;
import unnamed.ViewVisibility;

/**
 * Adapter over RingtoneBean items whose rows inflate item_search_discovered through data binding.
 * It keeps no fields of its own: all styling choices come from the static AdStateChecks calls and
 * the item's position in getData(), so the same item can look different after the list is
 * reordered and the row is bound again.
 */
public final class SearchDiscoveredAdapter extends
        BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemSearchDiscoveredBinding>> {
    /**
     * Builds the adapter with its fixed row layout and no starting items; rows appear only after
     * data is handed to the base adapter.
     */
    public SearchDiscoveredAdapter() {
        // The null second argument means no item list is supplied here, so the adapter starts with
        // whatever empty state BaseQuickAdapter gives it.
        super(R.layout.item_search_discovered, null);
    }

    /**
     * Called by BaseQuickAdapter each time a row is bound or rebound. It styles the row's views
     * from scratch only in part: some branches set colors, visibility, backgrounds or shapes that
     * other branches never reset, so a recycled view can carry state from its previous bind into
     * the next one. To change a style safely, check which views each rank branch touches and which
     * it leaves alone.
     */
    @Override
    protected void convert(BaseDataBindingHolder<ItemSearchDiscoveredBinding> holder,
            RingtoneBean item) {
        // Both checks throw if the argument is null, so a null holder or item stops the bind
        // before any view is touched.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The binding can be null for a holder whose view was not made through data binding; in
        // that case the whole bind, title included, is skipped and the row keeps its old content.
        ItemSearchDiscoveredBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            // The rank comes from a linear search by equals over the current data, so the cost
            // grows with list size. Two equal items both get the first match's position. An item
            // not in the list gives -1, which shows the number 0 and falls into the branch for
            // ranks 4 and below.
            int indexOf = getData().indexOf(item);
            ImageView imageView = dataBinding.iv;
            Intrinsics.checkNotNullExpressionValue(imageView, "iv");
            // Baseline for every bind: the icon starts invisible and each rank branch below
            // decides whether to show it again. The number view gets no such baseline, so its
            // visibility comes only from the branch taken or from the previous bind.
            ViewVisibility.invisible(imageView);
            // The shown number is one more than the zero-based position, for example position 0
            // shows 1 and position 9 shows 10. Because this runs on every bind before any branch,
            // badge styles that clear the text later do not leave a row blank after it is
            // recycled.
            dataBinding.tvNo.setText(String.valueOf(indexOf + 1));
            // In the plain style none of the rank styling runs: the row keeps the invisible icon,
            // the number text and the title, with colors and visibility left as the view already
            // had them.
            if (!AdStateChecks.isPlainStyle()) {
                // First place. This branch first shows the icon and hides the number, so an
                // icon-based look is the default for rank 1; the style checks that follow may
                // reverse either choice. Only the first passing check in the chain takes effect.
                if (indexOf == 0) {
                    ImageView imageView2 = dataBinding.iv;
                    Intrinsics.checkNotNullExpressionValue(imageView2, "iv");
                    ViewVisibility.visible(imageView2);
                    TextView tvNo = dataBinding.tvNo;
                    Intrinsics.checkNotNullExpressionValue(tvNo, "tvNo");
                    ViewVisibility.invisible(tvNo);
                    // Pink style pairs the numbered rank drawable with a colored title; the number
                    // stays hidden from the branch default.
                    if (AdStateChecks.isPinkStyle()) {
                        dataBinding.iv.setImageResource(R.drawable.ic_rank_1);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#F3598F", 0, 1, null));
                    } else if (AdStateChecks.isMedalStyle()) {
                        // Medal style removes the number from the layout with gone rather than
                        // invisible, so the medal icon takes the number's place, and the title is
                        // set to a dark color.
                        dataBinding.iv.setImageResource(R.drawable.ic_medal_1);
                        TextView tvNo2 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo2, "tvNo");
                        ViewVisibility.gone(tvNo2);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FF1C1C1C", 0, 1, null));
                    } else if (AdStateChecks.isBlackTitleStyle() || AdStateChecks.isCrownStyle()) {
                        // Black-title and crown styles both only swap in the gold crown. No title
                        // color is set here, so the title keeps whatever color the view last had.
                        dataBinding.iv.setImageResource(R.drawable.ic_crown_gold);
                    } else if (AdStateChecks.isBoldTitleStyle()) {
                        // Bold-title style uses the same gold crown as the previous branch but
                        // also colors the title.
                        dataBinding.iv.setImageResource(R.drawable.ic_crown_gold);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFAE06", 0, 1, null));
                        TextView tvTitle = dataBinding.tvTitle;
                        Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
                        // The title is made bold for the top three; the rank 4+ branch calls
                        // setNormal for this style, which is what undoes the bold when this view
                        // is later reused for a lower rank.
                        TextStyleUtils.setBold(tvTitle);
                    } else if (AdStateChecks.isDarkStyle()) {
                        // Dark style matches the bold-title style but with a different title
                        // color, and it is also paired with a setNormal call in the rank 4+
                        // branch.
                        dataBinding.iv.setImageResource(R.drawable.ic_crown_gold);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#F7BE57", 0, 1, null));
                        TextView tvTitle2 = dataBinding.tvTitle;
                        Intrinsics.checkNotNullExpressionValue(tvTitle2, "tvTitle");
                        TextStyleUtils.setBold(tvTitle2);
                    } else if (!AdStateChecks.isRankIconStyle()) {
                        if (AdStateChecks.isOverlayStyle()) {
                            // Overlay style sets the rank drawable on the icon and also makes the
                            // number visible again in white, so both views show at once; the title
                            // is colored as well.
                            dataBinding.iv.setImageResource(R.drawable.bg_rank_number_1);
                            TextView tvNo3 = dataBinding.tvNo;
                            Intrinsics.checkNotNullExpressionValue(tvNo3, "tvNo");
                            ViewVisibility.visible(tvNo3);
                            dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#ffffff", 0, 1, null));
                            dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFAE06", 0, 1, null));
                        } else if (AdStateChecks.isColoredNumberStyle()) {
                            // Colored-number style drops the icon from the layout and shows only
                            // the number in a rank color, undoing both settings made at the top of
                            // this branch.
                            ImageView imageView3 = dataBinding.iv;
                            Intrinsics.checkNotNullExpressionValue(imageView3, "iv");
                            ViewVisibility.gone(imageView3);
                            TextView tvNo4 = dataBinding.tvNo;
                            Intrinsics.checkNotNullExpressionValue(tvNo4, "tvNo");
                            ViewVisibility.visible(tvNo4);
                            dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#F42819", 0, 1, null));
                        } else if (AdStateChecks.isOpaqueNumberStyle()) {
                            // Opaque-number style gives the same layout as the colored-number
                            // style, but its color string carries an explicit alpha prefix.
                            ImageView imageView4 = dataBinding.iv;
                            Intrinsics.checkNotNullExpressionValue(imageView4, "iv");
                            ViewVisibility.gone(imageView4);
                            TextView tvNo5 = dataBinding.tvNo;
                            Intrinsics.checkNotNullExpressionValue(tvNo5, "tvNo");
                            ViewVisibility.visible(tvNo5);
                            dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFF42819", 0, 1,
                                    null));
                        } else if (AdStateChecks.isGreenStyle()) {
                            // Green style only recolors the title; the icon stays visible with its
                            // current image and the number stays hidden.
                            dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#00BE6F", 0, 1, null));
                        } else if (AdStateChecks.isBadgeStyle() || AdStateChecks.isCircleStyle()) {
                            // Badge and circle styles both turn the number view into a plain
                            // colored shape: the icon is removed, the number is shown, its fill is
                            // set, and its text is cleared.
                            ImageView imageView5 = dataBinding.iv;
                            Intrinsics.checkNotNullExpressionValue(imageView5, "iv");
                            ViewVisibility.gone(imageView5);
                            TextView tvNo6 = dataBinding.tvNo;
                            Intrinsics.checkNotNullExpressionValue(tvNo6, "tvNo");
                            ViewVisibility.visible(tvNo6);
                            TextView tvNo7 = dataBinding.tvNo;
                            // The fill can only be changed if the number view is a ShapeTextView
                            // with a builder; otherwise this step is skipped and only the text
                            // clearing and title color apply.
                            if (tvNo7 instanceof ShapeTextView) {
                                ShapeBuilder shapeBuilder = ((ShapeTextView) tvNo7).getShapeBuilder();
                                if (shapeBuilder != null) {
                                    shapeBuilder.setSolidColor(ColorUtils2.parseColor("#FFAF00", 0, 1, null));
                                    shapeBuilder.applyTo(dataBinding.tvNo);
                                }
                            }
                            dataBinding.tvNo.setText(null);
                            dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFAF00", 0, 1, null));
                        } else {
                            // Shape-number style shows the number in a rank color and sets the
                            // ShapeTextView fill to a fully transparent color, which removes the
                            // gray fill the rank 4+ branch gives the same view.
                            if (AdStateChecks.isShapeNumberStyle()) {
                                TextView tvNo8 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo8, "tvNo");
                                ViewVisibility.visible(tvNo8);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FF2D2D", 0, 1, null));
                                TextView tvNo9 = dataBinding.tvNo;
                                if (tvNo9 instanceof ShapeTextView) {
                                    ShapeBuilder shapeBuilder2 = ((ShapeTextView) tvNo9).getShapeBuilder();
                                    if (shapeBuilder2 != null) {
                                        // The eight-digit string starts with a zero alpha byte, so
                                        // this fill is see-through whatever its RGB part.
                                        shapeBuilder2.setSolidColor(ColorUtils2.parseColor("#00000000", 0, 1, null));
                                        shapeBuilder2.applyTo(dataBinding.tvNo);
                                    }
                                }
                            } else if (AdStateChecks.isPinkNumberStyle()) {
                                TextView tvNo10 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo10, "tvNo");
                                ViewVisibility.visible(tvNo10);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FC018C", 0, 1,
                                        null));
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_1);
                            } else if (AdStateChecks.isBackgroundStyle()) {
                                // Background style needs a view with the rank_background id under
                                // the binding root; if there is none, findViewById returns null
                                // and this call throws. The icon also gets the first medal.
                                dataBinding.getRoot().findViewById(R.id.rank_background)
                                        .setBackgroundResource(R.drawable.bg_rank_item_1);
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_1);
                            } else if (AdStateChecks.isTitleColorStyle()) {
                                // Title-color style shows the number and colors the title, but it
                                // does not change the icon, which stays visible from the branch
                                // default.
                                TextView tvNo11 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo11, "tvNo");
                                ViewVisibility.visible(tvNo11);
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFAE06", 0, 1,
                                        null));
                            } else if (AdStateChecks.isGradientStyle()) {
                                // Gradient style sets the medal icon and repaints the row
                                // container with a left-to-right gradient and rounded corners.
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_1);
                                // The container found by item_layout must exist and be a
                                // ShapeConstraintLayout: a different type throws on the cast, and
                                // a missing view throws on the next line.
                                ShapeConstraintLayout layout1 =
                                        (ShapeConstraintLayout) holder.itemView.findViewById(R.id.item_layout);
                                ShapeBuilder shapeBuilder3 = layout1.getShapeBuilder();
                                if (shapeBuilder3 != null) {
                                    // Each builder setter returns a builder that is checked for
                                    // null before the next call. The gradient is applied only if
                                    // every step returned a builder; if any returns null the
                                    // container is not changed.
                                    ShapeBuilder withStart =
                                            shapeBuilder3.setGradientStartColor(Color.parseColor("#FFF6EA"));
                                    if (withStart != null) {
                                        ShapeBuilder withEnd =
                                                withStart.setGradientEndColor(Color.parseColor("#FFFFFF"));
                                        if (withEnd != null) {
                                            ShapeBuilder withOrientation =
                                                    withEnd.setGradientOrientation(GradientOrientation.LEFT_RIGHT);
                                            if (withOrientation != null) {
                                                ShapeBuilder withRadius =
                                                        withOrientation.setCornersRadius(DensityUtils.dp2px(12));
                                                if (withRadius != null) {
                                                    withRadius.applyTo(layout1);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (AdStateChecks.isIconNumberStyle()) {
                                // Icon-number style shows the number in a rank color and also puts
                                // the first medal in the icon, so both views are visible.
                                TextView tvNo12 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo12, "tvNo");
                                ViewVisibility.visible(tvNo12);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FC018C", 0, 1,
                                        null));
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_1);
                            } else if (AdStateChecks.isHighlightStyle()) {
                                // Highlight style shows the number in red and the title in white,
                                // and turns on the top rank mark for this row.
                                TextView tvNo13 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo13, "tvNo");
                                ViewVisibility.visible(tvNo13);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FF0000", 0, 1,
                                        null));
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFFFFF", 0, 1,
                                        null));
                                // Ranks 4 and below set this mark to GONE
                                // only in the highlight style, so in other styles it
                                // stays as the last bind left it.
                                holder.itemView.findViewById(R.id.top_rank_mark).setVisibility(View.VISIBLE);
                            } else if (AdStateChecks.isRedStyle()) {
                                // Red style only reveals the number and colors it; the icon stays
                                // visible from the branch default.
                                TextView tvNo14 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo14, "tvNo");
                                ViewVisibility.visible(tvNo14);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FF0000", 0, 1, null));
                            } else if (AdStateChecks.isResourceColorStyle()) {
                                // Resource-color style takes the number color from the rank_number
                                // color resource instead of a hex string, so it is the same for
                                // all three top ranks.
                                TextView tvNo15 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo15, "tvNo");
                                ViewVisibility.visible(tvNo15);
                                dataBinding.tvNo.setTextColor(ColorUtils2.getColor(R.color.rank_number));
                            } else if (AdStateChecks.isRedNumberStyle()) {
                                // Red-number style reveals the number and colors it; here it is
                                // checked late in the chain, while the rank 2 and 3 branches check
                                // it near the top.
                                TextView tvNo16 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo16, "tvNo");
                                ViewVisibility.visible(tvNo16);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFFF0000", 0, 1, null));
                            } else if (AdStateChecks.isTopIconStyle() || AdStateChecks.isIconOnlyStyle()) {
                                // Top-icon and icon-only styles show the gold crown and remove the
                                // number from the layout, so only the icon marks the rank.
                                dataBinding.iv.setImageResource(R.drawable.ic_crown_gold);
                                ImageView imageView6 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView6, "iv");
                                ViewVisibility.visible(imageView6);
                                TextView tvNo17 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo17, "tvNo");
                                ViewVisibility.gone(tvNo17);
                            } else if (AdStateChecks.isWhiteTitleStyle()) {
                                // White-title style drops the icon, shows the number in a rank
                                // color, and sets the title to white.
                                ImageView imageView7 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView7, "iv");
                                ViewVisibility.gone(imageView7);
                                TextView tvNo18 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo18, "tvNo");
                                ViewVisibility.visible(tvNo18);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#F42819", 0, 1, null));
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFFFFF", 0, 1,
                                        null));
                            } else if (AdStateChecks.isAlphaColorStyle()) {
                                // Alpha-color style only shows the number with a rank color; the
                                // icon stays visible from the branch default.
                                TextView tvNo19 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo19, "tvNo");
                                ViewVisibility.visible(tvNo19);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFF42819", 0, 1,
                                        null));
                            } else if (AdStateChecks.isScarletNumberStyle()) {
                                // Scarlet-number style removes the icon and shows the number in a
                                // single red tone used for all three top ranks.
                                ImageView imageView8 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView8, "iv");
                                ViewVisibility.gone(imageView8);
                                TextView tvNo20 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo20, "tvNo");
                                ViewVisibility.visible(tvNo20);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#F61616", 0, 1,
                                        null));
                            } else {
                                // Fallback for rank 1 when no listed style matched: only the title
                                // color changes, and the icon shows with its current image while
                                // the number stays hidden.
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFAE06", 0, 1,
                                        null));
                            }
                        }
                    }
                } else if (indexOf == 1) {
                    // Second place. Like rank 1, the icon is shown and the number hidden before
                    // the style chain runs, but the checks are in a different order, so the first
                    // passing check can differ from rank 1 if more than one returned true.
                    ImageView imageView9 = dataBinding.iv;
                    Intrinsics.checkNotNullExpressionValue(imageView9, "iv");
                    ViewVisibility.visible(imageView9);
                    TextView tvNo21 = dataBinding.tvNo;
                    Intrinsics.checkNotNullExpressionValue(tvNo21, "tvNo");
                    ViewVisibility.invisible(tvNo21);
                    // Pink style uses the rank 2 drawable and a dark title color.
                    if (AdStateChecks.isPinkStyle()) {
                        dataBinding.iv.setImageResource(R.drawable.ic_rank_2);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#1C1C1C", 0, 1, null));
                    } else if (AdStateChecks.isRedNumberStyle()) {
                        // Red-number style is checked second here, unlike in rank 1. It shows the
                        // number in red without hiding the icon.
                        TextView tvNo22 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo22, "tvNo");
                        ViewVisibility.visible(tvNo22);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFFF0000", 0, 1, null));
                    } else if (AdStateChecks.isMedalStyle()) {
                        // Medal style at rank 2 uses the second medal, removes the number from the
                        // layout, and sets a dark title.
                        dataBinding.iv.setImageResource(R.drawable.ic_medal_2);
                        TextView tvNo23 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo23, "tvNo");
                        ViewVisibility.gone(tvNo23);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FF1C1C1C", 0, 1, null));
                    } else if (AdStateChecks.isBlackTitleStyle() || AdStateChecks.isCrownStyle()) {
                        // Black-title and crown styles only switch to the silver crown and leave
                        // the title color as it was.
                        dataBinding.iv.setImageResource(R.drawable.ic_crown_silver);
                    } else if (AdStateChecks.isBoldTitleStyle()) {
                        // Bold-title style uses the silver crown, a rank 2 title color, and a bold
                        // title that the rank 4+ branch resets to normal.
                        dataBinding.iv.setImageResource(R.drawable.ic_crown_silver);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#9491B6", 0, 1, null));
                        TextView tvTitle3 = dataBinding.tvTitle;
                        Intrinsics.checkNotNullExpressionValue(tvTitle3, "tvTitle");
                        TextStyleUtils.setBold(tvTitle3);
                    } else if (AdStateChecks.isDarkStyle()) {
                        // Dark style is the same as bold-title at this rank, with its own title
                        // color.
                        dataBinding.iv.setImageResource(R.drawable.ic_crown_silver);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#E0EAEC", 0, 1, null));
                        TextView tvTitle4 = dataBinding.tvTitle;
                        Intrinsics.checkNotNullExpressionValue(tvTitle4, "tvTitle");
                        TextStyleUtils.setBold(tvTitle4);
                    } else if (!AdStateChecks.isRankIconStyle()) {
                        if (AdStateChecks.isOverlayStyle()) {
                            // Overlay style shows the second rank drawable with a white number on
                            // top and colors the title.
                            dataBinding.iv.setImageResource(R.drawable.bg_rank_number_2);
                            TextView tvNo24 = dataBinding.tvNo;
                            Intrinsics.checkNotNullExpressionValue(tvNo24, "tvNo");
                            ViewVisibility.visible(tvNo24);
                            dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#ffffff", 0, 1, null));
                            dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#9491B6", 0, 1, null));
                        } else if (AdStateChecks.isColoredNumberStyle()) {
                            // Colored-number style removes the icon and shows the number in the
                            // rank 2 color.
                            ImageView imageView10 = dataBinding.iv;
                            Intrinsics.checkNotNullExpressionValue(imageView10, "iv");
                            ViewVisibility.gone(imageView10);
                            TextView tvNo25 = dataBinding.tvNo;
                            Intrinsics.checkNotNullExpressionValue(tvNo25, "tvNo");
                            ViewVisibility.visible(tvNo25);
                            dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#F26021", 0, 1, null));
                        } else if (AdStateChecks.isOpaqueNumberStyle()) {
                            // Opaque-number style gives the same layout as colored-number, with an
                            // alpha-prefixed version of that color.
                            ImageView imageView11 = dataBinding.iv;
                            Intrinsics.checkNotNullExpressionValue(imageView11, "iv");
                            ViewVisibility.gone(imageView11);
                            TextView tvNo26 = dataBinding.tvNo;
                            Intrinsics.checkNotNullExpressionValue(tvNo26, "tvNo");
                            ViewVisibility.visible(tvNo26);
                            dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFF26021", 0, 1,
                                    null));
                        } else if (!AdStateChecks.isGreenStyle()) {
                            // Badge and circle styles fill the number shape with the rank 2 color,
                            // clear its text, and give the title the same color.
                            if (AdStateChecks.isBadgeStyle() || AdStateChecks.isCircleStyle()) {
                                ImageView imageView12 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView12, "iv");
                                ViewVisibility.gone(imageView12);
                                TextView tvNo27 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo27, "tvNo");
                                ViewVisibility.visible(tvNo27);
                                TextView tvNo28 = dataBinding.tvNo;
                                // The fill is applied only when the number view is a ShapeTextView
                                // with a non-null builder.
                                if (tvNo28 instanceof ShapeTextView) {
                                    ShapeBuilder shapeBuilder4 = ((ShapeTextView) tvNo28).getShapeBuilder();
                                    if (shapeBuilder4 != null) {
                                        shapeBuilder4.setSolidColor(ColorUtils2.parseColor("#9490B7", 0, 1, null));
                                        shapeBuilder4.applyTo(dataBinding.tvNo);
                                    }
                                }
                                dataBinding.tvNo.setText(null);
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#9490B7", 0, 1, null));
                            } else if (AdStateChecks.isShapeNumberStyle()) {
                                // Shape-number style uses the rank 2 number color with a
                                // transparent fill.
                                TextView tvNo29 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo29, "tvNo");
                                ViewVisibility.visible(tvNo29);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFA800", 0, 1, null));
                                TextView tvNo30 = dataBinding.tvNo;
                                if (tvNo30 instanceof ShapeTextView) {
                                    ShapeBuilder shapeBuilder5 = ((ShapeTextView) tvNo30).getShapeBuilder();
                                    if (shapeBuilder5 != null) {
                                        shapeBuilder5.setSolidColor(ColorUtils2.parseColor("#00000000", 0, 1, null));
                                        shapeBuilder5.applyTo(dataBinding.tvNo);
                                    }
                                }
                            } else if (AdStateChecks.isPinkNumberStyle()) {
                                // Pink-number style shows the number in a rank 2 color and also
                                // sets the second medal icon.
                                TextView tvNo31 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo31, "tvNo");
                                ViewVisibility.visible(tvNo31);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#F34E2B", 0, 1,
                                        null));
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_2);
                            } else if (AdStateChecks.isBackgroundStyle()) {
                                // Background style swaps in the rank 2 row background, which needs
                                // the rank_background view to exist, and the second medal icon.
                                dataBinding.getRoot().findViewById(R.id.rank_background)
                                        .setBackgroundResource(R.drawable.bg_rank_item_2);
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_2);
                            } else if (AdStateChecks.isTitleColorStyle()) {
                                // Title-color style shows the number and colors the title, leaving
                                // the icon visible.
                                TextView tvNo32 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo32, "tvNo");
                                ViewVisibility.visible(tvNo32);
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#9491B6", 0, 1,
                                        null));
                            } else if (AdStateChecks.isGradientStyle()) {
                                // Gradient style at rank 2 uses the same chain as rank 1 with a
                                // different start color; the item_layout view must be a
                                // ShapeConstraintLayout.
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_2);
                                ShapeConstraintLayout layout2 =
                                        (ShapeConstraintLayout) holder.itemView.findViewById(R.id.item_layout);
                                ShapeBuilder shapeBuilder6 = layout2.getShapeBuilder();
                                if (shapeBuilder6 != null) {
                                    // The gradient is applied only if every chained builder call
                                    // returns non-null.
                                    ShapeBuilder withStart2 =
                                            shapeBuilder6.setGradientStartColor(Color.parseColor("#EFF5FF"));
                                    if (withStart2 != null) {
                                        ShapeBuilder withEnd2 =
                                                withStart2.setGradientEndColor(Color.parseColor("#FFFFFF"));
                                        if (withEnd2 != null) {
                                            ShapeBuilder withOrientation2 =
                                                    withEnd2.setGradientOrientation(GradientOrientation.LEFT_RIGHT);
                                            if (withOrientation2 != null) {
                                                ShapeBuilder withRadius2 =
                                                        withOrientation2.setCornersRadius(DensityUtils.dp2px(12));
                                                if (withRadius2 != null) {
                                                    withRadius2.applyTo(layout2);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (AdStateChecks.isIconNumberStyle()) {
                                // Icon-number style shows the number and the second medal
                                // together.
                                TextView tvNo33 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo33, "tvNo");
                                ViewVisibility.visible(tvNo33);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#F34E2B", 0, 1,
                                        null));
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_2);
                            } else if (AdStateChecks.isHighlightStyle()) {
                                // Highlight style at rank 2 matches rank 1: red number, white
                                // title, and the top rank mark shown.
                                TextView tvNo34 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo34, "tvNo");
                                ViewVisibility.visible(tvNo34);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FF0000", 0, 1,
                                        null));
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFFFFF", 0, 1,
                                        null));
                                holder.itemView.findViewById(R.id.top_rank_mark).setVisibility(View.VISIBLE);
                            } else if (AdStateChecks.isRedStyle()) {
                                // Red style shows the number in red and leaves the icon visible.
                                TextView tvNo35 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo35, "tvNo");
                                ViewVisibility.visible(tvNo35);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FF0000", 0, 1, null));
                            } else if (AdStateChecks.isResourceColorStyle()) {
                                // Resource-color style uses the shared rank_number color resource
                                // for the number.
                                TextView tvNo36 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo36, "tvNo");
                                ViewVisibility.visible(tvNo36);
                                dataBinding.tvNo.setTextColor(ColorUtils2.getColor(R.color.rank_number));
                            } else if (AdStateChecks.isTopIconStyle() || AdStateChecks.isIconOnlyStyle()) {
                                // Top-icon and icon-only styles show the silver crown and remove
                                // the number.
                                dataBinding.iv.setImageResource(R.drawable.ic_crown_silver);
                                ImageView imageView13 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView13, "iv");
                                ViewVisibility.visible(imageView13);
                                TextView tvNo37 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo37, "tvNo");
                                ViewVisibility.gone(tvNo37);
                            } else if (AdStateChecks.isWhiteTitleStyle()) {
                                // White-title style removes the icon, shows the number in the rank
                                // 2 color, and sets the title white.
                                ImageView imageView14 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView14, "iv");
                                ViewVisibility.gone(imageView14);
                                TextView tvNo38 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo38, "tvNo");
                                ViewVisibility.visible(tvNo38);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#F26021", 0, 1, null));
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFFFFF", 0, 1,
                                        null));
                            } else if (AdStateChecks.isAlphaColorStyle()) {
                                // Alpha-color style shows the number in an alpha-prefixed rank 2
                                // color.
                                TextView tvNo39 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo39, "tvNo");
                                ViewVisibility.visible(tvNo39);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFF26021", 0, 1,
                                        null));
                            } else if (AdStateChecks.isScarletNumberStyle()) {
                                // Scarlet-number style removes the icon and uses the same red
                                // number tone as ranks 1 and 3.
                                ImageView imageView15 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView15, "iv");
                                ViewVisibility.gone(imageView15);
                                TextView tvNo40 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo40, "tvNo");
                                ViewVisibility.visible(tvNo40);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#F61616", 0, 1,
                                        null));
                            } else {
                                // Fallback for rank 2: only the title color is set, and the icon
                                // stays visible while the number stays hidden.
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#9491B6", 0, 1,
                                        null));
                            }
                        }
                    }
                } else if (indexOf != 2) {
                    if (AdStateChecks.isPinkStyle()) {
                        // Pink style is the only style that gives lower rows a picture: the icon
                        // shows a per-rank drawable and the number is removed from the layout.
                        ImageView imageView16 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView16, "iv");
                        ViewVisibility.visible(imageView16);
                        TextView tvNo41 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo41, "tvNo");
                        ViewVisibility.gone(tvNo41);
                        ImageView imageView17 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView17, "iv");
                        // The drawable is chosen by position in setRankIcon; positions past 9, and
                        // -1, get no new image, so the icon keeps whatever drawable it had before.
                        setRankIcon(imageView17, indexOf);
                        // The dark title here also resets the top-three pink title color when the
                        // view is reused.
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#1C1C1C", 0, 1, null));
                    } else if (AdStateChecks.isMedalStyle()) {
                        // Medal style hides the icon and shows the number in gray, so only the top
                        // three rows get medal images.
                        ImageView imageView18 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView18, "iv");
                        ViewVisibility.invisible(imageView18);
                        TextView tvNo42 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo42, "tvNo");
                        ViewVisibility.visible(tvNo42);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFB5B5B5", 0, 1,
                                null));
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FF1C1C1C", 0, 1,
                                null));
                    } else if (AdStateChecks.isRankIconStyle()) {
                        // Rank-icon style shows both views, with a shared default rank drawable
                        // under or beside the number.
                        ImageView imageView19 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView19, "iv");
                        ViewVisibility.visible(imageView19);
                        TextView tvNo43 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo43, "tvNo");
                        ViewVisibility.visible(tvNo43);
                        dataBinding.iv.setImageResource(R.drawable.ic_rank_default);
                    } else if (AdStateChecks.isGreenStyle()) {
                        // Green style hides the icon, shows the number, and sets a black title.
                        ImageView imageView20 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView20, "iv");
                        ViewVisibility.invisible(imageView20);
                        TextView tvNo44 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo44, "tvNo");
                        ViewVisibility.visible(tvNo44);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#000000", 0, 1, null));
                    } else if (AdStateChecks.isBadgeStyle() || AdStateChecks.isCircleStyle()) {
                        // Badge and circle styles fill the number shape with a light gray, clear
                        // its text, and give the title a gray color.
                        ImageView imageView21 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView21, "iv");
                        ViewVisibility.gone(imageView21);
                        TextView tvNo45 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo45, "tvNo");
                        ViewVisibility.visible(tvNo45);
                        TextView tvNo46 = dataBinding.tvNo;
                        if (tvNo46 instanceof ShapeTextView) {
                            ShapeBuilder shapeBuilder7 = ((ShapeTextView) tvNo46).getShapeBuilder();
                            if (shapeBuilder7 != null) {
                                shapeBuilder7.setSolidColor(ColorUtils2.parseColor("#E6E6E6", 0, 1, null));
                                shapeBuilder7.applyTo(dataBinding.tvNo);
                            }
                        }
                        dataBinding.tvNo.setText(null);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#525254", 0, 1, null));
                    } else if (AdStateChecks.isShapeNumberStyle()) {
                        TextView tvNo47 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo47, "tvNo");
                        ViewVisibility.visible(tvNo47);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#999999", 0, 1, null));
                        TextView tvNo48 = dataBinding.tvNo;
                        // Shape-number style shows a gray number on a gray fill; the top-three
                        // branches set this fill back to transparent when the view is reused for
                        // them.
                        if (tvNo48 instanceof ShapeTextView) {
                            ShapeBuilder shapeBuilder8 = ((ShapeTextView) tvNo48).getShapeBuilder();
                            if (shapeBuilder8 != null) {
                                shapeBuilder8.setSolidColor(ColorUtils2.parseColor("#D8D8D8", 0, 1, null));
                                shapeBuilder8.applyTo(dataBinding.tvNo);
                            }
                        }
                    } else if (AdStateChecks.isTitleColorStyle()) {
                        // Title-color style only sets a white title. The number view's visibility
                        // is not touched, so it stays as the previous bind of this view left it.
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFFFFF", 0, 1, null));
                    } else if (AdStateChecks.isHighlightStyle()) {
                        // Highlight style shows a gray number with a white title and removes the
                        // top rank mark.
                        TextView tvNo49 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo49, "tvNo");
                        ViewVisibility.visible(tvNo49);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#808080", 0, 1, null));
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFFFFF", 0, 1, null));
                        // GONE is used instead of INVISIBLE so the mark takes no space in rows
                        // that are not in the top three.
                        holder.itemView.findViewById(R.id.top_rank_mark).setVisibility(View.GONE);
                    } else if (AdStateChecks.isIconNumberStyle()) {
                        // Icon-number style hides the icon and shows the number in gray, so the
                        // medal appears only on top-three rows.
                        ImageView imageView22 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView22, "iv");
                        ViewVisibility.invisible(imageView22);
                        TextView tvNo50 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo50, "tvNo");
                        ViewVisibility.visible(tvNo50);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#757575", 0, 1, null));
                    } else if (AdStateChecks.isOverlayStyle()) {
                        // Overlay style hides the icon and shows a black number with a black
                        // title, replacing the white number color used for the top three.
                        ImageView imageView23 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView23, "iv");
                        ViewVisibility.invisible(imageView23);
                        TextView tvNo51 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo51, "tvNo");
                        ViewVisibility.visible(tvNo51);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#000000", 0, 1, null));
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#000000", 0, 1, null));
                    } else if (AdStateChecks.isBlackTitleStyle()) {
                        // Black-title style hides the icon, shows the number, and sets a black
                        // title; here it is checked apart from the crown style, which the top
                        // three check together with it.
                        ImageView imageView24 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView24, "iv");
                        ViewVisibility.invisible(imageView24);
                        TextView tvNo52 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo52, "tvNo");
                        ViewVisibility.visible(tvNo52);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#000000", 0, 1, null));
                    } else if (AdStateChecks.isBoldTitleStyle()) {
                        // Bold-title style shows the number and calls setNormal, which undoes the
                        // bold set on top-three rows.
                        ImageView imageView25 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView25, "iv");
                        ViewVisibility.invisible(imageView25);
                        TextView tvNo53 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo53, "tvNo");
                        ViewVisibility.visible(tvNo53);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#3C3939", 0, 1, null));
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#525254", 0, 1, null));
                        TextView tvTitle5 = dataBinding.tvTitle;
                        Intrinsics.checkNotNullExpressionValue(tvTitle5, "tvTitle");
                        TextStyleUtils.setNormal(tvTitle5);
                    } else if (AdStateChecks.isDarkStyle()) {
                        // Dark style shows a white number and white title in normal weight.
                        ImageView imageView26 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView26, "iv");
                        ViewVisibility.invisible(imageView26);
                        TextView tvNo54 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo54, "tvNo");
                        ViewVisibility.visible(tvNo54);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFFFFF", 0, 1, null));
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFFFFF", 0, 1, null));
                        TextView tvTitle6 = dataBinding.tvTitle;
                        Intrinsics.checkNotNullExpressionValue(tvTitle6, "tvTitle");
                        TextStyleUtils.setNormal(tvTitle6);
                    } else if (AdStateChecks.isColoredNumberStyle()) {
                        // Colored-number style removes the icon and shows the number in gray.
                        ImageView imageView27 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView27, "iv");
                        ViewVisibility.gone(imageView27);
                        TextView tvNo55 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo55, "tvNo");
                        ViewVisibility.visible(tvNo55);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#767676", 0, 1, null));
                    } else if (AdStateChecks.isColoredNumberStyle()) {
                        ImageView imageView28 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView28, "iv");
                        ViewVisibility.gone(imageView28);
                        TextView tvNo56 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo56, "tvNo");
                        ViewVisibility.visible(tvNo56);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FF767676", 0, 1, null));
                    } else if (AdStateChecks.isRedStyle() || AdStateChecks.isResourceColorStyle()) {
                        // Red and resource-color styles only reveal the number here; its color is
                        // not set, so it keeps whatever color the view last had.
                        TextView tvNo57 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo57, "tvNo");
                        ViewVisibility.visible(tvNo57);
                    } else if (AdStateChecks.isCrownStyle()) {
                        // Crown style removes the icon and shows the number, since crowns are
                        // drawn only for the top three.
                        ImageView imageView29 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView29, "iv");
                        ViewVisibility.gone(imageView29);
                        TextView tvNo58 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo58, "tvNo");
                        ViewVisibility.visible(tvNo58);
                    } else if (AdStateChecks.isRedNumberStyle()) {
                        // Red-number style removes the icon, shows the number, and sets a gray
                        // title.
                        ImageView imageView30 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView30, "iv");
                        ViewVisibility.gone(imageView30);
                        TextView tvNo59 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo59, "tvNo");
                        ViewVisibility.visible(tvNo59);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FF8C8C8C", 0, 1, null));
                    } else if (AdStateChecks.isTopIconStyle()) {
                        // Top-icon style removes the icon and shows the number.
                        ImageView imageView31 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView31, "iv");
                        ViewVisibility.gone(imageView31);
                        TextView tvNo60 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo60, "tvNo");
                        ViewVisibility.visible(tvNo60);
                    } else if (AdStateChecks.isWhiteTitleStyle()) {
                        // White-title style removes the icon, shows the number, and sets a white
                        // title.
                        ImageView imageView32 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView32, "iv");
                        ViewVisibility.gone(imageView32);
                        TextView tvNo61 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo61, "tvNo");
                        ViewVisibility.visible(tvNo61);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFFFFF", 0, 1, null));
                    } else if (AdStateChecks.isAlphaColorStyle()) {
                        TextView tvNo62 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo62, "tvNo");
                        ViewVisibility.visible(tvNo62);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FF767676", 0, 1,
                                null));
                    } else if (AdStateChecks.isIconOnlyStyle()) {
                        // Icon-only style keeps the icon invisible and shows the number.
                        ImageView imageView33 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView33, "iv");
                        ViewVisibility.invisible(imageView33);
                        TextView tvNo63 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo63, "tvNo");
                        ViewVisibility.visible(tvNo63);
                    } else if (AdStateChecks.isScarletNumberStyle()) {
                        // Scarlet-number style removes the icon and shows the number in gray.
                        ImageView imageView34 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView34, "iv");
                        ViewVisibility.gone(imageView34);
                        TextView tvNo64 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo64, "tvNo");
                        ViewVisibility.visible(tvNo64);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#999999", 0, 1, null));
                    } else {
                        // Fallback for lower rows: icon invisible, number visible, and a gray
                        // title, which also replaces any top-three title color left on a reused
                        // view.
                        ImageView imageView35 = dataBinding.iv;
                        Intrinsics.checkNotNullExpressionValue(imageView35, "iv");
                        ViewVisibility.invisible(imageView35);
                        TextView tvNo65 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo65, "tvNo");
                        ViewVisibility.visible(tvNo65);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#525254", 0, 1, null));
                    }
                } else {
                    // Third place (position 2). As in ranks 1 and 2, the icon is shown and the
                    // number hidden before the style chain, which then picks the bronze variants.
                    ImageView imageView36 = dataBinding.iv;
                    Intrinsics.checkNotNullExpressionValue(imageView36, "iv");
                    ViewVisibility.visible(imageView36);
                    TextView tvNo66 = dataBinding.tvNo;
                    Intrinsics.checkNotNullExpressionValue(tvNo66, "tvNo");
                    ViewVisibility.invisible(tvNo66);
                    // Pink style uses the rank 3 drawable and a dark title.
                    if (AdStateChecks.isPinkStyle()) {
                        dataBinding.iv.setImageResource(R.drawable.ic_rank_3);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#1C1C1C", 0, 1, null));
                    } else if (AdStateChecks.isRedNumberStyle()) {
                        // Red-number style shows the number in red and leaves the icon visible.
                        TextView tvNo67 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo67, "tvNo");
                        ViewVisibility.visible(tvNo67);
                        dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFFF0000", 0, 1, null));
                    } else if (AdStateChecks.isMedalStyle()) {
                        // Medal style uses the third medal and removes the number.
                        dataBinding.iv.setImageResource(R.drawable.ic_medal_3);
                        TextView tvNo68 = dataBinding.tvNo;
                        Intrinsics.checkNotNullExpressionValue(tvNo68, "tvNo");
                        ViewVisibility.gone(tvNo68);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FF1C1C1C", 0, 1, null));
                    } else if (AdStateChecks.isBlackTitleStyle() || AdStateChecks.isCrownStyle()) {
                        // Black-title and crown styles only switch to the bronze crown, with no
                        // title color change.
                        dataBinding.iv.setImageResource(R.drawable.ic_crown_bronze);
                    } else if (AdStateChecks.isBoldTitleStyle()) {
                        // Bold-title style uses the bronze crown, a rank 3 title color, and bold
                        // type.
                        dataBinding.iv.setImageResource(R.drawable.ic_crown_bronze);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FE873C", 0, 1, null));
                        TextView tvTitle7 = dataBinding.tvTitle;
                        Intrinsics.checkNotNullExpressionValue(tvTitle7, "tvTitle");
                        TextStyleUtils.setBold(tvTitle7);
                    } else if (AdStateChecks.isDarkStyle()) {
                        // Dark style is the same as bold-title at this rank, with its own title
                        // color.
                        dataBinding.iv.setImageResource(R.drawable.ic_crown_bronze);
                        dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#EFAC6E", 0, 1, null));
                        TextView tvTitle8 = dataBinding.tvTitle;
                        Intrinsics.checkNotNullExpressionValue(tvTitle8, "tvTitle");
                        TextStyleUtils.setBold(tvTitle8);
                    } else if (!AdStateChecks.isRankIconStyle()) {
                        // In this branch colored-number is checked before overlay, and
                        // opaque-number is checked further down, so the order differs from ranks 1
                        // and 2.
                        if (AdStateChecks.isColoredNumberStyle()) {
                            ImageView imageView37 = dataBinding.iv;
                            Intrinsics.checkNotNullExpressionValue(imageView37, "iv");
                            ViewVisibility.gone(imageView37);
                            TextView tvNo69 = dataBinding.tvNo;
                            Intrinsics.checkNotNullExpressionValue(tvNo69, "tvNo");
                            ViewVisibility.visible(tvNo69);
                            dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FA9003", 0, 1, null));
                        } else if (AdStateChecks.isOverlayStyle()) {
                            // Overlay style shows the third rank drawable with a white number and
                            // a rank 3 title color.
                            dataBinding.iv.setImageResource(R.drawable.bg_rank_number_3);
                            TextView tvNo70 = dataBinding.tvNo;
                            Intrinsics.checkNotNullExpressionValue(tvNo70, "tvNo");
                            ViewVisibility.visible(tvNo70);
                            dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#ffffff", 0, 1, null));
                            dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#D28570", 0, 1, null));
                        } else if (!AdStateChecks.isGreenStyle()) {
                            // Badge and circle styles fill the number shape with the rank 3 color,
                            // clear its text, and use the same color for the title.
                            if (AdStateChecks.isBadgeStyle() || AdStateChecks.isCircleStyle()) {
                                ImageView imageView38 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView38, "iv");
                                ViewVisibility.gone(imageView38);
                                TextView tvNo71 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo71, "tvNo");
                                ViewVisibility.visible(tvNo71);
                                TextView tvNo72 = dataBinding.tvNo;
                                if (tvNo72 instanceof ShapeTextView) {
                                    ShapeBuilder shapeBuilder9 = ((ShapeTextView) tvNo72).getShapeBuilder();
                                    if (shapeBuilder9 != null) {
                                        shapeBuilder9.setSolidColor(ColorUtils2.parseColor("#D28570", 0, 1, null));
                                        shapeBuilder9.applyTo(dataBinding.tvNo);
                                    }
                                }
                                dataBinding.tvNo.setText(null);
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#D28570", 0, 1, null));
                            } else if (AdStateChecks.isShapeNumberStyle()) {
                                TextView tvNo73 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo73, "tvNo");
                                ViewVisibility.visible(tvNo73);
                                // Shape-number style shows the number in the rank 3 color on a
                                // transparent fill.
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#008CFF", 0, 1, null));
                                TextView tvNo74 = dataBinding.tvNo;
                                if (tvNo74 instanceof ShapeTextView) {
                                    ShapeBuilder shapeBuilder10 = ((ShapeTextView) tvNo74).getShapeBuilder();
                                    if (shapeBuilder10 != null) {
                                        shapeBuilder10.setSolidColor(ColorUtils2.parseColor("#00000000", 0, 1, null));
                                        shapeBuilder10.applyTo(dataBinding.tvNo);
                                    }
                                }
                            } else if (AdStateChecks.isPinkNumberStyle()) {
                                // Pink-number style shows the number and the third medal together.
                                TextView tvNo75 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo75, "tvNo");
                                ViewVisibility.visible(tvNo75);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FF9502", 0, 1,
                                        null));
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_3);
                            } else if (AdStateChecks.isBackgroundStyle()) {
                                // Background style needs the rank_background view and sets the
                                // rank 3 row background and medal.
                                dataBinding.getRoot().findViewById(R.id.rank_background)
                                        .setBackgroundResource(R.drawable.bg_rank_item_3);
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_3);
                            } else if (AdStateChecks.isOpaqueNumberStyle()) {
                                // Opaque-number style removes the icon and shows an alpha-prefixed
                                // rank 3 number color.
                                ImageView imageView39 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView39, "iv");
                                ViewVisibility.gone(imageView39);
                                TextView tvNo76 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo76, "tvNo");
                                ViewVisibility.visible(tvNo76);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFFA9003", 0, 1,
                                        null));
                            } else if (AdStateChecks.isTitleColorStyle()) {
                                // Title-color style shows the number and colors the title.
                                TextView tvNo77 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo77, "tvNo");
                                ViewVisibility.visible(tvNo77);
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#D28570", 0, 1,
                                        null));
                            } else if (AdStateChecks.isHighlightStyle()) {
                                // Highlight style shows a red number, a white title, and the top
                                // rank mark, as at ranks 1 and 2.
                                TextView tvNo78 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo78, "tvNo");
                                ViewVisibility.visible(tvNo78);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FF0000", 0, 1,
                                        null));
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFFFFF", 0, 1,
                                        null));
                                holder.itemView.findViewById(R.id.top_rank_mark).setVisibility(View.VISIBLE);
                            } else if (AdStateChecks.isOrangeTitleStyle()) {
                                // Orange-title style is checked only in the rank 3 branch; at
                                // ranks 1 and 2 it is not tested and those rows fall through to
                                // later checks.
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FE873C", 0, 1,
                                        null));
                            } else if (AdStateChecks.isGradientStyle()) {
                                // Gradient style at rank 3 uses its own start color on the same
                                // builder chain; item_layout must be a ShapeConstraintLayout.
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_3);
                                ShapeConstraintLayout layout3 =
                                        (ShapeConstraintLayout) holder.itemView.findViewById(R.id.item_layout);
                                ShapeBuilder shapeBuilder11 = layout3.getShapeBuilder();
                                if (shapeBuilder11 != null) {
                                    // The gradient is applied only if every chained builder call
                                    // returns non-null.
                                    ShapeBuilder withStart3 =
                                            shapeBuilder11.setGradientStartColor(Color.parseColor("#FFF6EF"));
                                    if (withStart3 != null) {
                                        ShapeBuilder withEnd3 =
                                                withStart3.setGradientEndColor(Color.parseColor("#FFFFFF"));
                                        if (withEnd3 != null) {
                                            ShapeBuilder withOrientation3 =
                                                    withEnd3.setGradientOrientation(GradientOrientation.LEFT_RIGHT);
                                            if (withOrientation3 != null) {
                                                ShapeBuilder withRadius3 =
                                                        withOrientation3.setCornersRadius(DensityUtils.dp2px(12));
                                                if (withRadius3 != null) {
                                                    withRadius3.applyTo(layout3);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else if (AdStateChecks.isIconNumberStyle()) {
                                // Icon-number style shows the number and the third medal together.
                                TextView tvNo79 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo79, "tvNo");
                                ViewVisibility.visible(tvNo79);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FF9502", 0, 1,
                                        null));
                                dataBinding.iv.setImageResource(R.drawable.ic_medal_3);
                            } else if (AdStateChecks.isRedStyle()) {
                                // Red style shows the number in red.
                                TextView tvNo80 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo80, "tvNo");
                                ViewVisibility.visible(tvNo80);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FF0000", 0, 1,
                                        null));
                            } else if (AdStateChecks.isResourceColorStyle()) {
                                // Resource-color style uses the shared rank_number color resource.
                                TextView tvNo81 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo81, "tvNo");
                                ViewVisibility.visible(tvNo81);
                                dataBinding.tvNo.setTextColor(ColorUtils2.getColor(R.color.rank_number));
                            } else if (AdStateChecks.isTopIconStyle() || AdStateChecks.isIconOnlyStyle()) {
                                // Top-icon and icon-only styles show the bronze crown and remove
                                // the number.
                                dataBinding.iv.setImageResource(R.drawable.ic_crown_bronze);
                                ImageView imageView40 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView40, "iv");
                                ViewVisibility.visible(imageView40);
                                TextView tvNo82 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo82, "tvNo");
                                ViewVisibility.gone(tvNo82);
                            } else if (AdStateChecks.isWhiteTitleStyle()) {
                                // White-title style removes the icon, shows the number in the rank
                                // 3 color, and sets the title white.
                                ImageView imageView41 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView41, "iv");
                                ViewVisibility.gone(imageView41);
                                TextView tvNo83 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo83, "tvNo");
                                ViewVisibility.visible(tvNo83);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FA9003", 0, 1, null));
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#FFFFFF", 0, 1,
                                        null));
                            } else if (AdStateChecks.isAlphaColorStyle()) {
                                // Alpha-color style shows an alpha-prefixed rank 3 number color.
                                TextView tvNo84 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo84, "tvNo");
                                ViewVisibility.visible(tvNo84);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#FFFA9003", 0, 1,
                                        null));
                            } else if (AdStateChecks.isScarletNumberStyle()) {
                                // Scarlet-number style removes the icon and uses the same red
                                // number tone as ranks 1 and 2.
                                ImageView imageView42 = dataBinding.iv;
                                Intrinsics.checkNotNullExpressionValue(imageView42, "iv");
                                ViewVisibility.gone(imageView42);
                                TextView tvNo85 = dataBinding.tvNo;
                                Intrinsics.checkNotNullExpressionValue(tvNo85, "tvNo");
                                ViewVisibility.visible(tvNo85);
                                dataBinding.tvNo.setTextColor(ColorUtils2.parseColor("#F61616", 0, 1,
                                        null));
                            } else {
                                // Fallback for rank 3: only the title color is set.
                                dataBinding.tvTitle.setTextColor(ColorUtils2.parseColor("#D28570", 0, 1,
                                        null));
                            }
                        }
                    }
                }
            }
            // The title text is set after all styling and on every bind with a binding, including
            // the plain style, so it always matches the current item whichever branch ran.
            dataBinding.tvTitle.setText(item.getMusicName());
        }
    }

    // Icons for ranks 4 to 10 (list positions 3 to 9).
    private final void setRankIcon(ImageView imageView, int i) {
        // Position 9 is handled outside the switch and shows the rank 10 drawable. The only caller
        // is the pink style in the lower-rank branch, so positions 0 to 2 never reach here.
        if (i != 9) {
            // Positions 3 to 8 map to ranks 4 to 9, for example position 5 shows ic_rank_6.
            switch (i) {
                case 3:
                    imageView.setImageResource(R.drawable.ic_rank_4);
                    return;
                case 4:
                    imageView.setImageResource(R.drawable.ic_rank_5);
                    return;
                case 5:
                    imageView.setImageResource(R.drawable.ic_rank_6);
                    return;
                case 6:
                    imageView.setImageResource(R.drawable.ic_rank_7);
                    return;
                case 7:
                    imageView.setImageResource(R.drawable.ic_rank_8);
                    return;
                case 8:
                    imageView.setImageResource(R.drawable.ic_rank_9);
                    return;
                // Any other position, such as 10 or above or -1, sets no image, so the icon keeps
                // the drawable it already had.
                default:
                    return;
            }
        } else {
            // Position 9 is the tenth row, so it gets the rank 10 drawable.
            imageView.setImageResource(R.drawable.ic_rank_10);
        }
    }
}
