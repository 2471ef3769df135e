/*
 * Shows a dialog with a save button and a close button; touching outside does not close it. Saving
 * decodes a bundled drawable, writes it as a JPEG into the public Pictures directory and asks the
 * media scanner to index it. When the permission helper reports storage access as not granted, the
 * save is deferred: an explanation dialog stays up while the permission request runs, and the save
 * runs only if every requested permission is granted. A toast reports the outcome, and a
 * successful save also closes the dialog.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.DialogContactUsBinding;
import com.jallenia.base.util.ToastUtil;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class QrCodeSaveDialog extends Dialog {

    public QrCodeSaveDialog(FragmentActivity activity) {
        super(activity, R.style.g);
        setCanceledOnTouchOutside(false);

        DialogContactUsBinding binding = DialogContactUsBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        // Saves the QR code image, asking for storage permission first when it is missing
        ShapeTextView shtvSave = binding.tvSave;
        ViewClickExt.setSafeClick(shtvSave, 0L, new Function1() {
            @Override
            public Object invoke(Object o) {
                View view = (View) o;
                if (!PermissionHelper.instance.isGranted()) {
                    // The save is passed as a callback so it runs from the permission result, not
                    // right after the request is issued.
                    requestStoragePermission(activity, new Function0() {
                        @Override
                        public Object invoke() {
                            saveQrToGallery();
                            return Unit.INSTANCE;
                        }
                    });
                } else {
                    saveQrToGallery();
                }
                return Unit.INSTANCE;
            }
        }, 1, null);

        ImageView imgClose = binding.ivClose;
        ViewClickExt.setSafeClick(imgClose, 0L, new Function1() {
            @Override
            public Object invoke(Object o) {
                View view = (View) o;
                dismiss();
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    private void requestStoragePermission(FragmentActivity activity, final Function0 onGranted) {
        final String storageMsg = "为您提供保存客服联系方式服务";
        // The explanation dialog is shown alongside the system request so the user sees why
        // storage is needed; the region check only changes whether the title ends with a colon.
        Dialog dialog = PrivacyDialogs.instance.showSimpleFragmentDialog(
                DeviceUtils.isOverseas() ? "存储权限使用说明" : "存储权限使用说明：",
                storageMsg,
                activity
        );
        dialog.show();

        PermissionHelper.instance.requestPermissions(
                activity,
                (allGranted, grantedList, deniedList) -> {
                    onPermissionResult(dialog, onGranted, allGranted, grantedList, deniedList);
                    return Unit.INSTANCE;
                }
        );
    }

    private static void onPermissionResult(
            Dialog dialog, Function0 onGranted, boolean allGranted,
            List<String> grantedList, List<String> deniedList
    ) {
        // The explanation dialog is dismissed on every result; if any permission is denied the
        // flow just ends, with no toast, because onGranted is skipped.
        dialog.dismiss();
        if (allGranted) {
            onGranted.invoke();
        }
    }

    private void saveQrToGallery() {
        try {
            android.content.res.Resources res = getContext().getResources();
            Bitmap bmp = BitmapFactory.decodeResource(res, R.drawable.p5);
            // The name carries the current epoch milliseconds, so repeated saves get distinct
            // files unless two happen within the same millisecond.
            File dest = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "qrcode_" + System.currentTimeMillis() + ".jpg"
            );
            // If decoding returns null, requireNonNull throws, and the catch below shows the
            // failure toast instead of writing a file.
            ImageFileUtils.saveAsJpg(Objects.requireNonNull(bmp), dest);
            Context ctx = getContext();
            String absolutePath = dest.getPath();
            ImageFileUtils.scanFile(ctx, absolutePath, null, 4, null);
            ToastUtil.INSTANCE.showShort("保存成功");
            // The dialog closes only after a successful save; on failure it stays open so the user
            // can try again.
            dismiss();
        } catch (Exception e) {
            ToastUtil.INSTANCE.showShort("保存失败");
        }
    }

    @Override
    public void show() {
        super.show();
        // The size is set after super.show() so it applies to the window being displayed: full
        // screen width, with height fitting the content.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
