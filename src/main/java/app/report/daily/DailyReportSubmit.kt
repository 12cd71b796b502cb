/*
 * Builds one JSON submission for a single meal or care field across the given daily reports and
 * hands it to the view model. The constructor fixes the reports and the field selector. Each call
 * first emits a loading UiState on dailyChannel. It then maps every report to a JSON object and
 * marks that report unedited. Finally it calls submitDailyInfo once with the whole array.
 */
package app.report.daily

import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.report.dailyinfo.DailyViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import h8.StringRes
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import state.UiState

class DailyReportSubmit(val viewModel: DailyViewModel, val _reports: MutableList<ReportModel>, val mealType: Int,
    continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    // As the daily screen launches it for the checked rows.
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Produces one array entry per report, so an empty list still emits loading and submits an
     * empty array.
     */
    suspend operator fun invoke() {
        viewModel.dailyChannel.emit(UiState(isLoading = true))
        val dataArray = JsonArray()
        _reports.forEach {
            val item = JsonObject()
            item.addProperty("Id", it.id)
            item.addProperty("CentreId", oi_2.J())
            var key = ""
            // An empty key means no note field is written, and only the meal branches below set
            // one.
            var value: String? = ""
            // mealType is matched against StringRes ids; a value matching none of them leaves the
            // entry with only Id and CentreId.
            when (mealType) {
                StringRes.morning_tea -> {
                    key = "MorningTeaNote"
                    item.addProperty("MorningTea", it.morningTea)
                    value = it.morningTeaNote
                }

                StringRes.lunch -> {
                    item.addProperty("Lunch1", it.lunch1)
                    key = "Lunch1Note"
                    value = it.lunch1Note
                }

                StringRes.lunch_2 -> {
                    item.addProperty("Lunch2", it.lunch2)
                    key = "Lunch2Note"
                    value = it.lunch2Note
                }

                StringRes.afternoon_tea -> {
                    item.addProperty("AfternoonTea", it.afternoonTea)
                    key = "AfternoonTeaNote"
                    value = it.afternoonTeaNote
                }

                StringRes.dinner -> {
                    item.addProperty("Dinner", it.dinner)
                    key = "DinnerNote"
                    value = it.dinnerNote
                }

                StringRes.late_snack -> {
                    item.addProperty("LateSnack", it.lateSnack)
                    key = "LateSnackNote"
                    value = it.lateSnackNote
                }

                StringRes.breakfast -> {
                    item.addProperty("Breakfast", it.breakfast)
                    key = "BreakfastNote"
                    value = it.breakfastNote
                }

                // Water and milk are wrapped in Integer, so they go out as JSON numbers rather
                // than through another addProperty overload.
                StringRes.water -> item.addProperty("Water", Integer(it.water))
                StringRes.milk -> item.addProperty("Milk", Integer(it.milk))
                StringRes.daily_bottle -> item.addProperty("Bottle", it.bottle)
                StringRes.daily_sunscreen_am -> item.addProperty("SunscreenAm", it.sunscreenAm)
                StringRes.daily_sunscreen_pm -> item.addProperty("SunscreenPm", it.sunscreenPm)
                StringRes.report_insect_repellent -> item.addProperty(
                    "InsectRepellent",
                    it.insectRepellent
                )
            }
            // For example, with lunch and a lunch1Note of "ate half", the entry gains
            // "Lunch1Note": "ate half"; a null note is written as JSON null, because Gson's
            // addProperty stores a null String that way.
            if (key.isNotEmpty()) item.addProperty(key, value)

            dataArray.add(item)
            // The edited flag is cleared as each row is serialised, before submitDailyInfo runs,
            // whatever the submission later does.
            it.edited = false
        }
        viewModel.submitDailyInfo(dataArray, false)
    }
}
