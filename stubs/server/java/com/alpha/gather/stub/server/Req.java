package com.alpha.gather.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the app's RequestUtil writes it: form fields method, version ("1", "2" or "4"
 * for addCommonParam, V2, V4), selfId and sessionId of the signed-in user, and the param's own
 * keys as further fields. Multipart uploads carry the same fields as text parts plus file parts.
 */
class Req {
    final String path;
    final Map<String, String> fields = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();
    Store.Account account;

    static class Upload {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Upload(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    Req(String path) {
        this.path = path;
    }

    String version() {
        String v = fields.get("version");
        return v == null ? "1" : v;
    }

    boolean v(String version) {
        return version.equals(version());
    }

    boolean has(String key) {
        String v = fields.get(key);
        return v != null && !v.isEmpty() && !"null".equals(v);
    }

    /** The field's text, or "" when absent. */
    String str(String key) {
        String v = fields.get(key);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    /** A field that must be present and not empty; otherwise the request is refused with msg. */
    String need(String key, String msg) {
        if (!has(key) || str(key).isEmpty()) {
            throw new Refused(msg);
        }
        return str(key);
    }

    int integer(String key, int def) {
        if (!has(key)) {
            return def;
        }
        try {
            return (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            throw new Refused("参数 " + key + " 格式不正确");
        }
    }

    long lng(String key, long def) {
        if (!has(key)) {
            return def;
        }
        try {
            return (long) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            throw new Refused("参数 " + key + " 格式不正确");
        }
    }

    double dbl(String key, double def) {
        if (!has(key)) {
            return def;
        }
        try {
            return Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            throw new Refused("参数 " + key + " 格式不正确");
        }
    }

    /** "Y"/"true"/"1" count as yes. */
    boolean yes(String key) {
        String v = str(key);
        return "Y".equalsIgnoreCase(v) || "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** A field holding JSON text (the "json" and "productList" fields the models write). */
    JsonElement json(String key) {
        if (!has(key)) {
            return null;
        }
        try {
            return JsonParser.parseString(str(key));
        } catch (RuntimeException e) {
            throw new Refused("参数 " + key + " 不是 JSON");
        }
    }

    int page() {
        return Math.max(1, integer("page", 1));
    }

    int limit() {
        return Math.max(1, integer("limit", 10));
    }

    /** The signed-in account; a request without a valid session is refused with 401. */
    Store.Account user() {
        if (account == null) {
            throw new Refused(401, "请先登录");
        }
        return account;
    }
}
