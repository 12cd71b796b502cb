// Stands in for kotlinx.collections.immutable's PersistentHashMap as Compose runtime embeds it
// (obfuscated in the build): each change copies the entries into a new map.
package app.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap

import app.compose.runtime.external.kotlinx.collections.immutable.PersistentMap

class PersistentHashMap<K, V>(private val map: Map<K, V>) : PersistentMap<K, V>, Map<K, V> by map {
    override fun put(key: K, value: V) = PersistentHashMap(LinkedHashMap(map).apply { put(key, value) })

    override fun remove(key: K) = PersistentHashMap(LinkedHashMap(map).apply { remove(key) })

    companion object {
        fun <K, V> emptyOf() = PersistentHashMap<K, V>(emptyMap())
    }
}
