package com.vallatec.preference;

import collections.DaoFactory;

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
import storage.OpenFactory;
import storage.TableTracker;
import kotlin.LazyKt;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The DAO is built on the first getDao call and reused after that.
     */
    public final Lazy daoHolder = LazyKt.lazy(new ActionRunner(8, this));

    @Override
    public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are defined for this database.
        return new ArrayList();
    }

    @Override
    public final TableTracker createInvalidationTracker() {
        LinkedHashMap shadowTablesMap = new LinkedHashMap();
        LinkedHashMap viewTables = new LinkedHashMap();
        // Invalidation tracking covers exactly these four tables. The shadow-table and view maps
        // are empty.
        return new TableTracker(this, shadowTablesMap, viewTables, "operators", "PaymentMode", "MemberModel", "StateModel");
    }

    @Override
    public final OpenFactory createOpenHelper() {
        return new SchemaOpener(this);
    }

    @Override
    public final Set getRequiredTypeConverters() {
        // No type converters are required by this database.
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredDaoMap() {
        LinkedHashMap map = new LinkedHashMap();
        // AppDao is the only DAO class registered here.
        map.put(Reflection.getOrCreateKotlinClass(AppDao.class), DaoFactory.converters);
        return map;
    }

    @Override
    public final AppDao getDao() {
        return (AppDao) daoHolder.getValue();
    }
}
