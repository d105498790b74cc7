package app.core;

import helpers.SqlErrors;

import sqldriver.SqlStatement;

import sqlite.SqlConnection;

/**
 * Base for statements bound to a connection and SQL text; every operation fails once the
 * statement is closed.
 */
public abstract class AbstractStatement implements SqlStatement {

    public final SqlConnection connection;
    public final String sql;
    /**
     * Nothing in this class sets this flag. Once it is set, every checked operation fails with
     * error 21.
     */
    public boolean closed;

    public AbstractStatement(SqlConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (closed) {
            SqlErrors.throwError(21, "statement is closed");
            throw null;
        }
    }

    /**
     * In this base class, clearing bindings and resetting only verify that the statement is still
     * open.
     */
    @Override
    public void clearBindings() {
        checkNotClosed();
    }

    @Override
    public void reset() {
        checkNotClosed();
    }
}
