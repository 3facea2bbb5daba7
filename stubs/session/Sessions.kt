// Stand-ins for Pangle's ad sessions (ad SDK, not served): plain types.
package session

import android.content.Context
import com.bytedance.sdk.openadsdk.core.model.n_2

interface AdSession

class AlternateAdSession(val context: Context?, val adConfig: n_2, val logStat: String?) : AdSession

class DefaultAdSession(val context: Context?, val adConfig: n_2, val logStat: String?) : AdSession
