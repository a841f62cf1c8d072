package com.raltalor.fallcent

import android.os.Bundle
import android.content.Intent
import co.ab180.airbridge.flutter.AirbridgeFlutter
import com.zenvitec.buzzad.analytics.BATracker
import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both SDKs are set up after super.onCreate on every activity creation, including
        // recreation after a configuration change.
        super.onCreate(savedInstanceState)
        // Zenvitec SDK 초기화
        BATracker.init(this, "YOUR_BUZZAD_APP_ID")
        // CPE 완료 보고
        BATracker.cpeCompleted(this)
        // Airbridge SDK initialization
        AirbridgeFlutter.init(application, "YOUR_AIRBRIDGE_APP_NAME", "YOUR_AIRBRIDGE_APP_TOKEN")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Update the stored intent so that onResume sees the new one (e.g. deep links)
        setIntent(intent)
    }

    override fun onResume() {
        // Android calls onNewIntent before onResume, so intent here is the newest one stored by
        // setIntent.
        super.onResume()
        // Let Airbridge handle deep links on initial activity load and warm start
        AirbridgeFlutter.processDeeplink(intent)
    }
}
