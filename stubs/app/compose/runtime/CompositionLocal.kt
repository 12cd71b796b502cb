// Stands in for Compose runtime's CompositionLocal (obfuscated in the build): a key of the provided
// locals map; provide gives what the map holds for a provided value (the value itself here).
package app.compose.runtime

open class CompositionLocal<T> {
    open fun provide(value: T, composer: Composer): Any? = value
}
