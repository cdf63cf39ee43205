// Stand-in for androidx.datastore's Preferences.Key<String> under another name: the string key of the given name.
package datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class StoreKey(name: String) {
    val key: Preferences.Key<String> = stringPreferencesKey(name)
}
