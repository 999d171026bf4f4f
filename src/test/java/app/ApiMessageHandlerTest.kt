/*
 * Drives the real plugin through the stub messenger: each test sends a message to a named channel,
 * then checks both the reply list and the HostApiImpl state that the message changed.
 */
package app

import host.HostApiImpl
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/** Each job, by message. */
class ApiMessageHandlerTest {
    private val api = HostApiImpl()
    private val instances = api.instanceRegistry.instances
    private val messenger = BinaryMessenger().also { HostPlugin(api).onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(it)) }

    private fun send(name: String, vararg args: Any?): List<*> {
        var answer: Any? = null
        // Relies on the handler replying before onMessage returns; otherwise answer stays null and
        // the cast below throws.
        messenger.handlers["app.HostApi.$name"]!!.onMessage(args.toList()) { answer = it }
        return answer as List<*>
    }

    @Test
    fun setupKeepsArguments() {
        send("setup", "/a", true, mapOf("b" to 1))
        assertTrue(api.path == "/a" && api.includeLinks && api.options == mapOf("b" to 1))
    }

    @Test
    fun createUpdateDispose() {
        val id = send("create", null)[0] as String
        val instance = instances.getValue(id)
        // update takes the paths first and the id second.
        send("update", listOf("a"), id)
        assertEquals(listOf("a"), instance.paths)
        assertEquals(listOf(null), send("dispose", id))
        assertTrue(instance.disposed && instances.isEmpty())
    }

    @Test
    fun unknownIdFailsOnlyUpdate() {
        // Three items is the error form, because getValue fails on the unknown id.
        assertEquals(3, send("update", listOf("a"), "x").size)
        // dispose of an unknown id still succeeds, with a null result.
        assertEquals(listOf(null), send("dispose", "x"))
    }

    @Test
    fun clearDisposesAll() {
        send("create", null)
        val instance = instances.values.single()
        send("clear")
        assertTrue(instance.disposed && instances.isEmpty())
    }
}
