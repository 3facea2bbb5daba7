// Stand-in for the list-selection controller a_2 names (origin unclear): the list now shown and
// the item selected in it.
package listing

class SelectionController(private val listing: Listing, @JvmField var selectedItem: Any?) {
    class Listing(@JvmField val items: List<Any?>)

    fun current(): Listing = listing
}
