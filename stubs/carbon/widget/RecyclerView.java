// Stand-in for Carbon's carbon.widget.RecyclerView (library not served): only the int-array constant
// f_2 reads (its contents are not known here: empty).
package carbon.widget;

public class RecyclerView {
    public static final int[] S = {};
}
