// Stand-in for the datatransport store's row filter as b_2 names it (only read there).
package filter

class Filter
