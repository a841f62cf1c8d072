/*
 * Assembles HTTP header maps identifying the SDK, host app, device, locale, timezone and a
 * persistent install UUID. buildDefaultHeaders gathers six entries from the private string
 * builders and UuidUtil. buildHeadersWithAuthToken copies that map and adds a bearer Authorization
 * entry. Reading the app's package info may throw NameNotFoundException, which propagates to the
 * caller.
 */
package com.zenvitec.lib.header

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class HeaderBuilder(
    private val appId: String,
    private val sdkName: String,
    private val sdkVersionName: String,
    private val sdkVersionCode: Int
) {

    /**
     * toString returns the wire header name, which is why the maps below key on toString() rather
     * than the enum name.
     */
    enum class HeaderKey(private val key: String) {
        Authorization("Authorization"),
        UserAgent("User-Agent"),
        BuzzSDKAgent("Buzz-SDK-Agent"),
        BuzzAppID("Buzz-App-ID"),
        AcceptLanguage("Accept-Language"),
        Timezone("Time-Zone"),
        BuzzUUID("Buzz-UUID");

        override fun toString(): String {
            return key
        }
    }

    /**
     * The UUID lookup may write to SharedPreferences on its first call; the User-Agent value may
     * throw while reading package info.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun buildDefaultHeaders(context: Context): Map<String, String> {
        return HashMap<String, String>().apply {
            put(
                HeaderKey.UserAgent.toString(),
                buildUserAgent(context)
            )
            put(
                HeaderKey.BuzzSDKAgent.toString(),
                buildSDKInfoString()
            )
            put(
                HeaderKey.BuzzAppID.toString(),
                appId
            )
            put(
                HeaderKey.AcceptLanguage.toString(),
                buildAcceptLanguage()
            )
            put(
                HeaderKey.Timezone.toString(),
                buildTimezone()
            )
            put(
                HeaderKey.BuzzUUID.toString(),
                UuidUtil.getUuid(context)
            )
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun buildHeadersWithAuthToken(context: Context, authToken: String): Map<String, String> {
        // Copies the default map into a new HashMap, so the auth entry is added without sharing
        // state with other callers.
        return HashMap<String, String>(buildDefaultHeaders(context)).apply {
            put(
                HeaderKey.Authorization.toString(),
                buildAuthToken(authToken)
            )
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun buildUserAgent(context: Context): String {
        // Example: "Sdk/1.2.0 (120) com.app/3.1 (31) Android/13 (33;Pixel;Google;...)", with the
        // parts separated by spaces.
        return "${buildSDKInfoString()} ${buildAppInfoString(context)} ${buildAndroidOSInfoString()}"
    }

    private fun buildSDKInfoString(): String {
        return "$sdkName/$sdkVersionName ($sdkVersionCode)"
    }

    private fun buildAndroidOSInfoString(): String {
        return "Android/${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}" +
                ";${Build.MODEL}" +
                ";${Build.MANUFACTURER}" +
                ";${Build.DEVICE}" +
                ";${Build.BRAND}" +
                ";${Build.PRODUCT})"
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun buildAppInfoString(context: Context): String {
        val appPackage: String = context.packageName
        // A null package manager leaves pinfo null, so the version name and code fall back to
        // empty strings instead of failing.
        val pinfo: PackageInfo? = context.packageManager?.getPackageInfo(appPackage, 0)
        val appVersionName = pinfo?.versionName ?: ""
        // From API 28 (P) the long version code is used; older releases read the deprecated int
        // versionCode.
        val appVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pinfo?.longVersionCode?.toString() ?: ""
        } else {
            @Suppress("DEPRECATION")
            pinfo?.versionCode?.toString() ?: ""
        }

        return "$appPackage/$appVersionName ($appVersionCode)"
    }

    private fun buildAuthToken(token: String): String {
        return "Bearer $token"
    }

    private fun buildAcceptLanguage(): String {
        // Joins language and country, e.g. "en-US"; a locale without a country yields a trailing
        // hyphen such as "en-".
        return "${Locale.getDefault().language}-${Locale.getDefault().country}"
    }

    private fun buildTimezone(): String {
        // Returns the zone ID, e.g. "Asia/Seoul", not an offset.
        return TimeZone.getDefault().id
    }
}
