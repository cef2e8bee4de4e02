/*
 * Ships a read-only SQLite database as an app asset and serves queries from it. install() copies
 * the asset into the app's database directory. Each query() then opens a read-only connection to
 * that file and returns a cursor already on its first row. Callers close both the cursor and the
 * helper when done.
 */
package com.zentador.blitzwars.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

//holds application data, lists of textureAtlases, textures and fonts
public class DatabaseHelper extends SQLiteOpenHelper {
	private static String databasePath = "/data/data/com.zentador.blitzwars/databases/";
	private static String databaseName = "blitzwars";
	private SQLiteDatabase database;
	private final Context context;

	public DatabaseHelper(Context context) {
		super(context, databaseName, null, 1);
		this.context = context;
	}

	private boolean databaseExists() {
		File file = new File(databasePath + databaseName);
		return file.exists();
	}

	private void copyFromAssets() throws IOException {
		InputStream input = context.getAssets().open(databaseName);
		String out = databasePath + databaseName;
		OutputStream output = new FileOutputStream(out);
		byte[] buffer = new byte[1024];
		int length;

		// read() returns -1 at end of stream, which ends the loop; each chunk is at most 1024
		// bytes.
		while ((length = input.read(buffer)) > 0) {
			output.write(buffer, 0, length);
		}

		output.flush();
		output.close();
		input.close();
	}

	@Override
	public synchronized void close() {
		// database is set only by openDatabase(), so it stays null until the first query.
		if (database != null) {
			database.close();
		}

		super.close();
	}

	// methods
	public Cursor query(String sql) {
		return query(sql, null);
	}

	public Cursor query(String sql, String[] arguments) {
		Cursor cursor;

		// Each call replaces database with a new connection.
		openDatabase();
		cursor = database.rawQuery(sql, arguments);
		cursor.moveToFirst();

		return cursor;
	}

	/**
	 * Both branches first call getReadableDatabase(), which makes the helper create the databases
	 * directory and file. The file is then overwritten with the asset, so every install replaces
	 * the on-device copy. Copy failures are rethrown as Error.
	 */
	public void install() {
		if (databaseExists()) {
			getReadableDatabase();

			try {
				copyFromAssets();
			} catch (IOException e) {
				throw new Error("Error copying database " + e);
			}
		} else {
			// get a read access to force android to create a container
			getReadableDatabase();

			// copy data file from system assets
			try {
				copyFromAssets();
			} catch (IOException e) {
				throw new Error("Error copying database " + e);
			}
		}
	}

	public void openDatabase() {
		database = SQLiteDatabase.openDatabase(databasePath + databaseName, null,
				SQLiteDatabase.OPEN_READONLY);
	}

	/**
	 * Nothing is created here; the tables come from the asset copied by install().
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
