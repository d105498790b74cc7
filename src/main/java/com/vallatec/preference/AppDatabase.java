package com.vallatec.preference;

import dao.AppDao;

import migration.MigrationLock;

import storage.AsyncDatabase;

public abstract class AppDatabase extends AsyncDatabase {
    /**
     * Volatile, so a reference assigned by one thread is seen by the others.
     */
    public static volatile AppDatabase instance;
    public static final MigrationLock migrationsLock = new MigrationLock(7);

    public abstract AppDao getDao();
}
