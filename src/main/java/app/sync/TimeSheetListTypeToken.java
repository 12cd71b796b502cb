/*
 * Gson type token for reading JSON into a List of TimeSheetEntity.
 */
package app.sync;

import au.com.dortelio.entity.TimeSheetEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TimeSheetListTypeToken extends TypeToken<List< ? extends TimeSheetEntity>> {

}
