/*
 * Builds the crash-report client that the dependency graph provides, using the companion's dsn and
 * the host app's debuggable flag. The dsn is read when provideErrorTracker runs, so it must be
 * changed before that call. After init, the client is tagged with fixed SDK values and values read
 * from the package manager and Build.
 */
package com.zenvitec.booster.internal.di

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.zenvitec.booster.internal.library.sentrylight.SentryLight

class ErrorTrackerModule {
    companion object {
        /** Where crash reports go; a host or test may point it elsewhere before BuzzBooster.init. */
        @JvmStatic
        var dsn: String = "https://examplePublicKey@o0.ingest.sentry.io/0"

        /**
         * Returns the host app's version name, or an empty string if it cannot be read.
         */
        private fun getAppVersionName(context: Context): String {
            // Any failure reading package info, such as the package not being found, gives an
            // empty tag value instead of stopping tracker setup.
            return try {
                // API 33 and up need the PackageInfoFlags overload; older levels use the int-flags
                // overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getPackageInfo(
                        context.packageName, PackageManager.PackageInfoFlags.of(0)).versionName
                } else {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                }
            } catch (e: Exception) {
                ""
            }
        }

        @BuzzBoosterScope
        fun provideErrorTracker(context: Context): SentryLight {
            // Masks the manifest's debuggable bit, and any nonzero result means a debuggable
            // build, which is passed to init.
            val isDebug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            return SentryLight.init(dsn, isDebug).apply {
                addTag("sdk.name", "BuzzBooster")
                addTag("sdk.version", "4.13.2")
                addTag("sdk.code", "41314")
                addTag("sdk.build_type", "release")
                addTag("app.application_id", context.packageName)
                addTag("app.version", getAppVersionName(context))
                addTag("device.manufacturer", Build.MANUFACTURER)
                addTag("device.model", Build.MODEL)
                addTag("device.os_version", Build.VERSION.SDK_INT.toString())
            }
        }
    }
}
