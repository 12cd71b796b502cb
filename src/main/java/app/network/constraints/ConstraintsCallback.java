package app.network.constraints;

import java.util.List;

/** Told which of the tracked work ids now have every constraint met. */
public interface ConstraintsCallback {
    void onConstraintsMet(List workSpecIds);
}
