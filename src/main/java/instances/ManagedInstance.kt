/*
 * Holds the creation properties, a paths list that each update replaces whole, and a disposed
 * flag.
 */
package instances

/** An instance created from Flutter, updated with paths and disposed by id. */
class ManagedInstance(val properties: Map<String, Any?>?) {
    var paths: List<String> = emptyList()
    var disposed = false

    fun dispose() {
        disposed = true
    }
}
