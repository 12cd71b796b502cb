package shimmer;

/**
 * Stands in for the parameters of com.facebook.shimmer.Shimmer, which the library keeps
 * package-private; ShimmerWrapper reads and writes them as fields. Defaults as the library's.
 */
public class ShimmerParams {
    public final int[] colors = new int[4];
    public final float[] positions = new float[4];
    public int direction = 0;
    public int highlightColor = 0xFFFFFFFF;
    public int baseColor = 0x4CFFFFFF;
    public int shape = 0;
    public int fixedWidth = 0;
    public int fixedHeight = 0;
    public float widthRatio = 1.0f;
    public float heightRatio = 1.0f;
    public float intensity = 0.0f;
    public float dropoff = 0.5f;
    public float tilt = 20.0f;
    public boolean clipToChildren = true;
    public boolean autoStart = true;
    public int repeatCount = -1;
    public int repeatMode = 1;
    public long duration = 1000L;
    public long repeatDelay = 0L;
}
