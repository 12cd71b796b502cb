// Stands in for Compose runtime's Composer (obfuscated in the build): what a composable lambda is
// handed; the leaves only cast it to ComposerImpl.
package app.compose.runtime

interface Composer
