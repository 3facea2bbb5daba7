// Stand-in for an R8 string-concatenation helper the app's build put in this package: text + number.
package android.support.v4.media

object b_2 {
    @JvmStatic
    fun a(text: String?, number: Int): String = text + number
}
