/*
 * Runs block in one of two ways chosen by mode: mode 0 passes the input as a String and returns
 * Unit, and any other mode treats the input as a Throwable and returns block's mapped Throwable or
 * null.
 */
package unnamed

class ErrorMapper(
    private val block: (Any?) -> Any?,
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        if(mode == 0)
        {
            // A non-String input throws ClassCastException here, since this branch has no
            // runCatching.
            block(p1 as String)
            return Unit
        }
        else
        {
            // Keep the mapped error only if it carries the original message; failures map to null
            val error = p1 as Throwable
            val result =
                (kotlin.runCatching {
                    val result = block(error) as Throwable
                    // For IOException("x"), error.toString() is "java.io.IOException: x", so a
                    // result with message "x" or "java.io.IOException: x" is kept.
                    if (
                        error.message == result.message ||
                        result.message == error.toString()
                    ) {
                        result
                    } else {
                        null
                    }
                }.getOrNull())
            return result

        }

    }
}
