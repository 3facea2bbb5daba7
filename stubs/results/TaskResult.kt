// Stand-in for the result type a TaskCompletionSource gets in TaskDispatcher (only passed on there).
package results

class TaskResult
