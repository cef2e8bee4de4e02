/*
 * Plays all game audio: effects through one SoundPool whose ids are loaded from every public field
 * of SoundIds and keyed by field name, and one music track at a time chosen by index from
 * musicTitles. Board effects go through playSoundAt, which pans by the sprite's screen x and
 * scales by effectVolume, recomputed from the camera zoom in setVolume. Looping unit sounds from
 * registerUnit are kept in playingStreams by stream id so setVolume can re-pan them and pauseAll,
 * resumeAll and stopUnitSound can reach them. playMusic always stops the current track first, and
 * the option levels gate both kinds of sound.
 */
package com.zentador.blitzwars.core;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.SoundIds;
import com.zentador.blitzwars.settings.UnitCounts;
import com.zentador.blitzwars.battle.unit.Unit;
import com.zentador.blitzwars.sprite.ProjectileSprite;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ConcurrentSkipListMap;

import org.andengine.a.b.b;
import org.andengine.a.b.c;
import org.andengine.c.a_2;

public class SoundManager {

    private SoundPool soundPool;
    private HashMap<String, Integer> soundIds;
    private org.andengine.a.b.a_2 currentMusic;
    private final c musicManager;
    private ProjectileSprite camera;
    private final String[] musicTitles;
    private final UnitCounts options;
    private final AudioManager audioManager;
    /**
     * Indices into musicTitles, as passed to playMusic.
     */
    public static byte MUSIC_TITLE = 0;
    public static byte MUSIC_GAME = 1;
    public static byte MUSIC_WIN = 2;
    public static byte MUSIC_LOSE = 3;
    private float musicVolume;
    private float effectVolume;
    private float baseVolume;
    private float currentZoom;
    /**
     * A concurrent map, so stopUnitSound can remove entries while iterating its key set.
     */
    private ConcurrentSkipListMap<Integer, Unit> playingStreams;
    /**
     * Most recent id from playSound; stopAllSounds counts back from it.
     */
    private int lastStreamId;
    private final Context context;

    public SoundManager(GameContext gameContext) {
        options = gameContext.getOptions();
        // Levels are scaled by 0.2: level 5 gives 1 and level 3 gives 0.6.
        musicVolume = 0.2f * options.getMusicLevel();
        baseVolume = 0.2f * options.getSoundLevel();
        Context app = gameContext.getActivity().getApplicationContext();
        this.camera = gameContext.getCamera();
        musicTitles = gameContext.getStringArray(R.array.musicTitles);
        musicManager = gameContext.getActivity().s();
        musicManager.a(musicVolume);
        context = gameContext.getActivity().getApplicationContext();
        b.a("music/");
        currentMusic = null;
        // playingStreams must exist before setVolume reads it; being empty, it makes setVolume
        // return before soundPool, not yet created, is touched. If the camera value is 0,
        // setVolume returns at once and effectVolume keeps its default 0.
        playingStreams = new ConcurrentSkipListMap<>();
        // effectVolume starts from the camera's value, so positional effects play before it
        // changes.
        setVolume(this.camera.t());
        audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Up to 40 streams play at once on the music stream.
        soundPool = new SoundPool(40, AudioManager.STREAM_MUSIC, 1);
        soundIds = new HashMap<>();
        Field[] sounds = SoundIds.class.getFields();
        for (Field field : sounds) {
            try {
                // getInt(null) reads static fields; a non-int field throws
                // IllegalArgumentException and is skipped, so names such as "missile" or "tank"
                // must be static int fields.
                int resource = field.getInt(null);
                int id = soundPool.load(app, resource, 1);
                soundIds.put(field.getName(), id);
            } catch (IllegalArgumentException | IllegalAccessException ex) {
                // loading failed
            }
        }
        // Title music starts as soon as the manager exists, if the music level allows it.
        playMusic(MUSIC_TITLE, true);
    }

    private void stopStream(int streamId) {
        soundPool.stop(streamId);
        playingStreams.remove(streamId);
    }

    public int playSound(String name) {
        return playSound(name, 0, 1, 1);
    }

    public int playSound(String name, int repeat, float left, float right) {
        if (options.getSoundLevel() > 0) {
            Integer id = soundIds.get(name);
            // A name with no loaded id unboxes null and throws NullPointerException; lastStreamId
            // changes only when the sound level is above 0.
            int streamId = soundPool.play(id, left, right, 1, repeat, 1);
            lastStreamId = streamId;
            return streamId;
        } else {
            return 0;
        }
    }

    public int playSoundAt(String name, int repeat, a_2 sprite) {
        float[] points = camera.g(sprite.f_(), sprite.g());
        if (effectVolume < 0) {
            return 0;
        }
        // pan between left and right by the sprite's horizontal screen position
        float left = effectVolume;
        float right = effectVolume;
        // Screen x is split into 96-wide columns, and columns 4 and 5 play full on both sides. At
        // x 200 the column is 2, so right is effectVolume / 3; at x 700 it is 7, so left is
        // effectVolume / 3.
        int byWidth = Math.round(points[0] / 96.0f);
        if (byWidth < 5) {
            right = effectVolume / (1.0f + Math.abs((byWidth - 4)));
        } else {
            left = effectVolume / (1.0f + Math.abs((byWidth - 5)));
        }
        if (left < 0) {
            left = 0;
        }
        if (right < 0) {
            right = 0;
        }
        return playSound(name, repeat, left, right);
    }

