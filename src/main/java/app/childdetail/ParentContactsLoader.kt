package app.childdetail

import androidx.lifecycle.lifecycleScope
import app.api.ObjectRequest
import app.binding.ChildDetailsBinding
import app.mapper.EntityMapper
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.childdetail.ChildDetailViewModel
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.launch

/**
 * Loads the child's parents and guardians (parents/details/getbychild) and keeps them on the
 * contacts link, whose tap shows them (ChildDetailClickHandler type 2).
 */
fun loadParentContacts(fragment: ChildDetailFragment, childId: String) {
    val viewModel = fragment.childDetailViewModel.value as ChildDetailViewModel
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        val answer = viewModel.apiContext.mediaWrapper.api { N2(childId, oi_2.J(), oi_2.Y(), oi_2.W(), it) }
        val parents = (answer as? ObjectRequest)?.payload as? List<*> ?: return@launch
        val binding = fragment.binding as ChildDetailsBinding? ?: return@launch
        binding.tvEmergence.tag = parents.map { EntityMapper.toUserModel(it as UserEntity) }
    }
}
