/*
 * Builds Flutter's reply lists: one item for success, or the class name, message and cause text
 * for an error.
 */
package messages

/** Wraps a result in the one-item list that Flutter reads as success. */
object ResultWrapper {
    fun wrap(result: Any?): List<Any?> = listOf(result)
}

/** Wraps an exception in the three items that Flutter reads as an error. */
object ErrorWrapper {
    fun wrap(exception: Throwable): List<Any?> =
        listOf(exception.javaClass.simpleName, exception.message, exception.cause?.toString())
}
