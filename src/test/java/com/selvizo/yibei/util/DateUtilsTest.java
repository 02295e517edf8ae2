package com.selvizo.yibei.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void openHoursIncludeOpenAndExcludeClose() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        assertTrue(DateUtils.atTheCurrentTime(hour, hour + 1));
        assertFalse(DateUtils.atTheCurrentTime(hour - 1, hour));
        assertFalse(DateUtils.atTheCurrentTime(hour + 1, hour + 2));
    }
}
