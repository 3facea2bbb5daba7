// Stand-in for a marker callback type c_2 and d_2 implement (no method of it is known).
package callbacks

interface Callback
