package com.zentador.blitzwars.core;

import android.content.res.Resources;
import android.os.Vibrator;

import com.zentador.blitzwars.BlitzActivity;
import com.zentador.blitzwars.R;
import com.zentador.blitzwars.constants.AppKeys;
import com.zentador.blitzwars.database.DatabaseHelper;
import com.zentador.blitzwars.factory.BarracksFactory;
import com.zentador.blitzwars.factory.ButtonFactory;
import com.zentador.blitzwars.factory.FontCache;
import com.zentador.blitzwars.factory.HexagonFactory;
import com.zentador.blitzwars.factory.ObstacleTable;
import com.zentador.blitzwars.factory.TextFactory;
import com.zentador.blitzwars.factory.TextureManager;
import com.zentador.blitzwars.storage.GameStorage;
import com.zentador.blitzwars.storage.model.HighScoreTable;
import com.zentador.blitzwars.storage.model.UnitState;
import com.zentador.blitzwars.scenes.BattleScene;
import com.zentador.blitzwars.scenes.MatchScene;
import com.zentador.blitzwars.settings.GameSettings;
import com.zentador.blitzwars.settings.UnitCounts;
import com.zentador.blitzwars.sprite.ProjectileSprite;
import com.google.a.a.a.ao;
import com.google.a.a.a.bf;

import org.andengine.e.d.a;

/**
 * Shared holder for engine services, loaders, saved state and the current battle. attachActivity()
 * must run before initialize(), and both must run before the getters are used.
 */
public class GameContext {
	// engine services
	private Vibrator vibrator;
	private bf tracker;
	private ao analytics;
	// game settings
	private HighScoreTable highScores;
	private UnitState save;
	private BarracksFactory barracksFactory;
	private ProjectileSprite camera;
	private Resources resources;
	private org.andengine.opengl.d.e engine;
	private BlitzActivity activity;
	private DatabaseHelper database;
	private TextureManager textures;
	private org.andengine.opengl.c.e textureManager;
	private FontCache fontCache;
	private TextFactory textFactory;
	private MatchScene matchScene;
	private BattleScene battleScene;
	private HexagonFactory hexagonFactory;
	private ButtonFactory buttons;
	private GameStateManager gameState;
	private UnitCounts options;
	private GameSettings levelConfig;
	private ObstacleTable obstacleTable;
	private SoundManager soundManager;
	private Battle battle;

	private final a[] colors = {
			new a(1, 0.3f, 0.3f),
			new a(0.341f, 0.501f, 0.337f),
			new a(0.509f, 0.302f, 0.325f),
			new a(0.329f, 0.407f, 0.501f),
			new a(0.541f, 0.549f, 0.352f),
			new a(0.490f, 0.317f, 0.408f),
			new a(0.502f, 0.419f, 0.337f),
			new a(0.341f, 0.337f, 0.509f), };

	/**
	 * With no stored table, an empty one is used, so highScores is never null after this.
	 */
	private void loadHighScores() {
		highScores = GameStorage.loadHighScore(activity);

		if (highScores == null) {
			highScores = new HighScoreTable();
		}
	}

	/**
	 * Without a saved game, options and level config get defaults; otherwise they are rebuilt
	 * from the save. save is kept so saveGame() can update the same record.
	 */
	private void initOptions() {
		save = GameStorage.loadGameList(activity);

		if (save == null) {
			this.options = new UnitCounts(this);
			this.levelConfig = new GameSettings(this);
		} else {
			this.options = new UnitCounts(save, this);
			this.levelConfig = new GameSettings(save, this);
		}
	}

	/**
	 * fontCache must exist before textFactory, which takes it. Every loader here reads the
	 * database, so initDatabase() must run first.
	 */
	private void initManagers() {
		fontCache = new FontCache(activity.q(), textureManager,
				activity.getAssets(), database, engine);
		textFactory = new TextFactory(fontCache, engine);
		textures = new TextureManager(activity, textureManager, database, engine);
		hexagonFactory = new HexagonFactory(this);
		buttons = new ButtonFactory(this);
		obstacleTable = new ObstacleTable(database, this);
		barracksFactory = new BarracksFactory(this);
	}

