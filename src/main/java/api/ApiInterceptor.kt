package api

import apiutil.RequestFactory
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

/**
 * Application interceptor of the in-house API clients (app/async/CachedValueSupplier): every
 * request goes out as SOAP 1.2 (Content-Type application/soap+xml; charset=utf-8).
 * Kind 0 (the client behind ApiProvider.lazyApi) also wraps a by-name call: the body is the bare
 * request xml and the METHOD_HEADER names the web method, so the body is replaced by the SOAP
 * envelope of RequestFactory.build and the header is dropped. Kind 1 sends the body as it is.
 */
class ApiInterceptor(private val kind: Int) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body ?: return chain.proceed(request)
        val buffer = Buffer()
        body.writeTo(buffer)
        var text = buffer.readUtf8()
        val methodName = request.header(METHOD_HEADER)
        if (kind == 0 && methodName != null) {
            text = RequestFactory.build(text, methodName)
                ?: throw IOException("SOAP envelope could not be built for $methodName")
        }
        val soapRequest = request.newBuilder()
            .removeHeader(METHOD_HEADER)
            .method(request.method, text.toRequestBody(SOAP_CONTENT_TYPE.toMediaType()))
            .build()
        return chain.proceed(soapRequest)
    }

    companion object {
        const val METHOD_HEADER = "X-Method-Name"
        const val SOAP_CONTENT_TYPE = "application/soap+xml; charset=utf-8"
    }
}
