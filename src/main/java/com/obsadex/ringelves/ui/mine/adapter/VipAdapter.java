/*
 * Binds VipComboModel items into list rows. Each bind fills the title, description, price and
 * original-price texts, shows or hides a header view and a recommend label, then colours the row
 * and its shape background. The colours depend on whether the row is the selected one and which
 * AdStateChecks flags are set. Two fields drive the result: selectedPosition, compared with the
 * holder's layout position, and isMember, which decides whether rows with period_type 2 shrink to
 * zero size under some flags. Both are read only inside convert, so after changing either the
 * caller must have the base adapter rebind the rows before the screen shows it.
 */
package com.obsadex.ringelves.ui.mine.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.shape.ShapeConstraintLayout;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemVipBinding;
import com.obsadex.ringelves.repository.bean.VipComboModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.DensityUtils;
import unnamed.ColorExt;
import unnamed.TextStyleUtils;
import unnamed.ViewVisibility;
import com.allen.library.helper.ShapeBuilder;
import unnamed.AdStateChecks;

/**
 * Uses the base adapter's data-binding holder, so convert works mostly through the generated
 * ItemVipBinding fields such as tvTitle, tvPrice and clContent, and uses id lookups only for views
 * reached by R.id. Rows are recycled, which is why most styled properties are written in both the
 * selected and the unselected branch.
 */
public final class VipAdapter extends BaseQuickAdapter<VipComboModel, BaseDataBindingHolder<ItemVipBinding>> {
    /**
     * Compared with holder.getLayoutPosition() to choose the selected styling. It starts at 0, so
     * the first row is styled as selected before any call to setSelectedPosition. A value that
     * matches no row's position leaves all rows with the unselected styling.
     */
    private int selectedPosition;
    /**
     * Read only by the size rule at the end of convert. While it is false, which is the default,
     * rows with period_type 2 collapse to zero size under the listed flags.
     */
    private boolean isMember;

    /**
     * Inflates R.layout.m5 for each row and passes no initial list, so items are supplied later
     * through the base adapter.
     */
    public VipAdapter() {
        super(R.layout.m5, null);
    }

