package com.zentador.blitzwars.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.zentador.blitzwars.core.Stats;
import com.zentador.blitzwars.storage.model.HighScoreTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStorageTest {

	@Test
	public void highScoresSurviveTheEncryptedPreferences() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		HighScoreTable table = new HighScoreTable();
		table.addScore(new Stats(0, 0, 2));
		PrefsStorage.saveString(activity, "highscore", new Gson().toJson(table));

		String stored = activity.getSharedPreferences(PrefsStorage.prefsName, Context.MODE_PRIVATE)
				.getString("highscore", "");
		assertNotEquals(new Gson().toJson(table), stored);
		HighScoreTable loaded = new Gson().fromJson(PrefsStorage.loadString(activity, "highscore"),
				HighScoreTable.class);
		assertEquals(1, loaded.getScores().size());
		assertEquals(table.getScores().get(0).getScore(), loaded.getScores().get(0).getScore());
	}
}
