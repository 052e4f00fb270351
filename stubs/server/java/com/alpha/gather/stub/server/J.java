package com.alpha.gather.stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Small helpers for building the JSON answers. */
final class J {
    private J() {
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> kv(String key, Object value) {
        return obj("key", key, "value", value == null ? "" : String.valueOf(value));
    }

    /** Money as the app shows it: two decimals, e.g. "12.50". */
    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal dec(String s) {
        if (s == null || s.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new Refused("金额格式不正确");
        }
    }

    static BigDecimal min(BigDecimal a, BigDecimal b) {
        return a.compareTo(b) <= 0 ? a : b;
    }

    static boolean positive(BigDecimal v) {
        return v.signum() > 0;
    }

    /** The server's clock is Beijing time, which is how the app reads the times it is sent. */
    static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08:00"));
        return format;
    }

    static String time(long millis) {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return format("yyyy-MM-dd").format(new Date(millis));
    }

    static String month(long millis) {
        return format("yyyy-MM").format(new Date(millis));
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (page - 1) * limit;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Distance in km between two points (haversine). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** "350m" or "2.4km"; "" when the caller sent no position. */
    static String distanceStr(Req r, double lat, double lon) {
        if (!r.has("lat") || !r.has("lon") || r.dbl("lat", 0) == 0) {
            return "";
        }
        double d = km(r.dbl("lat", 0), r.dbl("lon", 0), lat, lon);
        return d < 1 ? Math.round(d * 1000) + "m" : String.format("%.1fkm", d);
    }
}
