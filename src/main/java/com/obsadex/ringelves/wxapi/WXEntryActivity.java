/*
 * Each Intent goes to the SDK's handleIntent with this activity as the handler, both at creation
 * and when the activity gets a new one. One the SDK doesn't take closes the activity. A response
 * is posted on the default EventBus and the activity then closes; a request from WeChat just
 * closes it.
 */
package com.obsadex.ringelves.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obsadex.ringelves.event.WeChatAuthEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import unnamed.UrlConfig;

/**
 * The screen WeChat answers a sign-in or a share through (the SDK looks it up as
 * applicationId.wxapi.WXEntryActivity): the SDK reads the answer from the Intent, and it goes on to
 * the app's listeners as a WeChatAuthEvent, type 1 for a sign-in (with its code and state), 2 for
 * a share, 3 for a payment.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last argument turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, UrlConfig.getWechatAppId(), true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so getIntent returns the newest one.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Empty strings, never null, for responses other than a sign-in and for missing fields.
        String code = "";
        String state = "";
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp auth = (SendAuth.Resp) resp;
            code = auth.code == null ? "" : auth.code;
            state = auth.state == null ? "" : auth.state;
        }
        // Only the pay command is renumbered to 3; every other type goes on as the SDK reports it,
        // and errCode passes unchanged.
        int type = resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX ? 3 : resp.getType();
        EventBus.getDefault().post(new WeChatAuthEvent(type, resp.errCode, code, state));
        finish();
    }
}
