/*
 * A Gson TypeToken that keeps the type List of RoomEntity available at runtime for reading JSON
 * arrays.
 */
package app.sync;

import au.com.dortelio.entity.RoomEntity;
import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class RoomListType extends TypeToken<List<? extends RoomEntity>> {
}
