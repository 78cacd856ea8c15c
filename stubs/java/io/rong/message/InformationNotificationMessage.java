// Stand-in for RongCloud IM (not served by any registry): a notice message body.
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

@MessageTag("RC:InfoNtf")
public class InformationNotificationMessage extends MessageContent {
    private UserInfo userInfo;
    private String message;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * message is never set in this stub, so this always gives null.
     */
    public String getMessage() {
        return message;
    }
}
