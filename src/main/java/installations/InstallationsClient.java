package installations;

import com.google.firebase.FirebaseApp;

import java.io.File;

/**
 * The Firebase installation of the app with the file its installation entry (the FID and its
 * tokens) is cached in. TaskDispatcher kind 4 deletes that file when the server answered
 * FID_ALREADY_USED, so the retried token request starts from a new installation.
 */
public final class InstallationsClient implements InstallationsSource {
    public final Store store;

    public InstallationsClient(FirebaseApp app) {
        this.store = new Store(app);
    }

    /** The cached installation entry of one Firebase app. */
    public static final class Store {
        private final FirebaseApp app;

        public Store(FirebaseApp app) {
            this.app = app;
        }

        /** PersistedInstallation.&lt;persistence key&gt;.json in the no-backup files directory. */
        public File getFile() {
            return new File(app.getApplicationContext().getNoBackupFilesDir(),
                    "PersistedInstallation." + app.getPersistenceKey() + ".json");
        }
    }
}
