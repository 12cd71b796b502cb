/*
 * Keeps inserted rows in memory, each an Object[] in COLUMNS order, with a parallel list naming
 * each row's collection; an id is the row's position plus one, which is how openFile and getType
 * find a row.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the device's MediaStore (authority "media"), which the JVM has not: a row inserted
 * into an images or video collection gets a file under external storage (its relative_path and
 * display name), opened for writing through the row's uri; queries list a collection's rows with
 * their file path (_data), newest first when the sort order asks DESC. Selections are not read.
 * Registered by the tests that use the camera (Robolectric.setupContentProvider).
 */
public final class DeviceMediaStore extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_display_name", "mime_type", "relative_path", "_data", "date_added", "media_type", "size"};
    private final List<Object[]> rows = new ArrayList<>();
    private final List<String> collections = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** "images" or "video" from content://media/external/images/media[/id]; "file" for the files collection. */
    private static String collection(Uri uri) {
        List<String> path = uri.getPathSegments();
        return path.size() > 1 ? path.get(1) : "file";
    }

    private static boolean hasId(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String kind = collection(uri);
        String name = values.getAsString("_display_name");
        String folder = values.containsKey("relative_path") ? values.getAsString("relative_path") : "video".equals(kind) ? "Movies" : "Pictures";
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        long id = rows.size() + 1;
        rows.add(new Object[]{id, name, values.getAsString("mime_type"), folder, file.getAbsolutePath(),
                System.currentTimeMillis() / 1000, "video".equals(kind) ? 3 : 1, 0L});
        collections.add(kind);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        String kind = collection(uri);
        boolean newestFirst = sortOrder != null && sortOrder.toUpperCase().endsWith("DESC");
        for (int n = 0; n < rows.size(); n++) {
            int i = newestFirst ? rows.size() - 1 - n : n;
            Object[] row = rows.get(i);
            boolean inCollection = "file".equals(kind) || kind.equals(collections.get(i));
            if (!inCollection || (hasId(uri) && ContentUris.parseId(uri) != (long) row[0])) {
                continue;
            }
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                for (int k = 0; k < COLUMNS.length; k++) {
                    if (COLUMNS[k].equals(columns[c])) values[c] = "size".equals(columns[c]) ? new File((String) row[4]).length() : row[k];
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!hasId(uri) || ContentUris.parseId(uri) > rows.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        File file = new File((String) rows.get((int) ContentUris.parseId(uri) - 1)[4]);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized String getType(Uri uri) {
        return hasId(uri) && ContentUris.parseId(uri) <= rows.size() ? (String) rows.get((int) ContentUris.parseId(uri) - 1)[2] : null;
    }

    /**
     * Removes nothing and reports zero rows, where the device's MediaStore deletes the matching
     * rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Changes nothing and reports zero rows, where the device's MediaStore writes the values to
     * the matching rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
