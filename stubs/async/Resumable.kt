// Stand-in for kotlin's Continuation as kotlinx-coroutines' internals call it: resumed with a
// boxed result (a value, or a failure from result.Results).
package async

/**
 * Unlike Kotlin's Continuation, declares no context property.
 */
interface Resumable<in T> {
    fun resumeWith(result: Any?)
}
