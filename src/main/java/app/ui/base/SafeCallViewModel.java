/*
 * Base view model with a helper that completes a continuation with a value right away, plus one
 * shared exception used to signal HTTP error responses.
 */
package app.ui.base;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class SafeCallViewModel extends ViewModel {

    // Suspends and resumes at once with the given value
    public final Object awaitResponse(Object result, Continuation<Object> continuation) {
        // Because resumeWith runs before getOrThrow, getOrThrow returns the value itself instead
        // of the suspension marker, so the caller never actually suspends.
        SafeContinuation<Object> safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        safeContinuation.resumeWith(result);
        return safeContinuation.getOrThrow();
    }

    public static final class ApiErrorException extends Throwable {
        public static final ApiErrorException API_ERROR = new ApiErrorException();

        public ApiErrorException() {
            super("Api error");
        }
    }
}
