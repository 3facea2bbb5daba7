// Stand-in for an R8 string-concatenation helper the app's build put in this package: a + b.
package androidx.appcompat.view

object a_2 {
    @JvmStatic
    fun a(first: String?, second: String?): String = first + second
}
