package app.request;

import java.util.Map;

/**
 * A named field of an encoded message with its properties by annotation class (the protobuf tag
 * among them), as CommonUtils.buildRequest builds it. The properties map is read-only.
 */
public final class Request {
    public final String name;
    public final Map properties;

    public Request(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
