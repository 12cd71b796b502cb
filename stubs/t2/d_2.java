// Stands in for Compose text's TextForegroundStyle (obfuscated in the build): how a span's text is
// painted.
package t2;

public interface d_2 {
}
