/*
 * Keeps high scores ordered from highest to lowest, capped at GameTables.maxHighScores. addScore
 * places each new entry and trims the list, while lastInserted records a score that was turned
 * away.
 */
package com.zentador.blitzwars.storage.model;

import com.zentador.blitzwars.constants.GameTables;
import com.zentador.blitzwars.core.Stats;

import java.util.ArrayList;

public class HighScoreTable {

    /**
     * The constructor argument only sizes the backing array, and addScore enforces the cap.
     */
    ArrayList<Stats> scores = new ArrayList<Stats>(GameTables.maxHighScores);
    // Set to the added score when it did not enter the table, otherwise null.
    Stats lastInserted;

    public Stats getLastInserted() {
        return lastInserted;
    }


    // Inserts the score before the first lower one, or at the end while there is room, and keeps at
    // most five entries.
    public void addScore(Stats stats) {
        boolean inserted = false;
        if (!scores.isEmpty()) {
            for (int i = 0; i < scores.size(); i++) {
                // The comparison is strictly lower, so a tie goes after the existing equal score:
                // adding 70 to 90, 70, 50 gives 90, 70, 70, 50.
                if (scores.get(i).getScore() < stats.getScore()) {
                    scores.add(i, stats);
                    inserted = true;
                    break;
                }
            }
            if (!inserted && scores.size() < GameTables.maxHighScores) {
                scores.add(stats);
                inserted = true;
            }
            // Each call adds at most one entry, so removing the one at index maxHighScores
            // restores the cap.
            if (scores.size() > GameTables.maxHighScores) {
                scores.remove(GameTables.maxHighScores);
            }
            if (!inserted) {
                lastInserted = stats;
            } else {
                lastInserted = null;
            }
        } else {
            // On an empty table, lastInserted keeps its previous value.
            scores.add(stats);
        }
    }

    public ArrayList<Stats> getScores() {
        return this.scores;
    }

    public void validate() {
        for (int i = 0; i < scores.size(); i++) {
            Stats s = scores.get(i);
        }
        if(lastInserted != null){

        }
    }
}
