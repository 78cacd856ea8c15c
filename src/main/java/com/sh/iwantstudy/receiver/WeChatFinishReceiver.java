/*
 * Relays payment-result broadcasts to a single listener set through setWeChatFinishMessage,
 * passing on the matching action constant. Without a listener the broadcast is only logged, and
 * actions other than the two constants are logged and otherwise ignored.
 */
package com.sh.iwantstudy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.utils.Log;

/**
 * Description:充值之后的广播
 */

public class WeChatFinishReceiver extends BroadcastReceiver {

    public static final String ACTION_WECHATPAY_SUCCESS="action.wechatpay.success";
    public static final String ACTION_WECHATPAY_FAIL="action.wechatpay.fail";

    /**
     * 消息传送
     */
    public interface IWeChatFinishMessage{
        void transferMessage(String action);
    }

    /**
     * Only one listener is kept; setting another replaces it, and passing null stops delivery.
     */
    private IWeChatFinishMessage weChatFinishMessage;

    public  void setWeChatFinishMessage(IWeChatFinishMessage weChatFinishMessage) {
        this.weChatFinishMessage = weChatFinishMessage;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is logged at error level for every broadcast, before it is matched.
        Log.e("finish", intent.getAction());
        if(intent.getAction().equals(ACTION_WECHATPAY_FAIL)){
            if (weChatFinishMessage!=null){
                weChatFinishMessage.transferMessage(ACTION_WECHATPAY_FAIL);
            }
        }else if(intent.getAction().equals(ACTION_WECHATPAY_SUCCESS)){
            if (weChatFinishMessage!=null){
                weChatFinishMessage.transferMessage(ACTION_WECHATPAY_SUCCESS);
            }
        }
    }

}
