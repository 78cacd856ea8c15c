/*
 * Same completion handling as the listener in DelegateRecyclerAdapter$16: when playback ends, it
 * restores the left voice icon and passes that icon to stopPreRecorder.
 */
package com.sh.iwantstudy.adpater.common;

import android.media.MediaPlayer;

import com.sh.iwantstudy.R;

class DelegateRecyclerAdapter$17 implements MediaPlayer.OnCompletionListener {
   final DelegateRecyclerAdapter adapter;

   DelegateRecyclerAdapter$17(DelegateRecyclerAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onCompletion(MediaPlayer player) {
      this.adapter.preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
      this.adapter.stopPreRecorder(R.mipmap.icon_voice_left);
   }
}
