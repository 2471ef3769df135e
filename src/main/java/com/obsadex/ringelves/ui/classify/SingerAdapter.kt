/*
 * Binds a mixed list of singer rows and ad rows. Type ONE rows load the singer's image with Glide
 * and set the name. Type TWO rows show an ad container and fill it with a feed ad only while the
 * owning fragment is visible.
 */
package com.obsadex.ringelves.ui.classify

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.SingersMultiItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment

class SingerAdapter(private val fragment: BaseLazyFragment<*, *>) :
BaseMultiItemQuickAdapter<SingersMultiItem,BaseViewHolder>(){
    companion object{
        const val ONE = 1
        const val TWO = 2
    }
    /**
     * Every item's type must be ONE or TWO; addItemType maps each type to its row layout.
     */
    init {
        addItemType(ONE, R.layout.item_singer)
        addItemType(TWO, R.layout.item_singer_ad)
    }
    override fun convert(holder: BaseViewHolder, item: SingersMultiItem) {
       when (holder.itemViewType) {
           ONE -> {
               // When singersBean or its img is null, the placeholder drawable stays in the avatar
               // view.
               Glide.with(holder.itemView)
                   .load(item.singersBean?.img)
                   .placeholder(R.drawable.ic_singer_placeholder)
                   .into(holder.itemView.findViewById<ImageView>(R.id.iv_singer_avatar))
               holder.setText(R.id.tv_singer_name, item.singersBean?.name)
           }

           TWO -> {
               val containerLayout =
                   holder.getView<ViewGroup>(R.id.fl_ad_container)
               containerLayout.visibility = View.VISIBLE
               // The adapter's context must be an AdBaseActivity, because the cast throws
               // ClassCastException otherwise. A row bound while the fragment is not visible keeps
               // its container visible but empty.
               if (fragment.isFragmentVisible()){
                   (context as AdBaseActivity<*, *>).adStartFeed(containerLayout)
               }

           }
       }
    }
}
