// Stand-in for Qiniu RTC (not served by any registry): a statistics report.
package com.qiniu.droid.rtc;

public class QNStatisticsReport {
}
