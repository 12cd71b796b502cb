// Stands in for Firebase Storage's StorageReference (not served by the registry): a path in the
// bucket; uploading to it writes the bytes to that path under the bucket folder.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The path below this one; slashes are collapsed as the real client does. */
    public StorageReference child(String pathString) {
        String joined = (path + "/" + pathString).replaceAll("/+", "/");
        return new StorageReference(storage, joined.replaceAll("^/|/$", ""));
    }

    File file() {
        return new File(storage.root, path);
    }

    public UploadTask putBytes(byte[] bytes) {
        return putBytes(bytes, null);
    }

    public UploadTask putBytes(byte[] bytes, StorageMetadata metadata) {
        return new UploadTask(this, () -> new ByteArrayInputStream(bytes));
    }

    public UploadTask putStream(InputStream stream, StorageMetadata metadata) {
        return new UploadTask(this, () -> stream);
    }

    /** A file: Uri is read from disk, any other through the application's content resolver. */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        return new UploadTask(this, () -> "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                : ActivityThread.currentApplication().getContentResolver().openInputStream(uri));
    }

    interface Source {
        InputStream open() throws IOException;
    }
}
