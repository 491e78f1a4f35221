package com.prinolin.parallelcoder.DatabaseHelpers;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Date;

/** One finished round of a mini-game ("logic", "math", "focus" or "code") and when it was played. */
@Entity(tableName = "scores")
public class Scores {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String game;
    private int score;
    private Date timestamp;

    public Scores() {
    }

    /** A new row; id stays 0 so the database picks one. */
    @Ignore
    public Scores(String game, int score, Date timestamp) {
        this.game = game;
        this.score = score;
        this.timestamp = timestamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
