package com.prinolin.parallelcoder.DatabaseHelpers;

import androidx.room.ColumnInfo;

/** A row of getGameDaily: one score of the day plus that day's total and its date parts. */
public class ScoreResult extends Scores {
    private int sum;
    @ColumnInfo(name = "Year")
    private String year;
    @ColumnInfo(name = "Month")
    private String month;
    @ColumnInfo(name = "Day")
    private String day;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
