package dao;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.vallatec.preference.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, checks and opens the schema of AppDatabase (version 1): the tables operators,
 * PaymentMode, MemberModel and StateModel, each keyed by its id column, plus Room's
 * room_master_table, which holds the identity hash that a later open compares.
 */
public final class SchemaOpener extends RoomOpenDelegate {
    public final AppDatabase_Impl database;

    public SchemaOpener(AppDatabase_Impl database) {
        super(1, "f06dec544480943e6ade7bd21c4bcf75", "5332395777fd56f18ffd3b789166a2d7");
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `operators` (`SERVICEID` TEXT NOT NULL, `SERVICENAME` TEXT, `SMSCODE` TEXT, `SERVICETYPE` TEXT, `SERVICEMODE` TEXT, `OPERATORID` TEXT, `LINK` TEXT, `UB` TEXT, `EXTRA` TEXT, PRIMARY KEY(`SERVICEID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PaymentMode` (`ID` TEXT NOT NULL, `NAME` TEXT, PRIMARY KEY(`ID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MemberModel` (`MEMBERCODE` TEXT NOT NULL, `MEMBERID` TEXT, `FIRMNAME` TEXT, `MEMBERNAME` TEXT, `MOBILENO` TEXT, `COMMISSION` TEXT, `BALANCE` TEXT, `DMRBAL` TEXT, PRIMARY KEY(`MEMBERCODE`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `StateModel` (`STID` TEXT NOT NULL, `STNM` TEXT, PRIMARY KEY(`STID`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f06dec544480943e6ade7bd21c4bcf75')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `operators`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PaymentMode`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `MemberModel`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `StateModel`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Sets up the change tracking that the flows over these tables wait on.
        AppDatabase_Impl.access$internalInitInvalidationTracker(database, connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        HashMap<String, TableInfo.Column> operators = new HashMap<>(9);
        operators.put("SERVICEID", new TableInfo.Column("SERVICEID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String name : new String[]{"SERVICENAME", "SMSCODE", "SERVICETYPE", "SERVICEMODE", "OPERATORID", "LINK", "UB", "EXTRA"}) {
            operators.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        RoomOpenDelegate.ValidationResult result = check(connection, "operators", "app.data.CustomerInfo", operators);
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> paymentMode = new HashMap<>(2);
        paymentMode.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        paymentMode.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        result = check(connection, "PaymentMode", "app.data.MemberEntry", paymentMode);
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> memberModel = new HashMap<>(8);
        memberModel.put("MEMBERCODE", new TableInfo.Column("MEMBERCODE", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String name : new String[]{"MEMBERID", "FIRMNAME", "MEMBERNAME", "MOBILENO", "COMMISSION", "BALANCE", "DMRBAL"}) {
            memberModel.put(name, new TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        result = check(connection, "MemberModel", "app.model.MemberItem", memberModel);
        if (!result.isValid) {
            return result;
        }
        HashMap<String, TableInfo.Column> stateModel = new HashMap<>(2);
        stateModel.put("STID", new TableInfo.Column("STID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        stateModel.put("STNM", new TableInfo.Column("STNM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return check(connection, "StateModel", "app.data.StateItem", stateModel);
    }

    // Compares the table found in the file with the one the entity expects (no foreign keys, no
    // indices).
    private static RoomOpenDelegate.ValidationResult check(SQLiteConnection connection, String table, String entity, HashMap<String, TableInfo.Column> columns) {
        TableInfo expected = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        TableInfo existing = TableInfo.read(connection, table);
        if (!expected.equals(existing)) {
            return new RoomOpenDelegate.ValidationResult(false, table + "(" + entity + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
