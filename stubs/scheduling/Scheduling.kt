// Stand-ins for Google datatransport's scheduling side, as a_2 and TaskDispatcher name it:
// WorkInitializer (ContextScheduler), Uploader (UploadCoordinator, UploadWorker) and the stores and
// scheduler they hold.
package scheduling

import metrics.DroppedLogEvent
import runtime.DeliveryContext

interface EventStore {
    fun loadActiveContexts(): Iterable<DeliveryContext>
    fun markProcessed(events: Iterable<*>?)
}

interface WorkScheduler {
    fun schedule(context: DeliveryContext?, attempt: Int)
}

interface MetricsStore {
    fun reset()
    fun recordDropped(count: Int, reason: DroppedLogEvent.Reason?, logSource: String?)
}

class ContextScheduler(@JvmField val eventStore: EventStore, @JvmField val workScheduler: WorkScheduler)

class UploadCoordinator(@JvmField val metricsStore: MetricsStore)

class UploadWorker(@JvmField val eventStore: EventStore, @JvmField val metricsStore: MetricsStore)
