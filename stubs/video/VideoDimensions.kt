// Stand-in for ExoPlayer's VideoSize: width, height, rotation still to apply, pixel aspect ratio.
package video

class VideoDimensions(@JvmField val width: Int, @JvmField val height: Int, @JvmField val rotation: Int, @JvmField val pixelRatio: Float)
