/*
 * Represents one board unit drawn with one of two per-facing sprite arrays, the soldier set while
 * size is 1 and the tank set for any other size, plus one missile sprite. The fields size, facing
 * and frame select the active array entry, and setSize, setFacing and turnTo move the a_ and j
 * calls from the old entry to the new one. attack plays a positional sound, nudges the active
 * sprite through moveSprite and starts the missile animation with a MissileListener or
 * TankShotListener, which read facing and frame back from this object. Sound, map refresh and
 * touch busy state go through the shared Battle.
 */
package com.zentador.blitzwars.battle.unit;

import com.zentador.blitzwars.R;
import com.zentador.blitzwars.board.HexCoord;
import com.zentador.blitzwars.board.HexTile;
import com.zentador.blitzwars.board.marker.Territory;
import com.zentador.blitzwars.battle.hud.DuelTurns;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.constants.GameTables;

import java.util.Random;

import org.andengine.c.a.k;
import org.andengine.c.a_2;

public class Unit extends a_2 {

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private byte attackDirection;
    protected final Battle game;
    /**
     * Both arrays are indexed by facing, taken as 0 to 5 by the modulo 6 in attack, and the
     * soldier array is the active one only while size is 1.
     */
    final org.andengine.c.e.a_2[] soldierSprites;
    final org.andengine.c.e.a_2[] tankSprites;
    final org.andengine.c.e.a_2 missileSprite;
    protected float anchorX, anchorY;
    protected HexCoord location;
    protected final float offsetX;
    protected final float tankOffsetY;
    protected final float soldierOffsetY;
    private final StatusDisplay label;
    private boolean active;
    private byte size;
    /**
     * Package-private because MissileListener and MoveListener read it directly.
     */
    int facing;
    /**
     * For a tank, launchMissile stores its direction here, attack then uses it in place of facing
     * for moveSprite, and it indexes the tank missile tables.
     */
    int frame;
    /**
     * Final and set to 0, so getBaseSize always returns 0.
     */
    private final byte baseSize = 0;
    /**
     * Null until the first rollDice; each call replaces the array.
     */
    private int[] diceRolls;
    private int lastFight;
    private Territory territory;

    public Unit(HexCoord location, org.andengine.c.e.a_2[] soldierSprites,
                org.andengine.c.e.a_2[] tankSprites, org.andengine.c.e.a_2 missileSprite,
                Battle game,
                float offsetX, float soldierOffsetY, float tankOffsetY,
                StatusDisplay label) {

        this.game = game;
        this.soldierSprites = soldierSprites;
        this.tankSprites = tankSprites;
        this.missileSprite = missileSprite;
        this.missileSprite.a(197f, -13f);
        this.missileSprite.a_(false);
        this.missileSprite.j(true);
        anchorX = 200;
        anchorY = 200;
        this.location = location;
        this.offsetX = offsetX;
        this.tankOffsetY = tankOffsetY;
        this.soldierOffsetY = soldierOffsetY;
        this.label = label;
        // Centres the label on (100, -50) by subtracting half its back width and height; a 60 by
        // 20 back lands at (70, -60).
        this.label.a(100 - label.getBackWidth() / 2, -50 - label.getBackHeight() / 2);
        this.label.a_(false);
        // size is still 0 here, so the overridden a applies tankOffsetY; setSize does not
        // reposition the unit afterwards.
        setLocation(location);
        this.facing = 0;
        // 6 is also the first frame playAnimation runs for tanks.
        this.frame = 6;
    }

