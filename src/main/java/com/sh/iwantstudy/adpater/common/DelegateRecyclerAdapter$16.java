/*
 * Resets the adapter's preViewAnim background to the left voice icon when a MediaPlayer finishes,
 * then calls stopPreRecorder with that same icon resource.
 */
package com.sh.iwantstudy.adpater.common;

import android.media.MediaPlayer;

import com.sh.iwantstudy.R;

class DelegateRecyclerAdapter$16 implements MediaPlayer.OnCompletionListener {
   final DelegateRecyclerAdapter adapter;

   DelegateRecyclerAdapter$16(DelegateRecyclerAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onCompletion(MediaPlayer player) {
      this.adapter.preViewAnim.setBackgroundResource(R.mipmap.icon_voice_left);
      this.adapter.stopPreRecorder(R.mipmap.icon_voice_left);
   }
}
