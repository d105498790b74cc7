package api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit interface of the in-house web service (base https://www.app.example/mRechargeWSA/).
 * Every call POSTs to AppService.asmx; the request category picks the call (see
 * ConfigValueProvider.callService) but all of them go to the same place. The reply body is the
 * SOAP envelope as text (scalars converter).
 */
interface ApiService {

    /** Category APP; [envelope] is the SOAP body built by apiutil.RequestFactory. */
    @POST("AppService.asmx")
    suspend fun callPrimary(@Body envelope: String): Response<String>

    /** Category SERVICE. */
    @POST("AppService.asmx")
    suspend fun callSecondary(@Body envelope: String): Response<String>

    /** Category DMR. */
    @POST("AppService.asmx")
    suspend fun callTertiary(@Body envelope: String): Response<String>

    /** Category OTHER and anything later. */
    @POST("AppService.asmx")
    suspend fun callDefault(@Body envelope: String): Response<String>

    /**
     * Sends the bare <MRREQ> xml with the method name in a header; ApiInterceptor(0) on the
     * client of ApiProvider.lazyApi turns it into the SOAP envelope before it goes out.
     */
    @POST("AppService.asmx")
    suspend fun callByName(
        @Body request: String,
        @Header(ApiInterceptor.METHOD_HEADER) methodName: String
    ): Response<String>
}
