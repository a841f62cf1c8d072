/*
 * Opens connections straight from URL.openConnection, leaving headers and timeouts to callers such
 * as ApiService.
 */
package co.ab180.airbridge.internal.network

import co.ab180.airbridge.internal.util.toHttpConnection
import java.net.HttpURLConnection
import java.net.URL

class DefaultHttpClient : HttpClient {
    override fun openConnection(url: URL): HttpURLConnection {
        return url.openConnection().toHttpConnection()
    }
}
