package app.async;

import n8.la_2;

/**
 * Sends one ML Kit log event with the library version through its logger; queued on the ML Kit
 * worker so the caller does not wait.
 */
public final class c0_2 implements Runnable {
    public final la_2 logger;
    public final Object event;
    public final String version;

    public c0_2(la_2 logger, Object event, String version) {
        this.logger = logger;
        this.event = event;
        this.version = version;
    }

    @Override
    public void run() {
        logger.b(event, version);
    }
}
