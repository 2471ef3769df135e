/*
 * A mini-player bar that mirrors player state. initVar creates a PlayerViewModel and passes it to
 * PlayerBinder.bind. initDataObserver then watches errors, the playback state and the playing
 * item. Each new item retitles the bar, loads its cover, switches the download controls and, when
 * it has a musicId, saves a history record. Taps go to playPause, skipToNext, a rewarded download,
 * or the play screen chosen by the item's musicId. Because playerViewModel is lateinit, initVar
 * must run before initDataObserver and initView read it.
 */
package com.obsadex.ringelves.ui.play.fragment

import android.content.Intent
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentBottomDiffBarBinding
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.util.RingDownloader
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.google.gson.Gson
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.PlaybackState
import unnamed.PlayerBinder
import unnamed.RingHistoryRepository
import unnamed.ViewVisibility

class BottomDiffBarFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentBottomDiffBarBinding>() {

    private lateinit var playerViewModel: PlayerViewModel
    override fun getLayoutId(): Int {
        return R.layout.fragment_bottom_diff_bar
    }

    override fun initDataObserver() {
        // When the last item failed to play, skipToNext is called, the same call the next button makes.
        playerViewModel.isError().observe(this, FunctionObserver { failed ->
            if (failed) {
                playerViewModel.skipToNext()
            }
        })

        playerViewModel.playbackState.observe(this, FunctionObserver { playState: PlaybackState? ->
            playState?.run {
                // Every state except PLAYING shows the play icon, so the button offers the action
                // that playPause toggles to.
                when (playState) {
                    PlaybackState.PLAYING -> {
                        mDataBinding.ivPlayPause.setImageResource(R.drawable.ic_pause)

                    }

                    PlaybackState.PAUSED -> {
                        mDataBinding.ivPlayPause.setImageResource(R.drawable.ic_play)

                    }

                    PlaybackState.STOPPED -> {
                        mDataBinding.ivPlayPause.setImageResource(R.drawable.ic_play)

                    }

                    PlaybackState.ERROR -> {
                        mDataBinding.ivPlayPause.setImageResource(R.drawable.ic_play)

                    }

                    PlaybackState.NONE -> {
                        mDataBinding.ivPlayPause.setImageResource(R.drawable.ic_play)

                    }
                }

            }

        })

        playerViewModel.playingMusicItem.observe(this, FunctionObserver { musicItem: MusicItem? ->

            musicItem?.run {
                updateDownloadState(this)
                // For title "A", artist "B" and album "C" the bar reads "A-B/C".
                mDataBinding.tvTitle.text = "${musicItem.title}-${musicItem.artist}/${musicItem.album}"

                Glide.with(requireContext()).load(musicItem.iconUri)
                    .error(R.drawable.ic_default_cover)
                    .into(mDataBinding.ivCover)

                // The listener is replaced on each new item, so a tap always uses the item that is
                // playing now.
                mDataBinding.root.setOnClickListener {
                    //跳转到播放页面
                    val musicID= musicId
                    // An empty musicId marks a local file, which opens PlayLocalMusicActivity with
                    // no extra. Any other id goes to PlayMusicActivity in the "ID" extra.
                    if(musicID.isEmpty()){
                        startActivity(Intent(requireContext(), PlayLocalMusicActivity::class.java))
                    }else{
                        val intent = Intent(requireContext(),PlayMusicActivity::class.java)
                        intent.putExtra("ID",musicID)
                        startActivity(intent)
                    }
                }

            }


        })
    }

    override fun initVar() {
        super.initVar()
        // ViewModelProvider(this) scopes the model to this fragment, so each bar instance gets its
        // own PlayerViewModel.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {

        mDataBinding.btDownload.setOnClickListener {
            // The item is read at tap time, so the tap does nothing while no item is playing.
            val musicBean = playerViewModel.playingMusicItem.value
            musicBean?.let {
               RingDownloader.showRewardAdAndDownload(requireActivity() as AdBaseActivity<*, *>, it)
            }
        }

        // This check only shows the ad marker and never hides it. Hiding it for items without a
        // musicId is left to updateDownloadState.
        if(!playerViewModel.playingMusicItem.value?.musicId.isNullOrEmpty()){
            ViewVisibility.visible(mDataBinding.ivDownloadAd)
        }
        mDataBinding.ivPlayPause.setOnClickListener {
            playerViewModel.playPause()

        }

        mDataBinding.ivNext.setOnClickListener {

            playerViewModel.skipToNext()

        }

        // The cover starts spinning once, at view setup, and the playback-state observer neither
        // stops nor restarts it.
        val rotateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate)
        mDataBinding.ivCover.startAnimation(rotateAnimation)
    }

    override fun lazyLoadData() {

    }

    override fun onResume() {
        super.onResume()
        // Repeats the initView check each time the fragment resumes, so the ad marker is shown
        // again for an item that has a musicId.
        if(!playerViewModel.playingMusicItem.value?.musicId.isNullOrEmpty()){
            ViewVisibility.visible(mDataBinding.ivDownloadAd)
        }
    }

    /**
     * Called for every new playing item. An item without a musicId hides the download button with
     * gone, so it takes no space, but the ad marker with invisible, so its space stays. The method
     * then returns before any history is written.
     */
    private fun updateDownloadState(musicItem: MusicItem) {
        // 没有 musicId 的本地音乐不提供下载
        if (musicItem.musicId.isEmpty()) {
            ViewVisibility.gone(mDataBinding.btDownload)
            ViewVisibility.invisible(mDataBinding.ivDownloadAd)
            return
        } else {
            ViewVisibility.visible(mDataBinding.btDownload)
            ViewVisibility.visible(mDataBinding.ivDownloadAd)
        }

        // Runs in the fragment's lifecycleScope, so the insert and query are cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch {
            val newEntity = RingHistoryEntity(
                musicItem.musicId,
                musicItem.title,
                musicItem.artist,
                musicItem.album,
                musicItem.uri,
                musicItem.iconUri,
                musicItem.duration,
                musicItem.playCount
            )

            // 插入新记录
            RingHistoryRepository.insert(newEntity)

            // 获取并打印当前所有记录
            val currentEntities = RingHistoryRepository.queryAll()
            // After each insert, the whole history table is logged as JSON.
            LogUtil.d("devlog", "保存的历史记录：${Gson().toJson(currentEntities)}")
        }
    }

}
