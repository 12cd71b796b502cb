// Stands in for an audio recording library's recorder (obfuscated in the build; the library is not
// served): it records to filePath; b is handed each amplitude it reads, c turns its noise
// suppressor on. This machine has no microphone: a recording is silence, written when it stops as
// a short 16 kHz mono WAV, and each start reports one amplitude of 0.
package cg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.jvm.functions.Function1;

public class e_2 {
    private static final int SAMPLE_RATE = 16000;
    public final String filePath;
    public Function1 b;
    public boolean c;
    private long startedAt = -1;

    public e_2(String filePath) {
        this.filePath = filePath;
    }

    public void startRecording() {
        startedAt = System.currentTimeMillis();
        if (b != null) {
            b.invoke(0);
        }
    }

    public void stopRecording() {
        if (startedAt < 0) {
            return;
        }
        // A tenth of a second of silence at least, however short the recording was.
        long millis = Math.max(100, System.currentTimeMillis() - startedAt);
        startedAt = -1;
        int dataBytes = (int) (SAMPLE_RATE * millis / 1000) * 2;
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.writeBytes("RIFF".getBytes());
        le(wav, 36 + dataBytes, 4);
        wav.writeBytes("WAVEfmt ".getBytes());
        le(wav, 16, 4);
        le(wav, 1, 2);
        le(wav, 1, 2);
        le(wav, SAMPLE_RATE, 4);
        le(wav, SAMPLE_RATE * 2, 4);
        le(wav, 2, 2);
        le(wav, 16, 2);
        wav.writeBytes("data".getBytes());
        le(wav, dataBytes, 4);
        wav.writeBytes(new byte[dataBytes]);
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            wav.writeTo(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }
}
