/*
 * An OpenDelegate that only carries a version, name and hash for its superclass: every callback,
 * schema validation included, checks that the connection is non-null and then throws
 * IllegalStateException. It fits only where none of these callbacks is ever invoked.
 */
package app.async;

import app.connection.DbConnection;

import kotlin.jvm.internal.Intrinsics;

public final class NopOpenDelegate extends OpenDelegate {
    @Override
    public final void handleCreate(DbConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void handleOpen(DbConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void handlePreMigrate(DbConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void handlePostMigrate(DbConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void handleDowngrade(DbConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void handleUpgrade(DbConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * validateSchema never returns a ValidationResult; a null connection gets the Kotlin
     * null-parameter exception instead of IllegalStateException.
     */
    @Override
    public final ValidationResult validateSchema(DbConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * The three values are passed to OpenDelegate unchanged; this class keeps no state of its own.
     */
    public NopOpenDelegate(int version, String name, String hash) {
        super(version, name, hash);
    }
}
