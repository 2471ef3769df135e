/*
 * Shows one ringtone sheet. It reads the sheet id, name, cover URL and description from the
 * launching Intent, asks SongSheetActivityViewModel to load the sheet's rings and lists them in
 * one RecyclerView, with the title bar, header, dividers and adapter all chosen by AdStateChecks
 * flavor flags. Exactly one of two adapters is built per flavor, and the observer, play-all and
 * row handlers pick the same one through matching flavor sets, so those sets have to change
 * together. Tapping a row or a play control turns the whole loaded list into a snow.player
 * Playlist, hands it to PlayerViewModel and opens PlayMusicActivity. Row option menus open bottom
 * sheets whose entries ShareSheetController dispatches, while rename and delete go through
 * EditorSongSheetActivityViewModel, whose LiveData updates the title or closes the screen, and an
 * UpdateSongSheetEvent refreshes the cached name, description and cover URL that onResume draws
 * again.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivitySongSheetBinding
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MoreBottomDialog
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.event.UpdateSongSheetEvent
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.mine.adapter.SongSheetAdapter
import com.obsadex.ringelves.ui.mine.adapter.SongSheetAdapter2
import com.obsadex.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.SongSheetActivityViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.AppConfig
import unnamed.MoreSheetDialog
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.RingType
import unnamed.ShareSheetController
import unnamed.SheetActionPopup
import unnamed.UserStore
import unnamed.dp
import unnamed.gone
import unnamed.parseColor
import unnamed.setOnThrottledClickListener
import unnamed.setupDivider
import unnamed.visible

/**
 * The activity is typed on its screen view model and data binding. initView sets everything up
 * once, initDataObserver reacts to the loaded ring list and to editor results, and onResume
 * repaints the header from the cached fields.
 */
class SongSheetActivity : AdBaseActivity<SongSheetActivityViewModel, ActivitySongSheetBinding>() {

    /**
     * Set in initView for every flavor outside the six that use adapter2 (Q, UpperI, L, I, UpperE,
     * UpperB) and left null for those six. Every use goes through a safe call, so for those
     * flavors it quietly does nothing.
     */
    var adapter: SongSheetAdapter? = null
        private set
    /**
     * Set only for flavors Q, UpperI, L, I, UpperE and UpperB and null for all others. Its item
     * click passes a position that onRingtoneSelected treats as an index into the view model's
     * list.
     */
    var adapter2: SongSheetAdapter2? = null
        private set
    /**
     * Lateinit because it is created in initView, where it is also bound through PlayerBinder
     * before any playlist can be set on it.
     */
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Cached sheet fields read from the Intent in initView; an absent extra leaves the field empty
     * rather than null. Later, UpdateSongSheetEvent overwrites name, desc and url, and the rename
     * LiveData also overwrites name. onResume shows whatever the fields hold at that moment.
     */
    private var name: String = ""
    private var id: String = ""

    private var url: String = ""
    private var desc: String = ""

    /**
     * Created on first access, so flavors that never touch it never build it. Flavors that rename
     * or delete call setSheetId on it in initView before any dialog can reach updateSheetName or
     * deleteSheet.
     */
    internal val editorViewModel: EditorSongSheetActivityViewModel by lazy {
        ViewModelProvider(this).get(EditorSongSheetActivityViewModel::class.java)
    }

