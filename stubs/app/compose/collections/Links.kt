// Stands in for kotlinx.collections.immutable's ordered-set links (obfuscated in the build): an
// element's neighbours, ChainEnd.END at the ends.
package app.compose.collections

class Links(val previous: Any?, val next: Any?)
