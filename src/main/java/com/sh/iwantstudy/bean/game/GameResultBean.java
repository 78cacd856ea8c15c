/*
 * Generic over data: parsed through a Gson TypeToken with a concrete T, data becomes that type,
 * while parsed with a raw type Gson leaves a JSON object there as a map.
 */
package com.sh.iwantstudy.bean.game;

import java.io.Serializable;

/**
 * The envelope of a game IM custom message,
 * {code, data}, with codes 2000-2027 naming what data holds.
 */
public class GameResultBean<T> implements Serializable {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
