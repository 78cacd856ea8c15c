/*
 * Extending LitePal's DataSupport makes each instance a row that LitePal can save and query. The
 * class exposes only getters, so its fields are filled by LitePal or by deserialization.
 */
package com.sh.iwantstudy.bean;

import org.litepal.crud.DataSupport;

/**
 * A match-progress reminder (type "BM" = upload works,
 * "JJ" = promoted). Kept in LitePal: entries saved locally are the ones the user chose not to
 * be reminded of again, matched by title.
 */
public class MatchProgressBean extends DataSupport {

    private long id;
    private String title;
    private String type;
    private String coverUrl;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