    // Nudges the current soldier or tank sprite in the given hex direction and moves it back
    // afterwards.
    private void moveSprite(byte direction, int distance) {

        // Each case sets the outward offset; the horizontal directions 1 and 4 add 2, so direction
        // 0 with distance 3 gives (3, -3) and direction 1 gives (5, 0). Unknown directions give
        // (0, 0).
        float x;
        float y;
        switch (direction) {
            case 0:
                x = 0 + distance;
                y = 0 - distance;
                break;
            case 1:
                x = 0 + 2 + distance;
                y = 0;
                break;
            case 2:
                x = 0 + distance;
                y = 0 + distance;
                break;
            case 3:
                x = 0 - distance;
                y = 0 + distance;
                break;
            case 4:
                x = 0 - (2 + distance);
                y = 0;
                break;
            case 5:
                x = 0 - distance;
                y = 0 - distance;
                break;
            default:
                x = 0;
                y = 0;
                break;
        }
        // The return leg is the exact negation, so the two legs sum to zero once MoveListener
        // applies the second.
        float dx = 0 - x;
        float dy = 0 - y;
        (size == 1 ? soldierSprites : tankSprites)[facing].a(new k(0.1f, x, y, new MoveListener(this, dx, dy)));
    }

    public void setAttackDirection(byte attackDirection) {
        this.attackDirection = attackDirection;
    }

    @Override
    public void a(float x, float y) {
        // Adds offsetX and the size-dependent y offset for super, but passes y minus that offset
        // to f: with y 300 and a soldier offset of 20, super gets 320 and f gets 280. Every
        // reposition also calls X on the map.
        super.a(x + offsetX, y + (size == 1 ? soldierOffsetY : tankOffsetY));
        f((int) (y - (size == 1 ? soldierOffsetY : tankOffsetY)));
        game.getMap().X();
    }

    /**
     * Unlike turnTo, this neither reads nor updates frame; for a tank the facing value itself goes
     * to b, so facing 2 passes 2.
     */
    public void setFacing(int facing) {

        if (size == 1) {
            soldierSprites[this.facing].a_(false);
            soldierSprites[this.facing].j(true);
        } else {
            tankSprites[this.facing].a_(false);
            tankSprites[this.facing].j(true);
        }
        this.facing = facing;
        if (size == 1) {
            soldierSprites[this.facing].j(false);
            soldierSprites[this.facing].a_(true);
        } else {
            tankSprites[this.facing].j(false);
            tankSprites[this.facing].a_(true);
            tankSprites[this.facing].b(this.facing);
        }
    }

    public void setLocation(HexCoord location) {

        this.location = location;
        HexTile tile = game.getMap().getGrid().tileAtCoord(location);
        // Goes through the overridden a, so the x and size-dependent y offsets are added to the
        // tile position.
        a(tile.getX(), tile.getY());
    }

    public void setTerritory(Territory t) {
        this.territory = t;
    }

    public void showExplosion(DuelTurns duel, int damage) {

        // Requires setTerritory to have been called; the sprite comes from the territory, not from
        // this unit.
        org.andengine.c.e.a_2 sprite = getTerritory().getConquerSprite();
        sprite.j(1f);
        sprite.j(false);
        // Centres the sprite on the unit's point offset by 100, halving c_() and d_(), the values
        // getSpriteWidth and getSpriteHeight return.
        sprite.a(f_() + 100 - sprite.c_() / 2,
                g() + 100 - sprite.d_() / 2);
        sprite.f(S() - 1);
        sprite.a(40L, false, new ExplosionListener(this));

    }

    public void attack(DuelTurns duel, Unit defender, int damage) {

        if (size == 1) {
            game.getSoundManager().playSoundAt("missile", 0, this);
            missileSprite.j(false);
            // Nudges toward the opposite hex direction: facing 1 gives (1 + 3) % 6 = 4.
            moveSprite((byte) ((facing + 3) % 6), 3);
            missileSprite.a(GameTables.missileFrameDurations,
                    false, new MissileListener(this));
        } else {
            game.getSoundManager().playSoundAt("tankshot", 0, this);
            missileSprite.j(false);
            // A tank uses frame, set from launchMissile's direction, instead of facing.
            moveSprite((byte) ((frame + 3) % 6), 3);
            missileSprite.a(GameTables.missileFrameDurations,
                    false, new TankShotListener(this));
        }
    }

    public void setActive(boolean active, org.andengine.e.d.a color) {
        // territory must be set beforehand, as both branches call it.
        if (active) {
            label.playBounce();
            territory.setHighlighted(true);
        } else {
            label.reset();
            territory.setHighlighted(false);
        }
        this.active = active;
    }

