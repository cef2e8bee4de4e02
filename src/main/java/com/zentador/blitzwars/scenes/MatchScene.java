/*
 * Scene for the game board. The constructor calls e(0.4f) and h(800, 540) on the camera, registers
 * the scene through setMenu and builds a ScrollController plus an optional pinch detector.
 * startMatch, run by restartOnUiThread through MatchStartRunnable, builds the Battle, attaches its
 * entities and hands a WaveStartListener to a(...); that listener changes to state 13 and sets
 * readyToPlay. Touches are ignored until then and while inputLocked is set. Two-pointer events go
 * to the pinch detector, and other events go to the battle's TouchHandler, the DragTracker or the
 * barracks drag mode.
 */
package com.zentador.blitzwars.scenes;

import android.view.MotionEvent;

import com.zentador.blitzwars.BlitzActivity;
import com.zentador.blitzwars.core.Battle;
import com.zentador.blitzwars.core.GameContext;
import com.zentador.blitzwars.action.TouchHandler;
import com.zentador.blitzwars.board.marker.LabelSprite;
import com.zentador.blitzwars.screens.HudScreen;
import com.zentador.blitzwars.geometry.Vec2;
import com.zentador.blitzwars.input.DragTracker;
import com.zentador.blitzwars.input.PinchZoomListener;
import com.zentador.blitzwars.input.ScrollController;

import org.andengine.c.a.t;
import org.andengine.input.a.a_2;

/**
 * gameField stays null until startMatch runs, so setDragMode, setTouchPaused, playExitAnimation
 * and touch handling all depend on it having run.
 */
public class MatchScene extends org.andengine.c.c.e {

	private GameContext gameContext;
	private final BlitzActivity activity;
	Battle gameField;

	private ScrollController scrollController;
	private DragTracker dragTracker;
	private org.andengine.input.a.b.b pinchZoomDetector;

	private org.andengine.c.e.f hexagonSprite;
	/**
	 * Set by setDragMode and cleared by playExitAnimation; while it is true, move events go to
	 * moveBarracks and up events go to onTapUnit.
	 */
	private boolean dragMode;

	/**
	 * lockInput and unlockInput change this flag and inputLocked together, while setInputLocked
	 * changes only inputLocked; BattleScene therefore blocks touches without changing what b
	 * passes on.
	 */
	private boolean paused;
	private boolean inputLocked;
	private boolean scrollEnabled = true;
	private boolean zoomEnabled = true;
	
	/**
	 * Package-private so WaveStartListener can set it; it starts false, so a(a_2) returns false
	 * for every touch until that listener runs.
	 */
	boolean readyToPlay;

	public MatchScene(BlitzActivity activity, GameContext gameContext) {
		super();
		this.gameContext = gameContext;
		this.activity = activity;
		init();
	}

	private void init() {
		paused = false;

		this.gameContext.getCamera().e(0.4f);
		this.gameContext.getCamera().h(800, 540);
		this.gameContext.getGameState().setMenu(this);
		
		scrollController = new ScrollController(this.gameContext.getCamera(), this);
		// pinch-to-zoom only where multi-touch is supported
			if (org.andengine.input.a.a.f.a(this.gameContext.getActivity())) {
				try {
					pinchZoomDetector = new org.andengine.input.a.b.b(new PinchZoomListener(this.gameContext));
				} catch (Exception e) {
					pinchZoomDetector = null;
				}
			}
			else {
				pinchZoomDetector = null;
			} 
		this.d(true);
		this.a(new org.andengine.c.c.a.a(0.847f, 0.78f, 0.667f));

	}

	/**
	 * Battle is created first because every later step reads gameField. The HudScreen casts expect
	 * slot 3 to hold the HudScreen that BattleScene.createScene put there. initTurns runs last,
	 * after the map, sprites, tiles and radar are attached.
	 */
	final void startMatch() {
		gameField = new Battle(gameContext);
		this.c(gameField.getMap());
		hexagonSprite = gameContext.getTextures().createSprite("hexagon");
		hexagonSprite.a_(false);
		// The DragTracker is built from the camera and the map scale and offset in the battle
		// config, so it must be created after the Battle.
		this.dragTracker = new DragTracker(this.gameContext.getCamera(), this.gameField.getConfig().getMapScale(),
				this.gameField.getConfig().getMapOffset());
		this.c(hexagonSprite);
		this.c(gameField.getExplosion());

		gameField.getMap().drawTiles(this);
		((HudScreen)gameField.getContext().getGameState().getState((byte) 3)).attachRadar(gameField.getMap().getRadar());
		// The camera receives the radar frame only after the HUD has attached the radar.
		gameContext.getCamera().setRadarFrame(gameField.getMap().getRadar().getFrame());
		// make sure the hud is in the right state
		((HudScreen)this.gameContext.getGameState().getState((byte) 3)).reset();

		X();
		gameField.getMap().X();
		// setup the update handler
		a(new org.andengine.b.b.b.b(0.5f, new WaveStartListener(this)));
		activity.m().a(this);
		// Touches stay ignored after this returns, until WaveStartListener sets readyToPlay.
		gameField.initTurns();
	}

	public void setGameContext(GameContext gameContext) {
		this.gameContext = gameContext;
	}

