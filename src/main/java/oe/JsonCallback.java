package oe;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the JSON answer of a request of the payments screens (MainActivity.callService /
 * sendRequest). The implementors are kind-switched handlers; each reads STCODE and STMSG itself.
 */
public interface JsonCallback {
    void l(JSONObject response) throws JSONException;
}
