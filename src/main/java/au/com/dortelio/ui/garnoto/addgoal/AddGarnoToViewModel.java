/*
 * View model with no members of its own; all behaviour comes from StateViewModel.
 */
package au.com.dortelio.ui.garnoto.addgoal;

import app.ui.common.StateViewModel;

public final class AddGarnoToViewModel extends StateViewModel {}
