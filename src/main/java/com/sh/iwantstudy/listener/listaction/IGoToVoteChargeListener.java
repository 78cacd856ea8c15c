/*
 * Callback that passes an adapter's vote-charge request, with post style, id and vote list, to an
 * activity.
 */
package com.sh.iwantstudy.listener.listaction;

import android.content.Context;

public interface IGoToVoteChargeListener {

    void transferAdaptertoActivity(Context context, int postStyle, long id, String[] voteList);
}
