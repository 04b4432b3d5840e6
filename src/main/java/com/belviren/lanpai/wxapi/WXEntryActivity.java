/*
 * Handles messages passed in from WeChat through the handler base class. An app-extend object's
 * extra info is shown as a short toast, and a get-message request relaunches this app through its
 * own launch intent.
 */
package com.belviren.lanpai.wxapi;

import android.content.Intent;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.belviren.lanpai.utils.ToastUtils;

public class WXEntryActivity extends WechatHandlerActivity {

    @Override
    public void onShowMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        if (wxMediaMessage != null) {
            WXMediaMessage.IMediaObject iMediaObject  = wxMediaMessage.mediaObject;
            if(iMediaObject != null && iMediaObject instanceof WXAppExtendObject ){
                WXAppExtendObject obj = (WXAppExtendObject) iMediaObject;
                // Media objects of other types are ignored without any feedback.
                ToastUtils.showShortToast(obj.extInfo);

            }
        }
    }

    @Override
    public void onGetMessageFromWXReq(WXMediaMessage wxMediaMessage) {
        Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
        startActivity(iLaunchMyself);
    }
}