    companion object {
        /**
         * Launches this screen. The extra keys written here must match the ones initView reads.
         * count may be null and is read back only for flavor U, where it goes into the song count
         * label.
         */
        fun startActivity(
            context: Context,
            id: String,
            title: String,
            headUrl: String,
            desc: String,
            count: String? = null
        ) {
            val intent = Intent(context, SongSheetActivity::class.java).apply {
                putExtra("key_id", id)
                putExtra("key_name", title)
                putExtra("key_url", headUrl)
                putExtra("key_desc", desc)
                putExtra("key_count", count)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.o0
    }

    override fun initView() {
        // The player view model is scoped to this activity and bound right away. Both
        // onRingtoneSelected and playAllSongs call setPlaylist on it.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)

        id = intent.getStringExtra("key_id") ?: ""
        name = intent.getStringExtra("key_name") ?: ""
        url = intent.getStringExtra("key_url") ?: ""
        desc = intent.getStringExtra("key_desc") ?: ""
        // setSheetId runs here, before the loadSheetRings calls further down in this method.
        mViewModel.setSheetId(id)

        // Chooses the title text. The listed flavors show the sheet name. Flavor D shows a fixed
        // title plus a right-side text action that opens EditorSongSheetActivity. Every other
        // flavor shows a fixed title. The first matching branch wins, so flavor D is reached only
        // when none of the listed flags is set.
        when {
            AdStateChecks.isFlavorS() || AdStateChecks.isFlavorUpperA()
                || AdStateChecks.isFlavorU() || AdStateChecks.isFlavorQ()
                || AdStateChecks.isFlavorUpperI() || AdStateChecks.isFlavorN()
                    || AdStateChecks.isFlavorUpperE() || AdStateChecks.isFlavorJ() -> {
                mDataBinding.includeTitleBar.tvTitle.text = name
            }
            AdStateChecks.isFlavorD() -> {
                mDataBinding.includeTitleBar.tvTitle.text = "铃单"
                mDataBinding.includeTitleBar.tvRight.run {
                    visibility = View.VISIBLE
                    text = "编辑"
                    setOnClickListener {
                        // The lambda reads name, url and desc when the click happens, not when it
                        // is created. An edit started after an UpdateSongSheetEvent therefore
                        // receives the updated values.
                        EditorSongSheetActivity.companion.startActivity(
                            requireContext(),
                            this@SongSheetActivity.id,name,url,desc
                        )
                    }
                }
            }
            else -> {
                mDataBinding.includeTitleBar.tvTitle.text = "我的铃单"
            }
        }

        // For flavor U the count label starts from the key_count extra. initDataObserver later
        // overwrites it with the adapter's size once rings arrive.
        if (AdStateChecks.isFlavorU()) {
            mDataBinding.root.findViewById<TextView>(R.id.bj)?.text =
                "(共${intent.getStringExtra("key_count")}首)"
        }

        // Per-flavor extra setup in one if/else-if chain. Only the first matching branch runs for
        // a given flavor.
        if (AdStateChecks.isFlavorS()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()

            editorViewModel.setSheetId(id)
            mDataBinding.includeTitleBar.tvRight.run {
                visible()
                // Flavor S's right text starts playback from the first ring in adapter. On an
                // empty sheet getOrNull returns null and the tap does nothing; the listener is
                // given an interval of 500L.
                setOnThrottledClickListener(interval = 500L) {
                    val item = adapter?.data?.getOrNull(0)
                    item?.let {
                        onRingtoneSelected(it, 0)
                    }
                }
            }

            mDataBinding.root.findViewById<TextView>(R.id.Og)?.visible()
            mDataBinding.root.findViewById<TextView>(R.id.Og)?.setOnThrottledClickListener {
                // Deletion goes through a confirmation dialog, and only its confirm callback calls
                // deleteSheet. Flavor S is among those whose deletedLiveData observer then
                // finishes the screen.
                PrivacyDialogs.showDeleteRingBillDialog(this) {
                    editorViewModel.deleteSheet()
                }
            }

        } else if(AdStateChecks.isFlavorJ() || AdStateChecks.isFlavorUpperA()
            || AdStateChecks.isFlavorQ() || AdStateChecks.isFlavorZ()) {
            // 这些版本无额外设置

        } else if (AdStateChecks.isFlavorY()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()

            // Flavor Y writes the name into a separate text view and wires a second back control
            // to onBackPressed, besides the shared title bar.
            mDataBinding.root.findViewById<TextView>(R.id.uk)?.text = name
            mDataBinding.root.findViewById<View>(R.id.x4)?.visible()
            mDataBinding.root.findViewById<View>(R.id.x4)?.setOnClickListener { onBackPressed() }

            mDataBinding.root.findViewById<View>(R.id.Yi)?.apply {
                visible()
                setOnThrottledClickListener {
                   // Unlike onRingtoneSelected, playAllSongs always starts at index 0 and never
                   // reads an adapter; it takes the list straight from the view model.
                   playAllSongs()
                }
            }
        } else if(AdStateChecks.isFlavorK() || AdStateChecks.isFlavorUpperA()) {
            // 这些版本无额外设置

        } else if (AdStateChecks.isFlavorUpperI()) {

            // Flavor UpperI turns the title bar's right text into a play-all control. It reads
            // adapter2 because UpperI is an adapter2 flavor, and the safe cast skips the tap if
            // the first item is missing or is not a RingtoneBean.
            mDataBinding.includeTitleBar.tvRight.run {
                visible()
                text = "播放全部"
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.S1, 0, 0, 0)
                setOnThrottledClickListener(interval = 500L) {
                    val item = adapter2?.data?.getOrNull(0) as? RingtoneBean
                    item?.let {
                        onRingtoneSelected(it, 0)
                    }
                }
            }

        } else if (AdStateChecks.isFlavorL()) {
            // Flavor L sets the editor id first, so the rename and delete dialogs wired below act
            // on this sheet. Its play control reads adapter2, matching L's adapter choice, and
            // initDataObserver toggles that control's visibility again.
            editorViewModel.setSheetId(id)
            ImmersionBar.with(this).statusBarDarkFont(true).init()

            mDataBinding.root.findViewById<TextView>(R.id.uk)?.text = name
            mDataBinding.root.findViewById<View>(R.id.x4)?.visible()
            mDataBinding.root.findViewById<View>(R.id.x4)?.setOnClickListener { onBackPressed() }

            mDataBinding.root.findViewById<View>(R.id.Yi)?.apply {
                setOnThrottledClickListener {
                    val item = adapter2?.data?.getOrNull(0) as? RingtoneBean
                    item?.let {
                        onRingtoneSelected(it, 0)
                    }
                }
            }

            mDataBinding.root.findViewById<View>(R.id.a7)?.apply {
                visible()
                setOnThrottledClickListener {
                    PrivacyDialogs.showModifyRingBillNameDialog(requireContext()){ sheetName ->
                        editorViewModel.updateSheetName(sheetName)
                    }
                }
            }

            mDataBinding.root.findViewById<View>(R.id.Rg)?.apply {
                visible()
                setOnThrottledClickListener {
                    PrivacyDialogs.showDeleteRingBillDialog(requireContext()) {
                        editorViewModel.deleteSheet()
                    }
                }
            }
        
        } else if (AdStateChecks.isFlavorN()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        } else if (AdStateChecks.isFlavorD()) {
            // Flavor D sets the description text and binds a play control to the first ring of
            // adapter, the single-list adapter D uses. The list observer hides or shows this
            // control again.
            mDataBinding.root.findViewById<TextView>(R.id.Tg)?.text = desc

            mDataBinding.root.findViewById<View>(R.id.Yi)?.apply {
                visible()
                setOnThrottledClickListener {
                    val item = adapter?.data?.getOrNull(0) as? RingtoneBean
                    item?.let {
                        onRingtoneSelected(it, 0)
                    }
                }
            }
        } else {
            when {
                AdStateChecks.isFlavorI() -> {
                    editorViewModel.setSheetId(id)
                    ImmersionBar.with(this).statusBarDarkFont(false).init()
                }

                AdStateChecks.isFlavorUpperB() -> {
                    editorViewModel.setSheetId(id)
                    ImmersionBar.with(this).statusBarDarkFont(true).init()
                }

                else -> {
                    // 默认标题颜色和返回图标
                    mDataBinding.includeTitleBar.tvTitle.setTextColor("#ffffff".parseColor())
                    mDataBinding.includeTitleBar.ivBack.setImageDrawable(resources.getDrawable(R.drawable.L2))
                }
            }
        }

        // Set for every flavor after the per-flavor blocks; those blocks only change the back
        // icon's image, never its listener.
        mDataBinding.includeTitleBar.ivBack.setOnClickListener { onBackPressed() }

        when {
            AdStateChecks.isFlavorO() -> {
                mDataBinding.includeTitleBar.tvRight.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        EditorSongSheetActivity.companion.startActivity(
                            requireContext(),
                            this@SongSheetActivity.id,name,url,desc
                        )
                    }
                    text = "编辑铃单"
                    setTextColor(Color.WHITE)
                }
            }

            AdStateChecks.isFlavorP() || AdStateChecks.isFlavorUpperG() || AdStateChecks.isFlavorQ() -> {
                editorViewModel.setSheetId(id)
                mDataBinding.includeTitleBar.run {
                    tvTitle.text = name
                    tvTitle.setTextColor("#1A1A1A".parseColor())
                    ivBack.setImageResource(R.drawable.K2)
                    ivRight.run {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.z2)
                        setOnClickListener { onHeaderRightClick(it) }
                    }
                }
            }

