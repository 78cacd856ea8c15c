/*
 * Player record that Gson fills for seated players. The only constructor takes the empty-seat
 * flag, so with no no-arg constructor Gson allocates instances without running any constructor,
 * leaving customCanAdd false and every other field at its JSON value or default. Only name, number
 * and ready can be changed after parsing.
 */
package com.sh.iwantstudy.bean.game;

import java.io.Serializable;

/**
 * One player of a game room. number is the player's
 * app user id (avatar, homepage), userId the game user id; gruNo is the seat (1-6). An object
 * made with customCanAdd true is an empty seat that fills the member grid up to six.
 */
public class GameRoomUsersBean implements Serializable {

    private long userId;
    private long number;
    private String name;
    private String gender;
    private String type;
    private String url;
    private String rtcToken;
    private int gruNo;
    private int rank;
    private int blood;
    private boolean root;
    private boolean ready;
    private int successReciteCount;
    private int errorReciteCount;
    private int successRate;
    /**
     * Set only through the constructor; a placeholder's other fields stay at defaults (userId and
     * number 0, name null, ready false), so code drawing the grid must check this flag before
     * reading player data.
     */
    private boolean customCanAdd;

    /**
     * new GameRoomUsersBean(true) makes an empty seat; new GameRoomUsersBean(false) makes a blank
     * player that setName and setNumber can fill.
     */
    public GameRoomUsersBean(boolean customCanAdd) {
        this.customCanAdd = customCanAdd;
    }

    public long getUserId() {
        return userId;
    }

    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getRtcToken() {
        return rtcToken;
    }

    public int getGruNo() {
        return gruNo;
    }

    public int getRank() {
        return rank;
    }

    public int getBlood() {
        return blood;
    }

    public boolean isRoot() {
        return root;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Changes only this object; the same player in another room message or in reciteUser is a
     * separate copy.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public int getSuccessReciteCount() {
        return successReciteCount;
    }

    public int getErrorReciteCount() {
        return errorReciteCount;
    }

    public int getSuccessRate() {
        return successRate;
    }

    public boolean isCustomCanAdd() {
        return customCanAdd;
    }

    @Override
    public String toString() {
        // Prints only ids, seat, rank and the two flags, so rtcToken, url and the score fields
        // never appear in output from this method.
        return "GameRoomUsersBean{" +
                "userId=" + userId +
                ", number=" + number +
                ", name='" + name + '\'' +
                ", gruNo=" + gruNo +
                ", rank=" + rank +
                ", root=" + root +
                ", ready=" + ready +
                '}';
    }
}
