/*
 * Mutable wrapper around a list of urls; the no-argument constructor leaves urls null, while the
 * one-argument constructor and the setter keep the given list by reference.
 */
package com.sh.iwantstudy.bean;

import java.util.ArrayList;

/**
 * A plain list of picture urls, as read from and posted
 * to the org album (orgs/{}/org_albums, org_albums).
 */
public class SimpleUrlBean {

    private ArrayList<String> urls;

    public SimpleUrlBean() {
    }

    public SimpleUrlBean(ArrayList<String> urls) {
        this.urls = urls;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }
}
