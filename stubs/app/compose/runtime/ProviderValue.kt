// Stands in for Compose runtime's ProvidedValue (obfuscated in the build): a value provided for a
// composition local, and whether it may override a value the parent already provides.
package app.compose.runtime

class ProviderValue(val compositionLocal: CompositionLocal<*>, val value: Any?, val canOverride: Boolean)
