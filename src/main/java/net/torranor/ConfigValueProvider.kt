/*
 * Implements several small callback and provider interfaces in one class, with kind choosing which
 * configuration flag getFlagValue reads. The companion holds one instance for each kind from 19 to
 * 29, and the View constructor makes kind 16. The class also turns recognised elements into
 * text-recognition Text.Element objects, picks a module version, feeds file descriptors to media
 * readers and creates KeyAgreement instances. Its two network methods share a connectivity check,
 * logging, brace-based response parsing through extractJsonObject, and wrapping of every failure
 * into an ApiResponse.
 */
package net.torranor

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.ParcelFileDescriptor
import android.view.View
import api.ApiProvider
import app.service.ServiceType
import apiutil.ApiLogger
import apiutil.RequestFactory
import app.image.resource.MediaSourceInitializer
import app.math.ElementMapper
import app.math.RecognizedElement
import app.math.SharedListView
import app.math.SharedLists
import com.google.common.base.Strings
import app.model.UserPrefs
import app.time.TimeSource
import chart.EmptyChartData
import com.vallatec.R
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import engine.DatePickerCallback
import geometry.PointConverter
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as ModuleSelection
import menu.CloseCallback
import androidx.appcompat.view.menu.MenuBuilder as LoadStatusCoroutine
import modules.ModuleVersionPolicy
import modules.ModuleVersions
import org.json.JSONObject
import kotlin.Pair as KeyValuePair
import pool.PoolResetter
import com.google.mlkit.vision.text.Text
import app.data.ApiResponse
import session.SessionConstants
import session.SmsCallbackHandler
import support.ValueSource
import viewcompat.ViewCompatApi30
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.security.Provider
import javax.crypto.KeyAgreement

/**
 * kind is fixed at construction and only getFlagValue reads it. Values 19 to 28 each have a
 * branch; every other value, 29 and 16 included, takes the else branch.
 */
