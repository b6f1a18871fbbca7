package contextutils

import android.app.Application
import android.content.Context

/** The application this context belongs to, or null. */
val Context.application: Application?
    get() = util.ContextUtils.getApplication(this)
