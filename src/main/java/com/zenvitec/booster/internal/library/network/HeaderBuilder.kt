/*
 * Builds the headers sent with network requests: fixed app, device and SDK values plus an
 * authorization value. getHeaders goes through buildAuthorizedHeaders, which copies the map from
 * buildHeaders and adds the current value from AuthorizationTokenManager. buildHeaders computes
 * its map once and keeps it in headersCache, so only the authorization entry is read again on each
 * call. Header names come from HeaderKey, whose toString returns the wire name rather than the
 * constant name.
 */
package com.zenvitec.booster.internal.library.network

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.zenvitec.booster.internal.library.network.di.UnitId
import com.zenvitec.lib.header.UuidUtil
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class HeaderBuilder(
    private val sdkVersionName: String,
    private val sdkBuildNumber: Int,
    @UnitId private val unitId: String?,
    private val authorizationTokenManager: AuthorizationTokenManager,
) {
    /**
     * Filled by the first buildHeaders call and never cleared, so later calls get the same map
     * whatever Context they pass, with the timezone, locale and version values read that first
     * time.
     */
    private var headersCache: Map<String, String>? = null

    fun getHeaders(context: Context): Map<String, String> {
        return buildAuthorizedHeaders(context)
    }

    private fun buildLocale(): String {
        // Joins the language and country codes with a hyphen, so language en and country US give
        // en-US.
        return Locale.getDefault().language + "-" + Locale.getDefault().country
    }

    private fun getAppName(context: Context): String = context.packageName

    private fun buildTimezone(): String {
        return TimeZone.getDefault().id
    }

    private fun getAppVersion(context: Context): String {
        // Uses the PackageInfoFlags overload on API 33 and later and the int-flags overload before
        // that, both with no flags; a null versionName becomes an empty string.
        return (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
            )
            .versionName ?: ""
    }

    private fun getAppVersionCode(context: Context): String {
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0)
        }

        // longVersionCode exists from API 28 on; for an app with versionCode 120 and no major
        // part, both branches give 120.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode.toString()
        } else {
            @Suppress("DEPRECATION")
            info.versionCode.toString()
        }
    }

    private fun buildHeaders(context: Context): Map<String, String> {
        // Returns the cached map itself, so a caller must copy it before adding entries, as
        // buildAuthorizedHeaders does.
        headersCache?.let { return it }
        val headers: MutableMap<String, String> = HashMap()
        headers[HeaderKey.BuzzUUID.toString()] = UuidUtil.getUuid(context)
        headers[HeaderKey.AppName.toString()] = getAppName(context)
        headers[HeaderKey.AppVersion.toString()] = getAppVersion(context)
        headers[HeaderKey.AppVersionCode.toString()] = getAppVersionCode(context)
        headers[HeaderKey.OsVersion.toString()] = Build.VERSION.SDK_INT.toString()
        headers[HeaderKey.SdkVersion.toString()] = sdkVersionName
        headers[HeaderKey.SdkBuildNumber.toString()] = sdkBuildNumber.toString()
        headers[HeaderKey.Timezone.toString()] = buildTimezone()
        // With no unit id the header is left out entirely rather than sent with an empty value.
        if (unitId != null) {
            headers[HeaderKey.UnitId.toString()] = unitId
        }
        headers[HeaderKey.Locale.toString()] = buildLocale()
        headersCache = headers
        return headers
    }

    private fun buildAuthorizedHeaders(context: Context): Map<String, String> {
        // Copying into a new HashMap keeps Authorization out of the cached map, so a changed token
        // shows up on the next call; with no stored token the value is an empty string.
        val headers: MutableMap<String, String> = HashMap(buildHeaders(context))
        val authorization = authorizationTokenManager.getAuthorization()
        headers[HeaderKey.Authorization.toString()] = authorization
        return headers
    }

    enum class HeaderKey(private val value: String) {
        Authorization("Authorization"),
        BuzzUUID("Buzz-UUID"),
        AppName("app_name"),
        AppVersion("app_version"),
        AppVersionCode("app_version_code"),
        OsVersion("os_version"),
        SdkVersion("BuzzBooster-SDK-Version"),
        SdkBuildNumber("BuzzBooster-SDK-Build-Number"),
        Timezone("timezone"),
        UnitId("unitId"),
        Locale("locale"),
        ;

        override fun toString(): String {
            return value
        }
    }
}
