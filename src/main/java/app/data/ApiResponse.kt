package app.data

import org.json.JSONObject

/**
 * One state of an in-house API call as published by ApiRequester: loading, the parsed reply
 * (the JSON cut from the SOAP result, with its "MRRESP" object) or an error message.
 *
 * Screens read the same state under several names, so each value is also exposed under those:
 * loading = isLoading = success (true while the call runs), error = errorMessage, and
 * data = json = response.
 */
class ApiResponse(
    @JvmField val loading: Boolean = false,
    @JvmField val data: JSONObject? = null,
    message: String? = null
) {
    @JvmField val error: String? = message

    @JvmField val isLoading: Boolean = loading
    @JvmField val success: Boolean = loading
    @JvmField val errorMessage: String? = message
    @JvmField val json: JSONObject? = data
    @JvmField val response: JSONObject? = data
}
