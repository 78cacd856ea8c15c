/*
 * Handles the retry and delete download actions: each posts a FileDownloadEvent for the download
 * URL on the default EventBus, and a retry also restarts DownloadStateService with the same URL
 * and FLAG extras. Intents with any other action are ignored.
 */
package com.sh.iwantstudy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sh.iwantstudy.bean.FileDownloadEvent;
import com.sh.iwantstudy.service.DownloadStateService;

import de.greenrobot.event.EventBus;

/**
 * Description:文件下载的广播
 */

public class FileDownloadReceiver extends BroadcastReceiver {

    public static final String  ACTION_DELETE_DOWNLOAD="action.delete.downloadFile";
    public static final String  ACTION_RETRY_DOWNLOAD="action.retry.downloadFile";


    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        if(ACTION_RETRY_DOWNLOAD.equals(action)){
            String url=intent.getStringExtra("extras_download_url");
            // -1 is used when the sender supplied no FLAG, and it is still forwarded to the
            // service as is.
            int flag=intent.getIntExtra("FLAG",-1);//文件下载的暂停，重新下载
            EventBus.getDefault().post(new FileDownloadEvent(url,1001));

            Intent fileIntent = new Intent(context, DownloadStateService.class);
            fileIntent.putExtra("extras_download_url", url);
            fileIntent.putExtra("FLAG", flag);
            context.startService(fileIntent);

        }else if(ACTION_DELETE_DOWNLOAD.equals(action)){
            String url=intent.getStringExtra("extras_download_url");
            // A delete only posts code 1002; no service is started for it.
            EventBus.getDefault().post(new FileDownloadEvent(url,1002));
        }
    }
}
