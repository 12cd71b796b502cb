/*
 * Adds no members; it only narrows ScrollSource to a scroll-input type, which ScrollInputHandler
 * implements.
 */
package app.input;

import app.ui.helper.ScrollSource;

public interface ScrollInputSource extends ScrollSource {}
