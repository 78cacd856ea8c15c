// Stand-in for Umeng share (not served by any registry): a share board button.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;
}
