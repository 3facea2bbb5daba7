// Stand-in for Hilt's GeneratedComponent and GeneratedComponentManager (Hilt not used here):
// a component, and a holder that hands out its component.
package component

interface Component

interface ComponentHolder {
    fun getComponent(): Any?
}
