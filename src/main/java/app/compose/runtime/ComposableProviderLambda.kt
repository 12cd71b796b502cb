/*
 * Runs as a composable lambda where p1 is the composer, used as ComposerImpl, and p2 is an integer
 * flag set. For a non-zero kind, the map is built inside nested replaceable groups, and all of
 * them are closed before the built map is returned.
 */
package app.compose.runtime

import app.compose.common.RuntimeErrors
import app.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import app.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import app.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder

/**
 * Two-argument composable lambda whose body is selected by [kind].
 *
 * Kind 0 returns early when the composer may skip the group.
 * Any other kind builds the map of provided composition locals from [providerValues];
 * a value that may not override is only added when [providerLocals] lacks its local.
 */
class ComposableProviderLambda(
    val kind: Int,
    val providerValues: Any?,
    val providerLocals: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The mask keeps bits 0, 1 and 3, and skipping is possible only when bit 1 is set
                // and bits 0 and 3 are clear; for example, 6 masks to 2 and may skip, while 3
                // masks to 3 and may not.
                if (((p2 as Number).toInt() and 0b1011) == 0b0010) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // When the group is not skipped, kind 0 runs no body and instead passes
                // providerValues to RuntimeErrors.fail.
                RuntimeErrors.fail(providerValues)
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceableGroup(null, 935231726, null)
                val values = providerValues as Array<ProviderValue>
                val parentLocals = providerLocals as PersistentMap<CompositionLocal<Any?>, Any?>
                composerImpl.startReplaceableGroup(null, 721128344, null)
                // The builder starts empty, so the parent locals only filter non-overriding values
                // and are not copied into the result.
                val builder = PersistentHashMapBuilder(PersistentHashMap.emptyOf<CompositionLocal<Any?>, Any?>())
                for (provided in values) {
                    // Each provided value gets its own group, ended at the bottom of the
                    // iteration, so every start has a matching end.
                    composerImpl.startReplaceableGroup(null, 680853375, null)
                    val canOverride = provided.canOverride
                    val local = provided.compositionLocal as CompositionLocal<Any?>
                    if (!canOverride) {
                        if (!parentLocals.containsKey(local)) {
                            builder.put(local, local.provide(provided.value, composerImpl))
                        }
                    } else {
                        // A later value for the same local replaces an earlier one in the builder.
                        builder.put(local, local.provide(provided.value, composerImpl))
                    }
                    composerImpl.endReplaceableGroup()
                }
                val result = builder.build()
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
                result
            }
        }
    }
}
