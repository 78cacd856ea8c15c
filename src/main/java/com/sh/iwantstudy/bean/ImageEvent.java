/*
 * Carries a local File and a URL string side by side. The no-argument constructor leaves both
 * null, the two-argument one sets both, and setters let either be replaced later.
 */
package com.sh.iwantstudy.bean;

import java.io.File;

public class ImageEvent {
    private File currentBitmapFile;
    private String internetUrl;

    public ImageEvent() {
    }

    public ImageEvent(File currentBitmapFile, String internetUrl) {
        this.currentBitmapFile = currentBitmapFile;
        this.internetUrl = internetUrl;
    }

    public File getCurrentBitmapFile() {
        return currentBitmapFile;
    }

    public void setCurrentBitmapFile(File currentBitmapFile) {
        this.currentBitmapFile = currentBitmapFile;
    }

    public String getInternetUrl() {
        return internetUrl;
    }

    public void setInternetUrl(String internetUrl) {
        this.internetUrl = internetUrl;
    }
}
