package au.com.dortelio.ui.branotor.list

import app.binding.BranoTorBinding
import app.binding.ToolbarBinding

// The summaries screen's views under the names it uses: the empty-list text, and the toolbar's
// back (left) and option (right) buttons.
val BranoTorBinding.emptyQuanoNo get() = emptyView
val ToolbarBinding.imgBack get() = toolbarBtnLeft
val ToolbarBinding.imgOption get() = toolbarBtnRight