    public float getSpriteWidth() {
        return size == 1
                ? soldierSprites[facing].c_() : tankSprites[facing].c_();
    }

    public void setSize(byte size) {

        // Sprites swap only when crossing between 1 and a larger size: 1 to 3 moves to the tank
        // entry, 3 to 5 changes nothing, 4 to 1 moves back to the soldier entry. A new size of 0
        // or less takes neither branch.
        if (this.size == 1 && size > 1) {
            soldierSprites[facing].a_(false);
            soldierSprites[facing].j(true);
            tankSprites[facing].a_(true);
            tankSprites[facing].j(false);
        } else if (size == 1) {
            tankSprites[facing].a_(false);
            tankSprites[facing].j(true);
            soldierSprites[facing].a_(true);
            soldierSprites[facing].j(false);
        }

        this.size = size;
        // The label shows the new size even when no sprite swap happened.
        label.setStatusValue(this.size);
    }

    public boolean containsPoint(float x, float y) {
        return size == 1
                ? soldierSprites[facing].b(x, y)
                : tankSprites[facing].b(x, y);
    }

    public void turnTo(int facing) {
        // Returning early keeps a same-facing call from reaching resetSprite and playAnimation.
        if (this.facing == facing) {
            return;
        }

        boolean animation = false;
        if (size == 1) {
            soldierSprites[this.facing].a_(false);
            // n() and E() are read from the old entry before facing changes so they can be carried
            // over.
            animation = soldierSprites[this.facing].n();
            frame = soldierSprites[this.facing].E();
            soldierSprites[this.facing].j(true);
        } else {
            tankSprites[this.facing].a_(false);
            animation = tankSprites[this.facing].n();
            frame = tankSprites[this.facing].E();
            tankSprites[this.facing].j(true);
        }
        // resetSprite and playAnimation both index by this.facing, so the first must run before
        // facing is reassigned and the second after, on the new entry.
        if (animation) {
            resetSprite();
        }
        this.facing = facing;
        if (size == 1) {
            // The frame read from the old entry is passed on, so the new entry starts from the
            // same frame.
            soldierSprites[this.facing].b(frame);
            soldierSprites[this.facing].a_(true);
            soldierSprites[this.facing].j(false);
        } else {
            tankSprites[this.facing].b(frame);
            tankSprites[this.facing].a_(true);
            tankSprites[this.facing].j(false);
        }
        if (animation) {
            playAnimation();
        }
    }

    public void growBy(byte value) {
        // The byte cast wraps: size 126 grown by 3 becomes -127, and a negative value shrinks the
        // unit.
        setSize((byte) (size + value));
    }

    public void setFrame(int frameIndex) {
        frame = frameIndex;
        // Always addresses the tank array, whatever size is.
        tankSprites[facing].b(frameIndex);
    }

    /**
     * For a soldier, direction becomes the facing and indexes soldierMissileX, soldierMissileY and
     * soldierMissileRotation, and frame is fixed at 9. For a tank it becomes the frame, and the tables are
     * indexed [facing][frame]. The missile is placed 100 above the table's y.
     */
    public void launchMissile(byte direction) {

        if (size == 1) {
            soldierSprites[facing].a_(false);
            soldierSprites[facing].j(true);
            // The a_ and j calls reach the old entry before facing is overwritten; the new entry
            // gets frame 9, the value MissileListener also passes.
            facing = direction;

            frame = 9;
            soldierSprites[facing].b(frame);
            soldierSprites[facing].a_(true);
            soldierSprites[facing].j(false);

            float x = GameTables.soldierMissileX[direction];
            float y = GameTables.soldierMissileY[direction];
            missileSprite.a(x, y - 100);
            missileSprite.h(2f);
            missileSprite.i(100f);
            missileSprite.g(GameTables.soldierMissileRotation[direction]);

        } else {
            // A tank keeps its facing; direction only becomes the frame, so the tables need an
            // entry at [facing][direction].
            frame = direction;
            tankSprites[facing].b(frame);

            float x = GameTables.tankMissileX[facing][frame];
            float y = GameTables.tankMissileY[facing][frame];
            missileSprite.a(x, y - 100);
            missileSprite.h(2f);
            missileSprite.i(100f);
            missileSprite.g(GameTables.tankMissileRotation[facing][frame]);
        }
    }

