/*
 * Carries one type string, set through the constructor or setter; the no-arg constructor leaves it
 * null.
 */
package com.sh.iwantstudy.bean;

//focus的event
public class FocusEvent {
	private String type;

	public FocusEvent(String type) {
		this.type = type;
	}

	public FocusEvent() {
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
