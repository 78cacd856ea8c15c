/*
 * Immutable body set once by the constructor, with no getters. Being a LinkedHashMap, params keeps
 * insertion order, so its extra keys appear in the JSON in the order the caller put them in.
 */
package com.sh.iwantstudy.contract;

import java.util.LinkedHashMap;

/**
 * JSON body of a page-visit record posted to
 * /api/visit/page. Callers always pass 1L as the second value and "ANDROID" as the platform.
 */
public class UploadStatisticsParams {

    private String userId;
    private long appId;
    private String platform;
    private String pageName;
    private LinkedHashMap<String, String> params;

    public UploadStatisticsParams(String userId, long appId, String platform, String pageName, LinkedHashMap<String, String> params) {
        this.userId = userId;
        this.appId = appId;
        this.platform = platform;
        this.pageName = pageName;
        this.params = params;
    }
}
