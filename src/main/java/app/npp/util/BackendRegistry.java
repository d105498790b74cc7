/*
 * Lazily builds and caches one backend per name. getBackend looks up a factory by name, builds the
 * backend from the config's context, its two clocks and the name, and stores it. Later calls with
 * the same name return the same instance. The method is synchronized, so concurrent callers never
 * create two backends for one name.
 */
package app.npp.util;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import app.dispatch2.EventRequestBuilder;
import app.dispatch2.ShowTopupAction;
import app.time.TimeSource;

import java.util.HashMap;

public final class BackendRegistry {
    public final EventRequestBuilder backendConfig;
    public final ShowTopupAction backendFactories;
    public final HashMap backendCache = new HashMap();

    public BackendRegistry(Context context, EventRequestBuilder config) {
        ShowTopupAction factories = new ShowTopupAction(4, context);
        this.backendFactories = factories;
        this.backendConfig = config;
    }

    public final synchronized Backend getBackend(String name) {
        Backend backend;
        CctBackendFactory factory;
        if (this.backendCache.containsKey(name)) {
            return (Backend) this.backendCache.get(name);
        }
        ShowTopupAction factories = this.backendFactories;
        factory = factories.getFactory(name);
        // With no factory for the name, null is returned and nothing is cached, so each later call
        // repeats the lookup.
        if (factory == null) {
            backend = null;
        } else {
            EventRequestBuilder config = this.backendConfig;
            Context backendContext = (Context) config.context;
            TimeSource clock = (TimeSource) config.clock;
            TimeSource uptimeClock = (TimeSource) config.uptimeClock;
            Backend result = factory.create(new ReceiptWebViewClient(backendContext, clock, uptimeClock, name));
            this.backendCache.put(name, result);
            backend = result;
        }
        return backend;
    }
}
