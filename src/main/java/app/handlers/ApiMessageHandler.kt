package app.handlers

import messages.ErrorWrapper
import messages.ResultWrapper
import io.flutter.plugin.common.BasicMessageChannel
import host.HostApiImpl

/** Handles messages from Flutter, dispatching on [kind] to the host API. */

internal class ApiMessageHandler(private val api: HostApi, private val kind: Int) : BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Each branch reads positional arguments from the message list, calls the matching
        // HostApiImpl method, and sends exactly one reply: ResultWrapper.wrap on success or
        // ErrorWrapper.wrap on any Throwable.
        when (kind) {
            // Kind is fixed when the handler is created, so each instance serves one operation;
            // any value other than 0 to 3 takes the disposal branch.
            0 -> {
                val args = message as List<Any?>
                val pathArg = args[0] as String
                val includeLinksArg = args[1] as Boolean
                // The cast is nullable, so a null options map is passed through to setup.
                val optionsArg = args[2] as Map<String, Any?>?
                val wrapped: List<Any?> = try {
                    (api as HostApiImpl).setup(pathArg, includeLinksArg, optionsArg)
                    ResultWrapper.wrap(null)
                } catch (exception: Throwable) {
                    ErrorWrapper.wrap(exception)
                }
                reply.reply(wrapped)
            }
            1 -> {
                // The incoming message is not read here.
                val wrapped: List<Any?> = try {
                    (api as HostApiImpl).clear()
                    ResultWrapper.wrap(null)
                } catch (exception: Throwable) {
                    ErrorWrapper.wrap(exception)
                }
                reply.reply(wrapped)
            }
            2 -> {
                val args = message as List<Any?>
                val propertiesArg = args[0] as Map<String, Any?>?
                val wrapped: List<Any?> = try {
                    // Only this branch returns the API call's value rather than null.
                    ResultWrapper.wrap((api as HostApiImpl).create(propertiesArg))
                } catch (exception: Throwable) {
                    ErrorWrapper.wrap(exception)
                }
                reply.reply(wrapped)
            }
            3 -> {
                val args = message as List<Any?>
                // Paths arrive first and the id second in the message, but update takes the id
                // first.
                val pathsArg = args[0] as List<String>
                val idArg = args[1] as String
                val wrapped: List<Any?> = try {
                    (api as HostApiImpl).update(idArg, pathsArg)
                    ResultWrapper.wrap(null)
                } catch (exception: Throwable) {
                    ErrorWrapper.wrap(exception)
                }
                reply.reply(wrapped)
            }
            else -> {
                val args = message as List<Any?>
                val idArg = args[0] as String
                val wrapped: List<Any?> = try {
                    // This branch works on the registry map directly instead of calling an API
                    // method.
                    val instances = (api as HostApiImpl).instanceRegistry.instances
                    // Dispose of the instance registered under the id, then drop it from the registry.
                    val instance = instances[idArg]
                    // An unknown id does nothing and still gets a success reply.
                    if (instance != null) {
                        instance.dispose()
                        // If dispose throws, the entry stays registered and the error is returned.
                        instances.remove(idArg)
                    }
                    ResultWrapper.wrap(null)
                } catch (exception: Throwable) {
                    ErrorWrapper.wrap(exception)
                }
                reply.reply(wrapped)
            }
        }
    }
}
