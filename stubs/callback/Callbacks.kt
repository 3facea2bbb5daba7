// Stand-ins for two callback types the lambda groups name in package callback: ResultHandler is the
// (requestKey, bundle) function fragment-ktx's setFragmentResultListener takes; Callback is a marker
// b_2 implements.
package callback

import android.os.Bundle

interface Callback
