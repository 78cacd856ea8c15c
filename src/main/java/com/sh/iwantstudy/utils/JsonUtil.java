/*
 * Turns the parameter maps and lists that models build into JSON request strings. org.json serves
 * string-only maps and lists; Gson serves arrays, lists, mixed values and maps whose put order
 * must hold. A separate helper strips characters above the Basic Multilingual Plane from user
 * text.
 */
package com.sh.iwantstudy.utils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON request bodies built from the maps the models fill.
 */
public class JsonUtil {

    /**
     * {"key":"value",...}; org.json escapes "/" as "\/".
     */
    public static String getJsonBody(Map<String, String> params) {
        return new JSONObject(params).toString();
    }

    /**
     * Like getJsonBody, without the "\" before "/" (for values that hold URLs).
     */
    public static String getNoGangJsonBody(Map<String, String> params) {
        return getJsonBody(params).replace("\\/", "/");
    }

    /**
     * Values that are int arrays become JSON arrays: {"studyingTagIds":[1,2]}.
     */
    public static String getJsonBody1(Map<String, int[]> params) {
        return new Gson().toJson(params);
    }

    /**
     * Values of any type: strings, numbers, arrays, lists.
     */
    public static String getJsonBody2(Map<String, Object> params) {
        return new Gson().toJson(params);
    }

    /**
     * Keeps the order in which the entries were put.
     */
    public static String getJsonSortBody(LinkedHashMap<String, String> params) {
        // Gson walks a LinkedHashMap in iteration order, which is put order.
        return new Gson().toJson(params);
    }

    /**
     * ["a","b",...]
     */
    public static String getJsonArrBody(List<String> list) {
        return new JSONArray(list).toString().replace("\\/", "/");
    }

    /**
     * Drops the characters that take 4 bytes in UTF-8 (emoji and other characters outside the
     * BMP), which the server's utf8 columns cannot store.
     */
    public static String toValid3ByteUTF8String(String s) {
        // s must not be null, since s.length() is called on it.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            // Walks by code point, not by char: for "a", U+1F600, "b", the index 1 reads 0x1F600,
            // which is skipped, and i then jumps 2 chars past both surrogates, giving "ab".
            int codePoint = s.codePointAt(i);
            if (codePoint < 0x10000) {
                sb.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return sb.toString();
    }
}
