package com.selvizo.yibei.util;

import java.util.Calendar;

public class DateUtils {

    /** Today is Saturday or Sunday. */
    public static boolean isWeekend() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY;
    }

    /** open <= the hour of day now < close. */
    public static boolean atTheCurrentTime(int open, int close) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return open <= hour && hour < close;
    }
}
