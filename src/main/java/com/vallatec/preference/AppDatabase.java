/*
 * Room database base class holding the shared volatile singleton slot, a migration lock and the
 * abstract DAO getter.
 */
package com.vallatec.preference;

import dao.AppDao;

import migration.MigrationLock;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public static volatile AppDatabase instance;
    public static final MigrationLock migrationsLock = new MigrationLock(7);

    public abstract AppDao getDao();
}
