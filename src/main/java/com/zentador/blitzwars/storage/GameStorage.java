/*
 * Turns a UnitState and a HighScoreTable into JSON with Gson and back, storing the text through
 * PrefsStorage under fixed keys; the UnitState is kept under settingsKey. A missing or unreadable
 * record reaches Gson as an empty string, for which Gson returns null, so both loaders can return
 * null.
 */
package com.zentador.blitzwars.storage;

import com.zentador.blitzwars.BlitzActivity;
import com.zentador.blitzwars.storage.model.HighScoreTable;
import com.zentador.blitzwars.storage.model.UnitState;
import com.google.gson.Gson;

public class GameStorage {

    public static String saveGameListKey = "saveGameList";
    public static String highscoreKey = "highscore";
    public static String settingsKey = "settings";

    public static UnitState loadGameList(BlitzActivity activity) {
        String input = PrefsStorage.loadString(activity, GameStorage.settingsKey);
        Gson gson = new Gson();
        return gson.fromJson(input, UnitState.class);
    }

    /**
     * Overwrites the settingsKey record that loadGameList reads back.
     */
    public static void saveGameList(BlitzActivity activity, UnitState gameList) {
        Gson gson = new Gson();
        String data = gson.toJson(gameList);
        PrefsStorage.saveString(activity, GameStorage.settingsKey, data);
    }

    public static void saveHighScore(BlitzActivity activity, HighScoreTable highScoreList) {
        Gson gson = new Gson();
        String data = gson.toJson(highScoreList);
        PrefsStorage.saveString(activity, GameStorage.highscoreKey, data);
    }

    /**
     * Returns null when no table has been saved yet.
     */
    public static HighScoreTable loadHighScore(BlitzActivity activity) {
        String input = PrefsStorage.loadString(activity, GameStorage.highscoreKey);
        Gson gson = new Gson();
        return gson.fromJson(input, HighScoreTable.class);
    }
}
