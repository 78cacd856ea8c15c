/*
 * Turns each connectivity broadcast into a VideoStateEvent on the default EventBus, so subscribers
 * can react without registering their own receiver.
 */
package com.sh.iwantstudy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sh.iwantstudy.bean.VideoStateEvent;
import com.sh.iwantstudy.utils.NetWorkUtil;

import de.greenrobot.event.EventBus;

public class ConnectionChangeReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        // Code 1000 is posted only when isNetworkAvailable returns exactly 1; any other result
        // posts 1001.
        if(NetWorkUtil.isNetworkAvailable(context)!=1){
            EventBus.getDefault().post(new VideoStateEvent(1001));
        }else{
            EventBus.getDefault().post(new VideoStateEvent(1000));
        }
    }
}
