package modules;

import android.content.Context;

/**
 * Module of the Play Core in-app update object graph (app.handler.CallbackHandler's kind 4
 * constructor builds the graph from it): it holds the context the graph's objects are made for.
 */
public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