    /**
     * Called by the base adapter each time a row is bound or rebound. The work runs in a fixed
     * order: texts and visibility first, then selection styling, then the size rule, which may
     * return early after collapsing the row. Because holders are reused, a property set in one
     * branch has to be set again in the branch for the opposite state, or the old value carries
     * over to another item.
     */
    @Override
    protected void convert(BaseDataBindingHolder<ItemVipBinding> holder, VipComboModel item) {
        // Kotlin's null checks throw at once if the base adapter passes null for the holder or the
        // item.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // If the holder has no binding, nothing is bound and the row keeps whatever it showed
        // before.
        ItemVipBinding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            TextView tvOriginalPrice = dataBinding.tvOriginalPrice;
            Intrinsics.checkNotNullExpressionValue(tvOriginalPrice, "tvOriginalPrice");
            // The shared text style helper runs on the original-price view on each bind, before
            // that view's text and colour are set further down.
            unnamed.TextStyleUtils.applyStyle(tvOriginalPrice);
            // The header view is hidden outright when any of these five flags is set. Otherwise it
            // is shown only on the row at layout position 0, so with three items only the first
            // one carries it.
            if (AdStateChecks.isStyle1() || AdStateChecks.isLimitedTime() || AdStateChecks.isStyle3() || AdStateChecks.isStyle4() || AdStateChecks.isStyle5()) {
                View headView = dataBinding.headView;
                Intrinsics.checkNotNullExpressionValue(headView, "headView");
                unnamed.ViewVisibility.hide(headView);
            } else if (holder.getLayoutPosition() == 0) {
                View headView2 = dataBinding.headView;
                Intrinsics.checkNotNullExpressionValue(headView2, "headView");
                unnamed.ViewVisibility.show(headView2);
            } else {
                View headView3 = dataBinding.headView;
                Intrinsics.checkNotNullExpressionValue(headView3, "headView");
                unnamed.ViewVisibility.hide(headView3);
            }
            // Under style 6 this block is skipped and the recommend label keeps the visibility it
            // already has. Otherwise the label follows is_recommend, parsed as an integer.
            if (!AdStateChecks.isStyle6()) {
                String recommend = item.is_recommend();
                Integer recommendValue;
                // toIntOrNull yields null for text that is not a plain integer, so null, "", "yes"
                // or " 1" all hide the label. "1" and "01" both parse to 1 and show it, while "2"
                // hides it.
                if (recommend != null && (recommendValue = StringsKt.toIntOrNull(recommend)) != null && recommendValue.intValue() == 1) {
                    TextView tvRecommend = dataBinding.tvRecommend;
                    Intrinsics.checkNotNullExpressionValue(tvRecommend, "tvRecommend");
                    unnamed.ViewVisibility.show(tvRecommend);
                } else {
                    TextView tvRecommend2 = dataBinding.tvRecommend;
                    Intrinsics.checkNotNullExpressionValue(tvRecommend2, "tvRecommend");
                    unnamed.ViewVisibility.hide(tvRecommend2);
                }
            }
            // Runs after the is_recommend check so these flags win: the label is hidden even for
            // an item whose is_recommend is "1". Style 24 is not in this list. For it the
            // selection branches below show or hide the label again, so its final state follows
            // selection rather than is_recommend.
            if (AdStateChecks.isStyle7() || AdStateChecks.isStyle8() || AdStateChecks.isStyle9() || AdStateChecks.isStyle10() || AdStateChecks.isLimitedTime() || AdStateChecks.isStyle11() || AdStateChecks.isStyle12() || AdStateChecks.isStyle4() || AdStateChecks.isStyle13() || AdStateChecks.isStyle5()) {
                TextView tvRecommend3 = dataBinding.tvRecommend;
                Intrinsics.checkNotNullExpressionValue(tvRecommend3, "tvRecommend");
                unnamed.ViewVisibility.hide(tvRecommend3);
            }
            // For these flags the price font size depends on the length of the raw price string,
            // not on the prefixed text set later. Under other flags the size from the layout, or
            // from an earlier bind, is kept.
            if (AdStateChecks.isStyle14() || AdStateChecks.isStyle15() || AdStateChecks.isStyle7() || AdStateChecks.isStyle16() || AdStateChecks.isStyle17() || AdStateChecks.isStyle18() || AdStateChecks.isStyle19() || AdStateChecks.isStyle4() || AdStateChecks.isStyle1()) {
                String price = item.getPrice();
                String valueOf2;
                if (price != null) {
                    valueOf2 = price;
                } else {
                    // A missing price counts as "0.00" here only for measuring; the text actually
                    // shown comes from the price block further down.
                    valueOf2 = "0.00";
                }
                // setTextSize(float) takes scaled pixels. Example: "128.00" has 6 characters and
                // gets 15, while "12.00" has 5 and gets 20. A null price also gets 20, through
                // "0.00".
                if (valueOf2.length() > 5) {
                    dataBinding.tvPrice.setTextSize(15.0f);
                } else {
                    dataBinding.tvPrice.setTextSize(20.0f);
                }
            }

            TextView textView4 = dataBinding.tvTitle;
            String title = item.getTitle();
            if (title == null) {
                title = "";
            }
            textView4.setText(title);
            TextView textView5 = dataBinding.tvDesc;
            String valueOf;
            // Under the limited-time flag a fixed label replaces the item's description on every
            // row. Otherwise desc is shown, and a null desc shows as empty text.
            if (AdStateChecks.isLimitedTime()) {
                valueOf = "限时优惠";
            } else {
                valueOf = item.getDesc();
                if (valueOf == null) {
                    valueOf = "";
                }
            }
            textView5.setText(valueOf);
            // The limited-time flag puts a currency sign directly before the price, style 5 adds
            // the sign and a space, and other flags show the raw price. For "9.90" that gives
            // "￥9.90", "￥ 9.90" and "9.90". Only the last branch replaces a null price with an
            // empty string.
            TextView textView6 = dataBinding.tvPrice;
            String price;
            if (AdStateChecks.isLimitedTime()) {
                price = "￥" + item.getPrice();
            } else if (AdStateChecks.isStyle5()) {
                price = "￥ " + item.getPrice();
            } else {
                price = item.getPrice();
                if (price == null) {
                    price = "";
                }
            }
            textView6.setText(price);
            // The original-price text comes from the first true check in this chain: style 23,
            // style 24, limited-time or style 3, style 22, style 5, then the default. With a fake
            // price of 30 these give "原价￥30", "原价：30", "原价：30元", "30", "￥ 30" and "￥30". If
            // several flags are true, only the earliest one in the chain counts.
            dataBinding.tvOriginalPrice.setText(AdStateChecks.isStyle23() ? "原价￥" + item.getFake_price() : AdStateChecks.isStyle24() ? "原价：" + item.getFake_price() : (AdStateChecks.isLimitedTime() || AdStateChecks.isStyle3()) ? "原价：" + item.getFake_price() + "元" : AdStateChecks.isStyle22() ? String.valueOf(item.getFake_price()) : AdStateChecks.isStyle5() ? "￥ " + item.getFake_price() : "￥" + item.getFake_price());
            // Selected and unselected items are styled differently for each app variant
            if (this.selectedPosition == holder.getLayoutPosition()) {
                // This shape pattern repeats throughout. Each ShapeBuilder call returns the
                // builder to chain on, every step is null-checked, and into() applies the result
                // only if the whole chain produced a builder. Text colours that follow a shape
                // block are set whether or not the shape was applied.
                if (AdStateChecks.isStyle25()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        // On a selected row, style 25 uses one value for the fill and for the
                        // label and price text, and a second value for the stroke. Unselected rows
                        // use that second value for both fill and stroke, and give the label and
                        // price another colour.
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FF34FFEF", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FF252429", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                    // This id is found with findViewById and null-checked, so a layout without it
                    // just skips the label colour.
                    TextView labelView = (TextView) dataBinding.getRoot().findViewById(R.id.fj);
                    if (labelView != null) {
                        labelView.setTextColor(Color.parseColor("#FF34FFEF"));
                    }
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#FF34FFEF"));
                } else if (AdStateChecks.isLimitedTime()) {
                    // In limited-time mode, view R.id.e7 is visible only on the selected row.
                    // The matching unselected branch sets it to gone.
                    View viewOrNull = holder.getViewOrNull(R.id.e7);
                    if (viewOrNull != null) {
                        viewOrNull.setVisibility(View.VISIBLE);
                    }
                    // Selected limited-time rows recolour the title, description, original price
                    // and price. The unselected branch sets all four to one shared value, so a
                    // reused row loses these colours. Neither limited-time branch touches
                    // clContent's shape.
                    dataBinding.tvTitle.setTextColor(ColorExt.colorOf("#FF1299", 0, 1, null));
                    dataBinding.tvDesc.setTextColor(ColorExt.colorOf("#FF1299", 0, 1, null));
                    dataBinding.tvOriginalPrice.setTextColor(ColorExt.colorOf("#201F1F", 0, 1, null));
                    dataBinding.tvPrice.setTextColor(ColorExt.colorOf("#FF009C", 0, 1, null));
                } else if (AdStateChecks.isStyle23()) {
                    // Style 23 gives the price the same colour in both branches; only clContent's
                    // fill and stroke change with selection.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FFFF6300", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#1AFF6300", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#FFFF6300"));
                } else if (AdStateChecks.isStyle3()) {
                    // Style 3 recolours the title, the price and the optional R.id.fj label in
                    // both states. Its unselected branch is checked first, ahead of the test that
                    // excludes style 11 and style 22.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#F3598F", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                    dataBinding.tvTitle.setTextColor(Color.parseColor("#FF3793"));
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#FF3793"));
                    TextView labelView = (TextView) dataBinding.getRoot().findViewById(R.id.fj);
                    if (labelView != null) {
                        labelView.setTextColor(Color.parseColor("#FF3793"));
                    }
                } else if (AdStateChecks.isStyle6()) {
                    // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException for anything else, so any colour string edited here
                    // must keep one of those forms.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#597CFF", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                    // Style 6 gives the price and the optional R.id.fj label the same colour, and
                    // its unselected branch again gives both one shared value.
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#EA2D2D"));
                    TextView labelView = (TextView) dataBinding.getRoot().findViewById(R.id.fj);
                    if (labelView != null) {
                        labelView.setTextColor(Color.parseColor("#EA2D2D"));
                    }
                } else if (AdStateChecks.isStyle14()) {
                    // Style 14 sets only the gradient end and middle colours, leaving the start
                    // colour as the builder already holds it. The unselected branch sets the same
                    // two stops to other values.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder gradientEndColor = shapeBuilder.gradientEndColor(ColorExt.colorOf("#FFEAD3", 0, 1, null));
                        if (gradientEndColor != null) {
                            ShapeBuilder gradientMidColor = gradientEndColor.gradientMidColor(ColorExt.colorOf("#F5D8B8", 0, 1, null));
                            if (gradientMidColor != null) {
                                gradientMidColor.into(dataBinding.clContent);
                            }
                        }
                    }
                    // The R.id.ej lookup is cast and used without a null check, so under style 14
                    // the row layout must contain a TextView with that id, or binding throws a
                    // NullPointerException.
                    dataBinding.tvTitle.setTextColor(Color.parseColor("#333333"));
                    ((TextView) holder.itemView.findViewById(R.id.ej)).setTextColor(Color.parseColor("#333333"));
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#333333"));
                    TextView textView = dataBinding.tvOriginalPrice;
                    textView.setTextColor(Color.parseColor("#A7A7AA"));
                    // setFlags replaces all paint flags
                    // with this one value instead of adding to them.
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    dataBinding.tvDesc.setTextColor(Color.parseColor("#666666"));
                } else if (AdStateChecks.isStyle15()) {
                    // Style 15 gives the R.id.ll view drawable n5 when selected and o5 when not.
                    // In both states clContent gets fully transparent stroke and fill colours with
                    // the same 2dp width value, so only the drawable changes with selection.
                    // holder.getView expects R.id.ll to exist.
                    holder.getView(R.id.ll).setBackgroundResource(R.drawable.n5);
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#00000000", 0, 1, null));
                        if (strokeColor != null) {
                            ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#00000000", 0, 1, null));
                            if (solidColor != null) {
                                ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(2));
                                if (strokeWidth != null) {
                                    strokeWidth.into(dataBinding.clContent);
                                }
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle7()) {
                    // Style 7 reaches R.id.fj through holder.getView, not findViewById, so here
                    // the view is required rather than optional. The price and that label get the
                    // same colour in both states; only clContent's stroke and fill colours differ.
                    dataBinding.tvPrice.setTextColor(ColorExt.colorOf("#FF253D", 0, 1, null));
                    ((TextView) holder.getView(R.id.fj)).setTextColor(ColorExt.colorOf("#FF253D", 0, 1, null));
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#FCF4E9", 0, 1, null));
                        if (strokeColor != null) {
                            ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#F3D5A3", 0, 1, null));
                            if (solidColor != null) {
                                ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(2));
                                if (strokeWidth != null) {
                                    strokeWidth.into(dataBinding.clContent);
                                }
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle16()) {
                    // Style 16 and style 9 use identical fill and stroke values in both their
                    // selected and unselected branches.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#E3BF78", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FCEFDD", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle17()) {
                    // Style 17 sets only the fill colour, so the stroke keeps whatever the builder
                    // already held. Its unselected branch does the same.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#00BF86", 0, 1, null));
                        if (solidColor != null) {
                            solidColor.into(dataBinding.clContent);
                        }
                    }
                } else if (AdStateChecks.isStyle18()) {
                    // Style 18 again sets only the gradient end and middle colours, leaving the
                    // start colour untouched in both states.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder gradientEndColor = shapeBuilder.gradientEndColor(ColorExt.colorOf("#0B578A", 0, 1, null));
                        if (gradientEndColor != null) {
                            ShapeBuilder gradientMidColor = gradientEndColor.gradientMidColor(ColorExt.colorOf("#002A53", 0, 1, null));
                            if (gradientMidColor != null) {
                                gradientMidColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle27()) {
                    // Style 27 sets the middle colour before the end colour. The unselected branch
                    // gives both stops the same value.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder gradientMidColor = shapeBuilder.gradientMidColor(ColorExt.colorOf("#FFBF63", 0, 1, null));
                        if (gradientMidColor != null) {
                            ShapeBuilder gradientEndColor = gradientMidColor.gradientEndColor(ColorExt.colorOf("#FFEAD3", 0, 1, null));
                            if (gradientEndColor != null) {
                                gradientEndColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle19()) {
                    // Style 19 uses the same stroke and fill values as the default selected branch
                    // but sets no stroke width.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#FCEFDD", 0, 1, null));
                        if (strokeColor != null) {
                            ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#E3BF78", 0, 1, null));
                            if (solidColor != null) {
                                solidColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle20()) {
                    // Style 20 has no case in the unselected chain, so its unselected rows get the
                    // default unselected styling.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FF1FFF", 0, 1, null));
                        if (solidColor != null) {
                            solidColor.into(dataBinding.clContent);
                        }
                    }
                } else if (AdStateChecks.isStyle21()) {
                    // Style 21 keeps the stroke colour and 2dp width in both states and changes
                    // only the fill.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#ffffff", 0, 1, null));
                        if (strokeColor != null) {
                            ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#E9D194", 0, 1, null));
                            if (solidColor != null) {
                                ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(2));
                                if (strokeWidth != null) {
                                    strokeWidth.into(dataBinding.clContent);
                                }
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle1()) {
                    // Style 1 is the only flag whose branches set all three gradient stops, plus a
                    // fill and a stroke width: 3dp when selected and 1dp when not. When
                    // unselected, the three stops are fully transparent.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder gradientStartColor = shapeBuilder.gradientStartColor(ColorExt.colorOf("#E7D3FF", 0, 1, null));
                        if (gradientStartColor != null) {
                            ShapeBuilder gradientMidColor = gradientStartColor.gradientMidColor(ColorExt.colorOf("#F0EFFC", 0, 1, null));
                            if (gradientMidColor != null) {
                                ShapeBuilder gradientEndColor = gradientMidColor.gradientEndColor(ColorExt.colorOf("#ADC3FF", 0, 1, null));
                                if (gradientEndColor != null) {
                                    ShapeBuilder solidColor = gradientEndColor.solidColor(ColorExt.colorOf("#9E87FB", 0, 1, null));
                                    if (solidColor != null) {
                                        ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(3));
                                        if (strokeWidth != null) {
                                            strokeWidth.into(dataBinding.clContent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The title, price and R.id.ej text are recoloured. As under style 14, the
                    // R.id.ej lookup is unchecked, so that view must exist.
                    dataBinding.tvTitle.setTextColor(Color.parseColor("#141217"));
                    ((TextView) holder.itemView.findViewById(R.id.ej)).setTextColor(Color.parseColor("#EA4051"));
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#EA4051"));
                } else if (AdStateChecks.isStyle26()) {
                    // Style 26 styles a ShapeConstraintLayout found by R.id.m instead of
                    // clContent, and the cast assumes the view is of that type. If the view is
                    // missing, no shape styling is applied for this style.
                    ShapeConstraintLayout layout = (ShapeConstraintLayout) dataBinding.getRoot().findViewById(R.id.m);
                    if (layout != null) {
                        ShapeBuilder shapeBuilder = layout.getShapeBuilder();
                        if (shapeBuilder != null) {
                            ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                            if (strokeColor != null) {
                                ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#FF782B", 0, 1, null));
                                if (solidColor != null) {
                                    ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(2));
                                    if (strokeWidth != null) {
                                        strokeWidth.into(layout);
                                    }
                                }
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle8()) {
                    // Style 8 sets the fill and then the stroke colour, with no stroke width, in
                    // both states.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FFC400", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#F8EECD", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle24()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        // When selected, style 24 takes its fill from the colour resource
                        // R.color.c, not from a hex string.
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorRes(R.color.c));
                        if (solidColor != null) {
                            solidColor.into(dataBinding.clContent);
                        }
                    }
                    // Style 24 shows the recommend label on the selected row and hides it on
                    // unselected rows, overriding the is_recommend check earlier. For example, an
                    // item whose is_recommend is "1" loses the label when it is not selected.
                    TextView tvRecommend4 = dataBinding.tvRecommend;
                    Intrinsics.checkNotNullExpressionValue(tvRecommend4, "tvRecommend");
                    unnamed.ViewVisibility.show(tvRecommend4);
                } else if (AdStateChecks.isStyle9()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#E3BF78", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FCEFDD", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle11()) {
                    // Style 11 has no case in the unselected chain. Its unselected rows take the
                    // final else branch, which gives fill and stroke one shared value.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FFB37C4F", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFEDD7B4", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle22()) {
                    // Style 22 is excluded from the unselected chain in the same way as style 11
                    // and shares its unselected fallback.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FFF3D5A3", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFFCF4E9", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle10()) {
                    // Style 10 recolours the title, the price and the optional R.id.fj label to
                    // one value before styling the shape. The unselected branch resets all three
                    // to another shared value.
                    dataBinding.tvTitle.setTextColor(Color.parseColor("#00CB8B"));
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#00CB8B"));
                    TextView labelView = (TextView) dataBinding.getRoot().findViewById(R.id.fj);
                    if (labelView != null) {
                        labelView.setTextColor(Color.parseColor("#00CB8B"));
                    }
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#333333", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle12()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#C7292A", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFF0F0", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle4()) {
                    // Style 4 changes no shape. It sets the selected state of R.id.I0, which
                    // updates that view's drawable state, and colours R.id.ri and the price. Both
                    // lookups use holder.getView, so these views must exist.
                    holder.getView(R.id.I0).setSelected(true);
                    ((TextView) holder.getView(R.id.ri)).setTextColor(ColorExt.colorOf("#6C2EFF", 0, 1, null));
                    dataBinding.tvPrice.setTextColor(ColorExt.colorOf("#6C2EFF", 0, 1, null));
                } else if (AdStateChecks.isStyle13()) {
                    // Style 13 gives fill and stroke the same value in both states, so fill and
                    // border share one colour.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#00E3B5", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#00E3B5", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle5()) {
                    // Style 5 recolours the title, price and original price along with the shape.
                    // The unselected branch resets all three texts to one shared value.
                    dataBinding.tvTitle.setTextColor(ColorExt.colorOf("#FF00D4E3", 0, 1, null));
                    dataBinding.tvPrice.setTextColor(ColorExt.colorOf("#FFE39000", 0, 1, null));
                    dataBinding.tvOriginalPrice.setTextColor(ColorExt.colorOf("#FF00D4E3", 0, 1, null));
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FF00D4E3", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FF003337", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else {
                    // This is the default selected look for flags with no case above: a 2dp stroke
                    // plus stroke and fill colours.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#FCEFDD", 0, 1, null));
                        if (strokeColor != null) {
                            ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#E3BF78", 0, 1, null));
                            if (solidColor != null) {
                                ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(2));
                                if (strokeWidth != null) {
                                    strokeWidth.into(dataBinding.clContent);
                                }
                            }
                        }
                    }
                }
            } else if (AdStateChecks.isStyle3()) {
                // Unselected style 3 gives fill and stroke one value and resets the title, price
                // and optional R.id.fj label to one shared colour.
                ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                if (shapeBuilder != null) {
                    ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                    if (solidColor != null) {
                        ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                        if (strokeColor != null) {
                            strokeColor.into(dataBinding.clContent);
                        }
                    }
                }
                dataBinding.tvTitle.setTextColor(Color.parseColor("#333333"));
                dataBinding.tvPrice.setTextColor(Color.parseColor("#333333"));
                TextView labelView = (TextView) dataBinding.getRoot().findViewById(R.id.fj);
                if (labelView != null) {
                    labelView.setTextColor(Color.parseColor("#333333"));
                }
            } else if (!AdStateChecks.isStyle11() && !AdStateChecks.isStyle22()) {
                // Unselected rows under style 11 or style 22 skip this chain and go to the final
                // else. For the other flags the first true check wins, ending in a default.
                if (AdStateChecks.isStyle25()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FF252429", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FF252429", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                    TextView labelView = (TextView) dataBinding.getRoot().findViewById(R.id.fj);
                    if (labelView != null) {
                        labelView.setTextColor(Color.parseColor("#FFFFFFFF"));
                    }
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#FFFFFFFF"));
                } else if (AdStateChecks.isLimitedTime()) {
                    View viewOrNull2 = holder.getViewOrNull(R.id.e7);
                    if (viewOrNull2 != null) {
                        viewOrNull2.setVisibility(View.GONE);
                    }
                    // All four texts get one shared colour on unselected limited-time rows,
                    // replacing the separate values set when the row was selected.
                    dataBinding.tvTitle.setTextColor(ColorExt.colorOf("#80ffffff", 0, 1, null));
                    dataBinding.tvDesc.setTextColor(ColorExt.colorOf("#80ffffff", 0, 1, null));
                    dataBinding.tvOriginalPrice.setTextColor(ColorExt.colorOf("#80ffffff", 0, 1, null));
                    dataBinding.tvPrice.setTextColor(ColorExt.colorOf("#80ffffff", 0, 1, null));
                } else if (AdStateChecks.isStyle23()) {
                    // Unselected style 23 uses one value for both fill and stroke, while the price
                    // colour matches the selected branch.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FFF4F4FA", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFF4F4FA", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#FFFF6300"));
                } else if (AdStateChecks.isStyle6()) {
                    // Unselected style 6 gives fill and stroke one value and resets the price and
                    // the optional label to another.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#F8F8F8", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#F8F8F8", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#000000"));
                    TextView labelView = (TextView) dataBinding.getRoot().findViewById(R.id.fj);
                    if (labelView != null) {
                        labelView.setTextColor(Color.parseColor("#000000"));
                    }
                } else if (AdStateChecks.isStyle14()) {
                    // Unselected style 14 mirrors its selected branch. It sets the same two
                    // gradient stops and the same five texts to other values, again using R.id.ej
                    // unchecked.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder gradientEndColor = shapeBuilder.gradientEndColor(ColorExt.colorOf("#63656E", 0, 1, null));
                        if (gradientEndColor != null) {
                            ShapeBuilder gradientMidColor = gradientEndColor.gradientMidColor(ColorExt.colorOf("#464858", 0, 1, null));
                            if (gradientMidColor != null) {
                                gradientMidColor.into(dataBinding.clContent);
                            }
                        }
                    }
                    dataBinding.tvTitle.setTextColor(Color.parseColor("#E5CA9C"));
                    ((TextView) holder.itemView.findViewById(R.id.ej)).setTextColor(Color.parseColor("#E5CA9C"));
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#E5CA9C"));
                    TextView textView2 = dataBinding.tvOriginalPrice;
                    textView2.setTextColor(Color.parseColor("#FFFFFF"));
                    // As in the selected branch, setFlags(STRIKE_THRU_TEXT_FLAG) leaves strikethrough as the only
                    // paint flag on the original price.
                    textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    dataBinding.tvDesc.setTextColor(Color.parseColor("#E5CA9C"));
                } else if (AdStateChecks.isStyle15()) {
                    // Unselected style 15 changes only the drawable; its shape block repeats the
                    // selected values exactly.
                    holder.getView(R.id.ll).setBackgroundResource(R.drawable.o5);
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#00000000", 0, 1, null));
                        if (strokeColor != null) {
                            ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#00000000", 0, 1, null));
                            if (solidColor != null) {
                                ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(2));
                                if (strokeWidth != null) {
                                    strokeWidth.into(dataBinding.clContent);
                                }
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle7()) {
                    // Unselected style 7 keeps the price and label colour from the selected branch
                    // and uses one value for both stroke and fill.
                    dataBinding.tvPrice.setTextColor(ColorExt.colorOf("#FF253D", 0, 1, null));
                    ((TextView) holder.getView(R.id.fj)).setTextColor(ColorExt.colorOf("#FF253D", 0, 1, null));
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                        if (strokeColor != null) {
                            ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                            if (solidColor != null) {
                                ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(2));
                                if (strokeWidth != null) {
                                    strokeWidth.into(dataBinding.clContent);
                                }
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle16()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#EBEBEB", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle17()) {
                    // Unselected style 17 sets only the fill, just as its selected branch leaves
                    // the stroke alone.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#EBEBEB", 0, 1, null));
                        if (solidColor != null) {
                            solidColor.into(dataBinding.clContent);
                        }
                    }
                } else if (AdStateChecks.isStyle18()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder gradientEndColor = shapeBuilder.gradientEndColor(ColorExt.colorOf("#314962", 0, 1, null));
                        if (gradientEndColor != null) {
                            ShapeBuilder gradientMidColor = gradientEndColor.gradientMidColor(ColorExt.colorOf("#162637", 0, 1, null));
                            if (gradientMidColor != null) {
                                gradientMidColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle27()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder gradientMidColor = shapeBuilder.gradientMidColor(ColorExt.colorOf("#F4EDE2", 0, 1, null));
                        if (gradientMidColor != null) {
                            ShapeBuilder gradientEndColor = gradientMidColor.gradientEndColor(ColorExt.colorOf("#F4EDE2", 0, 1, null));
                            if (gradientEndColor != null) {
                                gradientEndColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle19()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                        if (strokeColor != null) {
                            ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#EBEBEB", 0, 1, null));
                            if (solidColor != null) {
                                solidColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle1()) {
                    // Unselected style 1 sets all three gradient stops to fully transparent, uses
                    // a fill with partial alpha, and narrows the stroke width to 1dp.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder gradientStartColor = shapeBuilder.gradientStartColor(ColorExt.colorOf("#00000000", 0, 1, null));
                        if (gradientStartColor != null) {
                            ShapeBuilder gradientMidColor = gradientStartColor.gradientMidColor(ColorExt.colorOf("#00000000", 0, 1, null));
                            if (gradientMidColor != null) {
                                ShapeBuilder gradientEndColor = gradientMidColor.gradientEndColor(ColorExt.colorOf("#00000000", 0, 1, null));
                                if (gradientEndColor != null) {
                                    ShapeBuilder solidColor = gradientEndColor.solidColor(ColorExt.colorOf("#4DE5E5E5", 0, 1, null));
                                    if (solidColor != null) {
                                        ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(1));
                                        if (strokeWidth != null) {
                                            strokeWidth.into(dataBinding.clContent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The title, R.id.ej and price are reset here. R.id.ej is used unchecked, so
                    // it must exist in the layout under this flag.
                    dataBinding.tvTitle.setTextColor(Color.parseColor("#E4E2E6"));
                    ((TextView) holder.itemView.findViewById(R.id.ej)).setTextColor(Color.parseColor("#FFFFFF"));
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (AdStateChecks.isStyle21()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#ffffff", 0, 1, null));
                        if (strokeColor != null) {
                            ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#ffffff", 0, 1, null));
                            if (solidColor != null) {
                                ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(2));
                                if (strokeWidth != null) {
                                    strokeWidth.into(dataBinding.clContent);
                                }
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle26()) {
                    // Unselected style 26 restyles the same R.id.m view, with stroke and fill both
                    // set to one value, and is skipped if the view is missing.
                    ShapeConstraintLayout layout2 = (ShapeConstraintLayout) dataBinding.getRoot().findViewById(R.id.m);
                    if (layout2 != null) {
                        ShapeBuilder shapeBuilder = layout2.getShapeBuilder();
                        if (shapeBuilder != null) {
                            ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                            if (strokeColor != null) {
                                ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                                if (solidColor != null) {
                                    ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(2));
                                    if (strokeWidth != null) {
                                        strokeWidth.into(layout2);
                                    }
                                }
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle8()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#BFBFBF", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle24()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        // solidColor(0) is a fully transparent fill, since 0 as an ARGB int has
                        // zero alpha. It is the counterpart of the colour resource used on the
                        // selected row.
                        ShapeBuilder solidColor = shapeBuilder.solidColor(0);
                        if (solidColor != null) {
                            solidColor.into(dataBinding.clContent);
                        }
                    }
                    TextView tvRecommend5 = dataBinding.tvRecommend;
                    Intrinsics.checkNotNullExpressionValue(tvRecommend5, "tvRecommend");
                    unnamed.ViewVisibility.hide(tvRecommend5);
                } else if (AdStateChecks.isStyle9()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#EBEBEB", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle10()) {
                    dataBinding.tvTitle.setTextColor(Color.parseColor("#333333"));
                    dataBinding.tvPrice.setTextColor(Color.parseColor("#333333"));
                    TextView labelView = (TextView) dataBinding.getRoot().findViewById(R.id.fj);
                    if (labelView != null) {
                        labelView.setTextColor(Color.parseColor("#333333"));
                    }
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle12()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle4()) {
                    // Setting R.id.I0 back to unselected matters on reused holders that last
                    // showed the selected row.
                    holder.getView(R.id.I0).setSelected(false);
                    ((TextView) holder.getView(R.id.ri)).setTextColor(ColorExt.colorOf("#D83052", 0, 1, null));
                    dataBinding.tvPrice.setTextColor(ColorExt.colorOf("#D83052", 0, 1, null));
                } else if (AdStateChecks.isStyle13()) {
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#2A2A2A", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#2A2A2A", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else if (AdStateChecks.isStyle5()) {
                    dataBinding.tvTitle.setTextColor(ColorExt.colorOf("#FFFFFFFF", 0, 1, null));
                    dataBinding.tvPrice.setTextColor(ColorExt.colorOf("#FFFFFFFF", 0, 1, null));
                    dataBinding.tvOriginalPrice.setTextColor(ColorExt.colorOf("#FFFFFFFF", 0, 1, null));
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FF585858", 0, 1, null));
                        if (solidColor != null) {
                            ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FF272727", 0, 1, null));
                            if (strokeColor != null) {
                                strokeColor.into(dataBinding.clContent);
                            }
                        }
                    }
                } else {
                    // This is the default unselected look, used when no flag above matched: a 2dp
                    // stroke plus stroke and fill colours.
                    ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                    if (shapeBuilder != null) {
                        ShapeBuilder strokeColor = shapeBuilder.strokeColor(ColorExt.colorOf("#FFFFFF", 0, 1, null));
                        if (strokeColor != null) {
                            ShapeBuilder solidColor = strokeColor.solidColor(ColorExt.colorOf("#EBEBEB", 0, 1, null));
                            if (solidColor != null) {
                                ShapeBuilder strokeWidth = solidColor.strokeWidth(DensityUtils.dpToPx(2));
                                if (strokeWidth != null) {
                                    strokeWidth.into(dataBinding.clContent);
                                }
                            }
                        }
                    }
                }
            } else {
                // Only unselected rows under style 11 or style 22 reach this branch. Fill and
                // stroke both get one value, and the stroke width is not changed.
                ShapeBuilder shapeBuilder = dataBinding.clContent.getShapeBuilder();
                if (shapeBuilder != null) {
                    ShapeBuilder solidColor = shapeBuilder.solidColor(ColorExt.colorOf("#FFFFFFFF", 0, 1, null));
                    if (solidColor != null) {
                        ShapeBuilder strokeColor = solidColor.strokeColor(ColorExt.colorOf("#FFFFFFFF", 0, 1, null));
                        if (strokeColor != null) {
                            strokeColor.into(dataBinding.clContent);
                        }
                    }
                }
            }
            // Items with period type 2 are collapsed unless isMember is set
            if (AdStateChecks.isStyle8() || AdStateChecks.isStyle24() || AdStateChecks.isStyle9() || AdStateChecks.isStyle11() || AdStateChecks.isStyle22() || AdStateChecks.isStyle12() || AdStateChecks.isStyle13() || AdStateChecks.isStyle5()) {
                // For these flags, a non-member row whose period_type is 2 gets width and height
                // 0, and binding stops there. Any other row gets WRAP_CONTENT (-2) on both sides.
                // Setting WRAP_CONTENT again matters because a reused holder may still carry the
                // 0x0 size of a collapsed item.
                ViewGroup.LayoutParams layoutParams = dataBinding.getRoot().getLayoutParams();
                if (!this.isMember) {
                    Integer period_type = item.getPeriod_type();
                    // A null period_type, or any value other than 2, keeps the row at full size.
                    // For example, period_type 1 with isMember false stays visible.
                    if (period_type != null && period_type.intValue() == 2) {
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                        dataBinding.getRoot().setLayoutParams(layoutParams);
                        // The early return skips the WRAP_CONTENT reset below. It is also the last
                        // work in convert, so nothing else is skipped.
                        return;
                    }
                }
                layoutParams.height = -2;
                layoutParams.width = -2;
                dataBinding.getRoot().setLayoutParams(layoutParams);
            } else if (AdStateChecks.isStyle10()) {
                // Style 10 uses the same collapse rule but restores width to MATCH_PARENT (-1) and
                // height to WRAP_CONTENT, so visible rows span the list's width. Under flags in
                // neither list, the row's layout params are not touched.
                ViewGroup.LayoutParams layoutParams2 = dataBinding.getRoot().getLayoutParams();
                if (!this.isMember) {
                    Integer period_type = item.getPeriod_type();
                    if (period_type != null && period_type.intValue() == 2) {
                        layoutParams2.height = 0;
                        layoutParams2.width = 0;
                        dataBinding.getRoot().setLayoutParams(layoutParams2);
                        return;
                    }
                }
                layoutParams2.height = -2;
                layoutParams2.width = -1;
                dataBinding.getRoot().setLayoutParams(layoutParams2);
            }
        }
    }

    /**
     * Returns the index last stored, which is not read back from any view.
     */
    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Only stores the index. Rows already on screen keep their styling until the base adapter
     * rebinds them, for instance the old and the new selected positions.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Only stores the flag, so rows already collapsed or resized by the size rule change only when
     * they are rebound. There is no getter, so the value shows only in how rows bind.
     */
    public final void setMember(boolean isMember) {
        this.isMember = isMember;
    }
}
