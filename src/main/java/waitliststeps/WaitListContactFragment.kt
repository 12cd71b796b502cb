package waitliststeps

/** The wait list's first step, the parent's contact details. */
typealias WaitListContactFragment = app.ui.waitlist.WaitListStep1Fragment
