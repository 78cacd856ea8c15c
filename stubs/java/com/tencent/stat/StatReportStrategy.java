// Stand-in for Tencent MTA analytics (not served by any registry): report strategies.
package com.tencent.stat;

public enum StatReportStrategy {
    INSTANT
}
