/*
 * Captures List<? extends ReportEntity> as a runtime Type for Gson calls.
 */
package reportjson;

import au.com.dortelio.entity.ReportEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BottleListTypeToken extends TypeToken<List<? extends ReportEntity>> {
}
