/*
 * Completion callback that playVictoryMusic attaches to the non-repeating win track; when it
 * completes, the title track starts again, repeating.
 */
package com.zentador.blitzwars.core;

import android.media.MediaPlayer;

class MusicLoopListener implements MediaPlayer.OnCompletionListener {

    final SoundManager sound;

    MusicLoopListener(SoundManager sound) {
        this.sound = sound;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        sound.playMusic(SoundManager.MUSIC_TITLE, true);
    }
}
