package com.obsadex.ringelves.wxapi;

/**
 * The screen WeChat Pay answers through (applicationId.wxapi.WXPayEntryActivity): its PayResp goes
 * on as a WeChatAuthEvent of type 3, as WXEntryActivity hands it.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
