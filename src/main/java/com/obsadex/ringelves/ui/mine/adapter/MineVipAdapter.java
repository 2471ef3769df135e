/*
 * Binds VipTypeBean items to rows of layout v4 by mapping each item's VipTypeEnum to fixed Chinese
 * label texts and an icon. Only the JL and CL cases write anything, and both load the same
 * drawable z3 with centerCrop.
 */
package com.obsadex.ringelves.ui.mine.adapter;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ItemMineVipBinding;
import com.obsadex.ringelves.repository.bean.VipTypeBean;
import com.obsadex.ringelves.repository.bean.VipTypeEnum;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MineVipAdapter extends BaseQuickAdapter<VipTypeBean, BaseDataBindingHolder<ItemMineVipBinding>> {
    public MineVipAdapter() {
        super(R.layout.v4);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMineVipBinding> baseDataBindingHolder, VipTypeBean vipTypeBean) {
        Intrinsics.checkNotNullParameter(baseDataBindingHolder, "holder");
        Intrinsics.checkNotNullParameter(vipTypeBean, "item");
        ItemMineVipBinding dataBinding = baseDataBindingHolder.getDataBinding();
        // Nothing is bound when the holder has no data binding.
        if (dataBinding != null) {
            VipTypeEnum typeEnum = vipTypeBean.getTypeEnum();
            // A null enum makes this switch throw NullPointerException. Any other value falls to
            // default and leaves the texts and icon untouched, so a recycled row keeps the
            // previous item's content.
            switch (typeEnum) {
                case JL:
                    dataBinding.descriptionText.setText("精灵VIP");
                    dataBinding.titleText.setText("开通享专属特权");
                    Glide.with(dataBinding.vipIcon).load(Integer.valueOf(R.drawable.z3)).centerCrop().into(dataBinding.vipIcon);
                    break;
                case CL:
                    dataBinding.descriptionText.setText("彩铃VIP");
                    dataBinding.titleText.setText("开通彩铃任意换备份");
                    Glide.with(dataBinding.vipIcon).load(Integer.valueOf(R.drawable.z3)).centerCrop().into(dataBinding.vipIcon);
                    break;
                default:
                    break;
            }
        }
    }
}
