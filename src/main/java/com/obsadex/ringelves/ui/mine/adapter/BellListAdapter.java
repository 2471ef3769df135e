/*
 * Binds RingBillBean rows into list item views for a BaseQuickAdapter. convert first picks a
 * branch by the item's type (CREATE, FAVORITE, LOCAL or any other), then within it a chain of
 * AdStateChecks style flags where the first true flag wins, so the order of checks decides the
 * outcome when several hold. Holders are recycled, so some branches undo what others set, such as
 * the J8, uh and B3 views and the t5 view being hidden for one kind of row and shown for another.
 * Clicks on t5 of ordinary rows go to the single OnItemClickListener set through
 * setItemClickListener.
 */
package com.obsadex.ringelves.ui.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemBellListBinding;
import com.obsadex.ringelves.repository.bean.RingBillBean;
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UserStore;
import unnamed.ViewVisibility;

public final class BellListAdapter extends BaseQuickAdapter<RingBillBean, BaseDataBindingHolder<ItemBellListBinding>> {
    /**
     * This is the single receiver for row clicks. It is null until setItemClickListener runs, and
     * clicks before that are dropped.
     */
    private OnItemClickListener listener;

    /**
     * The callback gets both the row's bean and the view that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(RingBillBean ringBillBean, View view);
    }

    public BellListAdapter() {
        super(R.layout.I3, null);
    }

    /**
     * Replaces any earlier listener. A null argument throws, so the listener cannot be cleared
     * through this method.
     */
    public final void setItemClickListener(OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "listener");
        this.listener = onItemClickListener;
    }

    /**
     * Forwards a tap to the listener when one is set. The view must be non-null or checkNotNull
     * throws, and the item is the one captured when the row was last bound.
     */
    private static final void onItemButtonClick(BellListAdapter adapter, RingBillBean item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        OnItemClickListener onItemClickListener = adapter.listener;
        if (onItemClickListener != null) {
            Intrinsics.checkNotNull(view);
            onItemClickListener.onItemClick(item, view);
        }
    }

    /**
     * Behaves the same as onItemButtonClick but is attached under the action-button style instead
     * of the disc-button style.
     */
    private static final void onItemActionClick(BellListAdapter adapter, RingBillBean item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(item, "$item");
        OnItemClickListener onItemClickListener = adapter.listener;
        if (onItemClickListener != null) {
            Intrinsics.checkNotNull(view);
            onItemClickListener.onItemClick(item, view);
        }
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemBellListBinding> baseDataBindingHolder, RingBillBean item) {
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemBellListBinding itemBellListBinding = baseDataBindingHolder.getDataBinding();
        // getDataBinding can return null, and in that case the row is left unbound.
        if (itemBellListBinding != null) {
            // This runs before the type branches, so the disc is made visible unless both the
            // accent-title and disc-button styles hold. Later branches may still hide it or set
            // its image.
            if (!AdStateChecks.isAccentTitleStyle() || !AdStateChecks.isDiscButtonStyle()) {
                ImageFilterView imageFilterView = itemBellListBinding.ivDisc;
                Intrinsics.checkNotNullExpressionValue(imageFilterView, "ivDisc");
                ViewVisibility.visible(imageFilterView);
            }
            new StringBuilder().append("convert: ").append(item);
            // For CREATE rows, each style sets its own label, bottom text and disc image. Only the
            // first matching style in this chain is applied.
            if (item.getType() == RingBillTypeEnum.CREATE) {
                // Under this style the disc is made INVISIBLE below. When the holder is next bound
                // to another row, the visibility step at the top of convert makes it visible again
                // unless both accent-title and disc-button styles hold.
                if (AdStateChecks.isLoginHintStyle()) {
                    itemBellListBinding.durationText.setText("登录后");
                    itemBellListBinding.tvBottomText.setText("创建铃单");
                    // INVISIBLE, not GONE, so the disc keeps its layout space.
                    itemBellListBinding.ivDisc.setVisibility(View.INVISIBLE);
                } else if (AdStateChecks.isLoginCountStyle()) {
                    itemBellListBinding.durationText.setText("创建新铃单");
                    itemBellListBinding.ivDisc.setVisibility(View.INVISIBLE);
                    // Bound users see "0首" in the bottom text and others see "请登录".
                    if (UserStore.INSTANCE.isBound()) {
                        itemBellListBinding.tvBottomText.setText("0首");
                    } else {
                        itemBellListBinding.tvBottomText.setText("请登录");
                    }
                } else if (AdStateChecks.isMarkerViewStyle()) {
                    // J8 is hidden for the CREATE row and shown again for ordinary rows in the
                    // marker-view branch further down, which undoes this on a recycled holder.
                    ViewDataBinding viewDataBinding = baseDataBindingHolder.getDataBinding();
                    View root = viewDataBinding == null ? null : viewDataBinding.getRoot();
                    View findViewById = root == null ? null : root.findViewById(R.id.J8);
                    if (findViewById != null) {
                        // The view is looked up by id because it is not a
                        // binding field, and it may be absent.
                        findViewById.setVisibility(View.GONE);
                    }
                } else if (AdStateChecks.isAccentTitleStyle()) {
                    itemBellListBinding.durationText.setText("创建铃单");
                    // This accent color stays on a recycled holder until ordinary rows under the
                    // same style set the label back to black.
                    itemBellListBinding.durationText.setTextColor(Color.parseColor("#597CFF"));
                    AppCompatTextView appCompatTextView = itemBellListBinding.tvBottomText;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvBottomText");
                    ViewVisibility.gone(appCompatTextView);
                    itemBellListBinding.ivDisc.setImageResource(R.drawable.B3);
                } else if (AdStateChecks.isHeadImageStyle() || AdStateChecks.isCreateIconStyle() || AdStateChecks.isHeadOnlyStyle() || AdStateChecks.isDiscImageStyle() || AdStateChecks.isDiscImageAltStyle() || AdStateChecks.isDiscIconStyle()) {
                    // Six styles share one result: a fixed label, the bottom text gone, and disc
                    // image B3.
                    itemBellListBinding.durationText.setText("新建铃单");
                    AppCompatTextView appCompatTextView2 = itemBellListBinding.tvBottomText;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvBottomText");
                    ViewVisibility.gone(appCompatTextView2);
                    itemBellListBinding.ivDisc.setImageResource(R.drawable.B3);
                } else if (AdStateChecks.isLoginCreateStyle() || AdStateChecks.isLoginCreateAltStyle() || AdStateChecks.isLoginCreateIconStyle()) {
                    itemBellListBinding.durationText.setText("创建铃单");
                    // The bottom text is shown only to unbound users, as a login hint; bound users
                    // get no bottom text.
                    if (UserStore.INSTANCE.isBound()) {
                        AppCompatTextView bottomText = itemBellListBinding.tvBottomText;
                        Intrinsics.checkNotNullExpressionValue(bottomText, "tvBottomText");
                        ViewVisibility.gone(bottomText);
                    } else {
                        AppCompatTextView bottomText = itemBellListBinding.tvBottomText;
                        Intrinsics.checkNotNullExpressionValue(bottomText, "tvBottomText");
                        ViewVisibility.visible(bottomText);
                        itemBellListBinding.tvBottomText.setText("登录后可创建铃单");
                    }
                    itemBellListBinding.ivDisc.setImageResource(R.drawable.B3);
                } else {
                    // This block is reached only when none of the earlier CREATE styles hold, and
                    // the same first-match order continues inside it.
                    if (AdStateChecks.isRedAccentStyle()) {
                        ImageFilterView imageFilterView2 = itemBellListBinding.ivDisc;
                        Intrinsics.checkNotNullExpressionValue(imageFilterView2, "ivDisc");
                        ViewVisibility.visible(imageFilterView2);
                        itemBellListBinding.durationText.setText("新建铃单");
                        // Ordinary rows under this style reset the label color to dark gray, which
                        // undoes this red on a recycled holder.
                        itemBellListBinding.durationText.setTextColor(Color.parseColor("#FE3A3B"));
                        AppCompatTextView appCompatTextView3 = itemBellListBinding.tvBottomText;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "tvBottomText");
                        ViewVisibility.gone(appCompatTextView3);
                        itemBellListBinding.ivDisc.setImageResource(R.drawable.B3);
                    } else if (AdStateChecks.isLocalCountStyle()) {
                        // No disc image is set here, so the disc keeps whatever the layout or the
                        // last bind left in it.
                        itemBellListBinding.durationText.setText("新建铃单");
                        AppCompatTextView appCompatTextView4 = itemBellListBinding.tvBottomText;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView4, "tvBottomText");
                        ViewVisibility.gone(appCompatTextView4);
                    } else if (AdStateChecks.isSongListStyle()) {
                        itemBellListBinding.durationText.setText("创建歌单");
                        AppCompatTextView appCompatTextView5 = itemBellListBinding.tvBottomText;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView5, "tvBottomText");
                        ViewVisibility.gone(appCompatTextView5);
                        itemBellListBinding.ivDisc.setImageResource(R.drawable.B3);
                    } else if (AdStateChecks.isBadgeViewStyle()) {
                        // Badge B3 is shown on the CREATE row and hidden again for ordinary rows
                        // under the same style.
                        View findViewById2 = baseDataBindingHolder.getViewOrNull(R.id.B3);
                        if (findViewById2 != null) {
                            // getViewOrNull gives null when the id is
                            // not in this layout, which the check handles.
                            findViewById2.setVisibility(View.VISIBLE);
                        }
                        itemBellListBinding.durationText.setText("新建歌单");
                        itemBellListBinding.tvBottomText.setVisibility(View.GONE);
                    } else {
                        // In the default CREATE case, the overlay style changes only the label
                        // wording and whether the uh view shows.
                        itemBellListBinding.durationText.setText(AdStateChecks.isOverlayViewStyle() ? "新建铃单" : "创建铃单");
                        itemBellListBinding.tvBottomText.setText("登录后可创建");
                        // Loads drawable D3 into the disc through Glide, with I2 shown while it
                        // loads.
                        Glide.with(itemBellListBinding.ivDisc).load(Integer.valueOf(R.drawable.D3)).placeholder(R.drawable.I2).into(itemBellListBinding.ivDisc);
                        AppCompatTextView appCompatTextView6 = itemBellListBinding.tvBottomText;
                        Intrinsics.checkNotNullExpressionValue(appCompatTextView6, "tvBottomText");
                        ViewVisibility.gone(appCompatTextView6);
                        // Under the overlay style, uh is hidden for bound users and shown for
                        // others. checkNotNullExpressionValue throws if the layout has no uh view.
                        if (UserStore.INSTANCE.isBound()) {
                            if (AdStateChecks.isOverlayViewStyle()) {
                                View findViewById3 = itemBellListBinding.getRoot().findViewById(R.id.uh);
                                Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                                ViewVisibility.gone(findViewById3);
                            }
                        } else if (AdStateChecks.isOverlayViewStyle()) {
                            View findViewById4 = itemBellListBinding.getRoot().findViewById(R.id.uh);
                            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                            ViewVisibility.visible(findViewById4);
                        }
                    }
                }
            } else if (item.getType() == RingBillTypeEnum.FAVORITE) {
                // FAVORITE rows change only under the action-button style. Under any other style
                // the row keeps what the top step, the layout or an earlier bind left.
                if (AdStateChecks.isActionButtonStyle()) {
                    // t5 is hidden here and made visible again for ordinary rows under the same
                    // style.
                    baseDataBindingHolder.setGone(R.id.t5, true);
                    baseDataBindingHolder.setImageResource(R.id.D3, R.drawable.R1);
                    itemBellListBinding.durationText.setText(item.getTitle());
                    TextView textView = itemBellListBinding.tvBottomText;
                    // The count is wrapped as 共…首, and a null count shows as 0: count "12" gives
                    // "共12首", null gives "共0首".
                    StringBuilder countText = new StringBuilder().append("共");
                    String count = item.getCount();
                    textView.setText(countText.append(count == null ? "0" : count).append("首").toString());
                }
            } else if (item.getType() == RingBillTypeEnum.LOCAL) {
                if (AdStateChecks.isActionButtonStyle()) {
                    baseDataBindingHolder.setGone(R.id.t5, true);
                    baseDataBindingHolder.setImageResource(R.id.D3, R.drawable.Q1);
                    itemBellListBinding.durationText.setText(item.getTitle());
                    TextView textView2 = itemBellListBinding.tvBottomText;
                    StringBuilder countText = new StringBuilder().append("共");
                    String count2 = item.getCount();
                    textView2.setText(countText.append(count2 == null ? "0" : count2).append("首").toString());
                } else if (AdStateChecks.isLocalCountStyle()) {
                    itemBellListBinding.durationText.setText(item.getTitle());
                    TextView textView3 = itemBellListBinding.tvBottomText;
                    StringBuilder countText = new StringBuilder();
                    String count3 = item.getCount();
                    // This style drops the 共 prefix, so count "7" becomes "7首".
                    textView3.setText(countText.append(count3 == null ? "0" : count3).append("首").toString());
                    baseDataBindingHolder.setImageResource(R.id.D3, R.drawable.Q1);
                }
            } else {
                // For ordinary rows, the bottom text is made visible first, because CREATE
                // branches hide it and this holder may have shown a CREATE row before.
                AppCompatTextView appCompatTextView7 = itemBellListBinding.tvBottomText;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView7, "tvBottomText");
                ViewVisibility.visible(appCompatTextView7);
                // This first chain only resets views, colors or images. The title, count and head
                // image are set after it by separate checks.
                if (AdStateChecks.isMarkerViewStyle()) {
                    ViewDataBinding viewDataBinding2 = baseDataBindingHolder.getDataBinding();
                    View root2 = viewDataBinding2 == null ? null : viewDataBinding2.getRoot();
                    View findViewById5 = root2 == null ? null : root2.findViewById(R.id.J8);
                    if (findViewById5 != null) {
                        findViewById5.setVisibility(View.VISIBLE);
                    }
                } else if (AdStateChecks.isLoginCountStyle()) {
                    // Undoes the INVISIBLE disc that a CREATE row gets under this style.
                    itemBellListBinding.ivDisc.setVisibility(View.VISIBLE);
                } else if (AdStateChecks.isOverlayViewStyle()) {
                    View findViewById6 = itemBellListBinding.getRoot().findViewById(R.id.uh);
                    Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
                    ViewVisibility.gone(findViewById6);
                } else if (AdStateChecks.isAccentTitleStyle()) {
                    itemBellListBinding.durationText.setTextColor(Color.parseColor("#000000"));
                    itemBellListBinding.ivDisc.setImageResource(R.drawable.A3);
                } else if (AdStateChecks.isDiscImageStyle() || AdStateChecks.isDiscImageAltStyle() || AdStateChecks.isDiscIconStyle()) {
                    itemBellListBinding.ivDisc.setImageResource(R.drawable.A3);
                }
                // A null title becomes an empty string, which then gets no separator.
                String str = item.getTitle();
                if (str == null) {
                    str = "";
                }
                String title2 = str;
                // Under the login-hint style a non-empty title gets a separator, so "Rock" becomes
                // "Rock | ", while an empty title stays empty.
                if (!TextUtils.isEmpty(title2) && AdStateChecks.isLoginHintStyle()) {
                    title2 = title2 + " | ";
                }
                itemBellListBinding.durationText.setText(title2);
                // These three styles show the count with the 共 prefix; all others use the bare
                // form, such as "5首".
                if (AdStateChecks.isMarkerViewStyle() || AdStateChecks.isActionButtonStyle() || AdStateChecks.isBadgeViewStyle()) {
                    TextView textView4 = itemBellListBinding.tvBottomText;
                    StringBuilder countText = new StringBuilder().append("共");
                    String count4 = item.getCount();
                    textView4.setText(countText.append(count4 == null ? "0" : count4).append("首").toString());
                } else {
                    TextView textView5 = itemBellListBinding.tvBottomText;
                    StringBuilder countText = new StringBuilder();
                    String count5 = item.getCount();
                    textView5.setText(countText.append(count5 == null ? "0" : count5).append("首").toString());
                }
                // This is a separate head-image chain, again first match wins. A style handled in
                // the earlier chain, such as accent title, can fall to the final default here,
                // whose Glide load replaces the A3 image set above.
                if (AdStateChecks.isHeadImageStyle() || AdStateChecks.isLoginCreateStyle() || AdStateChecks.isMarkerViewStyle() || AdStateChecks.isLoginCreateAltStyle() || AdStateChecks.isDiscImageStyle() || AdStateChecks.isDiscImageAltStyle()) {
                    Object headUrl = item.getHeadUrl();
                    // A null headUrl loads drawable A3 instead, and A3 also serves as the
                    // placeholder and the error image.
                    RequestBuilder load = Glide.with(itemBellListBinding.ivDisc).load(headUrl == null ? Integer.valueOf(R.drawable.A3) : headUrl);
                    ((RequestBuilder) ((RequestBuilder) load.error(R.drawable.A3)).placeholder(R.drawable.A3)).into(itemBellListBinding.ivDisc);
                } else if (AdStateChecks.isHeadOnlyStyle()) {
                    // This performs the same head load, but the bottom text is hidden first, so
                    // the count just set is not shown.
                    AppCompatTextView appCompatTextView8 = itemBellListBinding.tvBottomText;
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView8, "tvBottomText");
                    ViewVisibility.gone(appCompatTextView8);
                    Object headUrl = item.getHeadUrl();
                    RequestBuilder requestBuilder = Glide.with(itemBellListBinding.ivDisc).load(headUrl == null ? Integer.valueOf(R.drawable.A3) : headUrl);
                    ((RequestBuilder) ((RequestBuilder) requestBuilder.error(R.drawable.A3)).placeholder(R.drawable.A3)).into(itemBellListBinding.ivDisc);
                } else if (AdStateChecks.isDiscButtonStyle()) {
                    // The disc is hidden, and t5 gets a new listener on every bind, so a recycled
                    // holder's button reports the item it now shows.
                    ImageFilterView imageFilterView3 = itemBellListBinding.ivDisc;
                    Intrinsics.checkNotNullExpressionValue(imageFilterView3, "ivDisc");
                    ViewVisibility.gone(imageFilterView3);
                    // t5 is looked up by id and may be absent, in which case no listener is set.
                    View findViewById8 = itemBellListBinding.getRoot().findViewById(R.id.t5);
                    if (findViewById8 != null) {
                        findViewById8.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                BellListAdapter.onItemButtonClick(BellListAdapter.this, item, view);
                            }
                        });
                    }
                } else if (AdStateChecks.isRedAccentStyle()) {
                    // Makes the disc visible with image A3 and resets the label color after the
                    // red CREATE label.
                    ImageFilterView imageFilterView4 = itemBellListBinding.ivDisc;
                    Intrinsics.checkNotNullExpressionValue(imageFilterView4, "ivDisc");
                    ViewVisibility.visible(imageFilterView4);
                    itemBellListBinding.durationText.setTextColor(Color.parseColor("#252525"));
                    itemBellListBinding.ivDisc.setImageResource(R.drawable.A3);
                } else if (AdStateChecks.isBadgeViewStyle()) {
                    // Hides the badge that the CREATE row shows. This load sets an error image but
                    // no placeholder.
                    View findViewById9 = baseDataBindingHolder.getViewOrNull(R.id.B3);
                    if (findViewById9 != null) {
                        findViewById9.setVisibility(View.GONE);
                    }
                    Object headUrl = item.getHeadUrl();
                    RequestBuilder load2 = Glide.with(itemBellListBinding.ivDisc).load(headUrl == null ? Integer.valueOf(R.drawable.A3) : headUrl);
                    ((RequestBuilder) load2.error(R.drawable.A3)).into(itemBellListBinding.ivDisc);
                } else if (AdStateChecks.isActionButtonStyle()) {
                    // Makes t5 visible again, since FAVORITE and LOCAL rows under this style hide
                    // it.
                    baseDataBindingHolder.setGone(R.id.t5, false);
                    Object headUrl = item.getHeadUrl();
                    // Here I2 stands in for a null headUrl and also serves as the placeholder and
                    // error image.
                    RequestBuilder requestBuilder2 = Glide.with(itemBellListBinding.ivDisc).load(headUrl == null ? Integer.valueOf(R.drawable.I2) : headUrl);
                    ((RequestBuilder) ((RequestBuilder) requestBuilder2.error(R.drawable.I2)).placeholder(R.drawable.I2)).into(itemBellListBinding.ivDisc);
                    // As in the disc-button branch, the listener is replaced on each bind, so taps
                    // report the current item.
                    View findViewById11 = itemBellListBinding.getRoot().findViewById(R.id.t5);
                    if (findViewById11 != null) {
                        findViewById11.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                BellListAdapter.onItemActionClick(BellListAdapter.this, item, view);
                            }
                        });
                    }
                } else if (AdStateChecks.isLoginCreateIconStyle() || AdStateChecks.isDiscIconStyle() || AdStateChecks.isSongListStyle()) {
                    // These styles ignore headUrl and always show the fixed image A3.
                    itemBellListBinding.ivDisc.setImageResource(R.drawable.A3);
                } else if (AdStateChecks.isLocalCountStyle()) {
                    // Q1 replaces a null headUrl, matching the image LOCAL rows get under this
                    // style.
                    Object headUrl = item.getHeadUrl();
                    RequestBuilder requestBuilder3 = Glide.with(itemBellListBinding.ivDisc).load(headUrl == null ? Integer.valueOf(R.drawable.Q1) : headUrl);
                    ((RequestBuilder) ((RequestBuilder) requestBuilder3.error(R.drawable.Q1)).placeholder(R.drawable.Q1)).into(itemBellListBinding.ivDisc);
                } else {
                    // The default branch loads the head image, with I2 used for a null URL, as the
                    // placeholder and as the error image.
                    Object headUrl = item.getHeadUrl();
                    RequestBuilder load3 = Glide.with(itemBellListBinding.ivDisc).load(headUrl == null ? Integer.valueOf(R.drawable.I2) : headUrl);
                    ((RequestBuilder) ((RequestBuilder) load3.error(R.drawable.I2)).placeholder(R.drawable.I2)).into(itemBellListBinding.ivDisc);
                }
            }
        }
    }
}
