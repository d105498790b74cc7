package encoding;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Writes values as JSON to jsonWriter with the given encoders, through the JSON data encoder of
 * firebase-encoders-json.
 */
public final class JsonEncoderContext {
    public final Writer jsonWriter;
    private final DataEncoder encoder;

    public JsonEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder, boolean ignoreNullValues) {
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        for (Map.Entry<Class<?>, ObjectEncoder<?>> entry : objectEncoders.entrySet()) {
            builder.registerEncoder((Class) entry.getKey(), (ObjectEncoder) entry.getValue());
        }
        for (Map.Entry<Class<?>, ValueEncoder<?>> entry : valueEncoders.entrySet()) {
            builder.registerEncoder((Class) entry.getKey(), (ValueEncoder) entry.getValue());
        }
        if (fallbackEncoder != null) {
            builder.registerFallbackEncoder(fallbackEncoder);
        }
        this.encoder = builder.ignoreNullValues(ignoreNullValues).build();
        this.jsonWriter = writer;
    }

    /** Writes the value as one JSON document. */
    public JsonEncoderContext add(Object value) throws IOException {
        encoder.encode(value, jsonWriter);
        return this;
    }

    /** Pushes what was written on to the underlying stream. */
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
