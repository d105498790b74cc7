/*
 * Stand-in for the Android networking library the app was built with (the POST request builder of
 * "Fast Android Networking", renamed in this tree); that library cannot be had here. It keeps the
 * members the app sets and hands the request to OkHttp.
 */
package netrequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class RequestBuilder {
    // The library's type for a text or byte body that names no content type.
    private static final MediaType DEFAULT_TYPE = MediaType.parse("text/x-markdown; charset=utf-8");

    public final String url;
    /** Place in the library's own request queue; OkHttp has no such queue, so it has no effect. */
    public int priority;
    /** Content type of a text or byte body. Form fields are always sent form-encoded. */
    public String contentType;
    /** Body sent as these bytes. */
    public byte[] body;
    /** Form fields, sent when there is no text or byte body. */
    public final HashMap<String, String> params = new HashMap<>();
    /** Client to send with; null uses the shared default one. */
    public OkHttpClient client;
    private String text;

    public RequestBuilder(String url) {
        this.url = url;
    }

    /** Body sent as this text (UTF-8); it takes precedence over {@link #body} and {@link #params}. */
    public void setBody(String text) {
        this.text = text;
    }

    public Request build() {
        MediaType type = contentType != null ? MediaType.parse(contentType) : null;
        if (type == null) {
            type = DEFAULT_TYPE;
        }
        RequestBody requestBody;
        if (text != null) {
            requestBody = RequestBody.create(text, type);
        } else if (body != null) {
            requestBody = RequestBody.create(body, type);
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> field : params.entrySet()) {
                form.add(field.getKey(), field.getValue());
            }
            requestBody = form.build();
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).post(requestBody).build();
        return new Request(client != null ? client : Request.defaultClient(), request);
    }
}
