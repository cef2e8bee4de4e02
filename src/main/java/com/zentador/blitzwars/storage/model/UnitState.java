/*
 * Holds eight byte values and an int copied from GameSettings and UnitCounts, and hands them back
 * through getters. GameStorage saves it with Gson, which names JSON keys after these private
 * fields, so renaming a field changes the stored format.
 */
package com.zentador.blitzwars.storage.model;

import com.zentador.blitzwars.settings.GameSettings;
import com.zentador.blitzwars.settings.UnitCounts;

public class UnitState {

    private int score;

    private byte defense;
    private byte attack;
    private byte movement;
    private byte infantry;
    private byte armor;
    private byte artillery;
    private byte air;
    private byte navy;

    public int getScore() {
        return score;
    }

    /**
     * Overwrites every field: difficulty, enemy count and map size go to defense, attack and
     * movement; sound, music, player animation, AI animation and quinary levels go to infantry
     * through navy; color index goes to score.
     */
    public void update(UnitCounts unitCounts, GameSettings gameSettings){
        defense = gameSettings.getDifficulty();
        attack = gameSettings.getEnemyCount();
        movement = gameSettings.getMapSize();
        infantry = unitCounts.getSoundLevel();
        armor = unitCounts.getMusicLevel();
        artillery = unitCounts.getPlayerAnimationLevel();
        air = unitCounts.getAiAnimationLevel();
        navy = unitCounts.getQuinaryLevel();
        score = gameSettings.getColorIndex();
    }

    public byte getNavy() {
        return navy;
    }

    public byte getAir() {
        return air;
    }

    public byte getArtillery() {
        return artillery;
    }

    public byte getArmor() {
        return armor;
    }

    public byte getInfantry() {
        return infantry;
    }

    public byte getMovement() {
        return movement;
    }

    public byte getAttack() {
        return attack;
    }

    public byte getDefense() {
        return defense;
    }

}
