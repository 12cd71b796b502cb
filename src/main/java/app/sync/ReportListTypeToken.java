/*
 * Gson type token for reading JSON into a List of ReportEntity.
 */
package app.sync;

import au.com.dortelio.entity.ReportEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ReportListTypeToken extends TypeToken<List< ? extends ReportEntity>> {

}
