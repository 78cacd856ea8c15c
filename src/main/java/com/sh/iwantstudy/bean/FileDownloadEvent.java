/*
 * Carries a URL and an int state, both fixed by the constructor; the class has no setters.
 */
package com.sh.iwantstudy.bean;

/**
 * EventBus event of a file download, its url and
 * state (1001 / 1002 as posted by FileDownloadService and FileDownloadReceiver).
 */
public class FileDownloadEvent {

    private String url;
    private int state;

    public FileDownloadEvent(String url, int state) {
        this.url = url;
        this.state = state;
    }
}
