/*
 * Shows one ranking list. initView reads the "id" and "title" extras that Launcher.startActivity
 * writes. It then styles the header gradient, cover image, title and optional rank label for that
 * id, and puts a HomeVpFragment for the same id into fl_fragment_container. The header switch and
 * the fragment both key off the same integer id, so adding a rank means adding a branch here. The
 * play-all button reaches into the fragment held in vHomeVpFragment, which is the only link
 * between the header controls and the list content.
 */
package com.obsadex.ringelves.ui.classify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityRankDetailBinding
import com.obsadex.ringelves.ui.home.HomeVpFragment
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.DeviceUtils
import unnamed.clickNoRepeat

class RankDetailActivity :
    BusinessBaseActivity<BaseViewModel<*>, ActivityRankDetailBinding>() {


    /**
     * Assigned at the end of initView. The play-all click handler reads it, which works because a
     * click can only arrive after initView has returned and the assignment has run.
     */
    private lateinit var vHomeVpFragment: HomeVpFragment
    override fun getLayoutId(): Int {
        return R.layout.activity_rank_detail
    }

    override fun initView() {
        // The start interstitial is requested before any styling, so it runs each time this screen
        // is created.
        adStartInterstitial()
        // There are three status-bar setups, chosen by DeviceUtils. The first offsets the title
        // bar and uses light status-bar text, the second uses light text without the offset, and
        // the third only offsets the title bar and leaves the font colour at ImmersionBar's
        // default.
        if (DeviceUtils.isLightBarWithTitle()) {
            ImmersionBar.with(this)
                .titleBarMarginTop(R.id.title_bar)
                .statusBarDarkFont(false)
                .init()
        } else if (DeviceUtils.isLightBarWithoutTitle()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else {
            ImmersionBar.with(this)
                .titleBarMarginTop(R.id.title_bar)
                .init()
        }
        mDataBinding.ivBack.setOnClickListener { finish() }
        // Clicks that come within 500 ms of the previous one are dropped, so a double tap starts
        // playback only once.
        mDataBinding.llPlayAll.clickNoRepeat(500L) {
            vHomeVpFragment.playFirstItem()
        }
        // A missing "id" extra gives 0, which falls into the else branch. A missing title becomes
        // empty, so the branch's built-in name is used. For example, startActivity(ctx, 3) passes
        // title "" and shows the built-in name of branch 3.
        val id = intent.getIntExtra("id",0)
        val title =intent.getStringExtra("title")?:""
        when (id) {
            // Every branch sets a two-colour gradient on vHeaderBg. shapeBuilder is nullable, and
            // when it is null the whole gradient chain is skipped without error.
            2 -> {
                mDataBinding.vHeaderBg.shapeBuilder
                    ?.setGradientStartColor(Color.parseColor("#EB333B"))
                    ?.setGradientEndColor(Color.parseColor("#FFA2A3"))
                    ?.into(mDataBinding.vHeaderBg)
                mDataBinding.ivCover.setImageResource(R.drawable.img_rank_new)
                mDataBinding.tvTitle.text = if(title.isEmpty()) "新歌榜"   else title
                // The label view is looked up by id rather than through the binding, and only when
                // DeviceUtils.hasRankLabel() returns true.
                if (DeviceUtils.hasRankLabel()){
                    mDataBinding.root.findViewById<AppCompatImageView>(R.id.iv_rank_label).setImageResource(R.drawable.ic_rank_new_label)
                }
            }

            3 -> {
                mDataBinding.vHeaderBg.shapeBuilder
                    ?.setGradientStartColor(Color.parseColor("#2FB8E6"))
                    ?.setGradientEndColor(Color.parseColor("#80DFFF"))
                    ?.into(mDataBinding.vHeaderBg)
                mDataBinding.ivCover.setImageResource(R.drawable.img_rank_soar)
                mDataBinding.tvTitle.text = if(title.isEmpty()) "飙升榜"   else title
                if (DeviceUtils.hasRankLabel()){
                    mDataBinding.root.findViewById<AppCompatImageView>(R.id.iv_rank_label).setImageResource(R.drawable.ic_rank_soar_label)
                }
            }

            4 -> {
                mDataBinding.vHeaderBg.shapeBuilder
                    ?.setGradientStartColor(Color.parseColor("#E53B91"))
                    ?.setGradientEndColor(Color.parseColor("#FE879B"))
                    ?.into(mDataBinding.vHeaderBg)
                mDataBinding.ivCover.setImageResource(R.drawable.img_rank_call)
                mDataBinding.tvTitle.text = if(title.isEmpty()) "来电榜"   else title
                if (DeviceUtils.hasRankLabel()){
                    mDataBinding.root.findViewById<AppCompatImageView>(R.id.iv_rank_label).setImageResource(R.drawable.ic_rank_call_label)
                }
            }

            // Unlike the other branches, id 5 sets only the gradient and the title, so ivCover and
            // the rank label keep whatever the layout defines.
            5 -> {
                mDataBinding.vHeaderBg.shapeBuilder
                    ?.setGradientStartColor(Color.parseColor("#2FB8E6"))
                    ?.setGradientEndColor(Color.parseColor("#80DFFF"))
                    ?.into(mDataBinding.vHeaderBg)
                mDataBinding.tvTitle.text = if(title.isEmpty()) "提示音榜"   else title
            }

            6 -> {
                mDataBinding.vHeaderBg.shapeBuilder
                    ?.setGradientStartColor(Color.parseColor("#4A48CF"))
                    ?.setGradientEndColor(Color.parseColor("#AB85FE"))
                    ?.into(mDataBinding.vHeaderBg)
                mDataBinding.ivCover.setImageResource(R.drawable.img_rank_sms)
                mDataBinding.tvTitle.text = if(title.isEmpty()) "短信榜"   else title
                if (DeviceUtils.hasRankLabel()){
                    mDataBinding.root.findViewById<AppCompatImageView>(R.id.iv_rank_label).setImageResource(R.drawable.ic_rank_sms_label)
                }
            }

            7 -> {
                mDataBinding.vHeaderBg.shapeBuilder
                    ?.setGradientStartColor(Color.parseColor("#F17144"))
                    ?.setGradientEndColor(Color.parseColor("#FDBB5D"))
                    ?.into(mDataBinding.vHeaderBg)
                mDataBinding.ivCover.setImageResource(R.drawable.img_rank_alarm)
                mDataBinding.tvTitle.text = if(title.isEmpty()) "闹钟榜"   else title
                if (DeviceUtils.hasRankLabel()){
                    mDataBinding.root.findViewById<AppCompatImageView>(R.id.iv_rank_label).setImageResource(R.drawable.ic_rank_alarm_label)
                }
            }

            8 -> {
                mDataBinding.vHeaderBg.shapeBuilder
                    ?.setGradientStartColor(Color.parseColor("#2FB8E6"))
                    ?.setGradientEndColor(Color.parseColor("#80DFFF"))
                    ?.into(mDataBinding.vHeaderBg)
                mDataBinding.ivCover.setImageResource(R.drawable.img_rank_sick)
                mDataBinding.tvTitle.text = if(title.isEmpty()) "伤感榜"   else title
                if (DeviceUtils.hasRankLabel()){
                    mDataBinding.root.findViewById<AppCompatImageView>(R.id.iv_rank_label).setImageResource(R.drawable.ic_rank_sick_label)
                }
            }

            else -> {
                // Handles id 1 and every id not listed above, including the 0 that a missing extra
                // produces.
                mDataBinding.vHeaderBg.shapeBuilder
                    ?.setGradientStartColor(Color.parseColor("#F17144"))
                    ?.setGradientEndColor(Color.parseColor("#FDBB5D"))
                    ?.into(mDataBinding.vHeaderBg)
                mDataBinding.ivCover.setImageResource(R.drawable.img_rank_hot)
                mDataBinding.tvTitle.text = if(title.isEmpty()) "热歌榜"   else title
                if (DeviceUtils.hasRankLabel()){
                    mDataBinding.root.findViewById<AppCompatImageView>(R.id.iv_rank_label).setImageResource(R.drawable.ic_rank_hot_label)
                }
            }


        }
        // The rank id is passed as a string, and the remaining arguments are fixed for this
        // screen. replace() swaps out any fragment already in the container, and commit()
        // schedules the change rather than applying it immediately.
        vHomeVpFragment =
            HomeVpFragment.newInstance(id.toString(), true, false, true, false,null,null)
        supportFragmentManager.beginTransaction().replace(R.id.fl_fragment_container, vHomeVpFragment)
            .commit()
    }

    override fun initDataObserver() {

    }
    companion object Launcher {
        /**
         * Both extras are always written. title defaults to an empty string, which initView treats
         * as a request for the built-in name. An id with no matching branch gets the else styling.
         */
        fun startActivity(context: Context, id:Int,title:String="") {
            val intent = Intent(context, RankDetailActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("title",title)
            context.startActivity(intent)
        }
    }

}
