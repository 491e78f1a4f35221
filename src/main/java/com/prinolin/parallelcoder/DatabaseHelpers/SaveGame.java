/*
 * Room entity for the player's saved progress. It is one row keyed by a caller-chosen id, built
 * whole through the constructor and read through getters, with the first-run flag stored under the
 * column name init.
 */
package com.prinolin.parallelcoder.DatabaseHelpers;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The save slot: player name and picture, rank, chapter and the running score of each game. */
@Entity(tableName = "savegame")
public class SaveGame {
    /**
     * A plain key without auto-generation, so the caller supplies the id.
     */
    @PrimaryKey
    private int id;
    /**
     * The String fields map to nullable TEXT columns, so any of them may read back as null.
     */
    private String name;
    private String lastname;
    private String pic;
    private String rank;
    private String current_chapter;
    /**
     * The int fields map to NOT NULL INTEGER columns and cannot be null.
     */
    private int logic_score;
    private int math_score;
    private int focus_score;
    private int coder_score;
    /** Nonzero until the player first sets a name (updateName clears it). */
    @ColumnInfo(name = "init")
    private int firstRun;
    private int energy;

    /**
     * Room reads rows back through this constructor. The parameter is named firstRun to match the
     * field, while the column stays init.
     */
    public SaveGame(int id, String name, String lastname, String pic, String rank, String current_chapter,
                    int logic_score, int math_score, int focus_score, int coder_score, int firstRun, int energy) {
        this.id = id;
        this.name = name;
        this.lastname = lastname;
        this.pic = pic;
        this.rank = rank;
        this.current_chapter = current_chapter;
        this.logic_score = logic_score;
        this.math_score = math_score;
        this.focus_score = focus_score;
        this.coder_score = coder_score;
        this.firstRun = firstRun;
        this.energy = energy;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastname() {
        return lastname;
    }

    public String getPic() {
        return pic;
    }

    public String getRank() {
        return rank;
    }

    public String getCurrent_chapter() {
        return current_chapter;
    }

    public int getLogic_score() {
        return logic_score;
    }

    public int getMath_score() {
        return math_score;
    }

    public int getFocus_score() {
        return focus_score;
    }

    public int getCoder_score() {
        return coder_score;
    }

    public int getFirstRun() {
        return firstRun;
    }

    public int getEnergy() {
        return energy;
    }
}
