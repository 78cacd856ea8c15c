/*
 * Pairs a primitive recite id with a boolean flag. Both are set by the constructor and can be
 * changed through accessors.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class UploadReciteBean implements Serializable {

    private long reciteId;
    private boolean isReal;

    public UploadReciteBean(long reciteId, boolean isReal) {
        this.reciteId = reciteId;
        this.isReal = isReal;
    }

    public long getReciteId() {
        return reciteId;
    }

    public void setReciteId(long reciteId) {
        this.reciteId = reciteId;
    }

    /**
     * Bean-style names isReal/setReal wrap the field isReal.
     */
    public boolean isReal() {
        return isReal;
    }

    public void setReal(boolean real) {
        isReal = real;
    }
}
