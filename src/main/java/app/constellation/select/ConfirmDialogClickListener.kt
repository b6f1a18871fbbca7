/*
 * Saves the chosen constellation and closes the selection screen when the dialog button is
 * pressed.
 */
package app.constellation.select

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import constellation.ConstellationInfo
import kotlinx.coroutines.launch
import quavitia.moon.common_ui.horoscope.select.ConstellationSelectOrSettingActivity

class ConfirmDialogClickListener(
    activity: ConstellationSelectOrSettingActivity, constellationInfo: ConstellationInfo
) : DialogInterface.OnClickListener {
    val activity = activity
    val constellationInfo = constellationInfo
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.let { a ->
            activity.lifecycleScope.launch {
                SaveConstellationCoroutine(a, constellationInfo).save()
            }
            dialog?.dismiss()
            a.finish()
        }
    }
}