	/**
	 * true moves the barracks to (0, 0) and calls a_(true) and j(false); false reverses a_ and j
	 * but leaves the barracks where it is.
	 */
	public void setDragMode(boolean dragMode) {
		this.dragMode = dragMode;
		if (dragMode) {
			gameField.getMap().getBarracks().a(0f, 0f);
			gameField.getMap().getBarracks().a_(true);
			gameField.getMap().getBarracks().j(false);
		} else {
			gameField.getMap().getBarracks().a_(false);
			gameField.getMap().getBarracks().j(true);
		}
	}

	@Override
	public boolean a(a_2 touch) {
		// Both guards answer false, so neither the pinch detector nor the TouchHandler receives
		// the event.
		if (inputLocked){
			return false;
		}
		if (!readyToPlay){
			return false;
		}
		// Runs for every accepted event, including two-pointer ones, before the event is routed.
		scrollController.setScrolling(false);
		// With zoom disabled, a two-pointer event is still answered true but is not passed to the
		// detector.
		if (touch.h().getPointerCount() == 2 && pinchZoomDetector != null) {
			if (zoomEnabled) {
				pinchZoomDetector.b(touch);
			}
			return true;
		} else {
			
			
			final TouchHandler t = gameField.getTouch();

			switch (touch.e()) {
			// Calls the handler in a fixed order with the same screen point: showTouchInfo,
			// handleTap, updateHover, onTouchReleased.
			case MotionEvent.ACTION_DOWN:
				final Vec2 screen = new Vec2(touch.b(), touch.c());
				t.showTouchInfo(screen);
				t.handleTap(screen);
				t.updateHover(screen);
				t.onTouchReleased(screen);
				//adjust text labels
				for (LabelSprite l : gameContext.getBattle().getMap().getRoutes()) {
					// Each route label gets the raw touch x and y.
					l.adjustOffset(touch.b(), touch.c());
				}
				// init the drag tracker
				dragTracker.beginDrag(touch);
				// Clears any lock left by an earlier scroll, so the new gesture starts unlocked.
				t.setLocked(false);
				break;
			// Priority on move is drag mode, then an active squad, then scrolling; only a scroll
			// that dragTo accepts locks the handler and returns true.
			case MotionEvent.ACTION_MOVE:
				if (dragMode) {
					gameField.getMap().moveBarracks(touch.b(), touch.c());
					break;
				}
				if (t.isSquadActive()) {
					t.getSelectedRegion().showTroopLabel();
					t.onTouch(touch);
					break;
				}

				if (scrollEnabled && dragTracker.dragTo(touch)) {
					t.setLocked(true);
					return true;
				}

				break;
			// The handler is unlocked first, whichever branch runs next.
			case MotionEvent.ACTION_UP:
				t.setLocked(false);
				if (dragMode) {
					t.onTapUnit(touch.b(), touch.c());
					break;
				}
				t.tryMoveOrAttack(new Vec2(touch.b(), touch.c()));

				break;

			// In drag mode, a cancel runs the exit animation, which also clears dragMode.
			case MotionEvent.ACTION_CANCEL:
				t.setLocked(false);
				if (dragMode) {
					playExitAnimation();
				}
				break;
			}

		}
		// Every path except a two-pointer event and an accepted scroll ends here with false.
		return false;
	}

	/**
	 * Hands a MatchResetRunnable to activity.a rather than doing the reset here.
	 */
	@Override
	public void a_() {
		activity.a(new MatchResetRunnable(this));
	}

	/**
	 * Each call runs startMatch on the Android UI thread, which builds a new Battle and attaches
	 * its entities again.
	 */
	public void restartOnUiThread() {
		activity.runOnUiThread(new MatchStartRunnable(this));
	}

	/**
	 * When paused, the superclass receives 0 instead of the elapsed seconds.
	 */
	@Override
	protected void b(float pSecondsElapsed) {
		if (paused) {
			// game is paused, don't update
			super.b(0);
		} else {
			super.b(pSecondsElapsed);
		}
	}

	public void setInputLocked(boolean b) {
		inputLocked = b;
	}

	public void setScrollEnabled(boolean b) {
		scrollEnabled = b;
	}

	public void setZoomEnabled(boolean b) {
		zoomEnabled = b;
	}

	/**
	 * Changes scroll and zoom together; BattleScene.onSceneShown uses this to switch them on or
	 * off depending on whether the current team is human.
	 */
	public void setControlsEnabled(boolean b) {
		setScrollEnabled(b);
		setZoomEnabled(b);
	}

	public void setTouchPaused(boolean paused) {
		this.gameField.getTouch().setPaused(paused);
	}

	/**
	 * Sets both flags: touches are rejected and b passes 0 to the superclass until unlockInput
	 * clears them.
	 */
	public void lockInput() {
		paused = true;
		inputLocked = true;
	}

	public void unlockInput() {
		paused = false;
		inputLocked = false;
	}

	//the player wishes to cancel the drag and drop mode
	public void playExitAnimation() {
		// dragMode is cleared first, so move and up events stop reaching moveBarracks and
		// onTapUnit while the animation runs.
		dragMode = false;
		gameField.getMap().getBarracks().Z();
		// Both modifiers use 0.4f; HighlightModifierListener, attached to the first one, puts the
		// barracks back as its a method describes.
		gameField.getMap().getBarracks().a(new org.andengine.c.a.a(0.4f,1,0f, new HighlightModifierListener(this))); 
		gameField.getMap().getBarracks().a(new t(0.4f,1,3f));
	}
}
