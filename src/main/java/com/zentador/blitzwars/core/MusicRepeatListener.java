/*
 * Completion callback that playDefeatMusic attaches to the non-repeating lose track; when it
 * completes, the title track starts, repeating.
 */
package com.zentador.blitzwars.core;

import android.media.MediaPlayer;

class MusicRepeatListener implements MediaPlayer.OnCompletionListener {

    final SoundManager sound;

    MusicRepeatListener(SoundManager sound) {
        this.sound = sound;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        sound.playMusic(SoundManager.MUSIC_TITLE, true);
    }
}
