/*
 * Identical to DelegateRecyclerAdapter$18: when playback completes, preViewAnim shows the right
 * voice icon again and stopPreRecorder receives that same resource id.
 */
package com.sh.iwantstudy.adpater.common;

import android.media.MediaPlayer;

import com.sh.iwantstudy.R;

class DelegateRecyclerAdapter$19 implements MediaPlayer.OnCompletionListener {
   final DelegateRecyclerAdapter adapter;

   DelegateRecyclerAdapter$19(DelegateRecyclerAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onCompletion(MediaPlayer player) {
      this.adapter.preViewAnim.setBackgroundResource(R.mipmap.icon_voice_right);
      this.adapter.stopPreRecorder(R.mipmap.icon_voice_right);
   }
}
