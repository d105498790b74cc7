package app.async;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's connection manager state that ActionHandler2 (kind 0) and ConnectionCallbacks update
 * (androidx.room.RoomConnectionManager keeps it private): the support database opened last.
 */
public final class PaymentSelectionListener {
    /** The database the open-helper callback reported as opened; null until then. */
    public SupportSQLiteDatabase database;
}
