// Stand-in for the simulation library's LauncherApplet: the applet that a generated applet class
// extends. It keeps the model, simulation and view, and can move a window's content into itself.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings("removal")
public abstract class LauncherApplet extends JApplet {
  public Model _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  /** The Frame that holds this applet, or null when there is none */
  public Frame getParentFrame() {
    Container container = getParent();
    while (container != null && !(container instanceof Frame)) container = container.getParent();
    return (Frame) container;
  }

  /** Moves the content of the model's window of that name into the applet; the window stays hidden */
  public void captureWindow(Model model, String name) {
    getContentPane().add(((ControlFrame) model._getView().getElement(name)).capture(), BorderLayout.CENTER);
    validate();
  }

  public abstract void _reset();

  public abstract void _initialize();
}
