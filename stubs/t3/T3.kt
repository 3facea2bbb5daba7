// Stand-in for Google datatransport's SynchronizationException under this app's obfuscated name.
package t3

class a_2(message: String?, cause: Throwable?) : RuntimeException(message, cause)
