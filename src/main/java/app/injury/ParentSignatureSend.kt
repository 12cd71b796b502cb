package app.injury

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.api.BaseRequest
import app.sync.MediaRequestFactory
import app.sync.ParentSignatureSubmitter
import au.com.dortelio.domain.model.InjuryModel
import au.com.dortelio.ui.symetro.InjuryDetailViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import symetro.injuryStateCollector

/**
 * Sends the parent's signature of the report (ParentSignatureSubmitter); its states go to the view
 * model's events (injuryStateCollector). The parent's signature is not the staff's, so none is copied back (isEdit).
 */
fun InjuryDetailViewModel.signByParent(media: MediaRequestFactory, signature: Bitmap, parentId: String?, injury: InjuryModel) {
    flow<BaseRequest> {
        ParentSignatureSubmitter(null, media, signature, oi_2.H(), oi_2.J(), oi_2.Y(), oi_2.W(), parentId, injury.id, ub1.i.Q(), "", "", true)
    }.flowOn(Dispatchers.IO).onEach(injuryStateCollector(this)).launchIn(viewModelScope)
}
