/*
 * A Gson TypeToken that keeps the type List of UserEntity available at runtime, so JSON arrays
 * deserialize to that element type.
 */
package app.sync;

import au.com.dortelio.entity.UserEntity;
import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class UserListType extends TypeToken<List<? extends UserEntity>> {
}
