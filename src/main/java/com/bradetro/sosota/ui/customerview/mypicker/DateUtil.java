/*
 * Small helpers on the device clock and default time zone: today as yyyy-MM-dd, the current year,
 * and a split of such a string into numbers.
 */
package com.bradetro.sosota.ui.customerview.mypicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {
    public static List<Integer> getDateForString(String date) {
        List<Integer> parts = new ArrayList<>();
        // A yyyy-MM-dd string gives [year, month, day] with leading zeros dropped and the month
        // 1-based. A non-numeric part throws NumberFormatException.
        for (String part : date.split("-")) {
            parts.add(Integer.parseInt(part));
        }
        return parts;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String getToday() {
        // The English locale keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }
}
