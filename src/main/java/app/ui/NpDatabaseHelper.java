/*
 * SQLiteOpenHelper for four tables: an operator list, a service list and two service-type tables.
 * onCreate builds them, and onUpgrade drops and rebuilds them on any version change. The other
 * methods serve callers: clearTable empties a table if it exists, runQuery and queryByColumn
 * return cursors, and the two insert methods load lists of ServiceRecord in one transaction each.
 * All of them store the handle they open in the shared database field. clearTable and both inserts
 * close that handle before returning, so each later call opens a new one.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.nornenix.MainActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import model.ServiceRecord;

public final class NpDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Overwritten by clearTable, queryByColumn and both inserts. A handle stored here may already
     * be closed, so each method opens its own instead of reusing it.
     */
    public SQLiteDatabase database;
    public final String operatorListTable = "NPOperatorList";
    public final String serviceTypeTable = "NPserType";
    public final String otherServiceTypeTable = "NPOtherserType";
    public final String otherServiceListTable = "NPOtherserList";
    public final String serviceIdColumn = "NPServiceID";
    public final String serviceTypeIdColumn = "NPServiceTypeID";
    public final String operatorIdColumn = "NPOperatorID";
    public final String serviceNameColumn = "NPServiceName";
    /**
     * Holds the same column name as serviceNameColumn. The type-name insert uses this one.
     */
    public final String serviceNameColumnCopy = "NPServiceName";
    public final String smsCodeColumn = "NPSMSCode";
    public final String serviceTypeColumn = "NPServiceType";
    public final String serviceModeColumn = "NPServiceMode";
    public final String ubServicesColumn = "NPUBServices";
    public final String operatorRemarksColumn = "NPOpeRemarks";

    /**
     * The operator list and other-service list tables have the same columns. insertServices fills
     * eight of them, so NPPLANS_LINK and NPOpeCuCare stay NULL for rows it adds.
     */
    public final String createOperatorListSql = "CREATE TABLE IF NOT EXISTS " + operatorListTable +
            " (NPServiceID TEXT,NPServiceName TEXT,NPSMSCode TEXT,NPServiceType TEXT,NPOperatorID " +
            "TEXT,NPServiceMode TEXT,NPPLANS_LINK TEXT,NPUBServices Integer,NPOpeCuCare TEXT," +
            "NPOpeRemarks TEXT);";

    public final String createServiceTypeSql = "CREATE TABLE IF NOT EXISTS " + serviceTypeTable +
            " (NPServiceTypeID TEXT,NPServiceName TEXT);";

    public final String createOtherServiceTypeSql = "CREATE TABLE IF NOT EXISTS " + otherServiceTypeTable +
            " (NPServiceTypeID TEXT,NPServiceName TEXT);";

    public final String createOtherServiceListSql = "CREATE TABLE IF NOT EXISTS " + otherServiceListTable +
            " (NPServiceID TEXT,NPServiceName TEXT,NPSMSCode TEXT,NPServiceType TEXT,NPOperatorID " +
            "TEXT,NPServiceMode TEXT,NPPLANS_LINK TEXT,NPUBServices Integer,NPOpeCuCare TEXT," +
            "NPOpeRemarks TEXT);";

    /**
     * The cursor factory is null, so the default cursors are used. A version that differs from the
     * stored one makes the framework call onUpgrade.
     */
    public NpDatabaseHelper(int version, MainActivity mainActivity, String name) {
        super(mainActivity, name, null, version);
    }

    /**
     * Empties the named table if it exists, keeps the table, and closes the handle afterwards.
     */
    public void clearTable(String table_name) {
        Intrinsics.checkNotNullParameter(table_name, "table_name");
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Intrinsics.checkNotNullExpressionValue(readableDatabase, "readableDatabase");
        database = readableDatabase;
        if (!readableDatabase.isOpen()) {
            SQLiteDatabase readableDatabase2 = getReadableDatabase();
            Intrinsics.checkNotNullExpressionValue(readableDatabase2, "readableDatabase");
            database = readableDatabase2;
        }
        // If the handle returned is writable, it is closed and fetched again before the existence
        // check.
        if (!database.isReadOnly()) {
            database.close();
            SQLiteDatabase readableDatabase3 = getReadableDatabase();
            Intrinsics.checkNotNullExpressionValue(readableDatabase3, "readableDatabase");
            database = readableDatabase3;
        }
        // Looks the name up in sqlite_master so that a missing table gives an early return instead
        // of a failing DELETE. For "NPserType" after onCreate, the count is 1 and the rows are
        // deleted.
        Cursor rawQuery = database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{table_name});
        Intrinsics.checkNotNullExpressionValue(rawQuery, "this.database.rawQuery(\n…           null\n        )");
        if (rawQuery.getCount() <= 0) {
            rawQuery.close();
            return;
        }
        rawQuery.close();
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "this.writableDatabase");
        this.database = writableDatabase;
        // The table name is concatenated rather than bound, because SQLite cannot bind identifiers
        // as parameters.
        writableDatabase.execSQL("DELETE FROM  ".concat(table_name));
        database.close();
    }

   /**
    * Runs raw SQL with no arguments. Any exception gives null, so callers must check for null and
    * close the cursor they receive.
    */
   public Cursor runQuery(String sql) {
        try {
            return getReadableDatabase().rawQuery(sql,null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Binds only the value. The table and column names are concatenated. For example,
     * ("NPserType", "NPServiceTypeID", "3") runs "select * from NPserType where NPServiceTypeID =
     * ?" with "3". Only SQLiteException is caught and turned into null.
     */
    public Cursor queryByColumn(String tablename, String column_name, String selected) {
        Intrinsics.checkNotNullParameter(tablename, "tablename");
        Intrinsics.checkNotNullParameter(column_name, "column_name");
        Intrinsics.checkNotNullParameter(selected, "selected");
        try {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            Intrinsics.checkNotNullExpressionValue(readableDatabase, "this.readableDatabase");
            database = readableDatabase;
            return readableDatabase.rawQuery("select * from " + tablename + " where " + column_name + " = ?", new String[]{selected});
        } catch (SQLiteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * IF NOT EXISTS makes this safe to repeat, which onUpgrade relies on when it calls it again.
     */
    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNull(db);
        db.execSQL(createOperatorListSql);
        db.execSQL(createServiceTypeSql);
        db.execSQL(createOtherServiceTypeSql);
        db.execSQL(createOtherServiceListSql);
    }

    /**
     * Any version change deletes every row in the four tables, and onCreate then recreates them
     * empty.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            Intrinsics.checkNotNull(db);
            db.execSQL("DROP TABLE IF EXISTS " + operatorListTable);
            db.execSQL("DROP TABLE IF EXISTS " + serviceTypeTable);
            db.execSQL("DROP TABLE IF EXISTS " + otherServiceTypeTable);
            db.execSQL("DROP TABLE IF EXISTS " + otherServiceListTable);
            onCreate(db);
        }
    }

    /**
     * Inserts every record as one transaction through a single compiled statement, rebinding it
     * for each row.
     */
    public void insertServices(String table,ArrayList<ServiceRecord>serviceRecords) {
        Intrinsics.checkNotNullParameter(table, "table");

        SQLiteDatabase writableDatabase = this.getWritableDatabase();
        database = writableDatabase;
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "this.writableDatabase");
        // Eight columns match the eight placeholders in the same order as the bind indexes below.
        String sqlInsert = "INSERT INTO " + table + " ( " +
                serviceIdColumn + "," +
                serviceNameColumn + "," +
                smsCodeColumn + "," +
                serviceTypeColumn + "," +
                operatorIdColumn + "," +
                serviceModeColumn + "," +
                ubServicesColumn + "," +
                operatorRemarksColumn + ") VALUES ( ?, ?, ?, ?, ?, ?,?,?)";
        try {
            try {
                database.beginTransactionNonExclusive();
                // Try-with-resources closes the statement before the transaction is marked
                // successful.
                try (SQLiteStatement statement = database.compileStatement(sqlInsert)) {
                int size = serviceRecords.size();
                for (int i = 0; i < size; i++) {
                    // bindString rejects null, so a record with a null field throws. The catch
                    // below then prints it, and the whole batch rolls back.
                    statement.bindString(1, serviceRecords.get(i).serviceId);
                    statement.bindString(2, serviceRecords.get(i).serviceName);
                    statement.bindString(3, serviceRecords.get(i).smsCode);
                    statement.bindString(4, serviceRecords.get(i).serviceType);
                    statement.bindString(5, serviceRecords.get(i).operatorId);
                    statement.bindString(6, serviceRecords.get(i).serviceMode);
                    // ubServices is bound as its text form, for example 5 becomes "5". SQLite's
                    // INTEGER affinity on the column stores it back as the number 5.
                    statement.bindString(7, "" + serviceRecords.get(i).ubServices);
                    statement.bindString(8, serviceRecords.get(i).operatorRemarks);
                    statement.execute();
                    // Clears the bindings so that no value from the previous row carries over.
                    statement.clearBindings();
                }
                }
                // Reached only when every row executed. Without it, endTransaction rolls back all
                // inserted rows.
                database.setTransactionSuccessful();
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            // Commits or rolls back, then closes the shared handle in every case.
            database.endTransaction();
            database.close();
        }
    }
    /**
     * Same batch pattern as insertServices, but fills only the type id and type name columns from
     * each record.
     */
    public  void insertServiceTypes(String table,ArrayList<ServiceRecord>serviceRecords) {
        Intrinsics.checkNotNullParameter(table, "table");

        SQLiteDatabase writableDatabase = this.getWritableDatabase();
        database = writableDatabase;
        Intrinsics.checkNotNullExpressionValue(writableDatabase, "this.writableDatabase");
        String sqlInsert = "INSERT INTO " + table + " ( " +
                serviceTypeIdColumn + "," +
                serviceNameColumnCopy + ") VALUES ( ?, ?)";
        try {
            try {
                database.beginTransactionNonExclusive();
                try (SQLiteStatement statement = database.compileStatement(sqlInsert)) {
                int size = serviceRecords.size();
                for (int i = 0; i < size; i++) {
                    statement.bindString(1, serviceRecords.get(i).serviceTypeId);
                    statement.bindString(2, serviceRecords.get(i).serviceTypeName);
                    statement.execute();
                    statement.clearBindings();
                }
                }
                database.setTransactionSuccessful();
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        } finally {
            database.endTransaction();
            database.close();
        }
    }

}
