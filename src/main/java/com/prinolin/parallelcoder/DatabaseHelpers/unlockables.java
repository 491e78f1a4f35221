package com.prinolin.parallelcoder.DatabaseHelpers;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Album pictures: 0 locked, 1 unlocked, 2 unlocked and seen. */
@Entity
public class unlockables {
    @PrimaryKey
    private int id;
    private int cg_flare;
    private int cg_caly;
    private int cg_chu;
    private int cg_alensha;
    private int cg_1;
    private int cg_2;
    private int cg_3;
    private int cg_secret;

    /** Note the order: the numbered pictures come first, unlike the columns. */
    public unlockables(int id, int cg_1, int cg_2, int cg_3, int cg_alensha, int cg_caly, int cg_chu,
                       int cg_flare, int cg_secret) {
        this.id = id;
        this.cg_flare = cg_flare;
        this.cg_caly = cg_caly;
        this.cg_chu = cg_chu;
        this.cg_alensha = cg_alensha;
        this.cg_1 = cg_1;
        this.cg_2 = cg_2;
        this.cg_3 = cg_3;
        this.cg_secret = cg_secret;
    }

    /** The first-run row: id 1 with only the first picture unlocked, since nothing else unlocks it. */
    public static unlockables initUnlocks() {
        return new unlockables(1, 1, 0, 0, 0, 0, 0, 0, 0);
    }

    public int getId() {
        return id;
    }

    public int getCg_flare() {
        return cg_flare;
    }

    public int getCg_caly() {
        return cg_caly;
    }

    public int getCg_chu() {
        return cg_chu;
    }

    public int getCg_alensha() {
        return cg_alensha;
    }

    public int getCg_1() {
        return cg_1;
    }

    public int getCg_2() {
        return cg_2;
    }

    public int getCg_3() {
        return cg_3;
    }

    public int getCg_secret() {
        return cg_secret;
    }
}
