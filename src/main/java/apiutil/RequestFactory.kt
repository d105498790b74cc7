package apiutil

import android.util.Log

/**
 * Builds the SOAP 1.2 body that the in-house web service (mRechargeWSA/AppService.asmx) takes:
 * the request XML goes, XML-escaped, into the sRequest parameter of the named method.
 */
object RequestFactory {

    /**
     * Returns the envelope to POST for [request] (the <MRREQ>…</MRREQ> xml) and [methodName], or
     * null when there is no method name or the envelope cannot be built.
     */
    @JvmStatic
    fun build(request: String, methodName: String): String? {
        return try {
            if (methodName.isBlank()) {
                null
            } else {
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                    "<soap12:Envelope xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">" +
                    "<soap12:Body><" + methodName + " xmlns=\"http://tempuri.org/\"><sRequest>" +
                    escape(request) +
                    "</sRequest></" + methodName + "></soap12:Body></soap12:Envelope>"
            }
        } catch (e: Exception) {
            Log.e("RequestFactory", "SOAP envelope: " + e.message)
            null
        }
    }

    /**
     * The envelope for the UPI ATM screens, which POST it themselves (SoapEnvelopes.wrap,
     * SoapEnvelope.wrap, Crypto.prepareRequest); throws when it cannot be built.
     */
    @JvmStatic
    fun wrap(request: String, methodName: String): String =
        build(request, methodName) ?: throw IllegalArgumentException("No SOAP envelope for '$methodName'")

    @JvmStatic
    fun prepareRequest(request: String, methodName: String): String = wrap(request, methodName)

    /** Escapes the three characters that may not stand as they are in element text. */
    @JvmStatic
    fun escape(text: String): String =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
