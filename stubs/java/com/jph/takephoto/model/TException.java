// Stand-in for TakePhoto (not served by any registry): a failed request.
package com.jph.takephoto.model;

public class TException extends Exception {
    public TException(String message) {
        super(message);
    }
}
