/*
 * Holds five boxed ids for giving game goods. They are set together by the constructor and can
 * each be read or replaced through a getter and setter.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class UploadGoodsGiveBean implements Serializable {

    private Long reciteId;
    private Long gameGoodsId;
    private Long userId;
    private Long gradeId;
    private Long gameId;

    /**
     * All five parameters are Long, so the compiler cannot catch swapped arguments. For example,
     * passing (gradeId, gameId, ...) where (reciteId, gameGoodsId, ...) is expected still compiles
     * but fills the wrong fields. Keep to the order reciteId, gameGoodsId, userId, gradeId,
     * gameId.
     */
    public UploadGoodsGiveBean(Long reciteId, Long gameGoodsId, Long userId, Long gradeId, Long gameId) {
        this.reciteId = reciteId;
        this.gameGoodsId = gameGoodsId;
        this.userId = userId;
        this.gradeId = gradeId;
        this.gameId = gameId;
    }

    public Long getReciteId() {
        return reciteId;
    }

    public void setReciteId(Long reciteId) {
        this.reciteId = reciteId;
    }

    public Long getGameGoodsId() {
        return gameGoodsId;
    }

    public void setGameGoodsId(Long gameGoodsId) {
        this.gameGoodsId = gameGoodsId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public Long getGameId() {
        return gameId;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    /**
     * Lists all five ids in declaration order. A null id prints as null.
     */
    @Override
    public String toString() {
        return "UploadGoodsGiveBean{" +
                "reciteId=" + reciteId +
                ", gameGoodsId=" + gameGoodsId +
                ", userId=" + userId +
                ", gradeId=" + gradeId +
                ", gameId=" + gameId +
                '}';
    }
}
