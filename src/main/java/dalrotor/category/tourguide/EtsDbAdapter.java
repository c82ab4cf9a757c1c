/*
 * Opens a SQLite file holding one table, locate, whose rows store a place's type, category, name,
 * address and coordinates, all as text. open must run before old or close, because both use the
 * fields it sets. On first open, DatabaseHelper creates the table. When DATABASE_VERSION rises, it
 * drops and recreates the table, losing all rows.
 */
package dalrotor.category.tourguide;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EtsDbAdapter {

	private DatabaseHelper dbHelper;
	private SQLiteDatabase db;
	private Context mCtx = null;

	private static final String DATABASE_CREATE = "create table locate(No INTEGER PRIMARY KEY,Type TEXT,Category TEXT,Name TEXT,Addr TEXT,Lat TEXT,Long TEXT);";
	private static final String DATABASE_NAME = "guide.db";
	private static final String DATABASE_TABLE = "locate";
	private static final int DATABASE_VERSION = 1;

	public EtsDbAdapter(Context ctx) {
		this.mCtx = ctx;
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS locate");
			onCreate(db);
		}

	}

	/**
	 * Each call makes a new helper and returns the writable database, which callers then use
	 * directly.
	 */
	public SQLiteDatabase open() throws SQLException {
		dbHelper = new DatabaseHelper(mCtx);
		db = dbHelper.getWritableDatabase();

		return db;
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Empties locate by dropping and recreating it on the database that open returned.
	 */
	public void old() {
		db.execSQL("DROP TABLE IF EXISTS locate");
		db.execSQL(DATABASE_CREATE);
	}

	/**
	 * Creates locate only when sqlite_master lists no table by that name, so existing rows are
	 * kept.
	 */
	public void onCreateRoom(SQLiteDatabase db) {

		Cursor myCursor = db
				.rawQuery(
						"SELECT name FROM sqlite_master WHERE type='table' AND name='locate'",
						null);

		if (myCursor.getCount() == 0)
			db.execSQL(DATABASE_CREATE);

	}
}
