// Stand-in for Tencent MTA analytics (not served by any registry): the start failure.
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
