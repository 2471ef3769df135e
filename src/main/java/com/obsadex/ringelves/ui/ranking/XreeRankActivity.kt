/*
 * Shows a ranking screen with six tiles, each pairing a cover image with a link to the ranking
 * detail page. initView handles setup: it starts an interstitial, wires the back button, clears
 * the title, binds a click handler to each tile and then asks the view model for each tile's
 * cover. Covers arrive through callbacks passed to loadRingsRank, not through observers. loadData
 * later places a feed ad into flAd.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.view.View
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityRankXreeBinding
import com.obsadex.ringelves.ui.classify.RankDetailActivity
import com.obsadex.ringelves.ui.ranking.viewmodel.XreeRankViewModel
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBridgeInterface
import unnamed.click

class XreeRankActivity : BusinessBaseActivity<XreeRankViewModel, ActivityRankXreeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_rank_xree
    }


    override fun initView() {
        adStartInterstitial()
        mDataBinding.run {
            includeTitleBar.ivBack.setOnClickListener {
                onBackPressed()
            }
            includeTitleBar.tvTitle.text = ""

            // The numbers are the ranking type ids shown on the detail page
            cl2.click {
                // Each tile passes the same id as its matching loadRingsRank call below, so a
                // tile's cover and the page it opens refer to the same ranking.
                RankDetailActivity.startActivity(
                    requireContext(), 2
                )
            }

            cl3.click {
                RankDetailActivity.startActivity(
                    requireContext(), 3
                )
            }

            cl4.click {
                RankDetailActivity.startActivity(
                    requireContext(), 4
                )
            }

            cl6.click {
                RankDetailActivity.startActivity(
                    requireContext(), 6
                )
            }

            cl7.click {
                RankDetailActivity.startActivity(
                    requireContext(), 7
                )
            }

            cl8.click {
                RankDetailActivity.startActivity(
                    requireContext(), 8
                )
            }

        }

        // loadRingsRank takes an id and a callback, and the callback hands the loaded value to
        // Glide. The placeholder shows while loading and stays on error, so a failed or missing
        // cover leaves the default image.
        mViewModel.loadRingsRank(2) {
            // Glide.with(view) ties the request to that view's lifecycle, and centerCrop fills the
            // tile by cropping the image.
            Glide.with(mDataBinding.ivCover2).load(it).centerCrop()
                .error(R.drawable.img_rank_cover_placeholder)
                .placeholder(R.drawable.img_rank_cover_placeholder).into(mDataBinding.ivCover2)
        }
        mViewModel.loadRingsRank(3) {
            Glide.with(mDataBinding.ivCover3).load(it).centerCrop()
                .error(R.drawable.img_rank_cover_placeholder)
                .placeholder(R.drawable.img_rank_cover_placeholder).into(mDataBinding.ivCover3)
        }
        mViewModel.loadRingsRank(4) {
            Glide.with(mDataBinding.ivCover4).load(it).centerCrop()
                .error(R.drawable.img_rank_cover_placeholder)
                .placeholder(R.drawable.img_rank_cover_placeholder).into(mDataBinding.ivCover4)
        }
        // Ids run 2, 3, 4, 6, 7, 8, and no tile or cover is bound for 5.
        mViewModel.loadRingsRank(6) {
            Glide.with(mDataBinding.ivCover6).load(it).centerCrop()
                .error(R.drawable.img_rank_cover_placeholder)
                .placeholder(R.drawable.img_rank_cover_placeholder).into(mDataBinding.ivCover6)
        }
        mViewModel.loadRingsRank(7) {
            Glide.with(mDataBinding.ivCover7).load(it).centerCrop()
                .error(R.drawable.img_rank_cover_placeholder)
                .placeholder(R.drawable.img_rank_cover_placeholder).into(mDataBinding.ivCover7)
        }
        mViewModel.loadRingsRank(8) {
            Glide.with(mDataBinding.ivCover8).load(it).centerCrop()
                .error(R.drawable.img_rank_cover_placeholder)
                .placeholder(R.drawable.img_rank_cover_placeholder).into(mDataBinding.ivCover8)
        }

    }

    override fun loadData() {
        // The base setup runs before the feed ad is placed into flAd.
        super.loadData()
        adStartFeed(mDataBinding.flAd)
    }


    override fun statusBarView(): View? {
        // Returns the title bar's vStatusBar view as this screen's status bar view.
        return mDataBinding.includeTitleBar.vStatusBar
    }

    override fun statusBarIsDark(): Boolean {
        return true
    }


    /**
     * Left empty because every cover update comes through the loadRingsRank callbacks in initView.
     */
    override fun initDataObserver() {

    }

    companion object Navigator {

        /**
         * Only the context is needed, because the screen reads no intent extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, XreeRankActivity::class.java)
            context.startActivity(intent)
        }
    }

}
