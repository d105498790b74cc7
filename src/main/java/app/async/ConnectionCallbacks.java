/*
 * Relays open-helper events from a DriverConnection to the PaymentSelectionListener holder,
 * wrapping the connection in a new ConnectionWrapper on each call. Upgrades are routed through
 * notifyChanged, so both reach handleMigrate with the old and new versions.
 */
package app.async;

import app.callback.OpenCallback;
import app.core.ConnectionWrapper;
import app.driver.DriverConnection;

public final class ConnectionCallbacks extends OpenCallback {
    public final PaymentSelectionListener holder;

    public ConnectionCallbacks(PaymentSelectionListener holder, int version) {
        super(version);
        this.holder = holder;
    }

    @Override
    public final void notifyCreated(DriverConnection connection) {
        ConnectionWrapper wrapper = new ConnectionWrapper(connection);
        this.holder.handleCreate(wrapper);
    }

    @Override
    public final void notifyUpgraded(DriverConnection connection, int oldVersion, int newVersion) {
        notifyChanged(connection, oldVersion, newVersion);
    }

    @Override
    public final void notifyOpened(DriverConnection connection) {
        ConnectionWrapper wrapper = new ConnectionWrapper(connection);
        PaymentSelectionListener holder = this.holder;
        holder.handleOpen(wrapper);
        // After the open hook runs, the raw connection, not the wrapper, is kept in
        // holder.database.
        holder.database = connection;
    }

    @Override
    public final void notifyChanged(DriverConnection connection, int oldVersion, int newVersion) {
        ConnectionWrapper wrapper = new ConnectionWrapper(connection);
        this.holder.handleMigrate(wrapper, oldVersion, newVersion);
    }
}
