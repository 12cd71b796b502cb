/*
 * Image view that paints its image as a circle through a BitmapShader, with an optional stroked
 * ring whose width, colour and overlay flag come from styled attributes. Each image setter
 * converts the image to a Bitmap and calls setupBitmapShader, which sets both paints, the two
 * radii and a matrix that scales the bitmap to cover the circle; onDraw only paints the circles.
 * setup with isReady and pendingSetup holds that work back until construction ends, and
 * onSizeChanged repeats it for new bounds.
 */
package au.com.dortelio.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.google.android.gms.internal.ads.ub1;

import au.com.dortelio.R;

public final class CircularImageView extends CustomImageButton {
    public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public final RectF drawRect = new RectF();
    public final RectF viewRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint imagePaint = new Paint();
    public final Paint borderPaint = new Paint();

    public ColorFilter colorFilter;
    public int borderWidth;
    public int borderColor;
    public boolean borderOverlay;
    public float borderRadius;
    public float imageRadius;
    public int bitmapHeight;
    public int bitmapWidth;
    public Bitmap bitmap;
    public BitmapShader bitmapShader;
    /**
     * Stays false until setup runs at the end of a constructor; while false, setupBitmapShader
     * only records pendingSetup.
     */
    public boolean isReady;
    public boolean pendingSetup;

    public CircularImageView(Context context) {
        super(context);
        // No attributes are read here, so borderWidth stays 0 and no ring is drawn.
        borderColor = Color.BLACK;

        setup();
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        ub1.o("context", context);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        ub1.o("context", context);
        borderColor = Color.BLACK;

        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.CircularImageView,
                        defStyle, 0);

        ub1.n("obtainStyledAttributes(...)", a);
        // Defaults are width 0 (no ring), colour black and overlay off; the TypedArray is recycled
        // only after all three reads.
        borderWidth =
                a.getDimensionPixelSize(R.styleable.CircularImageView_border_width,
                        0);
        borderColor = a.getColor(R.styleable.CircularImageView_border_color,
                Color.BLACK);
        borderOverlay =
                a.getBoolean(R.styleable.CircularImageView_border_overlay, false);
        a.recycle();

        // A setter reached from the superclass constructor runs before field initializers such as
        // imagePaint are assigned, so its shader work is deferred and performed here.
        setup();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        ub1.o("canvas", canvas);
        // Without a drawable nothing is painted, not even the ring.
        if (getDrawable() == null) {
            return;
        }
        canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f,
                imageRadius, imagePaint);

        // The ring is painted after the image so its stroke lies on top; a zero width skips it.
        if (borderWidth != 0) {
            canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f,
                    borderRadius, borderPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Radii and the shader matrix depend on getWidth and getHeight, so they are rebuilt on
        // every size change.
        setupBitmapShader();
    }

    /**
     * Null gives null and a BitmapDrawable gives its own bitmap; a ColorDrawable is rendered into
     * 2x2 pixels since a flat colour needs no more, other drawables at their intrinsic size, and
     * running out of memory gives null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            try {
                Bitmap bitmap;
                if (drawable instanceof ColorDrawable) {
                    bitmap = Bitmap.createBitmap(2, 2, DEFAULT_BITMAP_CONFIG);
                } else {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(), DEFAULT_BITMAP_CONFIG);
                }
                ub1.l(bitmap);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            } catch (OutOfMemoryError e) {
                return null;
            }
        }
    }

    // Marks the view ready and runs a shader setup that was deferred until then.
    public final void setup() {
        isReady = true;
        if (pendingSetup) {
            setupBitmapShader();
            pendingSetup = false;
        }
    }

    public final void setupBitmapShader() {
        if (!isReady) {
            pendingSetup = true;
            return;
        }

        // With no bitmap the method returns before touching the paints, so they keep their earlier
        // shader and border settings.
        if (bitmap == null) {
            return;
        }

        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(bitmapShader);

        // Configure the circular border
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        // For a 100x100 view with a 4 px border, borderRadius is min(96/2, 96/2) = 48, so the 4 px
        // stroke spans radius 46 to 50 and its outer edge meets the view edge.
        viewRect.set(0f, 0f, getWidth(), getHeight());

        // Calculate the border radius
        borderRadius = Math.min(
                (viewRect.height() - borderWidth) / 2,
                (viewRect.width() - borderWidth) / 2
        );

        // Set the image radius considering borderWidth
        drawRect.set(viewRect);
        // Without overlay the box shrinks by borderWidth per side, 100x100 to 92x92, giving
        // imageRadius 46 so the image ends where the stroke begins; with overlay imageRadius is 50
        // and the ring covers the image's rim.
        if (!borderOverlay) {
            drawRect.inset(borderWidth, borderWidth);
        }
        imageRadius = Math.min(drawRect.height() / 2, drawRect.width() / 2);

        // Scale the bitmap to cover the view
        shaderMatrix.set(null);

        float dx = 0f, dy = 0f;
        float scale;
        // Cross-multiplying compares aspect ratios without division: a relatively wider bitmap is
        // scaled to the box height and centred horizontally, otherwise to its width and centred
        // vertically. A 200x100 bitmap in a 92x92 box gives 18400 > 9200, so scale 0.92, width 184
        // and dx (92 - 184) / 2 = -46.
        if (bitmapWidth * drawRect.height() > drawRect.width() * bitmapHeight) {
            scale = drawRect.height() / (float) bitmapHeight;
            dx = (drawRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = drawRect.width() / (float) bitmapWidth;
            dy = (drawRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Adding 0.5 before the int cast rounds the centring offset, and drawRect.left and top
        // move the image into the inset box.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + drawRect.left,
                (int) (dy + 0.5f) + drawRect.top);

        ub1.l(bitmapShader);
        bitmapShader.setLocalMatrix(shaderMatrix);

        invalidate();
    }

    public final void setBorderOverlay(boolean overlay) {
        if (overlay == borderOverlay) {
            return;
        }

        borderOverlay = overlay;
        setupBitmapShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        ub1.o("bm", bm);

        super.setImageBitmap(bm);
        // The field is set after the super call and before the rebuild, so the shader uses this
        // bitmap.
        bitmap = bm;
        setupBitmapShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        setupBitmapShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The bitmap is read from getDrawable after the super call, once the resource has been
        // resolved; setImageURI does the same for the loaded URI.
        bitmap = drawableToBitmap(getDrawable());
        setupBitmapShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = drawableToBitmap(getDrawable());
        setupBitmapShader();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        ub1.o("cf", cf);
        // Only the same instance is skipped; an equal but distinct filter is applied again.
        if (cf == colorFilter) {
            return;
        }
        colorFilter = cf;
        imagePaint.setColorFilter(cf);
        invalidate();
    }
}
