package app.ui.base;

import androidx.lifecycle.ViewModel;

import kb.i_2;

public abstract class SafeCallViewModel extends ViewModel {

    // Suspends and resumes at once with the given value
    public final Object awaitResponse(Object result, kb.d_2<Object> continuation) {
        i_2 safeContinuation = new i_2<>(f.a_2.j(continuation));
        safeContinuation.resumeWith(result);
        return safeContinuation.a();
    }

    /**
     * This is a Throwable, not an Exception, so catch (Exception) does not catch it.
     */
    public static final class ApiErrorException extends Throwable {
        /**
         * This single shared instance is passed to onFailure for every unsuccessful response.
         */
        public static final ApiErrorException API_ERROR = new ApiErrorException();

        public ApiErrorException() {
            super("Api error");
        }
    }
}
