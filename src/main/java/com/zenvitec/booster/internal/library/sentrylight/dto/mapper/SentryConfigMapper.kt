/*
 * Parses a DSN into the store endpoint's API root and the public key.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto.mapper

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig
import java.net.URI

/** Reads a DSN, <scheme>://<publicKey>@<host>[:port][/path]/<projectId>. */
class SentryConfigMapper {
    fun of(dsn: String): SentryConfig {
        val uri = URI(dsn)
        val path = uri.path.trimEnd('/')
        val projectId = path.substringAfterLast('/')
        val port = if (uri.port == -1) "" else ":${uri.port}"
        // For example, the path /sub/42/ trims to /sub/42, which gives projectId 42 and apiUrl
        // <scheme>://<host>/sub/api/42/. An absent port (-1) is left out, and any user info after
        // ':' is dropped.
        return SentryConfig(
            apiUrl = "${uri.scheme}://${uri.host}$port${path.substringBeforeLast('/')}/api/$projectId/",
            publicKey = uri.userInfo.substringBefore(':'),
        )
    }
}
