package app.constraints.callbacks;

import java.util.List;

/**
 * Told which work spec ids have all their constraints met, and which have one unmet.
 */
public interface WorkConstraintsCallback {
    void onConstraintsMet(List<String> workSpecIds);

    void onConstraintsNotMet(List<String> workSpecIds);
}