            AdStateChecks.isFlavorK() -> {
                editorViewModel.setSheetId(id)
                mDataBinding.includeTitleBar.run {
                    tvTitle.text = name
                    ivRight.run {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.z2)
                        setOnClickListener { onHeaderRightClick(it) }
                    }
                }
            }
            AdStateChecks.isFlavorUpperH() -> {
                editorViewModel.setSheetId(id)
                mDataBinding.includeTitleBar.run {
                    findViewById<TextView>(R.id.Tj).text =  name
                    tvTitle.gone()
                    ivBack.setImageResource(R.drawable.K2)
                    ivRight.run {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.z2)
                        setOnClickListener { onHeaderRightClick(it)}
                    }
                }
            }

            // Flavor M hides the standard title and writes the name into a separate text view.
            AdStateChecks.isFlavorM() -> {
                mDataBinding.includeTitleBar.run {
                    tvTitle.gone()
                    findViewById<TextView>(R.id.Tj).text = name
                }
            }

            AdStateChecks.isFlavorUpperE() || AdStateChecks.isFlavorJ() -> {
                editorViewModel.setSheetId(id)
                mDataBinding.includeTitleBar.apply {
                    ivRight.run {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.z2)
                        setOnClickListener { onHeaderRightClick(it ) }
                    }
                }
            }
        }

        // The user's avatar and name from UserStore appear for every flavor. The same drawable is
        // used as the placeholder while loading and as the fallback on error.
        mDataBinding.run {
            Glide.with(ivUserAvatar)
                .load(UserStore.avatarUrl)
                .centerCrop()
                .error(R.drawable.I2)
                .placeholder(R.drawable.I2)
                .into(ivUserAvatar)
            tvUserName.text = UserStore.userName.toString()
        }
        // This button opens the rename dialog for flavor S and EditorSongSheetActivity for every
        // other flavor; it never starts playback.
        mDataBinding.btnPlay.setOnClickListener {
            if (AdStateChecks.isFlavorS()) {
                PrivacyDialogs.showModifyRingBillNameDialog(this) { sheetName ->
                    editorViewModel.updateSheetName(sheetName)
                }
            } else {
                EditorSongSheetActivity.companion.startActivity(this, id, name, url, desc)
            }
        }

        // 公共设置：初始化RecyclerView
        mDataBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())

        // Row spacing per flavor. C, P, D, UpperG and K get no decoration. UpperI, Y, Q/I and
        // L/UpperB get transparent gaps (color 0) of 10.dp, 24.dp, 12.dp and 16.dp. N and UpperE
        // use setupDivider, and the rest get 20.dp.
        when {
            AdStateChecks.isFlavorC() || AdStateChecks.isFlavorP()
                    || AdStateChecks.isFlavorD() || AdStateChecks.isFlavorUpperG()
                    || AdStateChecks.isFlavorK() -> {  }

            AdStateChecks.isFlavorUpperI() -> {
                mDataBinding.recycleView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(10.dp).color(0).build()
                )
            }

            AdStateChecks.isFlavorY() -> {
                mDataBinding.recycleView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(24.dp).color(0).build()
                )
            }
            AdStateChecks.isFlavorQ() || AdStateChecks.isFlavorI()
                    || AdStateChecks.isFlavorL() || AdStateChecks.isFlavorUpperB() -> {
                val size = if (AdStateChecks.isFlavorQ() || AdStateChecks.isFlavorI()) 12.dp else 16.dp
                mDataBinding.recycleView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(size).color(0).build()
                )
            }

            AdStateChecks.isFlavorN() -> {
                mDataBinding.recycleView.setupDivider { }
            }
            AdStateChecks.isFlavorUpperE() -> {
                mDataBinding.recycleView.setupDivider { }
            }
            else -> {
                mDataBinding.recycleView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(20.dp).color(0).build()
                )
            }
        }

        // 公共设置：初始化Adapter
        when {
            // These six flavors get SongSheetAdapter2, which attaches itself through
            // bindRecyclerView; all other flavors get SongSheetAdapter, assigned directly. The
            // same six flags appear again in the tvPlayAll check and in initDataObserver, so
            // adding a flavor here means adding it there too.
            AdStateChecks.isFlavorQ() ||  AdStateChecks.isFlavorUpperI()
                    ||  AdStateChecks.isFlavorL() || AdStateChecks.isFlavorI()
                            || AdStateChecks.isFlavorUpperE() || AdStateChecks.isFlavorUpperB() -> {
                adapter2 = SongSheetAdapter2(requireActivity()) { ringHistoryEntity, _ ->
                    onAdapter2OptionClick(ringHistoryEntity)
                }
                adapter2?.bindRecyclerView(mDataBinding.recycleView)
            }

            else -> {
                adapter = SongSheetAdapter { ringHistoryEntity, _ ->
                    onAdapterOptionClick(ringHistoryEntity)
                }

                // Every flavor using SongSheetAdapter gets an inflated header view except K, N and
                // D.
                if (!AdStateChecks.isFlavorK() && !AdStateChecks.isFlavorN() && !AdStateChecks.isFlavorD()) {
                    val headerView = LayoutInflater.from(this).inflate(R.layout.A3, null)
                    adapter?.addHeaderView(headerView)
                }

                mDataBinding.recycleView.adapter = adapter
                // Only flavor N listens for child clicks. A child click whose view id equals
                // R.id.d6 opens showRingMoreDialog for that row; other flavors reach row options
                // through the adapter's constructor callback.
                if(AdStateChecks.isFlavorN()){
                    adapter?.setOnItemChildClickListener { quickAdapter, view, position ->
                        val ringtoneBean = quickAdapter.data[position] as RingtoneBean
                        if (view.id == R.id.d6) {
                            showRingMoreDialog(ringtoneBean)
                        }
                    }
                }
            }
        }

        // This call must come after the adapter block. Both adapter references are null before it,
        // and the safe calls in bindAdapterListeners would then attach nothing.
        bindAdapterListeners()

        // Starts from the first ring of whichever adapter the flavor uses; the negated list is the
        // same six adapter2 flavors. An empty list makes getOrNull return null, and the tap does
        // nothing.
        mDataBinding.tvPlayAll.setOnClickListener {
            if (!AdStateChecks.isFlavorQ() && !AdStateChecks.isFlavorL() && !AdStateChecks.isFlavorI()
                && !AdStateChecks.isFlavorUpperE() && !AdStateChecks.isFlavorUpperB()
                && !AdStateChecks.isFlavorUpperI()) {
                adapter?.data?.getOrNull(0)?.let { onRingtoneSelected(it, 0) }
            } else {
                (adapter2?.data?.getOrNull(0) as? RingtoneBean)?.let { onRingtoneSelected(it, 0) }
            }
        }

        mViewModel.loadSheetRings()
        mViewModel.clearRings()
        mViewModel.loadSheetRings()

        // This single-branch when shows an interstitial on entry only for the listed flavors; all
        // other flavors open with no ad.
        when {
            (AdStateChecks.isFlavorP() || AdStateChecks.isFlavorS()
                    || AdStateChecks.isFlavorUpperH()
                    || AdStateChecks.isFlavorUpperG() || AdStateChecks.isFlavorK()
                    || AdStateChecks.isFlavorQ() || AdStateChecks.isFlavorZ()
                    || AdStateChecks.isFlavorUpperI() || AdStateChecks.isFlavorL()
                    || AdStateChecks.isFlavorI() || AdStateChecks.isFlavorUpperE()
                    || AdStateChecks.isFlavorJ()  || AdStateChecks.isFlavorUpperB()) -> {
                adStartInterstitial()
            }
        }

    }

    /**
     * Row taps from both adapters go to onRingtoneSelected with the tapped position, which becomes
     * the playlist's start index. Only one adapter is non-null, so at most one of these calls
     * attaches a listener.
     */
    private fun bindAdapterListeners() {
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.data?.getOrNull(position) as RingtoneBean
            onRingtoneSelected(item, position)
        }
        adapter2?.setOnItemClickListener { _, position ->
            val item = adapter2?.data?.getOrNull(position) as RingtoneBean
            onRingtoneSelected(item, position)
        }
    }

    /**
     * The popup receives two callbacks in this order: rename, then delete. Each opens its own
     * dialog, and only that dialog's callback reaches editorViewModel.
     */
    private fun onHeaderRightClick(view: View) {
        SheetActionPopup(view, {
            PrivacyDialogs.showModifyRingBillNameDialog(this) { sheetName ->
                editorViewModel.updateSheetName(sheetName)
            }
        }, {
            PrivacyDialogs.showDeleteRingBillDialog(this) {
                editorViewModel.deleteSheet()
            }
        }).show()
    }

    /**
     * Builds the "more" bottom sheet for a single row, used only for flavor N. Its delete entry
     * removes the ring from the sheet (RemoveRingtoneAction), then the sheet's rings are reloaded.
     */
    private fun showRingMoreDialog(ringtoneBean: RingtoneBean) {
        // The dialog, its binding and its adapter are created fresh on each call, so the adapter
        // and its favorite flag belong to this row only.
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = dialogBinding.recyclerView
        val moreSheetAdapter = MoreSheetAdapter()
        val layoutManager = LinearLayoutManager(this)
        recyclerView.setupDivider { }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = moreSheetAdapter
        // queryCollectState starts before setList, and its callback only redraws the adapter.
        // Whether the answer comes before or after the entries are set, the entries end up
        // redrawn.
        ShareSheetController.queryCollectState(requireContext() as AdBaseActivity<*, *>, ringtoneBean.id) {
            moreSheetAdapter.notifyDataSetChanged()
        }
        moreSheetAdapter.setList(ShareSheetController.buildOwnedSheetItems())
        // handleMoreSheetClick receives the tapped entry, this row's ring, a RemoveRingtoneAction
        // bound to this activity and the adapter's favorite flag. The sheet is dismissed right
        // after that call returns.
        moreSheetAdapter.setOnItemClickListener { quickAdapter, _, position ->
            val moreSheetBean = quickAdapter.data[position] as MoreSheetBean
            ShareSheetController.handleMoreSheetClick(
                requireActivity() as AdBaseActivity<*, *>, moreSheetBean, ringtoneBean,
                delete = RemoveRingtoneAction(this, ringtoneBean),
                isFavorite = moreSheetAdapter.favorite
            )
            bottomSheetDialog.dismiss()
        }
        dialogBinding.tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(dialogBinding.root)
        bottomSheetDialog.window?.findViewById<View>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()
    }

    /**
     * Row options for SongSheetAdapter flavors. Every flavor except M and U gets a grid; M and U
     * get a vertical list.
     */
    private fun onAdapterOptionClick(ringHistoryEntity: RingtoneBean) {
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = dialogBinding.recyclerView
        val moreSheetAdapter = MoreSheetAdapter()
        val layoutManager = if (!AdStateChecks.isFlavorM() && !AdStateChecks.isFlavorU()) {
            // Span count per flavor; the first true branch wins. The K/Q line is a Boolean
            // condition built from an if expression: for flavor K it is true when the reduced grid
            // is off, otherwise it is true for flavor Q with the reduced grid off. For example, K
            // with isReducedGrid() false gives 5, K with it true falls through to 4, and an
            // unlisted flavor gets 4.
            val spanCount = when {
                AdStateChecks.isFlavorW() -> 6
                AdStateChecks.isFlavorG() || AdStateChecks.isFlavorX() || AdStateChecks.isFlavorF() -> 5
                AdStateChecks.isFlavorE() -> 3
                AdStateChecks.isFlavorT() -> 6
                AdStateChecks.isFlavorV() -> 5
                AdStateChecks.isFlavorS() -> 1
                AdStateChecks.isFlavorUpperG() -> 5
                AdStateChecks.isFlavorZ() -> 3
                if (AdStateChecks.isFlavorK()) !AppConfig.isReducedGrid()
                else AdStateChecks.isFlavorQ() && !AppConfig.isReducedGrid() -> 5
                else -> 4
            }
            GridLayoutManager(requireContext(), spanCount)
        } else {
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // The binding was just inflated, so the count is 0 here and the decoration is added on
        // each call. The decoration computes its own span count from a second table, with 10.dp
        // spacing and an 8.dp edge for flavor E, else 0.dp.
        if (recyclerView.itemDecorationCount == 0) {
            val spanCount = when {
                AdStateChecks.isFlavorW() -> 6
                AdStateChecks.isFlavorG() || AdStateChecks.isFlavorX() -> 5
                AdStateChecks.isFlavorE() -> 3
                AdStateChecks.isFlavorF() -> 5
                AdStateChecks.isFlavorT() -> 6
                AdStateChecks.isFlavorV() || AdStateChecks.isFlavorUpperG() -> 5
                AdStateChecks.isFlavorZ() -> 3
                if (AdStateChecks.isFlavorK()) !AppConfig.isReducedGrid()
                else AdStateChecks.isFlavorQ() && !AppConfig.isReducedGrid() -> 5
                else -> 4
            }
            val spacing = 10.dp
            val edgeSpacing = if (AdStateChecks.isFlavorE()) 8.dp else 0.dp
            recyclerView.addItemDecoration(GridDividerItemDecoration(spanCount, spacing, edgeSpacing))
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = moreSheetAdapter
        // Menu contents by flavor. UpperH, UpperG, K, Q and J get the owned-sheet entries plus a
        // collect-state query. M gets the more-sheet entries plus the query. The rest get the
        // other-sheet entries with no query.
        if (!AdStateChecks.isFlavorUpperH() && !AdStateChecks.isFlavorUpperG() && !AdStateChecks.isFlavorK()
            && !AdStateChecks.isFlavorQ() && !AdStateChecks.isFlavorJ()) {
            if (AdStateChecks.isFlavorM()) {
                ShareSheetController.queryCollectState(this, ringHistoryEntity.id) {
                    moreSheetAdapter.notifyDataSetChanged()
                }
                moreSheetAdapter.setList(ShareSheetController.buildMoreSheetItems())
            } else {
                moreSheetAdapter.setList(ShareSheetController.buildOtherSheetItems())
            }
        } else {
            ShareSheetController.queryCollectState(requireContext() as AdBaseActivity<*, *>, ringHistoryEntity.id) {
                moreSheetAdapter.notifyDataSetChanged()
            }
            moreSheetAdapter.setList(ShareSheetController.buildOwnedSheetItems())
        }
        moreSheetAdapter.setOnItemClickListener { quickAdapter, _, position ->
            val moreSheetBean = quickAdapter.data[position] as MoreSheetBean
            ShareSheetController.handleMoreSheetClick(
                requireActivity() as AdBaseActivity<*, *>, moreSheetBean, ringHistoryEntity,
                delete = RemoveRingtoneAction(this, ringHistoryEntity),
                isFavorite = moreSheetAdapter.favorite
            )
            bottomSheetDialog.dismiss()
        }
        dialogBinding.tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(dialogBinding.root)
        bottomSheetDialog.window?.findViewById<View>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetDialog.show()
    }

    private fun onAdapter2OptionClick(ringHistoryEntity: RingtoneBean) {
        if (!AdStateChecks.isFlavorL() && !AdStateChecks.isFlavorUpperB()) {
            if (AdStateChecks.isFlavorI()) {
                val activity = requireActivity() as AdBaseActivity<*, *>
                val list = ShareSheetController.buildOwnedSheetItems()
                MoreBottomDialog(activity, ringHistoryEntity, list.toMutableList()).show()
            } else {
                val bottomSheetDialog = MyBottomSheetDialog(requireContext())
                val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                val recyclerView = dialogBinding.recyclerView
                val moreSheetAdapter = MoreSheetAdapter()
                // On this path M, U and UpperI get a vertical list. Otherwise the grid spans are:
                // Z 3, Q 5 (4 with the reduced grid on), UpperE 2, and 4 for the rest.
                val layoutManager = if (!AdStateChecks.isFlavorM() && !AdStateChecks.isFlavorU()
                    && !AdStateChecks.isFlavorUpperI()) {
                    val spanCount = when {
                        AdStateChecks.isFlavorZ() -> 3
                        AdStateChecks.isFlavorQ() -> if (!AppConfig.isReducedGrid()) 5 else 4
                        AdStateChecks.isFlavorUpperE() -> 2
                        else -> 4
                    }
                    GridLayoutManager(requireContext(), spanCount)
                } else {
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                }
                // UpperI and UpperE get no grid decoration. The decoration spans are Z 3, then 4
                // for any non-Q flavor or a reduced grid, else 5. So Q without the reduced grid
                // gets 5, matching its layout.
                if (recyclerView.itemDecorationCount == 0 && !AdStateChecks.isFlavorUpperI()
                    && !AdStateChecks.isFlavorUpperE()) {
                    val spanCount = when {
                        AdStateChecks.isFlavorZ() -> 3
                        !AdStateChecks.isFlavorQ() || AppConfig.isReducedGrid() -> 4
                        else -> 5
                    }
                    val spacing = 10.dp
                    val edgeSpacing = if (AdStateChecks.isFlavorE()) 8.dp else 0.dp
                    recyclerView.addItemDecoration(GridDividerItemDecoration(spanCount, spacing, edgeSpacing))
                }
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = moreSheetAdapter
                // In UpperE's two-column grid with the reduced grid on, a DELETE entry fills a
                // whole row while every other entry takes one column. With the reduced grid off,
                // every entry takes one column.
                if (AdStateChecks.isFlavorUpperE()) {
                    recyclerView.setupDivider { }
                    // 删除项在该网格下占两列
                    moreSheetAdapter.setGridSpanSizeLookup { _, _, position ->
                        val moreSheetBean = moreSheetAdapter.data[position]
                        if (AppConfig.isReducedGrid() && moreSheetBean.type == RingType.DELETE) 2 else 1
                    }
                }
                // Entry choice. M and UpperE also query collect state; M shows the more-sheet
                // entries and UpperE the other-sheet ones. Other flavors outside the excluded list
                // get other-sheet entries with no query. UpperH, UpperG, K, Q and UpperI get
                // owned-sheet entries with the query.
                if (!AdStateChecks.isFlavorUpperH() && !AdStateChecks.isFlavorUpperG() && !AdStateChecks.isFlavorK()
                    && !AdStateChecks.isFlavorQ() && !AdStateChecks.isFlavorUpperI()) {
                    if (AdStateChecks.isFlavorM()) {
                        ShareSheetController.queryCollectState(this, ringHistoryEntity.id) {
                            moreSheetAdapter.notifyDataSetChanged()
                        }
                        moreSheetAdapter.setList(ShareSheetController.buildMoreSheetItems())
                    } else if (AdStateChecks.isFlavorUpperE()) {
                        ShareSheetController.queryCollectState(requireContext() as AdBaseActivity<*, *>, ringHistoryEntity.id) {
                            moreSheetAdapter.notifyDataSetChanged()
                        }
                        moreSheetAdapter.setList(ShareSheetController.buildOtherSheetItems())
                    } else {
                        moreSheetAdapter.setList(ShareSheetController.buildOtherSheetItems())
                    }
                } else {
                    ShareSheetController.queryCollectState(requireContext() as AdBaseActivity<*, *>, ringHistoryEntity.id) {
                        moreSheetAdapter.notifyDataSetChanged()
                    }
                    moreSheetAdapter.setList(ShareSheetController.buildOwnedSheetItems())
                }
                moreSheetAdapter.setOnItemClickListener { quickAdapter, _, position ->
                    val moreSheetBean = quickAdapter.data[position] as MoreSheetBean
                    ShareSheetController.handleMoreSheetClick(
                        requireActivity() as AdBaseActivity<*, *>, moreSheetBean, ringHistoryEntity,
                        delete = RemoveRingtoneAction(this, ringHistoryEntity),
                        isFavorite = moreSheetAdapter.favorite
                    )
                    bottomSheetDialog.dismiss()
                }
                dialogBinding.tvCancel.setOnClickListener { bottomSheetDialog.dismiss() }
                bottomSheetDialog.setContentView(dialogBinding.root)
                bottomSheetDialog.window?.findViewById<View>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
                // For flavor UpperI the behavior state is set to STATE_EXPANDED before show() is
                // called.
                if (AdStateChecks.isFlavorUpperI()) {
                    bottomSheetDialog.behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
                }
                bottomSheetDialog.show()
            }
        } else {
            val activity = requireActivity() as AdBaseActivity<*, *>
            val list = ShareSheetController.buildOtherSheetItems()
            MoreSheetDialog(activity, ringHistoryEntity, list, delete = RemoveRingtoneAction(this, ringHistoryEntity)).show()
        }
    }

    /**
     * Builds the playlist from the whole list in songRingsLiveData, not from the adapter, and
     * starts at position, so position must index that list; initDataObserver fills the adapters
     * from the same LiveData. Numeric fields that fail to parse become 0: a duration of "3:20"
     * gives 0, while "20" gives 20.
     */
    private fun onRingtoneSelected(item: RingtoneBean, position: Int) {
        val builder = Playlist.Builder()
        val playList = mViewModel.songRingsLiveData.value ?: emptyList()
        playList.forEach {
            val musicItemBuilder = MusicItem.Builder()
                .setMusicId(it.id)
                .setTitle(it.musicName)
                .setArtist(it.singer)
                .setAlbum(it.desc)
                .setDuration(it.duration.toIntOrNull() ?: 0)
                .setDefaults()
            builder.append(
                musicItemBuilder.setPlayCount(it.playCount.toIntOrNull() ?: 0)
                    .setUri(it.url).setIconUri(it.iconUrl).build()
            )
        }

        val playlist = builder.build()
        // position selects the starting item. If the LiveData holds nothing, the playlist is
        // empty, while the Intent still carries item.id.
        playerViewModel.setPlaylist(playlist, position, true)

        // PlayMusicActivity receives the tapped ring's id under the key "ID".
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", item.id)
        startActivity(intent)
    }

    /**
     * The same playlist build as onRingtoneSelected, but it always starts at index 0. The ID extra
     * is the first ring's id, or an empty string when the sheet has no rings.
     */
    private fun playAllSongs() {
        val builder = Playlist.Builder()
        val playList = mViewModel.songRingsLiveData.value ?: emptyList()
        playList.forEach {
            val musicItemBuilder = MusicItem.Builder()
                .setMusicId(it.id)
                .setTitle(it.musicName)
                .setArtist(it.singer)
                .setAlbum(it.desc)
                .setDuration(it.duration.toIntOrNull() ?: 0)
                .setDefaults()
            builder.append(
                musicItemBuilder.setPlayCount(it.playCount.toIntOrNull() ?: 0)
                    .setUri(it.url).setIconUri( it.iconUrl).build()
            )
        }
        val playlist = builder.build()
        playerViewModel.setPlaylist(playlist, 0, true)
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", if (playList.isNotEmpty()) playList[0].id else "")
        startActivity(intent)

    }

    /**
     * Registers observers: the ring list for all flavors, and the editor's rename and delete
     * results for the listed flavors only.
     */
    override fun initDataObserver() {

        // Each emission replaces the shown list. The branch chosen must match the adapter built in
        // initView: the first three branches only touch adapter2, and the last one only adapter.
        mViewModel.songRingsLiveData.observe(this) { list ->
            when {
                AdStateChecks.isFlavorL() || AdStateChecks.isFlavorI()
                   || AdStateChecks.isFlavorUpperE() || AdStateChecks.isFlavorUpperB() -> {
                    // Covers L, I, UpperE and UpperB. An empty list installs an inflated empty
                    // view, clears the data and hides the play control. A non-empty list removes
                    // the empty view and shows the control again.
                    if(list.isEmpty()) {
                        val emptyView = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                        adapter2?.setEmptyView(emptyView.root)
                        adapter2?.setData(mutableListOf())
                        mDataBinding.root.findViewById<View>(R.id.Yi)?.gone()
                    } else {
                        mDataBinding.root.findViewById<View>(R.id.Yi)?.visible()
                        adapter2?.removeEmptyView()
                        adapter2?.setData(list.toMutableList())
                    }
                }

                // UpperI and Q swap the RecyclerView for the view with id f9 instead of using the
                // adapter's empty view; Q also hides tvPlayAll when the list is empty.
                AdStateChecks.isFlavorUpperI() -> {
                    if(list.isEmpty()) {
                        mDataBinding.root.findViewById<View>(R.id.f9)?.visibility = View.VISIBLE
                        mDataBinding.recycleView.isVisible = false
                    } else {
                        mDataBinding.root.findViewById<View>(R.id.f9)?.visibility = View.GONE
                        mDataBinding.recycleView.isVisible = true
                        adapter2?.removeEmptyView()
                        adapter2?.setData(list.toMutableList())
                    }
                }

                AdStateChecks.isFlavorQ() -> {
                    if(list.isEmpty()) {
                        mDataBinding.tvPlayAll.isVisible = false
                        mDataBinding.root.findViewById<View>(R.id.f9)?.visibility = View.VISIBLE
                        mDataBinding.recycleView.isVisible = false
                    } else {
                        mDataBinding.tvPlayAll.isVisible = true

                        mDataBinding.root.findViewById<View>(R.id.f9)?.visibility = View.GONE
                        mDataBinding.recycleView.isVisible = true
                        adapter2?.removeEmptyView()
                        adapter2?.setData(list.toMutableList())
                    }
                }

                else -> {
                    // Empty state for SongSheetAdapter flavors. Y, D and N also hide their play or
                    // count views here, and the non-empty branch shows them again. Y and N then
                    // write the count, so a 3-ring list gives （共3首）.
                    if(list.isEmpty()){
                        adapter?.setEmptyView(R.layout.J0)
                        when {
                            AdStateChecks.isFlavorY() -> {
                                mDataBinding.root.findViewById<View>(R.id.l9)?.gone()
                            }
                            AdStateChecks.isFlavorD() -> {
                                fv(R.id.Yi).gone()
                            }
                            AdStateChecks.isFlavorN() -> {
                                fv(R.id.Yi).gone()
                                fv(R.id.Bi).gone()
                            }
                        }
                    } else {
                        adapter?.removeEmptyView()
                        when {
                            AdStateChecks.isFlavorY() -> {
                                mDataBinding.root.findViewById<View>(R.id.l9)?.visible()
                                mDataBinding.root.findViewById<TextView>(R.id.Bi)?.text =
                                    "（共${list.size}首）"
                            }
                            AdStateChecks.isFlavorD() -> {
                                fv(R.id.Yi).visible()
                            }
                            AdStateChecks.isFlavorN() -> {
                                fv(R.id.Yi).visible()
                                fv(R.id.Bi).visible()
                                (fv(R.id.Bi) as TextView).text =
                                    "（共${list.size}首）"
                            }
                        }
                    }
                    // Flavor UpperH uses the first ring's icon as the cover. With an empty list,
                    // no load is started.
                    if (AdStateChecks.isFlavorUpperH()) {
                        val coverView = findViewById<ImageFilterView>(R.id.H6)
                        if (list.isNotEmpty()) {
                            Glide.with(coverView)
                                .load(list[0].iconUrl)
                                .centerCrop()
                                .error(R.drawable.I2)
                                .placeholder(R.drawable.I2)
                                .into(coverView)
                        }
                    }
                    // setList runs for both empty and non-empty lists, after the empty-view
                    // handling above.
                    adapter?.setList(list)
                    // For flavor U the count row is hidden when the adapter holds no data.
                    // Otherwise it shows the adapter's size, for example (共5首) for five rings,
                    // replacing the key_count value set in initView.
                    if (AdStateChecks.isFlavorU()) {
                        if (adapter?.data?.size == 0) {
                            mDataBinding.root.findViewById<LinearLayout>(R.id.e8)?.visibility = View.GONE
                        } else {
                            mDataBinding.root.findViewById<LinearLayout>(R.id.e8)?.visibility = View.VISIBLE
                            mDataBinding.root.findViewById<TextView>(R.id.bj)?.text =
                                "(共${adapter?.data?.size}首)"
                        }
                    }
                }
            }
        }

        when {
            AdStateChecks.isFlavorP() || AdStateChecks.isFlavorS()
                    || AdStateChecks.isFlavorUpperH() || AdStateChecks.isFlavorM()
                    || AdStateChecks.isFlavorUpperG() || AdStateChecks.isFlavorK()
                    || AdStateChecks.isFlavorQ() || AdStateChecks.isFlavorL()
                    || AdStateChecks.isFlavorUpperE() || AdStateChecks.isFlavorJ() -> {
                // A rename updates the title bar, tvSheetName and the cached name, so onResume
                // keeps showing the new name. UpperH and L also write it into their separate title
                // views. The toast appears on each emission.
                editorViewModel.nameLiveData.observe(this) {
                    mDataBinding.includeTitleBar.tvTitle.text = it
                    mDataBinding.tvSheetName.text = it
                    name = it
                    when {
                        AdStateChecks.isFlavorUpperH() ->{
                            findViewById<TextView>(R.id.Tj).text =  name
                        }
                        AdStateChecks.isFlavorL() ->{
                            mDataBinding.root.findViewById<TextView>(R.id.uk)?.text =  name
                        }
                    }

                    ToastUtil.showShort("修改成功")

                }

                // A delete result shows a toast and finishes the activity.
                editorViewModel.deletedLiveData.observe(this) {
                    ToastUtil.showLong("删除成功")
                    finish()
                }
            }
        }

    }

    /**
     * Repaints the cover and name from the cached fields on each resume. Values changed by
     * UpdateSongSheetEvent or a rename while another screen was on top show up on return. Flavor D
     * sets only an error image and also rewrites the description.
     */
    override fun onResume() {
        super.onResume()
        when {
            AdStateChecks.isFlavorV() -> {
                val coverView = findViewById<ImageView>(R.id.b4)
                Glide.with(coverView)
                    .load(url)
                    .centerCrop()
                    .error(R.drawable.I2)
                    .placeholder(R.drawable.I2)
                    .into(coverView)
            }

            AdStateChecks.isFlavorZ() -> {
                mDataBinding.ivAvatar.run {
                    Glide.with(this)
                        .load(url)
                        .centerCrop()
                        .error(R.drawable.A3)
                        .placeholder(R.drawable.A3)
                        .into(this)
                }
                mDataBinding.tvSheetName.text = name
            }

            AdStateChecks.isFlavorD() -> {
                mDataBinding.run {
                    Glide.with(ivAvatar)
                        .load(url)
                        .centerCrop()
                        .error(R.drawable.A3)
                        .into(this.ivAvatar)
                    tvSheetName.text = name
                    root.findViewById<TextView>(R.id.Tg)?.text = desc
                }

            }

            else -> {
                mDataBinding.ivAvatar.run {
                    Glide.with(this)
                        .load(url)
                        .centerCrop()
                        .error(R.drawable.I2)
                        .placeholder(R.drawable.I2)
                        .into(this)
                }
                mDataBinding.tvSheetName.text = name
            }
        }
    }

    /**
     * Only flavor P shows an interstitial when fromBack runs, and it passes an empty callback.
     */
    override fun fromBack() {
        super.fromBack()
        if (AdStateChecks.isFlavorP()) {
            adStartInterstitial { }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. Only the cached fields change here; the visible header picks
     * them up at the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSongSheetEvent(event: UpdateSongSheetEvent) {
        name= event.name
        desc = event.desc
        url = event.url
    }

    override fun regEvent() = true

    /**
     * Answers true only for the listed flavors and false for all others. Flavor S instead sets its
     * status bar font through ImmersionBar in initView.
     */
    override fun statusBarIsDark() = when {
        AdStateChecks.isFlavorP() || AdStateChecks.isFlavorUpperH()
                || AdStateChecks.isFlavorUpperG() || AdStateChecks.isFlavorQ()
                || AdStateChecks.isFlavorZ() || AdStateChecks.isFlavorUpperI()
                || AdStateChecks.isFlavorL() || AdStateChecks.isFlavorJ()
                -> true
        else -> false
    }

    /**
     * Flavor L supplies the view with id ml from its layout; every other flavor uses the title
     * bar's statusBarView.
     */
    override fun statusBarView(): View = when {
        AdStateChecks.isFlavorL() -> mDataBinding.root.findViewById<View>(R.id.ml)
        else -> mDataBinding.includeTitleBar.statusBarView
    }
}
