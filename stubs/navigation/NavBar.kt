// Stand-in for Material's NavigationBarView, as a_2 names it: only its item-selection listener type
// (a_2's body for it was lost, so it declares no method).
package navigation

class NavBar {
    /**
     * Material's version declares boolean onNavigationItemSelected(MenuItem).
     */
    interface SelectionListener
}
