/*
 * Builds HTTPS requests to the tracking and log endpoints for one app, sending JSON and parsing
 * JSON responses with Gson. Every call goes through createConnection, which applies the token and
 * content headers and the timeouts, then runs on Dispatchers.IO because the connection work
 * blocks. Event and report calls return the raw HttpResponse, while the deferred-deeplink,
 * attribution and tracking-link calls parse the body into result types.
 */
package co.ab180.airbridge.internal.network

import android.net.Uri
import co.ab180.airbridge.internal.network.model.EventType
import co.ab180.airbridge.internal.network.model.LogRequest
import co.ab180.airbridge.internal.network.request.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.network.request.ReportRequest
import co.ab180.airbridge.internal.network.response.DeferredDeeplinkResult
import co.ab180.airbridge.internal.network.response.TrackingLinkResult
import co.ab180.airbridge.internal.network.response.dto.DeferredDeeplinkResponse
import co.ab180.airbridge.internal.signature.SignatureSecrets
import co.ab180.airbridge.internal.util.HttpResponse
import co.ab180.airbridge.internal.util.appendQueryParameter
import co.ab180.airbridge.internal.util.read
import co.ab180.airbridge.internal.util.send
import co.ab180.airbridge.internal.util.setHeader
import co.ab180.airbridge.internal.util.setOutputEnabled
import co.ab180.airbridge.internal.util.timeouts
import co.ab180.airbridge.internal.util.toHttpConnection
import co.ab180.dependencies.com.google.gson.Gson
import co.ab180.dependencies.com.google.gson.reflect.TypeToken
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiService(
    private val appName: String,
    private val appToken: String,
    private val httpClient: HttpClient,
) {
    /**
     * The same timeout value is passed for both timeout settings; the default is 30 000 ms, which
     * is 30 seconds.
     */
    private fun createConnection(url: String, timeout: Int = 30 * 1000): HttpURLConnection {
        return httpClient.openConnection(URL(url))
            .toHttpConnection()
            .setHeader("Authorization", "AIRBRIDGE-SDK-TOKEN $appToken")
            .setHeader("Content-Type", "application/json")
            .setHeader("Accept", "application/json")
            .setHeader("Accept-Encoding", "utf-8")
            .timeouts(timeout, timeout)
    }

    suspend fun trackEvent(
        eventType: Int,
        signatureTimestamp: Long,
        requestTimestamp: Long,
        data: String,
        signature: String? = null,
    ): HttpResponse {
        return withContext(Dispatchers.IO) {
            val url = "https://api.tracker.example/api/v4/apps/$appName/events/mobile-app/$eventType"
            createConnection(url)
                .apply {
                    // The three signature headers are added only when a signature was given and a
                    // secret ID is available, so unsigned requests still go out with just the
                    // request timestamp header.
                    if (signature != null && SignatureSecrets.secretId() != null) {
                        setHeader("X-Airbridge-Signature-Secret-ID", SignatureSecrets.secretId())
                        setHeader("X-Airbridge-Signature", signature)
                        setHeader("X-Airbridge-Signature-Timestamp", signatureTimestamp.toString())
                    }

                    setHeader("X-Airbridge-Request-Timestamp", requestTimestamp.toString())
                }
                .setOutputEnabled(true)
                .send(data)
        }
    }

    /**
     * The payload is serialized to JSON and posted, the response body is parsed as a
     * DeferredDeeplinkResponse, and then it is converted with toResult.
     */
    suspend fun getDeferredDeeplink(payload: DeferredDeeplinkRequest): DeferredDeeplinkResult {
        return withContext(Dispatchers.IO) {
            val endpoint = "https://api.tracker.example/api/v3/apps/$appName/events/mobile-app/deferred-deeplink"

            val response = createConnection(endpoint)
                .setOutputEnabled(true)
                .send(Gson().toJson(payload))

            val result: DeferredDeeplinkResponse = Gson().fromJson(
                response.body,
                object : TypeToken<DeferredDeeplinkResponse>() {}.type
            )
            result.toResult()
        }
    }

    /**
     * Method to perform network logic to send logs.
     */
    suspend fun report(type: LogRequest, payload: ReportRequest): HttpResponse {
        return withContext(Dispatchers.IO) {
            // The log type chooses the last path segment, and requests go to the separate logs
            // host instead of the event API host.
            val endpoint = "https://logs.tracker.example/api/v3/apps/$appName/logs/${type.logType()}"
            createConnection(endpoint)
                .setHeader("Content-Encoding", "gzip")
                .setOutputEnabled(true)
                .send(payload = Gson().toJson(payload))
        }
    }

    /**
     * Attribution result API call.
     */
    suspend fun getAttributionResult(
        deviceUuid: String,
        installEventUuid: String,
        longPollingTimeInMillis: Int,
    ): Map<String, String> {
        return withContext(Dispatchers.IO) {
            var url = Uri.parse(
                "https://api.tracker.example/api/v3/apps/$appName/events/mobile-app/" +
                    "${EventType.DEEPLINK_INSTALL.value}/attribution-result"
            )
                .appendQueryParameter("device_uuid", deviceUuid)
                .appendQueryParameter("install_event_uuid", installEventUuid)

            // With 0 the request uses the 30-second default and no long_polling flag; otherwise
            // the polling time becomes the timeout, so 60000 waits up to 60 seconds with
            // long_polling=true.
            val connection = if (longPollingTimeInMillis == 0) {
                createConnection(url.toString())
            } else {
                url = url.appendQueryParameter("long_polling", true.toString())
                createConnection(url.toString(), longPollingTimeInMillis)
            }
            val response = connection.read()

            // The body is read as a flat string-to-string map, so the response is expected to be a
            // JSON object with string values.
            val result: Map<String, String> =
                Gson().fromJson(response.body, object : TypeToken<Map<String, String>>() {}.type)
            result
        }
    }

    /**
     * Tracking link result API call.
     */
    suspend fun getTrackingLinkResult(
        trackingLinkUrl: String,
        deviceUuid: String?,
        userAgent: String,
        attributionCheckType: String,
        noEventProcessing: Boolean,
    ): TrackingLinkResult {
        return withContext(Dispatchers.IO) {
            // The ad_type and no_event_processing parameters are appended to the link, with the
            // boolean sent as "1" or "0".
            val uri = Uri.parse(trackingLinkUrl)
                .appendQueryParameter("ad_type", attributionCheckType)
                .appendQueryParameter("no_event_processing", if (noEventProcessing) "1" else "0")
            // device_uuid is appended only when it is neither null nor empty, so a missing ID
            // leaves the parameter out entirely.
            val url = if (deviceUuid.isNullOrEmpty()) uri else uri.appendQueryParameter("device_uuid", deviceUuid)

            // The caller's User-Agent replaces the connection's default, and the request is read
            // without a body.
            val connection = createConnection(url.toString())
                .setHeader("User-Agent", userAgent)
            val response = connection.read()

            val result: TrackingLinkResult =
                Gson().fromJson(response.body, object : TypeToken<TrackingLinkResult>() {}.type)
            result
        }
    }
}
