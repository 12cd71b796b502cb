// Stands in for WorkManager's constraint-controller callback (obfuscated in the build): told which
// of the tracked work ids have their constraint met.
package controllers;

import java.util.ArrayList;

public interface ConstraintListener {
    void onConstraintMet(ArrayList workSpecIds);
}
