// Stands in for an audio recording library's recorder (obfuscated in the build; the library is not
// served): it records to filePath; b is handed each amplitude it reads, c turns its noise
// suppressor on.
package cg;

import kotlin.jvm.functions.Function1;

public class e_2 {
    public final String filePath;
    public Function1 b;
    public boolean c;

    public e_2(String filePath) {
        this.filePath = filePath;
    }
}
