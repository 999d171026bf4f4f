/*
 * Maps ids to instances in insertion order, so clear disposes them oldest first.
 */
package registry

import instances.ManagedInstance

/** Holds the live instances by id. */
class InstanceRegistry {
    val instances = LinkedHashMap<String, ManagedInstance>()
}
