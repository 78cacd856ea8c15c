/*
 * Starts the Tencent MTA statistics service. The report strategy is set to instant sending first,
 * and then the service is started. A startup MtaSDkException is only printed and is not rethrown,
 * so the caller never learns that startup failed.
 */
package com.sh.iwantstudy.utils.analysis;

import android.content.Context;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

public class MTAAnalysisHelper {
    public static void init(Context context){
        try {
            StatConfig.setStatSendStrategy(StatReportStrategy.INSTANT);  //即时发送
            // 初始化并启动MTA
            StatService.startStatService(context, "YOUR_MTA_APP_KEY", "2.2.0");

        } catch (MtaSDkException e) {
            e.printStackTrace();
        }

    }

}
