// Stand-in for Tencent MTA analytics (not served by any registry): the send strategy is kept, unused.
package com.tencent.stat;

public class StatConfig {
    private static StatReportStrategy strategy;

    public static void setStatSendStrategy(StatReportStrategy statReportStrategy) {
        strategy = statReportStrategy;
    }
}
