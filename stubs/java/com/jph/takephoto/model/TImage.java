// Stand-in for TakePhoto (not served by any registry): a picked image.
package com.jph.takephoto.model;

public class TImage {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }
}
