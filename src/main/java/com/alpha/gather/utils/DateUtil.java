/*
 * Static helpers for dates: formatting timestamps, parsing server time, turning a remaining
 * duration into countdown text or into four text views, and building the last three months as
 * filter items. Both month-list methods draw from recent3Months and format each date with the same
 * two patterns.
 */
package com.alpha.gather.utils;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.entity.MyDateItem;
import com.alpha.gather.entity.SmartSortItem;
import com.alpha.gather.ui.view.SmartView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期与倒计时
 */
public class DateUtil {

    /**
     * 月份筛选的值（接口参数 yearMonth）和显示的名字
     */
    private static final String MONTH_VALUE_FORMAT = "yyyy-MM";
    private static final String MONTH_NAME_FORMAT = "yyyy年M月";

    /**
     * 毫秒时间戳按 format 格式化（本机时区）
     */
    public static String timeStap2Date(long timeStamp, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(timeStamp));
    }

    /**
     * 解析服务器给的时间文字（服务器用北京时间）；解析不了时返回 new Date(0)，调用处据 getTime() > 0 判断。
     */
    public static Date parseServerTime(String time, String format) {
        // Each call builds its own SimpleDateFormat, a class that is not thread-safe to share.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        try {
            return sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date(0);
        }
    }

    /**
     * 倒计时文字，如 "1天02:03:04"，不足一天时为 "02:03:04"
     */
    public static String getCountDownTimeString(long millis) {
        // Example: 93,784,000 ms is 93,784 s, one full day plus 7,384 s, which gives "1天02:03:04".
        // Under a day, or for zero, only the hh:mm:ss part is returned.
        long seconds = millis / 1000;
        long day = seconds / (24 * 3600);
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d",
                seconds % (24 * 3600) / 3600, seconds % 3600 / 60, seconds % 60);
        return day > 0 ? day + "天" + hms : hms;
    }

    /**
     * 倒计时分别显示到 天/时/分/秒 四个控件；不足一天时隐藏"天"的数字和后面的"天"字（tvDayFu）。
     */
    public static void getCountDownTimeText(long millis, TextView tvDay, TextView tvHour, TextView tvMin, TextView tvSecond, TextView tvDayFu) {
        long seconds = millis / 1000;
        long day = seconds / (24 * 3600);
        // Hours are the remainder within the day, so they stay below 24; the day views are hidden
        // rather than showing 0.
        if (day > 0) {
            tvDay.setVisibility(View.VISIBLE);
            tvDayFu.setVisibility(View.VISIBLE);
            tvDay.setText(String.valueOf(day));
        } else {
            tvDay.setVisibility(View.GONE);
            tvDayFu.setVisibility(View.GONE);
        }
        tvHour.setText(String.format(Locale.CHINA, "%02d", seconds % (24 * 3600) / 3600));
        tvMin.setText(String.format(Locale.CHINA, "%02d", seconds % 3600 / 60));
        tvSecond.setText(String.format(Locale.CHINA, "%02d", seconds % 60));
    }

    /**
     * 最近三个月（本月在前），值为 yyyy-MM，名字如 "2020年12月"
     */
    public static List<MyDateItem> getRecent3M() {
        List<MyDateItem> list = new ArrayList<>();
        for (Date month : recent3Months()) {
            // MyDateItem gets the display name first and the yyyy-MM value second; getRecent3Month
            // passes them to SmartSortItem the other way round.
            list.add(new MyDateItem(new SimpleDateFormat(MONTH_NAME_FORMAT, Locale.CHINA).format(month),
                    new SimpleDateFormat(MONTH_VALUE_FORMAT, Locale.CHINA).format(month)));
        }
        return list;
    }

    /**
     * 同 getRecent3M，给 SmartView 用：key 为 yyyy-MM，显示名字
     */
    public static List<SmartView.ShowItemText> getRecent3Month() {
        List<SmartView.ShowItemText> list = new ArrayList<>();
        for (Date month : recent3Months()) {
            list.add(new SmartSortItem(new SimpleDateFormat(MONTH_VALUE_FORMAT, Locale.CHINA).format(month),
                    new SimpleDateFormat(MONTH_NAME_FORMAT, Locale.CHINA).format(month)));
        }
        return list;
    }

    private static List<Date> recent3Months() {
        List<Date> months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 3; i++) {
            months.add(calendar.getTime());
            // Only year and month are formatted later, so clamping the day, e.g. the 31st becoming
            // the last day of a shorter month, does not matter.
            calendar.add(Calendar.MONTH, -1);
        }
        return months;
    }
}
