/*
 * Keeps the last setup arguments and a registry of instances keyed by random UUID strings. create
 * adds an instance, update replaces its paths by id, and clear disposes every instance before
 * emptying the registry.
 */
package host

import app.handlers.HostApi
import instances.ManagedInstance
import registry.InstanceRegistry
import java.util.UUID

/** Host API that keeps the setup and manages the instances Flutter creates. */
class HostApiImpl : HostApi {
    val instanceRegistry = InstanceRegistry()
    var path: String? = null
    var includeLinks = false
    var options: Map<String, Any?>? = null

    fun setup(path: String, includeLinks: Boolean, options: Map<String, Any?>?) {
        this.path = path
        this.includeLinks = includeLinks
        this.options = options
    }

    fun create(properties: Map<String, Any?>?): String {
        val id = UUID.randomUUID().toString()
        instanceRegistry.instances[id] = ManagedInstance(properties)
        return id
    }

    fun update(id: String, paths: List<String>) {
        // getValue throws NoSuchElementException for an unknown id, and the tests show this comes
        // back to Flutter as a three-item error reply.
        instanceRegistry.instances.getValue(id).paths = paths
    }

    fun clear() {
        instanceRegistry.instances.values.forEach { it.dispose() }
        instanceRegistry.instances.clear()
    }
}
