/*
 * Asks servers for br or gzip bodies when the caller set no Accept-Encoding, then decodes those
 * responses so callers read plain bytes. intercept decides whether a request qualifies and hands
 * the response to decompress. decompress wraps the body stream in a Brotli or gzip decoder and
 * drops headers that described the encoded bytes.
 */
package net.telnoren

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okhttp3.internal.http.promisesBody
import okio.BufferedSource
import okio.GzipSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream

/** An application interceptor that decompresses networking responses. */
object DecompressingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // If the user explicitly sets the Accept-Encoding, then no decompression
        if (chain.request().header("Accept-Encoding") == null) {
            // If the user didn't ask for the compression, do it for them.
            var request = chain.request()
            request = request.newBuilder().header("Accept-Encoding", "br,gzip").build()
            val response = chain.proceed(request)
            return decompress(response)
        }
        // A caller-set Accept-Encoding means the caller handles the encoding, so the response
        // passes through still encoded.
        return chain.proceed(chain.request())
    }

    @Throws(IOException::class)
    fun decompress(response: Response): Response {
        // If there's no content, then nothing to decompress.
        if (!response.promisesBody()) {
            return response
        }

        val responseBody = response.body ?: return response

        // A response with no Content-Encoding is already plain and is returned unchanged.
        val contentEncoding = response.header("Content-Encoding") ?: return response

        val decompressedSource: BufferedSource =
            when {
                contentEncoding.equals("br", ignoreCase = true) -> {
                    BrotliInputStream(responseBody.source().inputStream()).source().buffer()
                }
                contentEncoding.equals("gzip", ignoreCase = true) -> {
                    GzipSource(responseBody.source()).buffer()
                }
                else -> {
                    // Other encodings, such as deflate, are returned still encoded.
                    return response
                }
            }

        // The decoded size is unknown, hence length -1 and the removed Content-Length.
        return response
            .newBuilder()
            .removeHeader("Content-Encoding")
            .removeHeader("Content-Length")
            .body(decompressedSource.asResponseBody(responseBody.contentType(), -1L))
            .build()
    }
}