open class ConfigValueProvider(
    @JvmField val kind: Int
) :
    ValueSource,
    ElementMapper,
    PoolResetter,
    ModuleVersionPolicy,
    DatePickerCallback,
    CloseCallback,
    TimeSource,
    MediaSourceInitializer,
    SmsCallbackHandler {

    /**
     * Fixes kind at 16, then builds a helper around searchView: ViewCompatApi30 from API 30,
     * EmptyChartData below it. Neither object is kept.
     */
    constructor(searchView: View) : this(16) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompatApi30(searchView)
        } else {
            EmptyChartData(searchView)
        }
    }

    /**
     * field must be a RecognizedElement or the cast throws ClassCastException. The corner points
     * come from its bounds and the rectangle is rebuilt from those points, so both describe the
     * same box.
     */
    override fun transform(field: Any?): Any {
        val room = field as RecognizedElement
        val storeHours = room.bounds
        val queryResponse = room.language
        val imageLines = PointConverter.toCornerPoints(storeHours)

        val rawLandmark = room.text
        // Null or empty text becomes "", so Text.Element always gets a non-null string.
        val normalizedLandmark = if (Strings.isNullOrEmpty(rawLandmark)) "" else rawLandmark

        val channels = PointConverter.toRect(imageLines)
        // Null or empty language becomes "und", the BCP 47 tag for an undetermined language.
        val sentences = if (Strings.isNullOrEmpty(queryResponse)) "und" else queryResponse

        room.bounds.rotation
        SharedLists.empty
        SharedListView.instance

        // The remaining arguments are null, two zero floats and an empty symbol list, so the
        // element carries no symbols.
        val videoChunks = Text.Element(
            normalizedLandmark,
            channels,
            imageLines,
            sentences,
            null, 0f, 0f, emptyList<Text.Symbol>()
        )

        return videoChunks
    }

    /**
     * Every failure other than cancellation is returned as an ApiResponse message, so callers
     * never see any other exception.
     */
    suspend fun callService(
        context: Context,
        endpoint: String,
        methodName: String,
        serviceType: ServiceType
    ): ApiResponse {
        // Steps run in this order: connectivity check, URL build, log, request, parse. Each early
        // step ends the call with a message response instead of going on.
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            // Connected means there is an active network that reports the INTERNET capability.
            // Null capabilities count as offline.
            val connected = network != null &&
                connectivityManager.getNetworkCapabilities(network)?.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                ) == true

            if (!connected) {
                return ApiResponse(
                    message = "Network Error:\n\uD83D\uDE14\uD83D\uDE14\uD83D\uDE14 Internet not available, please connect internet}"
                )
            }

            // A null URL from RequestFactory ends the call with the exc_soap_error string
            // resource.
            val urlString =
                RequestFactory.build(endpoint, methodName)
                    ?: return ApiResponse(message = context.getString(R.string.exc_soap_error))

            // Only the method name and the stored member code are logged, not the endpoint or URL.
            val params = arrayOf(
                KeyValuePair<String, String>("MethodName", methodName),
                KeyValuePair<String, String>("MemCode", UserPrefs.instance.memberCode2)
            )

            ApiLogger.log("API", mapOf(*params))

            // Ordinals 0, 1 and 2 select callPrimary, callSecondary and callTertiary. Any later
            // ordinal goes to callDefault.
            val taskResult = when (serviceType.ordinal) {
                0 -> ApiProvider.api().callPrimary(urlString)
                1 -> ApiProvider.api().callSecondary(urlString)
                2 -> ApiProvider.api().callTertiary(urlString)
                else -> ApiProvider.api().callDefault(urlString)
            }

            // On success the body, or "" when it is null, is cut down to its outer braces. No
            // braces gives the invalid-format message. Text that JSONObject rejects throws
            // JSONException, which is caught below as an EXC API message.
            if (taskResult.raw().isSuccessful) {
                val body = taskResult.body()
                val wsResponse = extractJsonObject(body ?: "")
                if (wsResponse != null) {
                    return ApiResponse(data = JSONObject(wsResponse))
                }
                return ApiResponse(message = "API: Invalid response format")
            }
            val raw = taskResult.raw()
            // A failed status is reported with its code and message from the raw response.
            return ApiResponse(message = "API Error: ${raw.code}\n${raw.message}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ApiResponse(message = "EXC API: ${e.message}")
        }
    }

    /**
     * onClosed ignores both arguments, and onOpened always returns false.
     */
    override fun onClosed(builder: LoadStatusCoroutine, allClosing: Boolean) = Unit

    override fun onOpened(builder: LoadStatusCoroutine): Boolean = false

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * field must be a MutableList; any other type throws ClassCastException before anything is
     * cleared.
     */
    override fun reset(field: Any) = (field as MutableList<*>).clear()

    fun accepts(sequence: CharSequence): Boolean = false

    /**
     * Same flow as callService, but with no RequestFactory step and no choice by service type.
     * endpoint and methodName go straight to callByName, and the error text puts spaces around the
     * newline.
     */
    suspend fun callMethod(
        context: Context,
        endpoint: String,
        methodName: String
    ): ApiResponse {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val connected = network != null &&
                connectivityManager.getNetworkCapabilities(network)?.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                ) == true

            if (!connected) {
                return ApiResponse(
                    message = "Network Error:\n\uD83D\uDE14\uD83D\uDE14\uD83D\uDE14 Internet not available, please connect internet}"
                )
            }

            val params = arrayOf(
                KeyValuePair<String, String>("MethodName", methodName),
                KeyValuePair<String, String>("MemCode", UserPrefs.instance.memberCode2)
            )

            ApiLogger.log("API", mapOf(*params))

            val taskResult = ApiProvider.lazyApi.value.callByName(endpoint, methodName)

            if (taskResult.raw().isSuccessful) {
                val body = taskResult.body()
                val wsResponse = extractJsonObject(body ?: "")
                if (wsResponse != null) {
                    return ApiResponse(data = JSONObject(wsResponse))
                }
                return ApiResponse(message = "API: Invalid response format")
            }
            val raw = taskResult.raw()
            return ApiResponse(message = "API Error: ${raw.code} \n ${raw.message}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ApiResponse(message = "EXC API: ${e.message}")
        }
    }

    /**
     * The remote version is requested with true only when no local copy is found, that is, when
     * the local version is 0. selection is 0 when both versions are 0, -1 when the local version
     * is at least the remote one, and 1 otherwise. For example: local 0 and remote 2 give 1, local
     * 4 and remote 4 give -1, and local 3 and remote 5 give 1.
     */
    override fun chooseModule(
        context: Context,
        module: String,
        fileManagerWrapper: ModuleVersions
    ): ModuleSelection {
        val versionInfo = ModuleSelection()

        val installedVersion = fileManagerWrapper.getLocalVersion(context, module)
        versionInfo.localVersion = installedVersion

        val latestVersion: Int
        if (installedVersion != 0) {
            latestVersion = fileManagerWrapper.getRemoteVersion(context, module, false)
            versionInfo.remoteVersion = latestVersion
        } else {
            latestVersion = fileManagerWrapper.getRemoteVersion(context, module, true)
            versionInfo.remoteVersion = latestVersion
        }

        versionInfo.selection =
            if (installedVersion == 0 && latestVersion == 0) {
                0
            } else if (installedVersion >= latestVersion) {
                -1
            } else {
                1
            }

        return versionInfo
    }

    /**
     * source must be a ParcelFileDescriptor or the cast throws. The IOException from setDataSource
     * is declared for Java callers. The descriptor is not closed here, so the caller keeps
     * ownership of it.
     */
    @Throws(IOException::class)
    override fun initExtractor(extractor: MediaExtractor, source: Any?) {
        extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Same cast rule as initExtractor; the descriptor stays open and owned by the caller.
     */
    override fun initRetriever(retriever: MediaMetadataRetriever, source: Any?) {
        retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    companion object {
        /**
         * Each instance fixes one kind from 19 to 29, the value getFlagValue switches on.
         */
        @JvmField val boolFlag = ConfigValueProvider(19)
        @JvmField val stringFlag = ConfigValueProvider(20)
        @JvmField val maxStoredEventsFlag = ConfigValueProvider(21)
        @JvmField val samplePeriodFlag = ConfigValueProvider(22)
        @JvmField val batchRetrievalLimitFlag = ConfigValueProvider(23)
        @JvmField val uploadBackoffFlag = ConfigValueProvider(24)
        @JvmField val alarmMinIntervalFlag = ConfigValueProvider(25)
        @JvmField val retryCountFlag = ConfigValueProvider(26)
        @JvmField val reconnectMillisFlag = ConfigValueProvider(27)
        @JvmField val intTestFlag = ConfigValueProvider(28)
        @JvmField val attributionCacheTtlFlag = ConfigValueProvider(29)

        /**
         * Cuts the text from the first '{' through the last '}'; null when that fails.
         */
        @JvmStatic
        fun extractJsonObject(text: String): String? {
            // For example, "xx{a:{b}}yy" gives start 2 and end 9, so the result is "{a:{b}}". A
            // text with no '{' or no '}' gives null. If the last '}' lies before the first '{', as
            // in "a}b{", substring throws and the catch returns null. In "}{" the two bounds meet
            // and "" is returned.
            return try {
                val start = text.indexOf("{")
                val end = text.lastIndexOf("}") + 1
                if (start != -1 && end != 0) {
                    text.substring(start, end)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }

        }
    }

    /**
     * Kind 19 yields a Boolean and 20 a String. Kinds 21, 23, 26 and 28 yield a Long narrowed to
     * Int. Kinds 22, 24, 25 and 27, and the else branch, yield a Long. Every kind outside 19 to 28
     * reads the attribution cache TTL flag.
     */
    override fun getFlagValue(): Any? =
        when (kind) {
            19 -> {
                v3_2.s.r.r as w3_2
                x3_2.a.get() as Boolean
            }
            20 -> {
                SessionConstants.allFlags
                s3_2.s.r.r as t3_2
                u3_2.b.get() as String
            }
            // toInt keeps only the low 32 bits, so a stored value above Int.MAX_VALUE would wrap.
            21 -> {
                SessionConstants.allFlags
                f3_2.s.get()
                (h3_2.a.g(20, 100000L, "measurement.store.max_stored_events_per_app").get() as Long).toInt()
            }
            22 -> {
                SessionConstants.allFlags
                f3_2.s.get()
                h3_2.a.g(29, 86400000L, "measurement.monitoring.sample_period_millis").get() as Long
            }
            23 -> {
                SessionConstants.allFlags
                f3_2.s.get()
                (h3_2.a.g(46, 5L, "measurement.sgtm.upload.batches_retrieval_limit").get() as Long).toInt()
            }
            24 -> {
                SessionConstants.allFlags
                f3_2.s.get()
                h3_2.a.g(63, 43200000L, "measurement.upload.backoff_period").get() as Long
            }
            25 -> {
                SessionConstants.allFlags
                f3_2.s.get()
                h3_2.a.g(27, 60000L, "measurement.alarm_manager.minimum_interval").get() as Long
            }
            26 -> {
                SessionConstants.allFlags
                f3_2.s.get()
                (h3_2.a.g(76, 6L, "measurement.upload.retry_count").get() as Long).toInt()
            }
            27 -> {
                SessionConstants.allFlags
                f3_2.s.get()
                h3_2.a.g(38, 1000L, "measurement.service_client.reconnect_millis").get() as Long
            }
            28 -> {
                SessionConstants.allFlags
                r4_2.s.get()
                (t4_2.a.g(3, -2L, "measurement.test.int_flag").get() as Long).toInt()
            }
            else -> {
                SessionConstants.allFlags
                f3_2.s.get()
                h3_2.a.g(61, 604800000L, "measurement.sdk.attribution.cache.ttl").get() as Long
            }
        }

    /**
     * A null provider lets JCA search the installed providers in preference order; otherwise only
     * the given provider is asked. Both calls throw NoSuchAlgorithmException when the algorithm is
     * not available.
     */
    override fun getKeyAgreement(algorithm: String, provider: Provider?): Any =
        if (provider == null)
            KeyAgreement.getInstance(algorithm)
        else
            KeyAgreement.getInstance(algorithm, provider)

}
