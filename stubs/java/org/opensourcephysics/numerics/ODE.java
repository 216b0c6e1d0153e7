// Stand-in for the physics library's ODE: a system of first order equations, its state and rates.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
