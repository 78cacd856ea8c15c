/*
 * Gathers the parameters for a publish request: text, a media list, three int id arrays, a long
 * album id array and a url. The fields are public and can also be reached through getters and
 * setters. Several overloaded constructors each fill a different subset, and any field they skip
 * stays null.
 */
package com.sh.iwantstudy.bean.upload;

import java.util.Arrays;
import java.util.List;

public class UploadPublishParams {

    public String text;
    public List<UploadMedias> medias;
    public int[] secondTagIds;
    public int[] labelIds;
    public int[] topicIds;
    public long[] albumIds;
    public String url;



    /**
     * Sets only url, so text, medias and all id arrays stay null.
     */
    public UploadPublishParams(String url) {
        this.url = url;
    }

    /**
     * Sets only the album ids.
     */
    public UploadPublishParams(long[] albumIds) {
        this.albumIds = albumIds;
    }

    public UploadPublishParams(String text, List<UploadMedias> medias) {
        this.text = text;
        this.medias = medias;
    }

    /**
     * Each of these constructors adds one more array to the (text, medias) pair, in the order
     * secondTagIds, labelIds, topicIds.
     */
    public UploadPublishParams(String text, List<UploadMedias> medias, int[] secondTagIds) {
        this.text = text;
        this.medias = medias;
        this.secondTagIds = secondTagIds;
    }

    public UploadPublishParams(String text, List<UploadMedias> medias, int[] secondTagIds, int[] labelIds) {
        this.text = text;
        this.medias = medias;
        this.secondTagIds = secondTagIds;
        this.labelIds = labelIds;
    }

    public UploadPublishParams(String text, List<UploadMedias> medias, int[] secondTagIds, int[] labelIds, int[] topicIds) {
        this.text = text;
        this.medias = medias;
        this.secondTagIds = secondTagIds;
        this.labelIds = labelIds;
        this.topicIds = topicIds;
    }

    /**
     * Leaves every field null so they can be filled through setters.
     */
    public UploadPublishParams() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<UploadMedias> getMedias() {
        return medias;
    }

    public void setMedias(List<UploadMedias> medias) {
        this.medias = medias;
    }

    /**
     * The getters and setters return and store the arrays themselves. Changing an array after
     * passing it in also changes this object.
     */
    public int[] getSecondTagIds() {
        return secondTagIds;
    }

    public void setSecondTagIds(int[] secondTagIds) {
        this.secondTagIds = secondTagIds;
    }

    public int[] getLabelIds() {
        return labelIds;
    }

    public void setLabelIds(int[] labelIds) {
        this.labelIds = labelIds;
    }

    public int[] getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(int[] topicIds) {
        this.topicIds = topicIds;
    }

    public long[] getAlbumIds() {
        return albumIds;
    }

    public void setAlbumIds(long[] albumIds) {
        this.albumIds = albumIds;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints only text, medias and secondTagIds, so labelIds, topicIds, albumIds and url never
     * show up here. medias is printed through each UploadMedias toString. Arrays.toString gives
     * "[3, 5]" for {3, 5} and "null" for a null array.
     */
    @Override
    public String toString() {
        return "UploadPublishParams{" +
                "text='" + text + '\'' +
                ", medias=" + medias +
                ", secondTagIds=" + Arrays.toString(secondTagIds) +
                '}';
    }
}
