/*
 * Room entity for the single save row of character affinity points, stored in characters_db. DBDao
 * reads it and updates it column by column.
 */
package com.prinolin.parallelcoder.DatabaseHelpers;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Affinity points the story gives each of the four characters. */
@Entity(tableName = "characters_db")
public class Chars {
    /**
     * Fixed primary key; populateData uses 1, and the DAO's single-column updates select the row
     * by it.
     */
    @PrimaryKey
    private int id;
    private int flare;
    private int caly;
    private int chu;
    private int alensha;

    public Chars(int id, int flare, int caly, int chu, int alensha) {
        this.id = id;
        this.flare = flare;
        this.caly = caly;
        this.chu = chu;
        this.alensha = alensha;
    }

    /** The first-run row: id 1, every affinity 0. */
    public static Chars populateData() {
        return new Chars(1, 0, 0, 0, 0);
    }

    public int getId() {
        return id;
    }

    public int getFlare() {
        return flare;
    }

    public int getCaly() {
        return caly;
    }

    public int getChu() {
        return chu;
    }

    public int getAlensha() {
        return alensha;
    }
}
