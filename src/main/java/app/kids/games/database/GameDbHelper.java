/*
 * Wraps an SQLiteOpenHelper for the file game_data.db at version 1; when that file is first
 * created, onCreate reads the SQL script from the assets and runs it statement by statement. A
 * shared instance comes from getInstance. Each load method returns one column of GameData for a
 * category, read through sqliteDb, which must be open before the call.
 */
package app.kids.games.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The spelling game's words: table GameData(category, word, word_marathi, image), filled from the
 * asset game_data.sql when the database is first created.
 */
public class GameDbHelper {
    public static final String DATA_ASSET = "game_data.sql";
    public static GameDbHelper instance;
    public SQLiteOpenHelper helper;
    /** Opened and closed by the caller around the load methods. */
    public SQLiteDatabase sqliteDb;
    /** Set by open(). */
    public SQLiteDatabase database;
    public String category;

    public GameDbHelper(Context context) {
        // The application context is kept rather than the one passed in, so the shared instance
        // holds no activity alive.
        final Context appContext = context.getApplicationContext();
        helper = new SQLiteOpenHelper(appContext, "game_data.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                try (InputStream in = appContext.getAssets().open(DATA_ASSET)) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop; the whole
                    // asset is gathered first, so a statement split across reads stays whole.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    String script = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
                    // Statements end at a semicolon followed by optional whitespace and a newline:
                    // "INSERT a;\n\nINSERT b;\n" gives "INSERT a" and "INSERT b", while a
                    // semicolon inside a line does not split.
                    for (String statement : script.split(";\\s*\n")) {
                        // Pieces that are only whitespace are skipped rather than run.
                        if (!statement.trim().isEmpty()) {
                            db.execSQL(statement);
                        }
                    }
                } catch (IOException e) {
                    // Rethrowing unchecked makes getWritableDatabase fail, and since onCreate runs
                    // inside the helper's transaction, nothing of a half-run script is kept.
                    throw new IllegalStateException("Cannot read " + DATA_ASSET, e);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Lazily creates one shared helper; only the context from the first call is kept.
     */
    public static GameDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GameDbHelper(context);
        }
        return instance;
    }

    /**
     * On first use, getWritableDatabase creates the file and runs onCreate, which reads the whole
     * asset, so this first call can be slow.
     */
    public void open() {
        database = helper.getWritableDatabase();
    }

    public ArrayList<String> loadWords(String category) {
        return load("word", category);
    }

    public ArrayList<String> loadWordsMarathi(String category) {
        return load("word_marathi", category);
    }

    public ArrayList<String> loadImages(String category) {
        return load("image", category);
    }

    /** One column of the category's rows, in the order they were inserted. */
    public ArrayList<String> load(String column, String category) {
        ArrayList<String> values = new ArrayList<>();
        // The category is passed as a bound argument, while column is placed into the SQL as a
        // column name, so it must be one of the GameData columns; an unknown category gives an
        // empty list.
        Cursor cursor = sqliteDb.query("GameData", new String[]{column}, "category=?",
                new String[]{category}, null, null, "rowid");
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        // Only the cursor is closed here; sqliteDb stays open for the caller.
        cursor.close();
        return values;
    }
}
