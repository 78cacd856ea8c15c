/*
 * Handles MediaPlayer completion for the right-side voice bubble: the adapter's preViewAnim
 * background goes back to the right voice icon, which is also passed to stopPreRecorder.
 */
package com.sh.iwantstudy.adpater.common;

import android.media.MediaPlayer;

import com.sh.iwantstudy.R;

class DelegateRecyclerAdapter$18 implements MediaPlayer.OnCompletionListener {
   final DelegateRecyclerAdapter adapter;

   DelegateRecyclerAdapter$18(DelegateRecyclerAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onCompletion(MediaPlayer player) {
      this.adapter.preViewAnim.setBackgroundResource(R.mipmap.icon_voice_right);
      this.adapter.stopPreRecorder(R.mipmap.icon_voice_right);
   }
}
