/*
 * Read-only work holder with getters only.
 */
package com.sh.iwantstudy.bean;

/**
 * A work of a competition entry; mediaType is
 * "PIC" or "VIDEO", label its grade.
 */
public class EvaluateWorkBean {

    private Long id;
    private String label;
    /**
     * Plain text, so checks must match the exact case, for example "PIC" and not "pic".
     */
    private String mediaType;
    private String mediaUrl;

    public Long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
