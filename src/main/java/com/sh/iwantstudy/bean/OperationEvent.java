/*
 * Immutable value object: all four fields are set once by the constructor and have no setters, so
 * a posted instance cannot change between the poster and its receivers.
 */
package com.sh.iwantstudy.bean;

/**
 * EventBus event a detail screen posts back to the list
 * it was opened from: the item position, the list's class name (source), what happened
 * (category, e.g. COMMENTLIKES) and its result (data).
 */
public class OperationEvent {

    private int position;
    private String source;
    private String category;
    /**
     * Untyped result, so a reader must cast it to whatever type the poster put in; it may be null,
     * since the constructor accepts any value.
     */
    private Object data;

    public OperationEvent(int position, String source, String category, Object data) {
        this.position = position;
        this.source = source;
        this.category = category;
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public String getSource() {
        return source;
    }

    public String getCategory() {
        return category;
    }

    public Object getData() {
        return data;
    }
}
