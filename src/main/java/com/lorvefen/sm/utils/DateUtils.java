/*
 * Time and date helpers: clock-time window tests, a minutes:seconds formatter, a random integer in
 * a range and today's date as a yyyy-MM-dd string.
 */
package com.lorvefen.sm.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

public class DateUtils {

    public static boolean belong(String startTime, String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");//设置日期格式
        java.util.Date now = null;
        java.util.Date beginTime = null;
        java.util.Date endTim = null;
        try {
            // Formatting and then parsing now with HH:mm drops the date and seconds, so all three
            // values fall on the same epoch day and only hours and minutes are compared.
            now = df.parse(df.format(new java.util.Date()));
            beginTime = df.parse(startTime);
            endTim = df.parse(endTime);
            Log.e("qqqqqqqqq", now + "-" + beginTime + "-" + endTim);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return belongCalendar(now, beginTime, endTim);
    }

    public static boolean belongCalendar(java.util.Date nowTime, java.util.Date beginTime, java.util.Date endTime) {
        // Exact minute matches at either end count as inside, so with 09:00-10:00 both 09:00 and
        // 10:00 return true; between them, start must be earlier than end for the strict test to
        // pass.
        if (nowTime.getTime() == beginTime.getTime() || nowTime.getTime() == endTime.getTime()) {
            return true;
        } else {
            //设置当前时间
            Calendar curr = Calendar.getInstance();
            curr.setTime(nowTime);
            //设置开始时间
            Calendar begin = Calendar.getInstance();
            begin.setTime(beginTime);
            //设置结束时间
            Calendar end = Calendar.getInstance();
            end.setTime(endTime);
            //处于开始时间之后，和结束时间之前的判断
            if (curr.after(begin) && curr.before(end)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 秒数转化成分秒
     *
     * @param seconds 秒数
     * @return 00:00
     */
    public static String getMs(Long seconds) {
        if (seconds == null || seconds < 0) return "00:00";
        // Hours are dropped: 3725 seconds gives (3725 % 3600) / 60 = 2 minutes and 5 seconds,
        // returned as 02:05.
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;
        String minute0 = minute < 10 ? "0" + minute : minute + "";
        String second0 = second < 10 ? "0" + second : second + "";
        return minute0 + ":" + second0;
    }

    public static int getRandomNumber(int min, int max) {
        // Math.random is below 1, so the result runs from min up to max - 1: min 10, max 20 and
        // random 0.73 give 17.3, which is floored to 17.
        return new BigDecimal(max - min)
                .multiply(new BigDecimal(Math.random()))
                .add(new BigDecimal(min))
                .setScale(2, BigDecimal.ROUND_FLOOR).intValue();
    }

    public static boolean timeCompare(String time) {
        DateTimeFormatter df = DateTimeFormatter.ofPattern("HH:mm");
        LocalTime target = LocalTime.parse(time, df);
        // The test is strictly after, and LocalTime.now carries seconds, so at 09:30:20 a target
        // of 09:30 already returns true.
        return LocalTime.now().isAfter(target);
    }

    public static String getToday() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        return df.format(new java.util.Date());
    }
}