    public void stopAllSounds() {
        playingStreams.clear();
        // Stops lastStreamId and the 79 ids below it, never going under 1: lastStreamId 100 stops
        // 100 down to 21.
        for (int i = lastStreamId; i > lastStreamId - 80 && i > 0; i--) {
            soundPool.stop(i);
        }
    }

    public void setVolume(float zoom) {
        // A repeated zoom value returns before any work.
        if (currentZoom == zoom) {
            return;
        }
        currentZoom = zoom;
        // Effects fade as zoom drops. With baseVolume 1, 0.5 gives 0.8 and 0.1 gives 0.
        // Anything lower goes negative, including 0 through a float divide to infinity, and
        // playSoundAt then plays nothing.
        effectVolume = baseVolume - baseVolume * (1 / (10 * zoom));
        if (playingStreams.isEmpty()) {
            return;
        }

        // Registered streams are re-panned with the same column rule as playSoundAt.
        for (Integer streamId : playingStreams.keySet()) {
            a_2 sprite = playingStreams.get(streamId);
            float[] points = camera.g(sprite.f_(), sprite.g());

            float left = effectVolume;
            float right = effectVolume;
            int byWidth = Math.round(points[0] / 96.0f);
            if (byWidth < 5) {
                right = effectVolume / (1.0f + Math.abs((byWidth - 4)));
            } else {
                left = effectVolume / (1.0f + Math.abs((byWidth - 5)));
            }
            if (left < 0) {
                left = 0;
            }
            if (right < 0) {
                right = 0;
            }
            soundPool.setVolume(streamId, left, right);

        }
    }

    public void playMusic(int index, boolean repeat) {
        stopMusic();
        // With music level 0 the old track is stopped and nothing new loads; if loading throws
        // IOException, currentMusic keeps the stopped track.
        if (options.getMusicLevel() > 0) {
            try {
                currentMusic = b.a(musicManager,
                        context, musicTitles[index]);
                currentMusic.a(repeat);
                musicManager.a(musicVolume);
                if (options.getMusicLevel() > 0) {
                    currentMusic.d();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    public void registerUnit(Unit unit) {
        // The sound is chosen by size at registration only, and repeat -1 makes SoundPool loop it
        // until the stream is stopped.
        if (unit.getSize() == 1) {
            int streamId = playSoundAt("soldier", -1, unit);
            playingStreams.put(streamId, unit);
        } else {
            int streamId = playSoundAt("tank", -1, unit);
            playingStreams.put(streamId, unit);
        }
    }

    public void playYesSound(a_2 sprite) {
        // Picks one of yes0 to yes9, so all ten must be SoundIds fields.
        playSoundAt("yes" + new Random().nextInt(10), 0, sprite);
    }

    public void refreshVolume() {
        // Sets every registered stream to baseVolume on both sides, dropping zoom and pan;
        // effectVolume is not recomputed until setVolume gets a new zoom.
        baseVolume = 0.2f * options.getSoundLevel();
        for (int streamId : playingStreams.keySet()) {
            soundPool.setVolume(streamId, baseVolume, baseVolume);
        }
    }

    public void stopUnitSound(Unit unit) {
        for (Integer streamId : playingStreams.keySet()) {
            // Entries are compared with equals, and every matching stream is stopped and removed.
            if (playingStreams.get(streamId).equals(unit)) {
                stopStream(streamId);
            }
        }
    }

    public void playOkSound(a_2 sprite) {
        playSoundAt("ok" + new Random().nextInt(10), 0, sprite);
    }

    public void updateMusicVolume() {
        musicVolume = 0.2f * options.getMusicLevel();
        musicManager.a(musicVolume);

        // A positive level resumes a paused track but never loads one.
        if (musicVolume > 0) {
            resumeMusic();
        }
    }

    public void playGameMusic() {
        playMusic(MUSIC_GAME, true);
    }

    public void playDefeatMusic() {
        playMusic(MUSIC_LOSE, false);
        if (currentMusic != null) {
            currentMusic.a(new MusicRepeatListener(this));
        }
    }

    public void playVictoryMusic() {
        playMusic(MUSIC_WIN, false);
        if (currentMusic != null) {
            currentMusic.a(new MusicLoopListener(this));
        }
    }

    public void pauseAll() {
        pauseMusic();        
        // autoPause covers every active stream and registered streams are also paused one by one;
        // resumeAll resumes only the track and the registered streams.
        soundPool.autoPause();
        for (Integer streamId : playingStreams.keySet()) {
            soundPool.pause(streamId);
        }
    }

    public void resumeAll() {
        resumeMusic();
        for (Integer streamId : playingStreams.keySet()) {
            soundPool.resume(streamId);
        }
    }

    public void pauseMusic() {
        try {
            // Any exception, including a null currentMusic, is swallowed, so pausing with no track
            // does nothing.
            if (currentMusic.j()) {
                currentMusic.e();
            }
        } catch (Exception ex) {
        }
    }

    public void resumeMusic() {
        try {
            // Resumes only when the track is not playing and musicVolume is positive; errors are
            // swallowed as in pauseMusic.
            if (!currentMusic.j() && musicVolume > 0) {
                currentMusic.f();
            }
        } catch (Exception ex) {
        }
    }

    public void stopMusic() {
        try {
            // A null currentMusic throws NullPointerException, which is caught below, so stopping
            // before any track has loaded does nothing. A paused or ended track is released too.
            if (currentMusic.j()) {
                currentMusic.g();
            }
            currentMusic.h();
        } catch (ArrayIndexOutOfBoundsException | NullPointerException
                | org.andengine.a.b.a.b ex) {
        }
    }
}
