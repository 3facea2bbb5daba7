// Stand-in for ExoPlayer's Id3Decoder.FramePredicate as b_2 names it: which ID3 frames to decode.
package recorder

class Recorder {
    fun interface Listener {
        fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }
}
