package actions

import app.api.BaseRequest
import app.library2.LibraryItemCollector
import app.media2.MediaWrapper
import app.sync.load
import app.sync.makeJson
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.library.add.AddLibraryItemActivity
import au.com.dortelio.ui.library.add.AddLibraryItemViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * The add form's submit button: adds the looked-up item (its id on the button's tag) with the
 * form's title, author and description to the centre library; the event flow gets true once it
 * is added.
 */
fun addLibraryItem(activity: AddLibraryItemActivity) {
    val form = AddLibraryItemActivity.bindingOf(activity)
    val model = activity.viewModelLazy.value as AddLibraryItemViewModel
    val body = JsonObject().apply {
        addProperty("CentreId", oi_2.J())
        addProperty("UserId", oi_2.Y())
        addProperty("Token", oi_2.W())
        addProperty("Id", form.button.tag?.toString().orEmpty())
        addProperty("Title", form.thirdEdit.text.toString())
        addProperty("Author", form.firstEdit.text.toString())
        addProperty("Description", form.secondEdit.text.toString())
        addProperty("ImageUrl", form.image.tag?.toString().orEmpty())
    }.makeJson("library")
    model.viewModelScope.launch(Dispatchers.IO) {
        val events = FlowCollector<Any?> { LibraryItemCollector(model)(it as BaseRequest) }
        events.load(model.repository.source.delegate as MediaWrapper, { (it as BaseEntity?)?.result == "added" }) { F2(body, it) }
    }
}
