/*
 * Holds shared name tables and string keys as public static fields with no methods: screen names,
 * category, action and event labels, building and menu item names, record keys and difficulty
 * names. None is final, so any code can reassign them, and the arrays are reached by index.
 */
package com.zentador.blitzwars.constants;

public class AppKeys {

    /**
     * Main screens come first and the tutorial screens follow in sequence, so inserting or
     * reordering an entry shifts the index of every later name.
     */
    public static String[] screenNames = {
            "TITLE",
            "OPTIONS",
            "SETTINGS",
            "GAME",
            "WAIT",
            "REINFORCEMENT",
            "CONSTRUCTION",
            "PAUSE",
            "VICTORY",
            "DEFEAT",
            "HIGHSCORE",
            "STATISTICS",
            "INFO",
            "WELCOME",
            "TUTORIAL_TEAM COLORS",
            "TUTORIAL_ATTACKING_1",
            "TUTORIAL_ATTACKING_2",
            "TUTORIAL_FIGHT_1",
            "TUTORIAL_FIGHT_2",
            "TUTORIAL_MOVEMENT",
            "TUTORIAL_ENDTURN",
            "TUTORIAL_NEWUNITS",
            "TUTORIAL_REINFORCEMENTS",
            "TUTORIAL_TRANSPORT",
            "TUTORIAL_PRODUCTION",
            "TUTORIAL_FACTORY",
            "TUTORIAL_FINISH",
            ""
    };

    public static String trackingId = "UA-XXXXXXXX-X";

    public static String userCategory = "user";
    public static String playerCategory = "player";
    public static String gameFinishEvent = "gameFinish";
    public static String aiCategory = "ai";
    public static String buttonCategory = "button";
    public static String wonAction = "won";
    public static String lostAction = "lost";
    public static String abortedAction = "aborted";

    public static String reinforcementsAction = "reinforcements";

    /**
     * Four building names, at indexes 0 to 3 in the order listed.
     */
    public static String[] buildingNames = {"reinforcements", "transport", "production", "construction"};
    public static String[] menuItemNames = {"BlitzKrieg", "StartGame", "HighScore", "Options", "Quit", "Web", "Info"};

    public static String screenKey = "screen";
    public static String gameTimeKey = "gameTime";
    public static String turnKey = "turn";
    public static String humanPlayerKey = "humanPlayer";
    public static String aiPlayerKey = "aiPlayer";

    /**
     * Indexes 0 to 3 run from easy to invincible.
     */
    public static String[] difficultyNames = {
            "easy",
            "normal",
            "hard",
            "invincible"
    };
}
