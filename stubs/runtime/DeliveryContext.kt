// Stand-in for Google datatransport's TransportContext: the backend an event goes to.
package runtime

class DeliveryContext
