/*
 * Wraps the WeChat Open SDK for login, payment and sharing. The constructor builds one IWXAPI and
 * registers the app id from UrlConfig. Each public action first checks that WeChat is installed,
 * then builds an SDK request and sends it through that api; otherwise it shows the not-installed
 * toast. Share methods attach a thumbnail cut by cropToJpegBytes from the bundled share_thumb
 * drawable and tag each request with a time-based transaction string.
 */
package com.obsadex.ringelves.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.repository.bean.VideoBean;
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean;
import com.jallenia.base.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import kotlin.jvm.internal.Intrinsics;
import unnamed.UrlConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WXWrapper {

    public static final Companion companion = new Companion(null);
    /**
     * Static, so it is shared by every wrapper; sendAuthRequest sets it to true once a login
     * request is sent, and nothing here resets it.
     */
    private static boolean authRequested;
    private final IWXAPI api;
    private final Context context;

    public WXWrapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
        // Passes the application context rather than the caller's; the final true turns on the
        // SDK's signature check.
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context.getApplicationContext(), UrlConfig.getWechatAppId(), true);
        Intrinsics.checkNotNullExpressionValue(createWXAPI, "createWXAPI(...)");
        this.api = createWXAPI;
        // Registration happens right after creation, before any send method below can call sendReq
        // on this api.
        createWXAPI.registerApp(UrlConfig.getWechatAppId());
    }

    /**
     * Appends epoch milliseconds to the prefix, e.g. video at 1234 ms gives video1234; two calls
     * in the same millisecond get the same tag.
     */
    private final String withTimestamp(String prefix) {
        return prefix + System.currentTimeMillis();
    }


    /**
     * 分享图片缩略图
     */
    public final byte[] cropToJpegBytes(Bitmap source, boolean recycleSource) {
        // Keeps the top-left square whose side is min(width, height), e.g. 300x200 gives the
        // 200x200 square at (0,0), copied 1:1 into an RGB_565 bitmap (no alpha) and compressed as
        // JPEG at quality 20. The target bitmap is always recycled, but the source is recycled
        // only when recycleSource is true; every caller passes true because it decoded the bitmap
        // itself.
        Intrinsics.checkNotNullParameter(source, "bmp");

        int size;
        if (source.getHeight() > source.getWidth()) {
            size = source.getWidth();
        } else {
            size = source.getHeight();
        }

        Bitmap targetBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
        Intrinsics.checkNotNullExpressionValue(targetBitmap, "createBitmap(...)");
        Canvas targetCanvas = new Canvas(targetBitmap);
        // repeated only when closing the stream fails
        while (true) {
            Rect src = new Rect(0, 0, size, size);
            Rect dst = new Rect(0, 0, size, size);

            targetCanvas.drawBitmap(source, src, dst, null);
            if (recycleSource) {
                source.recycle();
            }

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            targetBitmap.compress(Bitmap.CompressFormat.JPEG, 20, outputStream);
            targetBitmap.recycle();

            byte[] result = outputStream.toByteArray();
            try {
                outputStream.close();
                return result;
            } catch (Exception e) {
                size = source.getHeight();
            }
        }
    }

    /**
     * Asks for the snsapi_userinfo scope and carries the caller's state string in the request;
     * without WeChat installed only the toast is shown.
     */
    public final void sendAuthRequest(String state) {
        if (api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = state;
            api.sendReq(req);
            authRequested = true;
        } else {
            ToastUtil.INSTANCE.showShort("您尚未安装微信");
        }
    }

    /**
     * Forwards the prepared PayReq unchanged; with a null appId nothing is sent and no message
     * appears.
     */
    public final void sendPayRequest(PayReq req) {
        Intrinsics.checkNotNullParameter(req, "req");

        String appId = req.appId;

        if (appId != null) {

            if (api.isWXAppInstalled()) {
                api.sendReq(req);
            } else {
                ToastUtil.INSTANCE.showShort("您尚未安装微信");
            }
        }
    }

    /**
     * Builds a music card for WeChat Moments (WXSceneTimeline); shareRingtoneToSession builds the
     * same request and differs only in the scene.
     */
    public final void shareRingtoneToTimeline(RingtoneBean ringtoneBean, Context context) {
        Intrinsics.checkNotNullParameter(ringtoneBean, "ringtoneBean");
        Intrinsics.checkNotNullParameter(context, "context");

        if (api.isWXAppInstalled()) {
            WXMusicObject wxMusicObject = new WXMusicObject();
            // String.valueOf turns a null getter result into the text null, so a missing field is
            // sent as that word. The same URL fills both the page link and the data link.
            wxMusicObject.musicUrl = String.valueOf(ringtoneBean.getUrl());
            wxMusicObject.musicDataUrl = String.valueOf(ringtoneBean.getUrl());
            wxMusicObject.songLyric = String.valueOf(ringtoneBean.getDesc());

            WXMediaMessage wxMediaMessage = new WXMediaMessage();
            wxMediaMessage.mediaObject = wxMusicObject;
            wxMediaMessage.title = String.valueOf(ringtoneBean.getMusicName());
            wxMediaMessage.description = String.valueOf(ringtoneBean.getSinger());
            wxMediaMessage.messageExt = "";

            // The thumbnail is always the bundled image, not art from the ringtone; checkNotNull
            // throws if decoding returns null.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_thumb);
            Intrinsics.checkNotNull(bitmap);
            wxMediaMessage.thumbData = cropToJpegBytes(bitmap, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Both ringtone shares use the prefix musicVideo, so their transactions differ only by
            // time.
            req.transaction = withTimestamp("musicVideo");
            req.message = wxMediaMessage;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        } else {
            ToastUtil.INSTANCE.showShort("您尚未安装微信");
        }
    }

    public final void shareRingtoneToSession(RingtoneBean ringtoneBean, Context context) {
        Intrinsics.checkNotNullParameter(ringtoneBean, "ringtoneBean");
        Intrinsics.checkNotNullParameter(context, "context");

        if (api.isWXAppInstalled()) {
            WXMusicObject wxMusicObject = new WXMusicObject();
            wxMusicObject.musicUrl = String.valueOf(ringtoneBean.getUrl());
            wxMusicObject.musicDataUrl = String.valueOf(ringtoneBean.getUrl());
            wxMusicObject.songLyric = String.valueOf(ringtoneBean.getDesc());

            WXMediaMessage wxMediaMessage = new WXMediaMessage();
            wxMediaMessage.mediaObject = wxMusicObject;
            wxMediaMessage.title = String.valueOf(ringtoneBean.getMusicName());
            wxMediaMessage.description = String.valueOf(ringtoneBean.getSinger());
            wxMediaMessage.messageExt = "";

            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_thumb);
            Intrinsics.checkNotNull(bitmap);
            wxMediaMessage.thumbData = cropToJpegBytes(bitmap, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = withTimestamp("musicVideo");
            req.message = wxMediaMessage;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        } else {
            ToastUtil.INSTANCE.showShort("您尚未安装微信");
        }
    }

    /**
     * 分享视频到微信
     */
    public final void shareVideo(VideoBean videoBean, Context context) {
        // Only the video URL and title come from the bean; the description stays empty and the
        // target is a single chat.
        Intrinsics.checkNotNullParameter(videoBean, "videoBean");
        Intrinsics.checkNotNullParameter(context, "context");

        if (this.api.isWXAppInstalled()) {
            WXVideoObject wxVideoObject = new WXVideoObject();
            wxVideoObject.videoUrl = String.valueOf(videoBean.getVideoUrl());

            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxVideoObject);
            wxMediaMessage.title = String.valueOf(videoBean.getTitle());
            wxMediaMessage.description = "";

            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_thumb);
            Intrinsics.checkNotNull(bitmap);
            wxMediaMessage.thumbData = cropToJpegBytes(bitmap, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = withTimestamp("video");
            req.message = wxMediaMessage;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            this.api.sendReq(req);
        } else {
            ToastUtil.INSTANCE.showShort("您尚未安装微信");
        }
    }

    /**
     * Returns the context given to the constructor, not the application context the api was built
     * with.
     */
    public final Context getContext() {
        return context;
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

}
