package app.childdetail

import androidx.lifecycle.viewModelScope
import app.features.FeatureFlags
import app.sync.UnsignedInjuryLoader
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.childdetail.ChildDetailViewModel
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A parent opening their child's profile is asked to sign a report still unsigned: the first
 * commit's UnsignedInjuryLoader (tasks/injuryreportoutstanding) into ChildDetailNavCollector, whose
 * result ChildDetailCallback type 2 shows as the prompt.
 */
fun checkUnsignedInjury(fragment: ChildDetailFragment, child: UserModel) {
    val viewModel = fragment.childDetailViewModel.value as ChildDetailViewModel
    val loader = UnsignedInjuryLoader(FeatureFlags.isIncidentReportEnabled(), viewModel.notificationService, oi_2.J(), oi_2.Y(),
        oi_2.W(), oi_2.Y(), child.id, child.fullName, null)
    val collector = ChildDetailNavCollector(viewModel)
    flow<Any?> { loader(this) }.flowOn(Dispatchers.IO)
        .onEach { collector(it as app.api.BaseRequest) }.launchIn(viewModel.viewModelScope)
}
