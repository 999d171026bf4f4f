/*
 * Registers one Flutter message channel per host call, named app.HostApi plus the call name, each
 * handled by an ApiMessageHandler over the shared api. Attaching installs the handlers, and
 * detaching sets each handler to null.
 */
package app

import app.handlers.ApiMessageHandler
import app.handlers.HostApi
import host.HostApiImpl
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec

/** Attaches the host API. */
class HostPlugin(private val api: HostApi = HostApiImpl()) : FlutterPlugin {
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) = setHandlers(binding, true)

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) = setHandlers(binding, false)

    private fun setHandlers(binding: FlutterPlugin.FlutterPluginBinding, attach: Boolean) {
        // The list position is the kind passed to ApiMessageHandler (setup 0, clear 1, create 2,
        // update 3, dispose 4), so reordering the names changes the kind each channel's handler
        // gets.
        listOf("setup", "clear", "create", "update", "dispose").forEachIndexed { kind, name ->
            BasicMessageChannel(binding.binaryMessenger, "app.HostApi.$name", StandardMessageCodec.INSTANCE)
                .setMessageHandler(ApiMessageHandler(api, kind).takeIf { attach })
        }
    }
}
