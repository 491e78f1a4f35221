/*
 * Room entity holding one row of five unlock counters for the records screen. The row is written
 * whole through the constructor and read back through getters.
 */
package com.prinolin.parallelcoder.DatabaseHelpers;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Which character records are unlocked; a value above 0 shows the character on the records screen. */
@Entity
public class RecordDB {
    @PrimaryKey
    private int id;
    private int records_flare;
    private int records_caly;
    private int records_chu;
    private int records_alensha;
    private int records_janus;

    /**
     * Room builds rows read from the table through this constructor, since its parameter names
     * match the fields and no setters exist.
     */
    public RecordDB(int id, int records_flare, int records_caly, int records_chu, int records_alensha,
                    int records_janus) {
        this.id = id;
        this.records_flare = records_flare;
        this.records_caly = records_caly;
        this.records_chu = records_chu;
        this.records_alensha = records_alensha;
        this.records_janus = records_janus;
    }

    /** The first-run row: id 1, nothing unlocked. */
    public static RecordDB initRecords() {
        return new RecordDB(1, 0, 0, 0, 0, 0);
    }

    public int getId() {
        return id;
    }

    public int getRecordsFlare() {
        return records_flare;
    }

    public int getRecordsCaly() {
        return records_caly;
    }

    public int getRecordsChu() {
        return records_chu;
    }

    public int getRecordsAlensha() {
        return records_alensha;
    }

    public int getRecordsJanus() {
        return records_janus;
    }
}
