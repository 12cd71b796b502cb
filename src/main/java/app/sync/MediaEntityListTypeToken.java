/*
 * Gson type token for reading JSON into a List of MediaEntity.
 */
package app.sync;

import au.com.dortelio.entity.MediaEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MediaEntityListTypeToken extends TypeToken<List< ? extends MediaEntity>> {

}
