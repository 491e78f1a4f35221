package com.prinolin.parallelcoder.DatabaseHelpers;

import androidx.room.TypeConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Stores dates as local 'yyyy-MM-dd HH:mm:ss' text, which SQLite's date functions read. */
public class TimestampConverter {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Null or unreadable text gives null. */
    @TypeConverter
    public static Date fromTimestamp(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(FORMAT, Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    @TypeConverter
    public static String dateToTimestamp(Date date) {
        return date == null ? null : new SimpleDateFormat(FORMAT, Locale.US).format(date);
    }
}
