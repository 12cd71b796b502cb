// Stands in for Firebase Storage's OnProgressListener (not served by the registry): told how far
// an upload has got.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
