/*
 * Binds ringtone entries into a BaseListAdAdapter in one of two shapes chosen by layoutType. The
 * value 1 selects alternate item and ad layouts, a span count of 2 and row and ad-offset counts of
 * 2. Any other value, including null, selects the default layouts, a span of 1 and counts of 3.
 * bindItem fills the title, the duration with a unit suffix, the singer and an optional text line,
 * then applies AdStateChecks flags that hide action views, enable a debounced click area or choose
 * how the cover loads. Clicks reach the listener given to setListener, with the position reduced
 * by one.
 */
package com.obsadex.ringelves.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.adapter.BaseListAdViewHolder;
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean;
import com.bumptech.glide.Glide;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewClickExt;

/**
 * 首页铃声列表适配器
 */
public final class XreeRingListAdapter extends BaseListAdAdapter<RingGetRingInfoDataBean> {
    /**
     * Only the value 1 selects the alternate shape. Null and every other value fall back to the
     * default shape.
     */
    private Integer layoutType;
    private XreeRingListAdapter.OnRingClickListener listener;

    /**
     * 铃声条目点击回调接口
     */
    public interface OnRingClickListener {
        void onRingClick(RingGetRingInfoDataBean item, int position);
    }

    /**
     * This constructor matches the Kotlin default-argument form. When bit 2 of mask is set,
     * layoutType counts as omitted and null is passed. For example, mask 2 gives null and mask 0
     * keeps the given value.
     */
    public XreeRingListAdapter(FragmentActivity activity, Integer layoutType, int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? null : layoutType);
    }

    public XreeRingListAdapter(FragmentActivity activity) {
        this(activity, null);
    }

    public XreeRingListAdapter(FragmentActivity activity, Integer layoutType) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.layoutType = layoutType;
    }


    @Override
    public int getSpanCount() {
        Integer var10000 = this.layoutType;
        // layoutType 1 gives a span of 2; anything else gives 1.
        return var10000 != null && var10000 == 1 ? 2 : 1;
    }

    @Override
    public int getRowCount() {
        Integer var10000 = this.layoutType;
        // layoutType 1 gives 2 rows; anything else gives 3. getAdOffset below follows the same
        // rule.
        return var10000 == null || var10000 != 1 ? 3 : 2;
    }

    @Override
    public int getAdOffset() {
        Integer var10000 = this.layoutType;
        return var10000 == null  || var10000!= 1 ? 3 : 2;
    }

    @Override
    public int getAdContainerId() {
        return R.id.rl;
    }

    @Override
    public int getItemLayoutRes() {
        Integer var10000 = this.layoutType;
        // The item layout and the ad layout in getAdLayoutRes switch on the same condition, so the
        // two always change together.
        return var10000 == null || var10000 != 1 ? R.layout.F4 : R.layout.y4;
    }

    @Override
    public int getAdLayoutRes() {
        Integer var10000 = this.layoutType;
        return var10000 == null || var10000 != 1 ? R.layout.L3 : R.layout.M3;
    }

    @Override
    public void bindItem(BaseListAdViewHolder holder, RingGetRingInfoDataBean data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // The title, duration and singer views are used without null checks, so both item layouts
        // must contain ids lk, gh and Oj. The aword view and the action views are optional.
        ImageView imageView = holder.itemView.findViewById(R.id.B3);
        ((TextView) holder.itemView.findViewById(R.id.lk)).setText(data.getTitle());
        TextView durationView = (TextView) holder.itemView.findViewById(R.id.gh);
        Integer type = this.layoutType;
        // 布局类型 1 或紧凑布局显示“秒”，其余显示“s”
        String unit;
        // The suffix is "s" only when layoutType is not 1 and the compact layout is off. For
        // example, a duration of 15 with a null layoutType and compact off shows "15s", while
        // layoutType 1 or compact mode shows "15秒".
        if ((type == null || type != 1) && !AdStateChecks.isCompactLayout()) {
            unit = "s";
        } else {
            unit = "秒";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(data.getDuration());
        durationView.setText(builder.append(unit).toString());
        ((TextView) holder.itemView.findViewById(R.id.Oj)).setText(data.getSinger());
        TextView awordView = (TextView) holder.itemView.findViewById(R.id.Tg);
        if (awordView != null) {
            awordView.setText(data.getAword());
        }

        // This branch only hides the views. Rows bound while the flag is off leave them as the
        // layout defines them.
        if (AdStateChecks.isHideActions()) {
            ImageView actionIcon = (ImageView) holder.itemView.findViewById(R.id.D5);
            if (actionIcon != null) {
                actionIcon.setVisibility(View.GONE);
            }

            TextView actionText = (TextView) holder.itemView.findViewById(R.id.Oi);
            if (actionText != null) {
                actionText.setVisibility(View.GONE);
            }
        }

        // The three branches exclude each other. In compact mode the click area is shown and wired
        // but the cover is not loaded here. Otherwise the cover loads through Glide, with or
        // without fallback drawables.
        if (AdStateChecks.isCompactLayout()) {
            View clickView = holder.itemView.findViewById(R.id.V5);
            if (clickView != null) {
                clickView.setVisibility(View.VISIBLE);
                // A new click action is created on each bind and captures this holder and item.
                // The listener is read when the click happens, not at bind time, so setListener
                // may be called after rows are bound.
                ViewClickExt.setDebouncedClick$default(clickView, 0L, new XreeRingListAdapter.RingItemClickAction(holder, data), 1, (Object) null);
            }
        } else if (AdStateChecks.isImageFallback()) {
            // 加载中及加载失败时显示默认图片
            Glide.with(imageView).load(data.getImgurl()).error(R.drawable.A3).placeholder(R.drawable.A3).centerCrop().into(imageView);
        } else {
            Glide.with(imageView).load(data.getImgurl()).centerCrop().into(imageView);
        }
    }

    public final void setListener(XreeRingListAdapter.OnRingClickListener var1) {
        // A null listener is rejected, so once set the listener can only be replaced, not cleared.
        Intrinsics.checkNotNullParameter(var1, "listener");
        this.listener = var1;
    }

    /**
     * This static accessor lets the inner click action read the private listener field.
     */
    public  static final XreeRingListAdapter.OnRingClickListener getListener(XreeRingListAdapter $this) {
        return $this.listener;
    }

    /**
     * Function1 handed to the debounced-click helper. invoke casts its argument to View, forwards
     * it to onClick and returns Unit.
     */
    private final class RingItemClickAction extends Lambda implements Function1 {
        final BaseListAdViewHolder holder;
        final RingGetRingInfoDataBean data;


        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            XreeRingListAdapter.OnRingClickListener listener = XreeRingListAdapter.getListener(XreeRingListAdapter.this);
            // When no listener has been set, the click is ignored.
            if (listener != null) {
                // The position passed on is the layout position minus one. A row at layout
                // position 4 reports 3.
                listener.onRingClick(this.data, this.holder.getLayoutPosition() - 1);
            }

        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }

        RingItemClickAction(BaseListAdViewHolder holder1, RingGetRingInfoDataBean data1) {
            super(1);
            this.holder = holder1;
            this.data = data1;
        }
    }
}
