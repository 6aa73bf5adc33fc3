package dorvovia.app1111.Utils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

/**
 * Holds the read-history table; nothing is created until the first getWritableDatabase or
 * getReadableDatabase call runs onCreate.
 */
public class DBHelper extends SQLiteOpenHelper {
    static String _DBName = "Read.db";
    static int _DBVersion = 1;
    public String _TableName = "readData";
    private boolean isShow=true;

    public DBHelper(@Nullable Context context) {
        super(context, _DBName, null, _DBVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String _SQL = "create table ";
        _SQL += _TableName;
        // Text columns are declared TEXT so values keep text affinity; "Long" maps to numeric
        // affinity, and _date has none.
        _SQL += "(_id INTEGER PRIMARY KEY, _type TEXT," +
                "_readId TEXT,_readTime Long,_positionName TEXT,_positionCompany TEXT,_salary TEXT," +
                "_date)";
        db.execSQL(_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops and recreates, so every stored row is lost when _DBVersion is raised; DROP without
        // IF EXISTS throws if the table is gone.
        String _SQL = "DROP TABLE ";
        _SQL += _TableName;
        db.execSQL(_SQL);
        onCreate(db);
    }

    public void DeleteDB(SQLiteDatabase db) {
        String _SQL = "DROP TABLE ";
        _SQL += _TableName;
        db.execSQL(_SQL);
    }

    /**
     * Returns the row count; it also walks the rows, printing them on the first call
     * per instance.
     */
    public int getCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM "+_TableName, null);
        int count = cursor.getCount();
        while(cursor.moveToNext()){
            if(isShow) {
                System.out.println(DatabaseUtils.dumpCurrentRowToString(cursor));
            }
        }
        cursor.close();
        db.close();
        // Cleared after the first pass, so later calls on this instance scan rows without
        // printing.
        isShow= false;
        return count;
    }
}
