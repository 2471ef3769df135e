/*
 * Shows a contact screen with a back icon and a save button that writes a bundled QR code image
 * into the public Pictures folder. Saving first checks storage permission; if it is missing, an
 * explanation dialog is shown, PermissionHelper is asked, and only on success does
 * SaveAfterPermissionGranted call back into saveQrCodeToGallery. Both the back click and a
 * successful save call emitEmpty on a StubViewModel scoped to the host activity.
 */
package com.obsadex.ringelves.ui.mine.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentContactUsBinding;
import com.obsadex.ringelves.ui.StubViewModel;
import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.base.base.BaseViewModel;
import com.jallenia.base.util.ToastUtil;

import java.io.File;

import unnamed.AdStateChecks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.ImageFileUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.PermissionHelper;
import unnamed.PrivacyDialogs;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class ContactUsFragment extends BaseLazyFragment<BaseViewModel<?>, FragmentContactUsBinding> {
    /**
     * The store, extras and factory all come from the host activity, so this is the activity's
     * StubViewModel instance, created on the first getValue rather than when the fragment is
     * constructed.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StubViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));

    /**
     * Static bridges let the local handler classes and SaveAfterPermissionGranted reach these
     * private members.
     */
    public static final StubViewModel getViewModelOf(ContactUsFragment fragment) {
        return fragment.getStubViewModel();
    }

    public static final void requestStoragePermissionFor(ContactUsFragment fragment, FragmentActivity activity, Function0 onGranted) {
        fragment.requestStoragePermission(activity, onGranted);
    }

    public static final void saveQrCodeFor(ContactUsFragment fragment) {
        fragment.saveQrCodeToGallery();
    }

    private final StubViewModel getStubViewModel() {
        return (StubViewModel) viewModel.getValue();
    }

    private final void requestStoragePermission(FragmentActivity activity, Function0 onGranted) {
        // The two titles differ only by a trailing full-width colon, chosen by
        // AdStateChecks.useCompactTitle(); the message says the permission is used to save the
        // contact details.
        String str = AdStateChecks.useCompactTitle() ? "存储权限使用说明" : "存储权限使用说明：";
        final Dialog requestDialog = PrivacyDialogs.instance.showSimpleFragmentDialog(str, "为您提供保存客服联系方式服务", activity);
        // The explanation dialog is shown before the permission request starts and stays up until
        // the result callback dismisses it.
        requestDialog.show();
        PermissionHelper.INSTANCE.requestStorage(activity, (success, toApplyPermissions, deniedList) -> {
            Intrinsics.checkNotNullParameter(requestDialog, "$dialog");
            Intrinsics.checkNotNullParameter(onGranted, "$onGranted");
            Intrinsics.checkNotNullParameter(toApplyPermissions, "<anonymous parameter 1>");
            Intrinsics.checkNotNullParameter(deniedList, "deniedList");
            // Dismissed whatever the outcome, so a denial leaves no dialog behind; onGranted runs
            // only when success is true.
            requestDialog.dismiss();
            if (success) {
                onGranted.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    private final void saveQrCodeToGallery() {
        try {
            // decodeResource can return null; checkNotNull then throws, and the catch below turns
            // that into the failure toast like any other exception.
            Bitmap bitmap = BitmapFactory.decodeResource(requireContext().getResources(), R.drawable.contact_qrcode);
            // Each save gets a new name made of "qrcode_", the current time in milliseconds and
            // ".jpg", so repeated saves add files rather than overwrite, unless two land in the
            // same millisecond.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "qrcode_" + System.currentTimeMillis() + ".jpg");
            Intrinsics.checkNotNull(bitmap);
            ImageFileUtils.saveAsJpg(bitmap, file);
            // The success toast and emitEmpty follow only if writing and scanning both return
            // without throwing.
            ImageFileUtils.scanFile(requireContext(), file.getPath(), null, 4, null);
            ToastUtil.INSTANCE.showShort("保存成功");
            getStubViewModel().emitEmpty();
        } catch (Exception e) {
            ToastUtil.INSTANCE.showShort("保存失败");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_us;
    }

    @Override
    protected void initView() {
        ImageView imageView = getMDataBinding().ivBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivBack");
        final class BackClickHandler extends Lambda implements Function1 {
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The back icon pops nothing here; it only calls emitEmpty on the shared view
                // model.
                ContactUsFragment.getViewModelOf(ContactUsFragment.this).emitEmpty();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            BackClickHandler() {
                super(1);
            }
        }
        ViewClickExt.setThrottledClickListener(imageView, 0L, new BackClickHandler(), 1, null);

        ShapeTextView shapeTextView = getMDataBinding().btnSave;
        Intrinsics.checkNotNullExpressionValue(shapeTextView, "btnSave");
        final class SaveClickHandler extends Lambda implements Function1 {
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                // With permission already held, the save runs at once without the explanation
                // dialog.
                if (permissionHelper.hasStoragePermission()) {
                    saveQrCodeFor(ContactUsFragment.this);
                    return;
                }
                ContactUsFragment contactUsFragment = ContactUsFragment.this;
                FragmentActivity fragmentActivity = contactUsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity(...)");
                // Otherwise the save is deferred to SaveAfterPermissionGranted, which
                // requestStoragePermission invokes only on PermissionHelper's success result.
                requestStoragePermissionFor(contactUsFragment, fragmentActivity, new SaveAfterPermissionGranted(ContactUsFragment.this));
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            SaveClickHandler() {
                super(1);
            }
        }
        ViewClickExt.setThrottledClickListener(shapeTextView, 0L, new SaveClickHandler(), 1, null);
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    protected void initDataObserver() {
    }
}
