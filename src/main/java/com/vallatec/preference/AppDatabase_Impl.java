/*
 * Implements AppDatabase over four tables: operators, PaymentMode, MemberModel and StateModel. All
 * four are tracked for invalidation and cleared together. Opening the schema is handed to
 * SchemaOpener, which reaches back into this class for tracker set-up. The DAO is built lazily
 * through ActionRunner kind 8, and the database declares no auto-migrations.
 */
package com.vallatec.preference;

import kotlin.collections.CollectionsKt;

import dao.AppDao;
import dao.SchemaOpener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

import app.async.ActionRunner;
import androidx.room.RoomOpenDelegate;
import androidx.room.InvalidationTracker;
import androidx.sqlite.SQLiteConnection;
import kotlin.LazyKt;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Kotlin's lazy is synchronized by default, so the DAO is built once even when several threads
     * ask for it.
     */
    public final Lazy daoHolder = LazyKt.lazy(new ActionRunner(8, this));

    @Override
    public final List createAutoMigrations(java.util.Map autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // Invalidation observers hear only of changes to these four tables, and the names must
        // match the schema's table names.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "operators", "PaymentMode", "MemberModel", "StateModel");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new SchemaOpener(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        // No auto-migration specs are required by this database.
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap map = new LinkedHashMap();
        // The DAO is mapped to an empty list, so it requires no type converters.
        map.put(Reflection.getOrCreateKotlinClass(AppDao.class), CollectionsKt.emptyList());
        return map;
    }

    @Override
    public final void clearAllTables() {
        // Wipes the same four tables that the invalidation tracker watches.
        performClear(false, "operators", "PaymentMode", "MemberModel", "StateModel");
    }

    // The schema opener is a class of its own, so it reaches the protected tracker set-up here.
    public static final void access$internalInitInvalidationTracker(AppDatabase_Impl $this, SQLiteConnection connection) {
        $this.internalInitInvalidationTracker(connection);
    }

    @Override
    public final AppDao getDao() {
        return (AppDao) daoHolder.getValue();
    }
}
