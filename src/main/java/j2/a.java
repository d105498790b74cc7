package j2;

import androidx.sqlite.SQLiteConnection;

/** A database connection as the Room driver wrapper in app.scan.VariantHolder hands it out (androidx.sqlite's connection). */
public interface a extends SQLiteConnection {
}
