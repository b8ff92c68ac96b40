package flow

import androidx.datastore.preferences.core.Preferences
import app.model.UserPreferencesKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One stored setting of the "metrics" preferences as text. Kind 1 is the unit ("mm" unless "inch"
 * is stored), kind 2 the theme ("System" until Light or Dark is stored).
 */
class MappedFlow(data: Flow<Preferences>, kind: Int) : Flow<String> by data.map({
    if (kind == 1) it[UserPreferencesKt.unitKey] ?: "mm" else it[UserPreferencesKt.themeKey] ?: "System"
})
