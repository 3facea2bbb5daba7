// Stand-in for Firebase components' OptionalProvider as TaskDispatcher names it: its no-op handler.
package components

import inject.DeferredValue

class ItemBaseBinding {
    companion object {
        @JvmField
        val EMPTY_HANDLER = DeferredValue.ReadyHandler<Any?> { }
    }
}
