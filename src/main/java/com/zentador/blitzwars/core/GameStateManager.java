/*
 * Tracks which screen is current as a byte index into a 27-slot Menu array that setState fills,
 * and moves between screens through changeState. changeState first does the extra work some
 * transitions need, such as the HUD radar scene and pausing for states 3 and 7, then enters the
 * new screen and exits the old one, swaps their scenes on the panel, reports the change to the
 * tracker and plays a sound. handleBack and setPage turn the back key and page indices into
 * changeState calls. setPanel, setMenu and every slot changeState reaches must be set first, as
 * none is checked for null.
 */
package com.zentador.blitzwars.core;

import com.zentador.blitzwars.screens.HighscoreScreen;
import com.zentador.blitzwars.screens.HudScreen;
import com.zentador.blitzwars.screens.OptionsScreen;
import com.zentador.blitzwars.screens.StatisticsScreen;
import com.zentador.blitzwars.scenes.BattleScene;
import com.zentador.blitzwars.scenes.MatchScene;
import com.zentador.blitzwars.constants.AppKeys;
import com.zentador.blitzwars.menu.LevelButton;
import com.zentador.blitzwars.menu.Menu;
import com.google.a.a.a.au;

public class GameStateManager {

    private final GameContext gameContext;
    private byte currentState;
    private final Menu[] states;
    private BattleScene panel;
    private MatchScene menu;
    private long lastStateChangeTime;
    private org.andengine.c.c.a_2 menuScene;

    public GameStateManager(GameContext gameContext) {
        this.gameContext = gameContext;
        menuScene = new org.andengine.c.c.a_2(gameContext.getCamera());
        menuScene.d(false);
        menuScene.c(gameContext.getTextFactory().createText("PAUSE", "menuFont"));
        LevelButton pause = gameContext.getButtons().createMenuButton(0, "RESUME");
        pause.setListener(new ResumeButtonListener(this));
        pause.a(100.0F, 100.0F);
        menuScene.c(pause);
        currentState = (byte) 0;
        // 27 slots cover states 0 to 26; states 13 to 26 are the pages setPage and handleBack use.
        states = new Menu[27];
        // Start of the first dwell time changeState reports.
        lastStateChangeTime = System.currentTimeMillis();
    }

    public byte getCurrentState() {
        return currentState;
    }

    public void setPanel(BattleScene panel) {
        this.panel = panel;
    }

    public void setCurrentState(byte state) {
        this.currentState = state;
    }

    public void setMenu(MatchScene menu) {
        this.menu = menu;
    }

    public void setPage(int index) {

        // Index 0 maps to state 13 and 13 to 26; 14 would be state 27, past the array, so it and
        // negative indices return to state 3 instead.
        if (index < 0 || index == 14) {
            gameContext.getBattleScene().onSceneShown();
            changeState((byte) 3);
        } else {
            // menu items map to the states from 13 upwards
            changeState((byte) (index + 13));
        }
    }

    public void setState(Menu screen, byte index) {
        states[index] = screen;
    }

    public MatchScene getMenu() {
        return menu;
    }

