// Stand-ins for Firebase components' Deferred (its ready handler) and Provider, as TaskDispatcher
// names them.
package inject

interface ValueProvider

class DeferredValue {
    fun interface ReadyHandler<T> {
        fun onReady(provider: ValueProvider?)
    }
}
