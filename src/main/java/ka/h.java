package ka;

import java.util.HashSet;
import java.util.Set;

/**
 * Task sources still waiting for a result, guarded by f. A source is dropped from e once its task completes
 * (app.scan.VariantHolder tag 12).
 */
public final class h {
    public final Object f = new Object();
    public final Set<Object> e = new HashSet<>();
}
