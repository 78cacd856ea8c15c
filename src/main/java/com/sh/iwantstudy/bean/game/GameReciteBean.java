/*
 * Describes one recite item: ids for the article and grade, title, author, type and category
 * strings, a second count, a user url, and text around the passage. It also holds three boolean
 * flags. Every field has a getter and setter that stores the value unchanged. Object fields start
 * as null and the booleans start as false.
 */
package com.sh.iwantstudy.bean.game;

import java.io.Serializable;

public class GameReciteBean implements Serializable {

    private Long articleId;
    private String title;
    private String articleType;
    private Long gradeId;
    /**
     * Text strings held on either side of the passage, kept apart from the title and author.
     */
    private String prevText;
    private String nextText;
    private String author;
    /**
     * Boxed Long, so it stays null when unset; callers that do arithmetic on it must check for
     * null first.
     */
    private Long second;
    private String reciteUserUrl;
    /**
     * Paired with reciteUserUrl; its getter is named isHasReciteUser because the field name
     * already begins with "has".
     */
    private boolean hasReciteUser;
    private String categoryName;
    /**
     * These two flags use the accessor names isSubject/setSubject and isCollect/setCollect, while
     * the fields keep the "is" prefix.
     */
    private boolean isSubject;
    private boolean isCollect;

    public boolean isHasReciteUser() {
        return hasReciteUser;
    }

    public void setHasReciteUser(boolean hasReciteUser) {
        this.hasReciteUser = hasReciteUser;
    }

    public String getReciteUserUrl() {
        return reciteUserUrl;
    }

    public void setReciteUserUrl(String reciteUserUrl) {
        this.reciteUserUrl = reciteUserUrl;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public Long getSecond() {
        return second;
    }

    public void setSecond(Long second) {
        this.second = second;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getNextText() {
        return nextText;
    }

    public void setNextText(String nextText) {
        this.nextText = nextText;
    }

    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public String getPrevText() {
        return prevText;
    }

    public void setPrevText(String prevText) {
        this.prevText = prevText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSubject() {
        return isSubject;
    }

    public void setSubject(boolean subject) {
        isSubject = subject;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
