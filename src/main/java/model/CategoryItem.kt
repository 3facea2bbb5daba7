/*
 * Gson fills this data class from the server's list. Every parameter has a default, so an item
 * with a missing field keeps that default, such as an empty images list or a count of 0.
 */
package model

/**
 * One effect of a category, as the content server lists it: its thumb, the image frames, an
 * optional sound and, for BUG, how many bugs to draw.
 */
data class CategoryItem(
    val title: String = "",
    /** BROKEN, BUG, FIRE1, FIRE2 or ELECTRIC. */
    val type: String = "",
    val thumb: String = "",
    val images: ArrayList<String> = arrayListOf(),
    var image1: String = "",
    var image2: String = "",
    var image3: String = "",
    val sound: String? = null,
    val count: Int = 0
) {
    /**
     * Returns type as it is, with no mapping.
     */
    fun crackType(): String? = type
}
