/*
 * A Gson TypeToken subclass that keeps the generic type List of NotificationEntity available at
 * runtime for deserializing JSON arrays.
 */
package app.sync;

import au.com.dortelio.entity.NotificationEntity;
import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class NotificationListType extends TypeToken<List<? extends NotificationEntity>> {
}
