// Stands in for Compose runtime's ComposerImpl (obfuscated in the build): keeps the keys of the
// open replaceable groups. It records no content, so skipping to a group's end passes over nothing.
package app.compose.runtime

class ComposerImpl : Composer {
    var skipping = false
    val groupKeys = ArrayList<Int>()

    fun startReplaceableGroup(objectKey: Any?, key: Int, data: Any?) {
        groupKeys.add(key)
    }

    fun endReplaceableGroup() {
        groupKeys.removeAt(groupKeys.size - 1)
    }

    fun skipToGroupEnd() {
    }
}
