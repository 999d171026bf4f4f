// Stand-in for Flutter's engine API.
package io.flutter.plugin.common

/** Handlers by channel name. */
class BinaryMessenger {
    val handlers = HashMap<String, BasicMessageChannel.MessageHandler<Any?>?>()
}

/** Unused: messages pass as they are. */
interface MessageCodec<T>

/** The standard codec. */
object StandardMessageCodec : MessageCodec<Any?> { val INSTANCE = this }

/** A named channel. */
class BasicMessageChannel(private val messenger: BinaryMessenger, private val name: String, codec: MessageCodec<*>) {
    /**
     * Messages bypass the codec here, while Flutter encodes and decodes them with it.
     */
    fun setMessageHandler(handler: MessageHandler<Any?>?) {
        messenger.handlers[name] = handler
    }

    /** Answers a message. */
    fun interface MessageHandler<T> { fun onMessage(message: T?, reply: Reply<T>) }

    /** Sends an answer. */
    fun interface Reply<T> { fun reply(reply: T?) }
}
