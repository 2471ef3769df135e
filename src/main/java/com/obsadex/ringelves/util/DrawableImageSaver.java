/*
 * Saves a drawable resource to the shared Pictures collection as a JPEG named Image_ plus the
 * current milliseconds, and shows a short toast on success or on an IOException. On API 29 and
 * above it goes through MediaStore: it inserts a pending entry, writes the bytes, then clears the
 * pending flag. Below that, it writes a file straight into the public Pictures directory and asks
 * the media scanner to index it.
 */
package com.obsadex.ringelves.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.jallenia.base.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableImageSaver {
    private final Context context;

    public DrawableImageSaver(Context context) {
        this.context = context;
    }

    private final void scanFile(File file) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Context context2 = this.context;
        // The file's content URI comes from the app's FileProvider at authority
        // "<package>.fileprovider"; getUriForFile throws IllegalArgumentException for a file
        // outside the provider's configured paths.
        Uri uriForFile = FileProvider.getUriForFile(context2, context2.getPackageName() + ".fileprovider", file);
        intent.setData(uriForFile);
        this.context.sendBroadcast(intent);
    }

    private final void saveBitmap(Bitmap bitmap) {
        // API 29 is Android 10, where scoped storage makes MediaStore the route for writing shared
        // pictures.
        if (Build.VERSION.SDK_INT >= 29) {
            saveToMediaStore(bitmap);
        } else {
            saveToLegacyStorage(bitmap);
        }
    }

    private final void saveToLegacyStorage(Bitmap bitmap) {
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(externalStoragePublicDirectory, "Image_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting; the scan and the success toast run only if
            // writing did not throw.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            scanFile(file);
            ToastUtil.INSTANCE.showShort("图片已保存");
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.INSTANCE.showShort("图片保存失败");
        }
    }

    private final void saveToMediaStore(Bitmap bitmap) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", "Image_" + System.currentTimeMillis() + ".jpg");
        contentValues.put("mime_type", "image/jpeg");
        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES);
        // While is_pending is 1, other apps cannot see the entry as it is written; it is reset to
        // 0 once the stream has closed.
        contentValues.put("is_pending", (Integer) 1);
        ContentResolver contentResolver = this.context.getContentResolver();
        Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // If insert returns null, nothing is written and no toast is shown.
        if (insert != null) {
            try {
                OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                if (openOutputStream != null) {
                    try (OutputStream outputStream = openOutputStream) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                }
                // The values are cleared so the update only changes is_pending and rewrites no
                // other column.
                contentValues.clear();
                contentValues.put("is_pending", (Integer) 0);
                contentResolver.update(insert, contentValues, null, null);
                ToastUtil.INSTANCE.showShort("图片已保存");
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.INSTANCE.showShort("图片保存失败");
            }
        }
    }

    public final void saveResourceImage(int resId) {
        Bitmap decodeResource = BitmapFactory.decodeResource(this.context.getResources(), resId);
        // BitmapFactory returns null for a resource it cannot decode, and that null throws here
        // before any save is attempted.
        Intrinsics.checkNotNull(decodeResource);
        saveBitmap(decodeResource);
    }
}
