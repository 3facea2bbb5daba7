// Stand-in for firebase-encoders' EncodingException: an object the encoder cannot write. It is no
// IOException (a_2 catches both in one multi-catch).
package encoders

class EncodingFailure(message: String?) : Exception(message)
