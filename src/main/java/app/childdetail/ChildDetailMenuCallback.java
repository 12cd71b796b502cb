/*
 * Keeps the child-detail fragment for the menu dialog, which gets it as presenter.
 */
package app.childdetail;

public final class ChildDetailMenuCallback {

    public final ChildDetailFragment fragment;

    public ChildDetailMenuCallback(ChildDetailFragment fragment) {
        this.fragment = fragment;
    }
}
