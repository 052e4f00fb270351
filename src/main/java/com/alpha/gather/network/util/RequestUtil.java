/*
 * Builds the form fields for every request: each public method writes method, version, selfId and
 * sessionId into the caller's map, then copies every key of param, so a param key with a common
 * name overwrites it. The three form variants differ only in the version string, and addCommomReq
 * wraps each value as a text request body for multipart uploads.
 */
package com.alpha.gather.network.util;

import com.alpha.gather.utils.SharedPreferenceManager;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 公共请求参数。每个请求的表单字段是：
 * <ul>
 * <li>method：接口名（调用处给的动作名，如 "login"）；</li>
 * <li>version：公共参数的版本，addCommonParam 为 "1"，addCommonParamV2 为 "2"，addCommonParamV4 为 "4"；</li>
 * <li>selfId、sessionId：已登录用户的 id 和 token（未登录时为 "0" 和 ""）；</li>
 * <li>param 里的每个键各成一个字段，值是它的文本（数字、布尔按原样，JSONArray/JSONObject 为 JSON 文本）。</li>
 * </ul>
 * 参数里的键与公共字段同名时以参数为准。
 */
public class RequestUtil {

    /**
     * Media type given to every multipart text part.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    public static void addCommonParam(Map<String, Object> map, JSONObject param, String method) {
        addFields(map, param, method, "1");
    }

    public static void addCommonParamV2(Map<String, Object> map, JSONObject param, String method) {
        addFields(map, param, method, "2");
    }

    public static void addCommonParamV4(Map<String, Object> map, JSONObject param, String method) {
        addFields(map, param, method, "4");
    }

    /**
     * 上传文件（multipart）用：同样的字段，每个字段是一个文本 part。
     */
    public static void addCommomReq(Map<String, RequestBody> map, JSONObject param, String method) {
        map.put("method", RequestBody.create(TEXT, method));
        // Multipart requests always send version 1.
        map.put("version", RequestBody.create(TEXT, "1"));
        map.put("selfId", RequestBody.create(TEXT, String.valueOf(SharedPreferenceManager.getSelfId())));
        map.put("sessionId", RequestBody.create(TEXT, SharedPreferenceManager.getToken()));
        Iterator<String> keys = param.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Each value becomes its own text part, so a nested JSON object is sent as one JSON
            // string, not as separate fields.
            map.put(key, RequestBody.create(TEXT, String.valueOf(param.opt(key))));
        }
    }

    /**
     * Shared by the three form variants; the map is changed in place, and existing entries with
     * the same keys are replaced.
     */
    private static void addFields(Map<String, Object> map, JSONObject param, String method, String version) {
        map.put("method", method);
        map.put("version", version);
        map.put("selfId", String.valueOf(SharedPreferenceManager.getSelfId()));
        map.put("sessionId", SharedPreferenceManager.getToken());
        Iterator<String> keys = param.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Runs after the common fields, which is why param wins: param {"version": 3} sends
            // version "3" instead of the one passed in.
            map.put(key, String.valueOf(param.opt(key)));
        }
    }
}
