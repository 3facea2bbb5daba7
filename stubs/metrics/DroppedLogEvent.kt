// Stand-in for Google datatransport's LogEventDropped: why events were dropped.
package metrics

class DroppedLogEvent {
    /**
     * Only this value; datatransport's Reason enum declares several more.
     */
    enum class Reason { INVALID_PAYLOD }
}
