/*
 * BaseQuickAdapter inflates item_red_packet_history for each row and calls convert to fill it from
 * the matching model.
 */
package com.ralterix.android.redpacket;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obsadex.ringelves.R;
import com.ralterix.android.redpacket.model.RewardHistoryModel;

import java.util.List;

import unnamed.SignRewardHelper;

/** The red packet screen's award history: who was awarded and how much. */
public final class RewardHistoryAdapter extends BaseQuickAdapter<RewardHistoryModel, BaseViewHolder> {

    public RewardHistoryAdapter(List<RewardHistoryModel> data) {
        super(R.layout.item_red_packet_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RewardHistoryModel item) {
        // The history_name view gets the item's getRewardWhen value; the money view gets
        // getRewardMoney as SignRewardHelper formats it.
        holder.setText(R.id.red_packet_history_name, item.getRewardWhen());
        holder.setText(R.id.red_packet_history_money, SignRewardHelper.INSTANCE.formatAmount(item.getRewardMoney()));
    }
}
