package playback

/**
 * Holds the player's status callback: true asks to pause, false to resume.
 */
class PlayerHolder(@JvmField val onStatus: (Boolean) -> Unit)
