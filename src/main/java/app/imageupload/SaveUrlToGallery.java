/*
 * Downloads the content at a URL into a new shared media store entry and reports success as a
 * boolean, as a coroutine body. The detected media type picks the collection, file extension and
 * MIME type, and the file name is built from nowTime. It inserts a row through the repository's
 * content resolver, opens an output stream on that row and copies the HTTP response into it in
 * 5120-byte chunks. An empty URL, a null insert result or a null output stream gives FALSE without
 * a download. Any exception during the transfer deletes the inserted row and gives FALSE.
 */
package app.imageupload;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import media.MediaTypes;
import text.StringHelper;

public final class SaveUrlToGallery extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final String $url;
    public final long $nowTime;
    public final MediaRepository this$0;

    public SaveUrlToGallery(String str, long j, MediaRepository mediaRepository, Continuation continuation) {
        super(2, continuation);
        this.$url = str;
        this.$nowTime = j;
        this.this$0 = mediaRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SaveUrlToGallery(this.$url, this.$nowTime, this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((SaveUrlToGallery) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if ((this.$url.length() == 0 ? 1 : 0) != 0) {
            return Boolean.FALSE;
        }
        String mediaType = MediaTypes.detectMediaType(this.$url);
        int iHashCode = mediaType.hashCode();
        Uri collectionUri;
        String extension;
        String expectedMime;
        // string switch on the media type: "pdf", "audio", "video", anything else is an image
        detect: {
            // Each branch needs both the hash and equals to match; a type that matches none of the
            // three named types falls through to the image defaults.
            if (iHashCode != 110834) {
                if (iHashCode != 93166550) {
                    if (iHashCode == 112202875 && mediaType.equals("video")) {
                        collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        extension = ".mp4";
                        expectedMime = "video/mp4";
                        break detect;
                    }
                } else if (mediaType.equals("audio")) {
                    collectionUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    extension = ".mp3";
                    expectedMime = "audio/mpeg";
                    break detect;
                }
            } else if (mediaType.equals("pdf")) {
                collectionUri = MediaStore.Files.getContentUri("external");
                extension = ".pdf";
                expectedMime = "application/pdf";
                break detect;
            }
            collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            extension = ".jpg";
            expectedMime = "image/jpeg";
        }
        // Example: nowTime 42 with a video gives a name that ends in _42.mp4, so equal nowTime
        // values and types give equal names.
        String fileName = "ACME_" + this.$nowTime + extension;
        new DecimalFormat("#.##");
        // The DCIM subfolder is created on every API level, but its path is used only in the _data
        // column below API 29; the result of mkdir is ignored, so an existing folder does no harm.
        File destinationFolder = new File(StringHelper.concat(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString(), "/ACME/"));
        destinationFolder.mkdir();
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", fileName);
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", expectedMime);
        // From API 29 the media store places the file by relative_path; below that, the absolute
        // path goes in _data.
        if (Build.VERSION.SDK_INT >= 29) {
            // PDFs go under Downloads, audio under Music and every other type under DCIM.
            String relativePath = Intrinsics.areEqual(MediaTypes.detectMediaType(this.$url), "pdf") ? Environment.DIRECTORY_DOWNLOADS : StringHelper.concat(Intrinsics.areEqual(mediaType, "audio") ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_DCIM, "/ACME");
            contentValues.put("relative_path", relativePath);
        } else {
            contentValues.put("_data", destinationFolder + "/" + fileName);
        }
        Uri insertedUri = null;
        OutputStream shareOutputStream = null;
        InputStream inputStream = null;
        try {
            // insertedUri is declared outside the try so the catch can delete the row if any later
            // step throws.
            insertedUri = this.this$0.contentResolver.insert(collectionUri, contentValues);
            if (insertedUri == null) {
                return Boolean.FALSE;
            }
            shareOutputStream = this.this$0.contentResolver.openOutputStream(insertedUri);
            if (shareOutputStream == null) {
                return Boolean.FALSE;
            }
            URLConnection connection = new URL(this.$url).openConnection();
            // A stalled read fails after 5 seconds and a connection attempt after 30; either
            // raises an exception that the catch turns into FALSE with the row removed.
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(30000);
            inputStream = connection.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 5120);
            byte[] buffer = new byte[5120];
            // Copies until read returns -1; only then are the streams flushed and closed and TRUE
            // returned, so a partial copy never reports success.
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read != -1) {
                    shareOutputStream.write(buffer, 0, read);
                } else {
                    bufferedInputStream.close();
                    shareOutputStream.flush();
                    shareOutputStream.close();
                    return Boolean.TRUE;
                }
            }
        } catch (Exception e) {
            // Only Exception is caught here, so an Error propagates out of the coroutine; the
            // streams are closed quietly because either may still be null.
            closeQuietly(shareOutputStream);
            closeQuietly(inputStream);
            // remove the half-written entry
            if (insertedUri != null) {
                this.this$0.contentResolver.delete(insertedUri, null, null);
            }
            return Boolean.FALSE;
        }
    }

    /**
     * Closes a stream that may be null and swallows any failure from close, so the cleanup in the
     * catch can go on to delete the row.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
