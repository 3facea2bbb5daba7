// Stand-in for Google datatransport's Retries.Function: one attempt, input to result.
package retry

class RetryLoop {
    fun interface Attempt {
        fun apply(input: Any?): Any?
    }
}
