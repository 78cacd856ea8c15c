// Stand-in for RongCloud IM (not served by any registry): a file message body.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:FileMsg")
public class FileMessage extends MessageContent {
    private String name;

    /**
     * name is never set in this stub, so this always gives null, unlike RongCloud IM.
     */
    public String getName() {
        return name;
    }
}
