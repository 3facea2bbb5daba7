// Stand-in for Kotlin's createFailure (internal to the stdlib's API): a failed Result value, boxed.
package result;

public class Results {
    public static Object failure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
