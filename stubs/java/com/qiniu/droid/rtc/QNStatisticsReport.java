// Stand-in for Qiniu RTC (com.qiniu.droid.rtc, not served by any registry): a statistics report.
package com.qiniu.droid.rtc;

public class QNStatisticsReport {
}
