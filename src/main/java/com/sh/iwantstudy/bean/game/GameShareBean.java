/*
 * Read-only share data that Gson fills; there are no setters, so the picture is drawn from exactly
 * what the reply held.
 */
package com.sh.iwantstudy.bean.game;

/**
 * The data of v2:/game/share for the result picture:
 * the player, its rank and score, a sentence of the text and a message.
 */
public class GameShareBean {

    private Long number;
    private String name;
    private String gender;
    /**
     * rank, reciteCount and successRate are primitives, so a reply missing them shows 0, while
     * number is boxed and reads null instead.
     */
    private int rank;
    private int reciteCount;
    private int successRate;
    private String title;
    private String author;
    private String prevText;
    private String msg;

    public Long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public int getRank() {
        return rank;
    }

    public int getReciteCount() {
        return reciteCount;
    }

    public int getSuccessRate() {
        return successRate;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getPrevText() {
        return prevText;
    }

    public String getMsg() {
        return msg;
    }
}
