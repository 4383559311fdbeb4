/*
 * Collects the date, time and number formatting used elsewhere, built on shared static
 * SimpleDateFormat and DecimalFormat instances. The parse methods turn app strings into Date
 * objects and return null on null, empty or unparseable input, while the format methods turn
 * Dates, second counts and metre values back into display strings. timeAgo chains parseDateTime
 * with a day, hour and minute split to produce a relative age.
 */
package com.renlavel.gps.tracker.util;

import android.content.Context;

import com.trackntalk.gps.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date and time formatting utility for the multiple formats used across the application.
 */
public class DateUtils {

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    public static SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    public static SimpleDateFormat dateSecondFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public static DecimalFormat decimalFormat = new DecimalFormat("####0.00");

    /**
     * Converts the millisecond difference with TimeUnit, which truncates toward zero: a 90,000 ms
     * gap in MINUTES gives 1. Units other than the four checked give 0, and an end before the
     * start yields a negative result.
     */
    public static long elapsedTime(Date startDate, Date endDate, TimeUnit timeUnit) {
        long timeDiff = (endDate.getTime() - startDate.getTime());
        if (timeUnit == TimeUnit.MINUTES) {
            return TimeUnit.MILLISECONDS.toMinutes(timeDiff);
        } else if (timeUnit == TimeUnit.SECONDS) {
            return TimeUnit.MILLISECONDS.toSeconds(timeDiff);
        } else if (timeUnit == TimeUnit.HOURS) {
            return TimeUnit.MILLISECONDS.toHours(timeDiff);
        } else if (timeUnit == TimeUnit.DAYS) {
            return TimeUnit.MILLISECONDS.toDays(timeDiff);
        }
        return 0;
    }

    public static String timeAgo(String uploadDate, Context context) {
        Date dateFromServer = parseDateTime(uploadDate);

        // diffInMillis will be negative if device clock is behind server
        long diffInMillis = new Date().getTime() - dateFromServer.getTime();

        // A server time ahead of the device clock yields this fixed text instead of a negative
        // age.
        if (diffInMillis < 0) {
            return "Wrong device time";
        }

        // Example: a gap of 90,061,000 ms gives 1 day, remainder 3,661,000, then 1 hour and 1
        // minute, so the text joins 1, date_day, 1, date_hours, 1 and date_min; seconds are
        // dropped, so anything under 60 s reads Just Now.
        long days = diffInMillis / (24 * 60 * 60 * 1000);
        long remainder = diffInMillis % (24 * 60 * 60 * 1000);
        long hours = remainder / (60 * 60 * 1000);
        long minutes = (remainder % (60 * 60 * 1000)) / (60 * 1000);
        String result;

        if (days == 0 && hours == 0 && minutes == 0) {
            result = "Just Now";
        } else if (days > 0) {
            result = days + context.getResources().getString(R.string.date_day) + hours + context.getResources().getString(R.string.date_hours) + minutes + context.getResources().getString(R.string.date_min);
        } else if (hours > 0) {
            result = hours + context.getResources().getString(R.string.date_hours) + minutes + context.getResources().getString(R.string.date_min);
        } else if (minutes > 0) {
            result = minutes + context.getResources().getString(R.string.date_min);
        } else {
            result = "";
        }

        return result;
    }

    public static String formatShortTime(int timeInSecond) {
        Date date = new Date(timeInSecond * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // GMT keeps the device's time zone offset out, so the second count is shown as a duration:
        // 3725 gives 01:02. The hour field wraps at 24, so 90000 gives 01:00.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    public static String formatTimeWithSeconds(int timeInSecond) {
        Date date = new Date(timeInSecond * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // Same GMT handling as formatShortTime; 3725 gives 01:02:05.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    public static String currentDate() {
        String currentDate = "";
        try {
            currentDate = dateFormat.format(new Date());
        } catch (Exception e) {

        }
        return currentDate;
    }

    public static Date parseDate(String date) {
        Date returnDate = null;
        // Null, empty and unparseable strings all give null, and a parse failure is only reported
        // through DebugLog.
        if (date != null && !date.isEmpty()) {
            try {
                returnDate = dateFormat.parse(date);
            } catch (Exception e) {
                DebugLog.logInfo("date is ----" + e);
            }
        }
        return returnDate;
    }

    public static Date parseDateTime(String date) {
        Date returnDate = null;
        if (date != null && !date.isEmpty()) {
            try {
                returnDate = dateMinuteFormat.parse(date);
            } catch (Exception e) {

            }
        }
        return returnDate;
    }

    /**
     * Plain concatenation with no parsing: from A and to B give A 00:00 - B 23:59, covering both
     * whole days.
     */
    public static String buildDateRange(String from, String to) {
        String startTimePrefix = " 00:00 - ";
        String endTimeSuffix = " 23:59";
        return from + startTimePrefix + to + endTimeSuffix;
    }

    public static Date parseDateTimeSeconds(String date) {
        Date returnDate = null;
        if (date != null && !date.isEmpty()) {
            try {
                returnDate = dateSecondFormat.parse(date);
            } catch (Exception e) {

            }
        }
        return returnDate;
    }

    public static Date parseTime(String date) {
        Date returnDate = null;
        if (date != null && !date.isEmpty()) {
            try {
                returnDate = timeFormat.parse(date);
            } catch (Exception e) {
                DebugLog.logInfo("date is ----" + e);
            }
        }
        return returnDate;
    }

    /**
     * The pattern forces two decimals and at least one integer digit, so 0.5 gives 0.50 and
     * 1234.567 gives 1234.57.
     */
    public static String formatDecimal(double value) {
        return decimalFormat.format(value);
    }

    /**
     * Divides by 1000 before formatting, so 1234.0 metres gives 1.23.
     */
    public static String formatMetersAsKm(Double meters) {
        return formatDecimal(meters / 1000);
    }
}
