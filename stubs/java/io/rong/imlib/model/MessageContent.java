// Stand-in for RongCloud IM (not served by any registry): base of message bodies.
package io.rong.imlib.model;

public abstract class MessageContent {
}
