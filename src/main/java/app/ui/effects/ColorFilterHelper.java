/*
 * Turns four settings into one colour matrix filter on an ImageView, or clears the filter when
 * every setting is exactly 1. Saturation, contrast, warmth and brightness are applied in that
 * order with postConcat, so each later stage works on the previous stage's output. The 20-float
 * array and the second ColorMatrix are scratch space that each stage and each call rewrites.
 */
package app.ui.effects;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ColorFilterHelper {
    /**
     * Uses the 4×5 row-major layout of ColorMatrix: each row gives one output channel's R, G, B
     * and A weights plus an offset.
     */
    public final float[] matrix = new float[20];
    public final ColorMatrix colorMatrix = new ColorMatrix();
    public final ColorMatrix warmthMatrix = new ColorMatrix();
    public float brightness = 1.0f;
    public float saturation = 1.0f;
    public float contrast = 1.0f;
    public float warmth = 1.0f;

    public final void applyColorFilter(ImageView imageView) {
        // Records whether any stage ran, which decides between setting and clearing the filter.
        boolean s;
        ColorMatrix cm = this.colorMatrix;
        cm.reset();
        float w = this.saturation;
        float[] fArr = this.matrix;
        if (w != 1.0f) {
            // Each output channel mixes its own input at weight w with a grey value built from the
            // luma weights scaled by 1 - w. At w = 0 all three rows become 0.2999, 0.587, 0.114,
            // which gives greyscale.
            float invSat = 1 - w;
            float R = 0.2999f * invSat;
            float G = 0.587f * invSat;
            float B = 0.114f * invSat;
            fArr[0] = R + w;
            fArr[1] = G;
            fArr[2] = B;
            fArr[3] = 0.0f;
            fArr[4] = 0.0f;
            fArr[5] = R;
            fArr[6] = G + w;
            fArr[7] = B;
            fArr[8] = 0.0f;
            fArr[9] = 0.0f;
            fArr[10] = R;
            fArr[11] = G;
            fArr[12] = B + w;
            fArr[13] = 0.0f;
            fArr[14] = 0.0f;
            fArr[15] = 0.0f;
            fArr[16] = 0.0f;
            fArr[17] = 0.0f;
            fArr[18] = 1.0f;
            fArr[19] = 0.0f;
            cm.set(fArr);
            s = true;
        } else {
            s = false;
        }
        float m = this.contrast;
        ColorMatrix colorMatrix = this.warmthMatrix;
        if (m != 1.0f) {
            // Multiplies R, G and B by m, with alpha unchanged and no offset; for example, m = 1.2
            // raises each channel by a fifth.
            colorMatrix.setScale(m, m, m, 1.0f);
            cm.postConcat(colorMatrix);
            s = true;
        }
        float f = this.warmth;
        if (f != 1.0f) {
            float r;
            float b;
            float g;
            // Zero or negative warmth becomes 0.01, which avoids dividing by zero and gives k =
            // 5000.
            if (f <= 0.0f) {
                f = 0.01f;
            }
            // Colour temperature in hundreds of kelvin, turned into RGB gains relative to a 5000 K reference
            float k = (5000.0f / f) / 100;
            // Worked case, warmth 2: k = 25, so red is 255, green is 99.4708·ln 25 − 161.12 ≈
            // 159.1 and blue is 138.518·ln 15 − 305.04 ≈ 70.1.
            if (k > 66.0f) {
                r = ((float) Math.pow(k - 60, -0.13320475816726685)) * 329.69873f;
                g = ((float) Math.pow(k - 60, 0.07551484555006027)) * 288.12216f;
            } else {
                r = 255.0f;
                g = (((float) Math.log(k)) * 99.4708f) - 161.11957f;
            }
            if (k >= 66.0f) {
                b = 255.0f;
            } else if (k <= 19.0f) {
                b = 0.0f;
            } else {
                b = (((float) Math.log(k - 10)) * 138.51773f) - 305.0448f;
            }
            // Each channel is clamped to the range 0..255 before it is divided by its reference.
            float clamp = Math.min(255.0f, Math.max(r, 0.0f));
            float g2 = Math.min(255.0f, Math.max(g, 0.0f));
            float b2 = Math.min(255.0f, Math.max(b, 0.0f));
            // The reference applies the same formulas at k = 50, giving red 255, green ≈ 228.0 and
            // blue ≈ 205.9. Warmth 2 therefore gives gains of 1, ≈0.70 and ≈0.34, so higher warmth
            // cuts blue most.
            float refGreen = (((float) Math.log(50.0f)) * 99.4708f) - 161.11957f;
            float refBlue = (((float) Math.log(40.0f)) * 138.51773f) - 305.0448f;
            float g3 = Math.min(255.0f, Math.max(255.0f, 0.0f));
            float g4 = Math.min(255.0f, Math.max(refGreen, 0.0f));
            float b3 = b2 / Math.min(255.0f, Math.max(refBlue, 0.0f));
            float[] fArr2 = this.matrix;
            fArr2[0] = clamp / g3;
            fArr2[1] = 0.0f;
            fArr2[2] = 0.0f;
            fArr2[3] = 0.0f;
            fArr2[4] = 0.0f;
            fArr2[5] = 0.0f;
            fArr2[6] = g2 / g4;
            fArr2[7] = 0.0f;
            fArr2[8] = 0.0f;
            fArr2[9] = 0.0f;
            fArr2[10] = 0.0f;
            fArr2[11] = 0.0f;
            fArr2[12] = b3;
            fArr2[13] = 0.0f;
            fArr2[14] = 0.0f;
            fArr2[15] = 0.0f;
            fArr2[16] = 0.0f;
            fArr2[17] = 0.0f;
            fArr2[18] = 1.0f;
            fArr2[19] = 0.0f;
            colorMatrix.set(fArr2);
            cm.postConcat(colorMatrix);
            s = true;
        }
        float f2 = this.brightness;
        // Scales R, G and B equally after the other stages, so a brightness of 0.5 halves whatever
        // they produced.
        if (f2 != 1.0f) {
            float[] fArr3 = this.matrix;
            fArr3[0] = f2;
            fArr3[1] = 0.0f;
            fArr3[2] = 0.0f;
            fArr3[3] = 0.0f;
            fArr3[4] = 0.0f;
            fArr3[5] = 0.0f;
            fArr3[6] = f2;
            fArr3[7] = 0.0f;
            fArr3[8] = 0.0f;
            fArr3[9] = 0.0f;
            fArr3[10] = 0.0f;
            fArr3[11] = 0.0f;
            fArr3[12] = f2;
            fArr3[13] = 0.0f;
            fArr3[14] = 0.0f;
            fArr3[15] = 0.0f;
            fArr3[16] = 0.0f;
            fArr3[17] = 0.0f;
            fArr3[18] = 1.0f;
            fArr3[19] = 0.0f;
            colorMatrix.set(fArr3);
            cm.postConcat(colorMatrix);
            s = true;
        }
        if (s) {
            imageView.setColorFilter(new ColorMatrixColorFilter(cm));
        } else {
            // Removes any earlier filter rather than applying an identity matrix.
            imageView.clearColorFilter();
        }
    }
}
