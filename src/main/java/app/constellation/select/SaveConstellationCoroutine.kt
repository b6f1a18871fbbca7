/*
 * Writes the selected constellation's id to the preference store under the constellation id key,
 * using the activity only for its application context.
 */
package app.constellation.select

import constellation.ConstellationInfo
import quavitia.moon.common_ui.horoscope.select.ConstellationSelectOrSettingActivity
import store.PreferenceKeys
import ads.PreferenceStore

class SaveConstellationCoroutine(
    activity: ConstellationSelectOrSettingActivity, constellationInfo: ConstellationInfo
) {
    private val activity =activity
    private val constellationInfo =constellationInfo
    suspend fun save() {
        PreferenceStore.put(activity.applicationContext, PreferenceKeys.constellationId, constellationInfo.id)

    }

}
