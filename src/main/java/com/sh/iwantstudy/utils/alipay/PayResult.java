/*
 * Copies the three recognised keys of a payment result map into fields and ignores any other key.
 * The values are then read through getters and a toString for logging.
 */
package com.sh.iwantstudy.utils.alipay;

import java.util.Map;

/**
 * Stand-in for the project's Alipay result holder: reads the map that PayTask.payV2 answers
 * (keys resultStatus, result, memo). resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // With a null map every field, and so every getter, stays null.
        if (rawResult == null) {
            return;
        }
        // Each of the three keys can match only once, since map keys are unique.
        for (String key : rawResult.keySet()) {
            if ("resultStatus".equals(key)) {
                resultStatus = rawResult.get(key);
            } else if ("result".equals(key)) {
                result = rawResult.get(key);
            } else if ("memo".equals(key)) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
