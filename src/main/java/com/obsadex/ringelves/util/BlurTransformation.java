/*
 * Glide bitmap transformation that blurs an image: it draws the source into a bitmap shrunk by the
 * sampling factor, then blurs that bitmap with RSBlur, using FastBlur instead if RSBlur throws.
 * Radius and sampling are fixed at construction and clamped to at least 1. Together with a fixed
 * ID string, they drive equals, hashCode and the disk-cache key, so Glide treats transformations
 * with the same settings as the same.
 */
package com.obsadex.ringelves.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import jp.wasabeef.glide.transformations.internal.RSBlur;
import jp.wasabeef.glide.transformations.internal.FastBlur;

public final class BlurTransformation extends BitmapTransformation {
    private static final byte[] ID_BYTES;
    /**
     * Application context handed to RSBlur.
     */
    private Context context;
    private BitmapPool bitmapPool;
    private int radius;
    private int sampling;

    public static final Companion Companion = new Companion(null);
    private static final String CHARSET_NAME = "UTF-8";
    private static final String ID = "com.obsadex.ringelves.util.BlurTransformation";
    private static final Charset CHARSET = Charset.forName("UTF-8");
    private static final int DEFAULT_RADIUS = 25;
    private static final int DEFAULT_SAMPLING = 1;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {

        }
    }

    static {
        byte[] bytes = ID.getBytes(CHARSET);
        ID_BYTES = bytes;
    }

    public BlurTransformation(Context context) {
        // Defaults are radius 25 and sampling 1, which means no downscaling, using Glide's shared
        // bitmap pool.
        this(context, Glide.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        super();
        // The application context is stored so the transformation does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.bitmapPool = pool;
        // Values below 1 are raised to 1: radius 0 becomes 1, and sampling -3 becomes 1, which
        // also avoids dividing by zero in transform.
        this.radius = radius < 1 ? 1 : radius;
        this.sampling = sampling < 1 ? 1 : sampling;
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division: a 1080x1920 source with sampling 4 gives a 270x480 bitmap, and a
        // 1083-wide source also gives 270.
        int scaledWidth = width / this.sampling;
        int scaledHeight = height / this.sampling;
        BitmapPool bitmapPool = this.bitmapPool;
        Intrinsics.checkNotNull(bitmapPool);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        // Reuses a pooled bitmap of exactly this size and config when one is free, otherwise
        // allocates a new one.
        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, config);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, config);
        }
        Intrinsics.checkNotNull(bitmap);
        // Draw the source scaled down by the sampling factor before blurring
        Canvas canvas = new Canvas(bitmap);
        float one = 1;
        // A scale of 1/sampling makes the full-size source, drawn at 0,0, exactly fill the smaller
        // bitmap; with sampling 4 the factor is 0.25.
        canvas.scale(one / this.sampling, one / this.sampling);
        Paint paint = new Paint();
        // Paint.FILTER_BITMAP_FLAG gives smoother downscaling.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0.0F, 0.0F, paint);
        Bitmap blurred;
        try {
            // Blurs the downsampled bitmap at the configured radius; no step here scales it back
            // up, so the size stays reduced by the sampling factor.
            blurred = RSBlur.blur(this.context, bitmap, this.radius);
        } catch (Exception e) {
            // Fall back to the context-free blur
            blurred = FastBlur.blur(bitmap, this.radius, true);
        }
        Intrinsics.checkNotNull(blurred);
        return blurred;
    }

    @Override
    public boolean equals(Object o) {
        // Instances compare equal only when radius and sampling match, so Glide's caches keep
        // differently configured blurs apart.
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == this.radius
                && ((BlurTransformation) o).sampling == this.sampling;
    }

    @Override
    public int hashCode() {
        // Worked example: radius 25 and sampling 1 give ID.hashCode() + 25000 + 10. Equal
        // instances share both fields, so they always get the same hash.
        return ID.hashCode() + this.radius * 1000 + this.sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Feeds a string such as "com.obsadex.ringelves.util.BlurTransformation(radius=25,
        // sampling=1)", so cached results differ whenever either setting differs.
        messageDigest.update((ID + "(radius=" + this.radius + ", sampling=" + this.sampling + ")").getBytes(CHARSET));
    }
}