    public void changeState(byte nextState) {
        // state 3 shows the battle HUD, state 7 pauses the game
        if (currentState == 3
                && nextState != 3) {
            // The radar scene goes to panel.b whenever 3 is left and to panel.a when 3 is entered;
            // a 3 to 3 change does nothing at all, not even tracking or sound.
            panel.b(((HudScreen) states[3]).getRadarScene());
        } else if (currentState == 3
                && nextState == 3) {
            return;
        }
        if (nextState == 7) {
            showPauseMenu();
        } else if (nextState == 3) {
            // Coming back from 7 resumes touch, menu input and sound before the radar scene is
            // added.
            if (currentState == 7) {
                resumeGame();
            }
            panel.a(((HudScreen) states[3]).getRadarScene());
        } else if ((currentState == 7
                || currentState == 3) 
                && (nextState == 8
                || nextState == 9
                || nextState == 11)) {
            showPauseMenu();
            // Only 7 to 11 restarts the title track; 3 to 11 just calls showPauseMenu.
            if (currentState == 7 
                    && nextState == 11) {
                gameContext.getSoundManager().playMusic(
                        SoundManager.MUSIC_TITLE, true);
            }
        }
        // Screens 1 and 10 are told whether they are entered from state 0, and 11 whether from 10.
        if (nextState == 1) {
            ((OptionsScreen) states[nextState]).enterScreen(
                    currentState == 0);
        } else if (nextState == 10) {
            ((HighscoreScreen) states[nextState]).enterScreen(
                    currentState == 0);
        } else if (nextState == 11) {
            ((StatisticsScreen) states[nextState]).animateIn(
                    currentState == 10);
        } else if (nextState == 6) {
            menu.setInputLocked(false);
            menu.setTouchPaused(true);
            states[nextState].enter();
        } else if (nextState == 13) {
            panel.fadeBackgroundOut();
            states[nextState].enter();
        } else {
            states[nextState].enter();
        }
        // Exits mirror the entries: 10 is told whether the next state is 0, 11 whether it is 10.
        if (currentState == 10) {
            ((HighscoreScreen) states[currentState]).exitScreen(
                    nextState == 0);
        } else if (currentState == 11) {
            ((StatisticsScreen) states[currentState]).animateOut(
                    nextState == 10);
        } else {
            states[currentState].exit();
        }
        // Leaving 6 undoes what entering 6 did: touch unpaused and input locked.
        if (currentState == 6) {
            menu.setTouchPaused(false);
            menu.setInputLocked(true);
        }
        // Runs after enter and exit, so each screen has done its own work before its scene is
        // moved.
        panel.b((org.andengine.c.c.d) states[currentState]);
        panel.a((org.andengine.c.c.d) states[nextState]);

        // report the screen change and the time spent on the previous screen
        gameContext.getTracker().a(
                "&cd", AppKeys.screenNames[nextState]);
        gameContext.getTracker().a(au.b().a());
        gameContext.getTracker().a(
                au.a(
                AppKeys.screenKey,
                Long.valueOf(System.currentTimeMillis() - lastStateChangeTime),
                AppKeys.screenNames[currentState],
                null).a());
        // Reset only after the report, so the next report measures from this change.
        lastStateChangeTime = System.currentTimeMillis();
        currentState = nextState;
        // Plays on every change except the skipped 3 to 3 case.
        gameContext.getSoundManager().playSound("woosh", 0, 1.0f, 1.0f);
    }

    public Menu getState(byte index) {
        return states[index];
    }

    public boolean handleBack() {
        // true means the back press was handled; it is false for state 4 and every state in
        // default, including pages where a change still happens.
        boolean event = true;
        switch (currentState) {
            case 0: {
                gameContext.getActivity().closeActivity();
                break;
            }
            case 1: {
                states[1].getController().onArrowPressed(0);
                break;
            }
            case 2: {
                states[2].getController().onArrowPressed(0);
                break;
            }
            case 3: {
                changeState((byte) 7);
                break;
            }
            case 4: {
                event = false;
                break;
            }
            case 7: {
                changeState((byte) 3);
                break;
            }
            case 10: {
                changeState((byte) 0);
                break;
            }
            case 11: {
                changeState((byte) 10);
                break;
            }
            case 12: {
                changeState((byte) 0);
                break;
            }
            default: {
                if (currentState >= 13
                        && currentState <= 26) {
                    // Steps back one page: state 15 gives setPage(1) and state 14, while state 13
                    // gives setPage(-1) and the HUD state 3.
                    setPage(currentState - 13 - 1);
                }
                event = false;
                break;
            }
        }
        return event;
    }

    public void showPauseMenu() {
        // Leaves currentState untouched; only changeState and setCurrentState set it.
        menu.lockInput();
        gameContext.getSoundManager().pauseAll();
    }

    public void resumeGame() {
        // Also reached directly from the RESUME button, without changeState.
        gameContext.getBattle().getTouch().setPaused(false);
        menu.unlockInput();
        gameContext.getSoundManager().resumeAll();
    }
}
