/*
 * Stand-in for the Flutter engine's FlutterActivity, which no registry serves. It is a plain
 * Activity that shows nothing: the Dart side of the app is not rebuilt here.
 */
package io.flutter.embedding.android

import android.app.Activity

/**
 * Unlike Flutter's FlutterActivity, this has no engine members such as getFlutterEngine or
 * configureFlutterEngine.
 */
open class FlutterActivity : Activity()
