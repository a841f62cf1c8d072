/*
 * Stand-in for the Airbridge Flutter plug-in (ad attribution, not served): it keeps what it is
 * given and reports nothing.
 */
package co.ab180.airbridge.flutter

import android.app.Application
import android.content.Intent

object AirbridgeFlutter {
    @JvmStatic
    var appName: String? = null
        private set

    @JvmStatic
    var appToken: String? = null
        private set

    /** The deep-link intents handed over, oldest first. */
    @JvmStatic
    val deeplinks: MutableList<Intent> = mutableListOf()

    @JvmStatic
    fun init(application: Application, appName: String, appToken: String) {
        this.appName = appName
        this.appToken = appToken
    }

    @JvmStatic
    fun processDeeplink(intent: Intent?) {
        if (intent != null) deeplinks.add(intent)
    }
}
