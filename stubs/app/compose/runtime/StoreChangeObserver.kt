// Stands in for Compose runtime's Recomposer apply observer (obfuscated in the build): the observer
// a store registers for snapshot changes while it runs.
package app.compose.runtime

class StoreChangeObserver(val store: CompositionStore)
