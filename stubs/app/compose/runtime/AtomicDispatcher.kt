// Stands in for Compose runtime's MonotonicFrameClock (obfuscated in the build): the clock handed to
// a recomposition runner's block; the leaves only pass it on.
package app.compose.runtime

interface AtomicDispatcher
