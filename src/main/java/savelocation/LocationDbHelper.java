package savelocation;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved-locations database: one table SaveLocation whose columns are read back by position,
 * 0 Id, 1 TrotlineName (the address), 2 Latitude, 3 Longitude, 4 Note (the date).
 */
public class LocationDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "SaveLocation.db";
    public static final int DATABASE_VERSION = 1;

    public LocationDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SaveLocation (Id INTEGER PRIMARY KEY AUTOINCREMENT, TrotlineName TEXT, Latitude TEXT, Longitude TEXT, Note TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There has only ever been version 1.
    }
}
