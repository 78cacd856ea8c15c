// Stand-in for PLDroidPlayer (not served by any registry): player listener.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
