// Stand-in for Carbon's carbon.widget.DropDown (library not served): only the nested callback type
// b_2 implements (its method is not known, so it declares none).
package carbon.widget;

public class DropDown {
    public interface f_2 {
    }
}
