// Stand-ins for two ExoPlayer listener types the lambda groups only cast to (EventListener in b_2,
// Listener in c_2 and d_2).
package events

interface EventListener

interface Listener
