package viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ApiResponse
import app.model.UserPrefs
import app.service.ServiceType
import kotlinx.coroutines.launch
import net.torranor.ConfigValueProvider

/**
 * The ViewModel that screens hold to call the in-house API. A call takes the request xml (the
 * <REQTYPE>… fragment, or a whole <MRREQ>… body), the web method name and the request category,
 * and publishes its states on [response]: first ApiResponse(loading = true) unless showLoading is
 * false, then either the parsed reply (ApiResponse.data) or the error message.
 *
 * Screens know the LiveData under several names; they are all the one [response].
 */
class ApiRequester : ViewModel() {

    @JvmField val response: MutableLiveData<ApiResponse> = MutableLiveData()
    @JvmField val responseData: MutableLiveData<ApiResponse> = response
    @JvmField val resultData: MutableLiveData<ApiResponse> = response
    @JvmField val resultLiveData: MutableLiveData<ApiResponse> = response
    @JvmField val responseLiveData: MutableLiveData<ApiResponse> = response
    @JvmField val liveData: MutableLiveData<ApiResponse> = response
    @JvmField val apiResponse: MutableLiveData<ApiResponse> = response
    @JvmField val result: MutableLiveData<ApiResponse> = response

    /** The transport: connectivity check, SOAP call and JSON cut-out (kind has no role here). */
    private val repository = ConfigValueProvider(0)

    /**
     * Sends [body] to [methodName] through the call of its category [type]; ConfigValueProvider
     * routes by the category's ordinal.
     */
    @JvmOverloads
    fun request(
        context: Context,
        body: String,
        methodName: String,
        type: ServiceType,
        showLoading: Boolean = true
    ) {
        viewModelScope.launch {
            if (showLoading) {
                response.value = ApiResponse(loading = true)
            }
            response.value = repository.callService(context, wrapRequest(body), methodName, type)
        }
    }

    /**
     * Sends [body] to [methodName] by name, with no category (login, logout, OTP and other
     * calls of the login screens).
     */
    fun request(context: Context, body: String, methodName: String, showLoading: Boolean) {
        viewModelScope.launch {
            if (showLoading) {
                response.value = ApiResponse(loading = true)
            }
            response.value = repository.callMethod(context, wrapRequest(body), methodName)
        }
    }

    @JvmOverloads
    fun sendRequest(
        context: Context,
        body: String,
        methodName: String,
        type: ServiceType,
        showLoading: Boolean = true
    ) = request(context, body, methodName, type, showLoading)

    fun sendRequest(context: Context, body: String, methodName: String, showLoading: Boolean) =
        request(context, body, methodName, showLoading)

    @JvmOverloads
    fun send(
        context: Context,
        body: String,
        methodName: String,
        type: ServiceType,
        showLoading: Boolean = true
    ) = request(context, body, methodName, type, showLoading)

    fun send(context: Context, body: String, methodName: String, showLoading: Boolean) =
        request(context, body, methodName, showLoading)

    @JvmOverloads
    fun callApi(
        context: Context,
        body: String,
        methodName: String,
        type: ServiceType,
        showLoading: Boolean = true
    ) = request(context, body, methodName, type, showLoading)

    @JvmOverloads
    fun sendServiceRequest(
        context: Context,
        body: String,
        methodName: String,
        type: ServiceType,
        showLoading: Boolean = true
    ) = request(context, body, methodName, type, showLoading)

    companion object {

        /** Value of showLoading when a caller leaves it out. */
        const val SHOW_LOADING_DEFAULT = true

        /** Bit of the default-mask that says showLoading was left out. */
        private const val SHOW_LOADING_DEFAULTED = 16

        /**
         * Static form of [request] with a default-mask, as Java callers use it: when [mask] has
         * bit 16 set, [showLoading] is ignored and the default (true) is used.
         */
        @JvmStatic
        @JvmName("request\$default")
        fun requestWithMask(
            requester: ApiRequester,
            context: Context,
            body: String,
            methodName: String,
            type: ServiceType,
            showLoading: Boolean,
            mask: Int
        ) {
            val loading = if (mask and SHOW_LOADING_DEFAULTED != 0) SHOW_LOADING_DEFAULT else showLoading
            requester.request(context, body, methodName, type, loading)
        }

        @JvmStatic
        fun request(requester: ApiRequester, context: Context, body: String, methodName: String,
                    type: ServiceType, showLoading: Boolean, mask: Int) =
            requestWithMask(requester, context, body, methodName, type, showLoading, mask)

        @JvmStatic
        fun requestWithDefaults(requester: ApiRequester, context: Context, body: String, methodName: String,
                                type: ServiceType, showLoading: Boolean, mask: Int) =
            requestWithMask(requester, context, body, methodName, type, showLoading, mask)

        @JvmStatic
        fun sendRequest(requester: ApiRequester, context: Context, body: String, methodName: String,
                        type: ServiceType, showLoading: Boolean, mask: Int) =
            requestWithMask(requester, context, body, methodName, type, showLoading, mask)

        @JvmStatic
        fun send(requester: ApiRequester, context: Context, body: String, methodName: String,
                 type: ServiceType, showLoading: Boolean, mask: Int) =
            requestWithMask(requester, context, body, methodName, type, showLoading, mask)

        @JvmStatic
        fun callApi(requester: ApiRequester, context: Context, body: String, methodName: String,
                    type: ServiceType, showLoading: Boolean, mask: Int) =
            requestWithMask(requester, context, body, methodName, type, showLoading, mask)

        @JvmStatic
        fun callService(requester: ApiRequester, context: Context, body: String, methodName: String,
                        type: ServiceType, showLoading: Boolean, mask: Int) =
            requestWithMask(requester, context, body, methodName, type, showLoading, mask)

        @JvmStatic
        fun execute(requester: ApiRequester, context: Context, body: String, methodName: String,
                    type: ServiceType, showLoading: Boolean, mask: Int) =
            requestWithMask(requester, context, body, methodName, type, showLoading, mask)

        /**
         * Puts [body] into the <MRREQ> envelope with the saved login (MOBILENO, SMSPWD) right
         * after its <REQTYPE>, the form of the DoLogin/DoLogout bodies. A body that already
         * starts with <MRREQ> is sent as it is; one that carries its own <MOBILENO> (OTP check,
         * forgotten password) is only enclosed.
         */
        @JvmStatic
        fun wrapRequest(body: String): String {
            if (body.startsWith("<MRREQ>")) {
                return body
            }
            if (body.contains("<MOBILENO>")) {
                return "<MRREQ>$body</MRREQ>"
            }
            val prefs = UserPrefs.instance
            val login = "<MOBILENO>" + (prefs.mobNo2 ?: "") + "</MOBILENO><SMSPWD>" +
                (prefs.smsPass2 ?: "") + "</SMSPWD>"
            val typeEnd = body.indexOf("</REQTYPE>")
            if (typeEnd == -1) {
                return "<MRREQ>$login$body</MRREQ>"
            }
            val cut = typeEnd + "</REQTYPE>".length
            return "<MRREQ>" + body.substring(0, cut) + login + body.substring(cut) + "</MRREQ>"
        }
    }
}
