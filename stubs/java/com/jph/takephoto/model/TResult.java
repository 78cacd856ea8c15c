// Stand-in for TakePhoto (not served by any registry): the result of a request.
package com.jph.takephoto.model;

public class TResult {
    private TImage image;

    public TImage getImage() {
        return image;
    }
}
