// Stand-in for RongCloud IM (not served by any registry): the object name a message body is sent
// under (e.g. "RC:TxtMsg" for a TextMessage), as the kit's message classes declare it.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    String value();
}
