package com.my.mom.calls.that.color;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * SQLite helper for the single "colors" table. insert and delete each open and then close the
 * database.
 */
public class SavedColors extends SQLiteOpenHelper {
    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "SavedColors.db";
    public SavedColors(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ColorEntry.SQL_CREATE_ENTRIES);
    }
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Discards the data and recreates the table
        db.execSQL(ColorEntry.SQL_DELETE_ENTRIES);
        onCreate(db);
    }
    /**
     * The default onDowngrade throws; here a downgrade also drops and recreates the table, losing
     * all saved colors.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
    public static abstract class ColorEntry implements BaseColumns {
        /**
         * The padding spaces let these constants be joined straight into SQL without separators;
         * SQLite ignores the surrounding whitespace.
         */
        public static final String TABLE_NAME = " colors ";
        public static final String COLUMN_NAME_NAME = " name ";
        public static final String COLUMN_NAME_TYPE = " type ";
        public static final String COLUMN_NAME_RED = " red ";
        public static final String COLUMN_NAME_GREEN = " green ";
        public static final String COLUMN_NAME_BLUE = " blue ";
        private static final String TEXT_TYPE = " TEXT ";
        private static final String INTEGER_TYPE = " INT ";
        private static final String COMMA_SEP = " , ";
        /**
         * Builds "CREATE TABLE colors (_id INT, name TEXT PRIMARY KEY, type INT, red INT, green
         * INT, blue INT)". Because name is the key, two colors can never share a name.
         */
        private static final String SQL_CREATE_ENTRIES = "CREATE TABLE " + TABLE_NAME + 
            " (" + _ID + INTEGER_TYPE + COMMA_SEP +
                COLUMN_NAME_NAME + TEXT_TYPE + " PRIMARY KEY " + COMMA_SEP +
                COLUMN_NAME_TYPE + INTEGER_TYPE + COMMA_SEP +
                COLUMN_NAME_RED + INTEGER_TYPE + COMMA_SEP +
                COLUMN_NAME_GREEN + INTEGER_TYPE + COMMA_SEP +
                COLUMN_NAME_BLUE + INTEGER_TYPE + " )";
        private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
    
    /**
     * Returns the new row ID, or -1 if the insert fails, for example when the name already exists.
     */
    public long insert(String name, int type, int r, int g, int b) {
    	// Gets the data repository in write mode
    	SQLiteDatabase db = this.getWritableDatabase();

    	// Create a new map of values, where column names are the keys
    	ContentValues values = new ContentValues();
    	values.put(SavedColors.ColorEntry.COLUMN_NAME_NAME, name);
    	values.put(SavedColors.ColorEntry.COLUMN_NAME_TYPE, type);
    	values.put(SavedColors.ColorEntry.COLUMN_NAME_RED, r);
    	values.put(SavedColors.ColorEntry.COLUMN_NAME_GREEN, g);
    	values.put(SavedColors.ColorEntry.COLUMN_NAME_BLUE, b);

    	// Insert the new row, returning the row ID of the new row
    	long newRowId;
    	newRowId = db.insert(
    	         SavedColors.ColorEntry.TABLE_NAME,
    	         "null",
    	         values);
    	// The database is closed here, so the returned ID is the only result.
    	db.close();
    	return newRowId;
    }
    /**
     * Returns name, type, red, green and blue for every row. The database is left open because the
     * cursor reads from it, and the caller owns the cursor.
     */
    public Cursor getAll() {
    	// Gets the data repository in read mode
    	SQLiteDatabase db = this.getReadableDatabase();
    	String[] projection = {
    	    SavedColors.ColorEntry.COLUMN_NAME_NAME,
    	    SavedColors.ColorEntry.COLUMN_NAME_TYPE,
    	    SavedColors.ColorEntry.COLUMN_NAME_RED,
    	    SavedColors.ColorEntry.COLUMN_NAME_GREEN,
    	    SavedColors.ColorEntry.COLUMN_NAME_BLUE
    	    };
    	 
    	// How you want the results sorted in the resulting Cursor
    	String sortOrder =
    	    SavedColors.ColorEntry._ID + " ASC";
    	 

		// An empty selection adds no WHERE clause, so every row is returned; there are no
		// placeholders, so there are no arguments.
		String selection = "";
		String[] selectionArgs = { };	

    	Cursor c = db.query(
    		SavedColors.ColorEntry.TABLE_NAME,  // The table to query
    	    projection,                               // The columns to return
    	    selection,                                // The columns for the WHERE clause
    	    selectionArgs,                            // The values for the WHERE clause
    	    null,                                     // don't group the rows
    	    null,                                     // don't filter by row groups
    	    sortOrder                                 // The sort order
    	    );
    	return c;

    }
    
    /**
     * Returns the number of rows removed; because name is unique this is 0 or 1.
     */
    public int delete(String name) {
        // Gets the data repository in write mode
    	SQLiteDatabase db = this.getWritableDatabase();
    	// Define 'where' part of query.
    	String selection = SavedColors.ColorEntry.COLUMN_NAME_NAME + " = ?";
    	// Specify arguments in placeholder order.
    	String[] selectionArgs = { name };
    	// Issue SQL statement.
    	int deleted = db.delete(SavedColors.ColorEntry.TABLE_NAME, selection, selectionArgs);
    	db.close();
    	return deleted;
	}
}
