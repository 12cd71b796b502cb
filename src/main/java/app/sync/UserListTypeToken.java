/*
 * Gson type token for reading JSON into a List of UserEntity.
 */
package app.sync;

import au.com.dortelio.entity.UserEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserListTypeToken extends TypeToken<List< ? extends UserEntity>> {

}
