/*
 * View model holding a single MutableSharedFlow, which both fields reference.
 */
package app.news;

import app.ui.common.StateViewModel;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FlowHolderViewModel extends StateViewModel {
    public final MutableSharedFlow sharedFlow = e_2.a(0, null, 7);
    public final MutableSharedFlow flowCopy = sharedFlow;
}
