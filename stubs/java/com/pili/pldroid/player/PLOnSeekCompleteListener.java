// Stand-in for PLDroidPlayer (not served by any registry): player listener.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
