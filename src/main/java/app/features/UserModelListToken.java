/*
 * Gson TypeToken subclass that captures the type List<? extends UserModel> for deserialization.
 */
package app.features;

import au.com.dortelio.domain.model.UserModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserModelListToken extends TypeToken<List<? extends UserModel>> {
}
