/*
 * buildOrder30mParamMap gathers the app-pay fields, nesting the trade details as a JSON string
 * under biz_content. buildOrderParam joins any map into a key=value&… string with URL-encoded
 * values. The sorted map from the first is meant as input to the second.
 */
package com.sh.iwantstudy.utils.alipay;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the project's Alipay order-string builder: builds the app-pay request parameters
 * (30 minute timeout) and joins them as key=value&... The signature comes from the server
 * (/pay/ali_rsaSign_string); nothing is signed here.
 */
public class OrderInfoUtil2_0 {

    /**
     * 订单参数, 30分钟超时
     */
    public static Map<String, String> buildOrder30mParamMap(String appId, String subject, String totalAmount,
                                                            String body, String outTradeNo) {
        Map<String, String> bizContent = new LinkedHashMap<String, String>();
        bizContent.put("timeout_express", "30m");
        bizContent.put("product_code", "QUICK_MSECURITY_PAY");
        bizContent.put("total_amount", totalAmount);
        bizContent.put("subject", subject);
        bizContent.put("body", body);
        bizContent.put("out_trade_no", outTradeNo);

        // TreeMap sorts the keys, so buildOrderParam emits app_id, biz_content, charset, method,
        // sign_type, timestamp and version in that order whatever the put order.
        Map<String, String> keyValues = new TreeMap<String, String>();
        keyValues.put("app_id", appId);
        keyValues.put("biz_content", new Gson().toJson(bizContent));
        keyValues.put("charset", "utf-8");
        keyValues.put("method", "alipay.trade.app.pay");
        keyValues.put("sign_type", "RSA2");
        // Uses the device clock in the default time zone; Locale.CHINA only fixes the digits and
        // symbols.
        keyValues.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        keyValues.put("version", "1.0");
        return keyValues;
    }

    /**
     * 拼接订单参数 key=value&key=value (value 经 URL 编码)
     */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            // Keys are written as they are and only values are encoded, so the space in the
            // timestamp becomes "+" and its colons become "%3A".
            sb.append(entry.getKey()).append("=").append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String value) {
        // A null value yields "key=" with nothing after it.
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
