/*
 * Edit screen for one song sheet. It reads the sheet's id, name, cover url and description from
 * the launching intent and shows them. It opens dialogs or a picture picker whose handler objects
 * forward the user's input to EditorSongSheetActivityViewModel. The view model reports results
 * through four LiveData values. The observers copy each new value into the matching field, refresh
 * the view, show a toast and post an UpdateSongSheetEvent on EventBus; a delete result sends the
 * user to MainActivity. Dialog wording and some styling vary with AdStateChecks.
 */
package com.obsadex.ringelves.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ActivityEditorSongSheetBinding;
import com.obsadex.ringelves.event.UpdateSongSheetEvent;
import com.obsadex.ringelves.ui.main.MainActivity;
import com.obsadex.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel;
import com.bumptech.glide.Glide;
import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.AdStateChecks;
import unnamed.ColorUtils2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PrivacyDialogs;
import kotlin.Unit;

public final class EditorSongSheetActivity extends AdBaseActivity<EditorSongSheetActivityViewModel, ActivityEditorSongSheetBinding> {
    /**
     * Static entry point holding startActivity; the null marker argument only selects the public
     * constructor.
     */
    public static final Companion companion = new Companion(null);
    /**
     * These four fields mirror the sheet being edited: they start empty, are filled from intent
     * extras in initView, are updated by the observers and are redrawn in onResume.
     */
    private String name = "";
    private String id = "";
    private String url = "";
    private String desc = "";
    /**
     * Defaults that initClickListeners may overwrite before any listener is attached; the
     * listeners read the fields at click time, and descDialogTitle is never changed.
     */
    private String nameDialogTitle = "修改名称";
    private String nameDialogHint = "请输入铃单名称";
    private String descDialogTitle = "修改描述";
    private String descDialogHint = "请输入铃单描述信息";

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Puts the four values as string extras under key_id, key_name, key_url and key_desc, the
         * keys initView reads back; a null argument makes checkNotNullParameter throw.
         */
        public final void startActivity(Context context, String id, String name, String url, String desc) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(desc, "desc");
            Intent intent = new Intent(context, EditorSongSheetActivity.class);
            intent.putExtra("key_id", id);
            intent.putExtra("key_name", name);
            intent.putExtra("key_url", url);
            intent.putExtra("key_desc", desc);
            context.startActivity(intent);
        }
    }

    /**
     * Static accessors let the handler classes in this package reach a given activity's view model
     * and binding through its getters.
     */
    public static final EditorSongSheetActivityViewModel viewModelOf(EditorSongSheetActivity editorSongSheetActivity) {
        return editorSongSheetActivity.getMViewModel();
    }

    public static final ActivityEditorSongSheetBinding bindingOf(EditorSongSheetActivity editorSongSheetActivity) {
        return editorSongSheetActivity.getMDataBinding();
    }

    /**
     * Picks the dialog wording for the current AdStateChecks type, then wires four rows: name and
     * description open the same edit dialog with different handlers, cover opens the picker, and
     * delete asks for confirmation.
     */
    private final void initClickListeners() {
        final ActivityEditorSongSheetBinding mDataBinding = getMDataBinding();
        // Under isTypeA only the name title changes and under isTypeB only the two hints change;
        // otherwise the name title is set back to its initial value.
        if (AdStateChecks.isTypeA()) {
            this.nameDialogTitle = "铃单名称";
        } else if (AdStateChecks.isTypeB()) {
            this.nameDialogHint = "请输入铃单标题";
            this.descDialogHint = "请输入铃单描述";
        } else {
            this.nameDialogTitle = "修改名称";
        }
        mDataBinding.nameItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                PrivacyDialogs privacyDialogs = PrivacyDialogs.instance;
                String strNameDialogTitle = EditorSongSheetActivity.this.nameDialogTitle;
                String strNameDialogHint = EditorSongSheetActivity.this.nameDialogHint;
                // A new handler holding this activity is built on each click, so the dialog's
                // result reaches this activity's view model.
                privacyDialogs.showEditNameDialog(EditorSongSheetActivity.this, strNameDialogTitle, strNameDialogHint, new NameInputHandler(EditorSongSheetActivity.this));
            }
        });
        mDataBinding.descItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                PrivacyDialogs privacyDialogs = PrivacyDialogs.instance;
                String strDescDialogTitle = EditorSongSheetActivity.this.descDialogTitle;
                String strDescDialogHint = EditorSongSheetActivity.this.descDialogHint;
                // The description row reuses showEditNameDialog; only the title, the hint and the
                // handler differ, and that handler saves the entered text together with the
                // current tvName.
                privacyDialogs.showEditNameDialog(EditorSongSheetActivity.this, strDescDialogTitle, strDescDialogHint, new DescInputHandler(EditorSongSheetActivity.this));
            }
        });
        mDataBinding.coverItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Under isTypeA the cover row does nothing, so the cover cannot be changed from
                // this screen.
                if (AdStateChecks.isTypeA()) {
                    return;
                }
                PrivacyDialogs privacyDialogs = PrivacyDialogs.instance;
                String str = AdStateChecks.isTypeB() ? "更换封面" : "选择图片";
                // The picker gets one handler per image source, camera first and photo second, and
                // both upload the chosen path with the current name.
                privacyDialogs.showAvatarPicker(EditorSongSheetActivity.this.requireActivity(), str, new CameraPathHandler(EditorSongSheetActivity.this), new PhotoPathHandler(EditorSongSheetActivity.this));
            }
        });
        mDataBinding.deleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each type gets its own wording and handler, but all three handlers make the same
                // deleteSheet call, so the outcome arrives through getDeletedLiveData.
                if (AdStateChecks.isTypeA()) {
                    PrivacyDialogs.instance.showCompletionDialog(EditorSongSheetActivity.this, "是否确定删除铃单?", new DeleteSheetHandler(EditorSongSheetActivity.this));
                } else if (AdStateChecks.isTypeB()) {
                    PrivacyDialogs.instance.showCompletionDialog(EditorSongSheetActivity.this, "确定删除当前铃单吗？", new DeleteCurrentHandler(EditorSongSheetActivity.this));
                } else {
                    PrivacyDialogs.instance.showCompletionDialog(EditorSongSheetActivity.this, "确认删除铃单?", new DeleteConfirmHandler(EditorSongSheetActivity.this));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_song_sheet;
    }

    /**
     * ObserverAdapter binds each observer to this activity's lifecycle, so LiveData calls it only
     * while the activity is active and drops it on destroy.
     */
    @Override
    protected void initDataObserver() {
        EditorSongSheetActivityViewModel mViewModel = getMViewModel();
        final class NameObserver extends Lambda<Unit> implements Function1<String, Unit> {
            NameObserver() {
                super(1);
            }

            @Override
            public Unit invoke(String str) {
                onNameChanged(str);
                return Unit.INSTANCE;
            }

            /**
             * Shows the new name, stores it for onResume and later events, then posts an event
             * with all three current values. A null value fails checkNotNull after setText has
             * already run.
             */
            public final void onNameChanged(String str) {
                EditorSongSheetActivity.bindingOf(EditorSongSheetActivity.this).tvName.setText(str);
                EditorSongSheetActivity editorSongSheetActivity = EditorSongSheetActivity.this;
                Intrinsics.checkNotNull(str);
                editorSongSheetActivity.name = str;
                ToastUtil.INSTANCE.showShort("修改成功");
                EventBus.getDefault().post(new UpdateSongSheetEvent(EditorSongSheetActivity.this.name, EditorSongSheetActivity.this.desc, EditorSongSheetActivity.this.url));
            }
        }
        final Function1<String, Unit> function1 = new NameObserver();
        mViewModel.getNameLiveData().observe(this, new ObserverAdapter(function1));
        EditorSongSheetActivityViewModel mViewModel2 = getMViewModel();
        final class DescObserver extends Lambda<Unit> implements Function1<String, Unit> {
            DescObserver() {
                super(1);
            }

            @Override
            public Unit invoke(String str) {
                onDescChanged(str);
                return Unit.INSTANCE;
            }

            /**
             * Follows the same steps as the name observer, for tvDesc and desc; the event still
             * carries the unchanged name and url.
             */
            public final void onDescChanged(String str) {
                EditorSongSheetActivity.bindingOf(EditorSongSheetActivity.this).tvDesc.setText(str);
                EditorSongSheetActivity editorSongSheetActivity = EditorSongSheetActivity.this;
                Intrinsics.checkNotNull(str);
                editorSongSheetActivity.desc = str;
                ToastUtil.INSTANCE.showShort("修改成功");
                EventBus.getDefault().post(new UpdateSongSheetEvent(EditorSongSheetActivity.this.name, EditorSongSheetActivity.this.desc, EditorSongSheetActivity.this.url));
            }
        }
        final Function1<String, Unit> function12 = new DescObserver();
        mViewModel2.getDescLiveData().observe(this, new ObserverAdapter(function12));
        EditorSongSheetActivityViewModel mViewModel3 = getMViewModel();
        final class CoverObserver extends Lambda<Unit> implements Function1<String, Unit> {
            CoverObserver() {
                super(1);
            }

            @Override
            public Unit invoke(String str) {
                onCoverChanged(str);
                return Unit.INSTANCE;
            }

            /**
             * The url is stored before loading because both the Glide call here and onResume read
             * the field. Under isTypeB the image loads as is, with ic_cover_error on failure;
             * otherwise it is center-cropped, with ic_cover_default as placeholder and fallback.
             */
            public final void onCoverChanged(String str) {
                EditorSongSheetActivity editorSongSheetActivity = EditorSongSheetActivity.this;
                Intrinsics.checkNotNull(str);
                editorSongSheetActivity.url = str;
                if (AdStateChecks.isTypeB()) {
                    Glide.with(EditorSongSheetActivity.bindingOf(EditorSongSheetActivity.this).ivCover).load(EditorSongSheetActivity.this.url).error(R.drawable.ic_cover_error).into(EditorSongSheetActivity.bindingOf(EditorSongSheetActivity.this).ivCover);
                } else {
                    Glide.with(EditorSongSheetActivity.bindingOf(EditorSongSheetActivity.this).ivCover).load(EditorSongSheetActivity.this.url).centerCrop().error(R.drawable.ic_cover_default).placeholder(R.drawable.ic_cover_default).into(EditorSongSheetActivity.bindingOf(EditorSongSheetActivity.this).ivCover);
                }
                ToastUtil.INSTANCE.showShort("修改成功");
                EventBus.getDefault().post(new UpdateSongSheetEvent(EditorSongSheetActivity.this.name, EditorSongSheetActivity.this.desc, EditorSongSheetActivity.this.url));
            }
        }
        final Function1<String, Unit> function13 = new CoverObserver();
        mViewModel3.getCoverLiveData().observe(this, new ObserverAdapter(function13));
        EditorSongSheetActivityViewModel mViewModel4 = getMViewModel();
        final class DeletedObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            DeletedObserver() {
                super(1);
            }

            @Override
            public Unit invoke(Boolean bool) {
                onDeleted(bool);
                return Unit.INSTANCE;
            }

            /**
             * The Boolean value is ignored, so any emission counts as a finished delete.
             * MainActivity is started in a new task and this screen finishes.
             */
            public final void onDeleted(Boolean bool) {
                ToastUtil.INSTANCE.showLong("删除成功");
                Intent intent = new Intent(EditorSongSheetActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                EditorSongSheetActivity.this.startActivity(intent);
                EditorSongSheetActivity.this.finish();
            }
        }
        final Function1<Boolean, Unit> function14 = new DeletedObserver();
        mViewModel4.getDeletedLiveData().observe(this, new ObserverAdapter(function14));
    }

    @Override
    protected void initView() {
        // Missing extras become empty strings, so the fields never hold null. The id goes to the
        // view model before any listener can trigger a view model call.
        String stringExtra = getIntent().getStringExtra("key_id");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.id = stringExtra;
        getMViewModel().setSheetId(this.id);
        String stringExtra2 = getIntent().getStringExtra("key_name");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.name = stringExtra2;
        String stringExtra3 = getIntent().getStringExtra("key_url");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        this.url = stringExtra3;
        String stringExtra4 = getIntent().getStringExtra("key_desc");
        this.desc = stringExtra4 != null ? stringExtra4 : "";
        getMDataBinding().titleBar.tvTitle.setText("编辑铃单");
        // Types C, D and A get dark status-bar text; isTypeB leaves the styling untouched; any
        // other type switches the title text and back icon to white.
        if (AdStateChecks.isTypeC() || AdStateChecks.isTypeD() || AdStateChecks.isTypeA()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else if (AdStateChecks.isTypeB()) {
        } else {
            getMDataBinding().titleBar.tvTitle.setTextColor(ColorUtils2.parseColor$default("#ffffff", 0, 1, null));
            getMDataBinding().titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_white));
        }
        getMDataBinding().titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow behaves like the system back key.
                EditorSongSheetActivity.this.onBackPressed();
            }
        });
        // Listeners are attached last, after the fields and title bar are ready.
        initClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Redraws cover, name and description from the fields on every resume, so values stored by the
     * observers survive a return to this screen. The Glide options for each type match those in
     * CoverObserver.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ActivityEditorSongSheetBinding mDataBinding = getMDataBinding();
        if (AdStateChecks.isTypeB()) {
            Glide.with(mDataBinding.ivCover).load(this.url).error(R.drawable.ic_cover_error).into(mDataBinding.ivCover);
        } else {
            Glide.with(mDataBinding.ivCover).load(this.url).centerCrop().error(R.drawable.ic_cover_default).placeholder(R.drawable.ic_cover_default).into(mDataBinding.ivCover);
        }
        mDataBinding.tvName.setText(this.name);
        mDataBinding.tvDesc.setText(this.desc);
    }

    /**
     * Gives the base class the title bar's status-bar spacer; the not-null check throws if the
     * binding yields null.
     */
    @Override
    public View statusBarView() {
        View vStatusBar = getMDataBinding().titleBar.vStatusBar;
        Intrinsics.checkNotNullExpressionValue(vStatusBar, "vStatusBar");
        return vStatusBar;
    }

    /**
     * Returns false for every type, whatever ImmersionBar setting initView applied.
     */
    @Override
    public boolean statusBarIsDark() {
        return false;
    }
}
