// Example: plays Flutter's engine and Dart.
import app.HostPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

fun main() {
    val messenger = BinaryMessenger()
    HostPlugin().onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(messenger))
    var reply: Any? = null
    // Calls the handler directly with unencoded arguments, where Flutter would deliver
    // codec-encoded messages from Dart.
    fun send(name: String, vararg args: Any?) = messenger.handlers["app.HostApi.$name"]!!.onMessage(args.toList()) {
        reply = it
        println("$name ${args.toList()} -> $it")
    }
    send("setup", "/a", true, null)
    send("create", null)
    val id = (reply as List<*>)[0]
    send("update", listOf("/b"), id)
    send("update", listOf("/b"), "none")
    send("dispose", id)
    send("clear")
}
