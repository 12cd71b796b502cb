// Stands in for Compose text's AndroidTextPaint (internal to the library, obfuscated in the build):
// the TextPaint that Compose text draws with.
package r2

import android.text.TextPaint

class a_2 : TextPaint()
