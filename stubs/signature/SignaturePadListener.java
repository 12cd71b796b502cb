// Stands in for silky-signature's SignaturePad.OnSignedListener (the registry does not serve the
// library), under the name the code uses: told when a signature starts, ends and is cleared.
package signature;

public interface SignaturePadListener {
    void onStartSigning();

    void onSigned();

    void onClear();
}
