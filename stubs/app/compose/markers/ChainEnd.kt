// Stands in for kotlinx.collections.immutable's EndOfChain (obfuscated in the build): marks the ends
// of an ordered set's chain of links.
package app.compose.markers

enum class ChainEnd { END }
