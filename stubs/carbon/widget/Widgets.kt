// Stand-ins for Carbon's widgets (carbon.widget.*, library not served) that the Carbon bindings in
// app/binding hold: the plain Android widgets they extend, plus InputLayout's label.
package carbon.widget

import android.content.Context
import android.util.AttributeSet

class TextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.TextView(context, attrs)

/** Carbon's TextMarker: an invisible view that other views align to. */
class TextMarker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.view.View(context, attrs)

class CheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.CheckBox(context, attrs)

class RadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.RadioButton(context, attrs)

open class EditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.EditText(context, attrs)

class SearchEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)

class FloatingActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)

class LinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.LinearLayout(context, attrs)

class RelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.RelativeLayout(context, attrs)

/** Carbon's InputLayout: a frame around an input field, with a label. */
class InputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.FrameLayout(context, attrs) {
    var label: CharSequence? = null
}