    public byte getAttackDirection() {
        return attackDirection;
    }

    public int getFrame() {
        return frame;
    }

    public int getFacing() {
        return facing;
    }

    public HexCoord getLocation() {
        return location;
    }

    public boolean isActive() {
        return active;
    }

    public byte getSize() {
        return size;
    }

    public byte getBaseSize() {
        return baseSize;
    }

    public void hideLabel() {
        label.hide();
    }

    @Override
    public void g_() {

        super.g_();
        for (org.andengine.c.e.a_2 sprite : soldierSprites) {
            c(sprite);
        }
        for (org.andengine.c.e.a_2 sprite : tankSprites) {
            c(sprite);
        }
        c(missileSprite);
        c(label);
    }

    public float getSpriteHeight() {
        return size == 1
                ? soldierSprites[facing].d_() : tankSprites[facing].d_();
    }

    public void rollDice() {

        // Size 0 gives an empty array and lastFight 0; size 3 with rolls 2, 5 and 6 gives 13, so
        // lastFight runs from size to 6 times size.
        diceRolls = new int[size];
        Random random = new Random();
        lastFight = 0;
        for (int i = 0; i < diceRolls.length; i++) {
            diceRolls[i] = random.nextInt(6) + 1;
            lastFight += diceRolls[i];
        }
    }

    public int getLastFight() {
        return lastFight;
    }

    public void playAnimation() {
        if (size == 1) {
            long[] frames = {100, 100, 100, 100, 100, 100, 100, 100};
            soldierSprites[facing].a(frames, 1, 8, true);
        } else {
            // Before a tank animation, every soldier sprite gets Z() and a_(false), not only the
            // current facing's.
            for (org.andengine.c.e.f sprite : soldierSprites) {
                sprite.Z();
                sprite.a_(false);
            }
            // Facings 1 and 4 span frames 6 to 9 with four durations, the others 6 to 8 with
            // three, so each array length matches its span; the soldier list likewise has eight
            // entries for frames 1 to 8.
            int lastFrame = (facing == 1 || facing == 4) ? 9 : 8;
            long[] frameRate = facing == 1 || facing == 4
                    ? new long[]{70, 70, 70, 70}
                    : new long[]{70, 70, 70};
            tankSprites[facing].a(frameRate, 6, lastFrame, true);
        }
    }

    public void resetSprite() {
        if (size == 1) {
            soldierSprites[facing].a(0);
        } else {
            // A tank resets to its facing value, as in setFacing.
            tankSprites[facing].a(facing);
        }
    }

    public Territory getTerritory() {
        return territory;
    }

    @Override
    public String toString() {
        // Needs territory and its owner to be set.
        return "Unit from territory " + territory.getId()
                + " of player "
                + territory.getOwner().getName()
                + " with size = " + size
                + " last fight = " + getLastFight();
    }

    public float getOffsetY() {
        return size == 1 ? soldierOffsetY : tankOffsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public int[] getDiceRolls() {
        return diceRolls;
    }

    public String getStrengthName() {
        // Three sizes per name, clamped to 0 to 4: size 7 gives 2, size 16 gives 5 and is cut to
        // 4, size -4 gives -1 and is raised to 0. The string array needs at least five entries.
        int index = size / 3;
        if (index >= 5) {
            index = 4;
        }
        if (index < 0) index = 0;
        return game.getContext().getStringArray(R.array.unitStrength)[index];
    }

    public void initLabel(org.andengine.e.d.a color) {
        label.a(color);
        label.setStatusValue(this.size);
        label.show();
    }

    public void setBusy(boolean busy) {
        if (busy) {
            game.getTouch().beginBusy();
        } else {
            game.getTouch().endBusy();
        }
    }
}
