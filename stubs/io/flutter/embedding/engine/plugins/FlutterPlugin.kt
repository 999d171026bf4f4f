// Stand-in for Flutter's engine API.
package io.flutter.embedding.engine.plugins

import io.flutter.plugin.common.BinaryMessenger

/** An engine plugin. */
interface FlutterPlugin {
    fun onAttachedToEngine(binding: FlutterPluginBinding)
    fun onDetachedFromEngine(binding: FlutterPluginBinding)

    /** Engine handle. */
    class FlutterPluginBinding(val binaryMessenger: BinaryMessenger)
}
