/*
 * Runs a lucky wheel: tapping the start button spins the wheel image for 10.5 seconds in three
 * phases, then shows the sector it stopped on. isSpinningFlag blocks a new spin until the
 * animator's end callback clears it, and currentRotation, measured in turns, carries the final
 * angle to the sector lookup. It also shows or clears an ad feed in adFl and sets the status bar
 * on each resume.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.NewBaseFragment
import com.obsadex.ringelves.databinding.FragmentLuckyWheelBinding
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs
import kotlin.math.sin
import kotlin.random.Random
import unnamed.gone
import unnamed.throttleClick
import unnamed.visible

class LuckyWheelFragment : NewBaseFragment<MineFragmentViewModel, FragmentLuckyWheelBinding>() {

    companion object {
        fun newInstance(): LuckyWheelFragment {
            return LuckyWheelFragment()
        }
    }

    /**
     * 是否在转动中
     */
    private var isSpinningFlag = false

    /**
     * 为指定按钮添加缩放动画效果
     * @param view 要添加动画效果的View（通常是按钮）
     * @param scaleValue 缩放比例（默认0.9f，即缩小到90%）
     */
    private fun addScaleAnimationOnTouch(
        view: View,
        scaleValue: Float = 0.9f
    ) {
        // 按下时的X坐标
        var downX = 0f
        // 按下时的Y坐标
        var downY = 0f
        // 滑动阈值（避免误触，单位：像素）
        val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        // Returning true consumes every event, so a click comes only from the performClick call
        // below.
        view.setOnTouchListener { anchorView, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录按下位置
                    downX = event.x
                    downY = event.y
                }

                // Up or cancel within touchSlop of the down point on both axes counts as a tap:
                // the view shrinks for 100 ms, springs back for 100 ms, and performClick fires at
                // once.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // 判断是否为有效点击（未滑动超过阈值）
                    if (abs(event.x - downX) <= touchSlop && abs(event.y - downY) <= touchSlop) {
                        // 缩放到指定比例，结束后恢复原始大小
                        anchorView.animate()
                            .scaleX(scaleValue)
                            .scaleY(scaleValue)
                            .setDuration(100)
                            .withEndAction {
                                anchorView.animate()
                                    .scaleX(1f)
                                    .scaleY(1f)
                                    .setDuration(100)
                                    .start()
                            }
                            .start()
                        // 触发点击事件
                        anchorView.performClick()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // 滑动超过阈值时不做处理
                    if (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop) {
                    }
                }
            }
            true // 消费事件
        }
    }


    /**
     * 当前旋转角度 (0.0-1.0表示0-360°)
     */
    private var currentRotation = 0f

    /**
     * 保存目标位置
     */
    private var targetRotation = 0f

    private fun startWheelAnimation() {
        // The animator only supplies timing; the listener ignores its 0..1 value and derives
        // rotation from currentPlayTime.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 10500 // 10.5秒总时长
        // Random.nextInt(1, 359) yields 1..358, so targetRotation is 1/360..358/360 of a turn, the
        // fraction the wheel ends on.
        animator.interpolator = null // 使用自定义插值

        // 生成随机目标角度(1°-358°，以圈为单位)
        targetRotation = Random.nextInt(1, 359) / 360f

        animator.addUpdateListener { animation ->
            val currentTime = animation.currentPlayTime

            // 计算当前阶段的旋转角度
            val rotationValue = when {
                // 6·p·sin(p·π/2) is 0 at time zero and 6 turns at 3500 ms, where phase two starts.
                currentTime in 0L..3500L -> {
                    // 第一阶段: 0-3.5s 0-6圈
                    val progress = currentTime / 3500f
                    (6f * progress * sin(progress * Math.PI / 2)).toFloat()
                }

                currentTime in 3501L..7000L -> {
                    // 第二阶段: 3.5-7s 6-13圈
                    val progress = (currentTime - 3500) / 3500f
                    6f + 7f * progress
                }

                // At 7001 ms easeProgress is near sin(π)=0, giving about 13 turns to join phase
                // two; at 10500 ms it is 1, giving 18 + targetRotation, e.g. a 90° target ends at
                // 18.25 turns.
                currentTime in 7001L..10500L -> {
                    // 第三阶段: 7-10.5s 减速旋转到目标位置
                    val remaining = (10500 - currentTime).toFloat()
                    // 缓动函数
                    val easeProgress = sin(remaining / 3500f * Math.PI / 2 + Math.PI / 2)
                    (13f + (5 + targetRotation - remaining / 1000f) * easeProgress).toFloat()
                }

                else -> -1f
            }

            // Skips the -1 past 10500 ms and the 0 at time zero, so the image keeps its last
            // angle.
            if (rotationValue > 0) {
                // 更新抽象转轮角度
                currentRotation = rotationValue
                // 更新实际转盘旋转角度
                mDataBinding.ivWheel.rotation = currentRotation * 360f
            }
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Clearing the flag only here keeps taps during the spin from starting a second
            // animator.
            override fun onAnimationEnd(animation: Animator) {
                isSpinningFlag = false
                updateWheelTypeText()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.start()
    }

    /**
     * 根据指针位置确定音色类型
     */
    private fun updateWheelTypeText() {
        mDataBinding.llWheelType.visible()
        // Keeps the fractional turn: 18.25 becomes 0.25, i.e. 90°.
        val normalizedAngle = currentRotation % 1f // 转换为0-1范围

        // 计算实际旋转角度（0-360度）
        val angle = normalizedAngle * 360f

        // Eight 45° sectors checked in order, so a boundary angle takes the earlier branch; angles
        // above 337.5° fall to else and share the first label, closing the sector around 0°.
        mDataBinding.tvWheelType.text = when {
            angle in 0f..22.5f -> "舒缓铃声"                     // 0°-22.5°
            angle in 22.5f..67.5f -> "电子铃声"                      // 22.5°-67.5°
            angle in 67.5f..112.5f -> "搞笑铃声"                      // 67.5°-112.5°
            angle in 112.5f..157.5f -> "古典铃声"                     // 112.5°-157.5°
            angle in 157.5f..202.5f -> "伤感铃声"                     // 157.5°-202.5°
            angle in 202.5f..247.5f -> "说唱铃声"                     // 202.5°-247.5°
            angle in 247.5f..292.5f -> "民族铃声"                     // 247.5°-292.5°
            angle in 292.5f..337.5f -> "摇滚铃声"                     // 292.5°-337.5°
            else -> "舒缓铃声"
        }
    }

    override fun restoreAdFeed() {
        super.restoreAdFeed()
        mDataBinding.adFl.visible()
        adStartFeed(mDataBinding.adFl)
    }

    override fun removeAdFeed() {
        super.removeAdFeed()
        mDataBinding.adFl.gone()
        mDataBinding.adFl.removeAllViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lucky_wheel
    }


    override fun initView() {
        mDataBinding.apply {
            tvStartWheel.throttleClick {
                // Taps while a spin runs do not start another.
                if (!isSpinningFlag) {
                    isSpinningFlag = true
                    startWheelAnimation()
                }
                addScaleAnimationOnTouch(btnWheelPoint)
            }
        }
    }

    override fun lazyLoadData() {
        if (isFragmentVisible()) {
            adStartFeed(mDataBinding.adFl)
        }
    }

    override fun initDataObserver() {

    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(mDataBinding.statusBarView).init()
    }

}
