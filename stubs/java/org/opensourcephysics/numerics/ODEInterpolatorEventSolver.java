// Stand-in for the physics library's ODEInterpolatorEventSolver: it drives a solver over a whole
// step, one internal step after another, ending exactly at the step size. More internal steps
// than the maximum give error code 1 and a message. This program adds no events, so it keeps none.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1;
  private int maximumInternalSteps = 10000, errorCode = 0;
  private String errorMessage = null;
  private boolean enableExceptions = false;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    solver.setInternalStepSize(stepSize);
    reinitialize();
  }

  /** Starts again from the ODE's state as it is now, with no error */
  public void reinitialize() {
    errorCode = 0;
    errorMessage = null;
  }

  public void removeAllEvents() { } // no events are ever added

  public void setBestInterpolation(boolean best) { } // steps end exactly at the step size: nothing is interpolated

  public void setEstimateFirstStep(boolean estimate) { } // the first internal step is the internal step size

  /** With exceptions enabled, an error throws IllegalStateException as well */
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    solver.setTolerances(absoluteTolerance, relativeTolerance);
  }

  public int getErrorCode() { return errorCode; }

  public String getErrorMessage() { return errorMessage; }

  /** The last entry of the state */
  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** Advances the state in place by the step size; returns the step taken */
  public double step() { return advance(stepSize, false); }

  /** Advances the state in place by one internal step; returns the step taken */
  public double maxStep() { return advance(Double.POSITIVE_INFINITY, true); }

  private double advance(double span, boolean oneStep) {
    errorCode = 0;
    double remaining = span, done = 0;
    for (int steps = 0; remaining > 0; steps++) {
      if (steps >= maximumInternalSteps) {
        errorCode = 1;
        errorMessage = "The solver needed more than " + maximumInternalSteps + " internal steps at " + getIndependentVariableValue();
        if (enableExceptions) throw new IllegalStateException(errorMessage);
        break;
      }
      double taken = solver.internalStep(remaining);
      done += taken;
      remaining = taken == remaining ? 0 : remaining - taken;
      if (oneStep && taken > 0) break;
    }
    return done;
  }
}
