package app.stafftimesheets

/** The staff time sheets screen's name for the time sheet pagers' tab titles. */
typealias TabLayoutHelper = app.media.TabLayoutConfigurator
