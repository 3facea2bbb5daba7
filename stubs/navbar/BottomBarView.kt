// Stand-in for Material's BottomNavigationView as TaskDispatcher names it: only the item-selection
// listener type (TaskDispatcher's body for it was lost, so it declares no method).
package navbar

class BottomBarView {
    /**
     * Material's version declares boolean onNavigationItemSelected(MenuItem).
     */
    interface OnItemSelectedListener
}