	private void initDatabase() {
		database = new DatabaseHelper(activity);
		database.install();
	}

	public int getInteger(int res) {
		return resources.getInteger(res);
	}

	/**
	 * Returns its argument so the call can be chained.
	 */
	public MatchScene setMatchScene(MatchScene scene) {
		matchScene = scene;
		scene.setGameContext(this);

		return scene;
	}

	public bf getTracker() {
		return tracker;
	}

	/**
	 * Camera size and speed come from integer resources, so resources must be set before the
	 * camera is built.
	 */
	public void attachActivity(final BlitzActivity activity) {
		this.activity = activity;
		resources = activity.getResources();
		vibrator = (Vibrator) activity.getSystemService(activity.VIBRATOR_SERVICE);
		camera = new ProjectileSprite(0, 0, getInteger(R.integer.cameraWidth), getInteger(R.integer.cameraHeight),
				getInteger(R.integer.cameraSpeed), getInteger(R.integer.cameraSpeed), 1f);
	}

	/**
	 * Package-private, so only classes in this package, such as Battle's constructor, can register
	 * the current battle.
	 */
	void setBattle(Battle value) {
		battle = value;
	}

	/**
	 * A repeat index of -1 plays the pattern once with no loop.
	 */
	public void vibrate(long[] pattern) {
		vibrator.vibrate(pattern, -1);
	}

	/**
	 * The order matters. The database is installed before the managers read it, gameState is
	 * created before BattleScene, which takes it, and the camera gets its HUD only once battleScene
	 * exists. createScene runs after options, highScores and soundManager are set.
	 */
	public void initialize() {
		this.engine = activity.o();
		this.textureManager = activity.p();
		initDatabase();
		initManagers();
		this.gameState = new GameStateManager(this);
		this.battleScene = new BattleScene(this, gameState);
		this.camera.setHUD(battleScene);
		initOptions();
		loadHighScores();
		soundManager = new SoundManager(this);
		battleScene.createScene();
		// Get the Google Analytics instance.
		analytics = ao.a(activity);
		// Get a Tracker using the Google Analytics app Id.
		tracker = analytics.a(AppKeys.trackingId);
	}

	public HighScoreTable getHighScores() {
		return highScores;
	}

	public String getString(int res) {
		return resources.getString(res);
	}

	public GameSettings getLevelConfig() {
		return levelConfig;
	}

	public UnitCounts getOptions() {
		return options;
	}

	/**
	 * The first save creates the record. Later saves overwrite it with the current options and
	 * config.
	 */
	public void saveGame() {
		if (save == null) {
			save = new UnitState();
		}

		save.update(options, levelConfig);
		GameStorage.saveGameList(activity, save);
	}

	public String[] getStringArray(int res) {
		return resources.getStringArray(res);
	}

	public int[] getIntArray(int res) {
		return resources.getIntArray(res);
	}

	/**
	 * Needs a registered battle, which is null until a Battle is constructed.
	 */
	public void saveHighScores() {
		highScores.addScore(battle.getStats());
		GameStorage.saveHighScore(activity, highScores);
	}

	public org.andengine.opengl.d.e getEngine() {
		return engine;
	}

	public BlitzActivity getActivity() {
		return activity;
	}

	public TextureManager getTextures() {
		return textures;
	}

	public ProjectileSprite getCamera() {
		return camera;
	}

	public HexagonFactory getHexagonFactory() {
		return hexagonFactory;
	}

	public TextFactory getTextFactory() {
		return textFactory;
	}

	public BattleScene getBattleScene() {
		return battleScene;
	}

	public ButtonFactory getButtons() {
		return buttons;
	}

	/**
	 * Null until initialize() has run.
	 */
	public GameStateManager getGameState() {
		return gameState;
	}

	public MatchScene getMatchScene() {
		return matchScene;
	}

	public Resources getResources() {
		return resources;
	}

	public ObstacleTable getObstacleTable() {
		return obstacleTable;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public Battle getBattle() {
		return battle;
	}

	public BarracksFactory getBarracksFactory() {
		return barracksFactory;
	}
}
