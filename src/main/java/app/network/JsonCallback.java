package app.network;

import java.io.IOException;

import org.json.JSONObject;

/** Receives the answer to a service logo request; the logo is stored as an image file. */
public interface JsonCallback {
    void onLogoResponse(JSONObject response) throws IOException;
}
