// Stand-in for Flutter's engine class, which no reachable registry serves: only the members this project calls.
package io.flutter.plugin.common

/** Carries messages between Flutter and the host. */
class BasicMessageChannel {
    /** Receives a message and answers it through [Reply]. */
    fun interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    /** Sends the answer to a message back to Flutter. */
    fun interface Reply<T> {
        fun reply(reply: T?)
    }
}
