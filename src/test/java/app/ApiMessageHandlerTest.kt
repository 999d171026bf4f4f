package app

import app.handlers.ApiMessageHandler
import host.HostApiImpl
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/** Each job, by message. */
class ApiMessageHandlerTest {
    private val api = HostApiImpl()
    private val instances = api.instanceRegistry.instances

    private fun send(kind: Int, vararg args: Any?): List<*> {
        var answer: Any? = null
        ApiMessageHandler(api, kind).onMessage(args.toList()) { answer = it }
        return answer as List<*>
    }

    @Test
    fun setupKeepsArguments() {
        send(0, "/a", true, mapOf("b" to 1))
        assertTrue(api.path == "/a" && api.includeLinks && api.options == mapOf("b" to 1))
    }

    @Test
    fun createUpdateDispose() {
        val id = send(2, null)[0] as String
        val instance = instances.getValue(id)
        send(3, listOf("a"), id)
        assertEquals(listOf("a"), instance.paths)
        assertEquals(listOf(null), send(4, id))
        assertTrue(instance.disposed && instances.isEmpty())
    }

    @Test
    fun unknownIdFailsOnlyUpdate() {
        assertEquals(3, send(3, listOf("a"), "x").size)
        assertEquals(listOf(null), send(4, "x"))
    }

    @Test
    fun clearDisposesAll() {
        send(2, null)
        val instance = instances.values.single()
        send(1)
        assertTrue(instance.disposed && instances.isEmpty())
    }
}
