// Stand-in for the simulation library's EjsControl: the binding of a view to its model. It keeps
// the view's elements, the named targets that actions call ("_model", "_simulation"), and a table
// of variables that the view fills from the model (propagateValues) and reads back into it
// (read(String)); the view that extends it writes those hooks.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {
  private static int defaultScreen = 0;
  private final Simulation simulation;
  private final String replacementName;
  private boolean updateSimulation = true;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();

  /**
   * With a name and a frame given, the frame element of that name gets no window of its own: its
   * content is for the caller to place.
   */
  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
    replacementName = frame == null ? null : name;
  }

  /** Windows open on this screen */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public abstract void propagateValues();

  public abstract void read(String variable);

  public abstract void blockVariable(String variable);

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.myGroup = this;
    elements.put(name, element);
    if (name.equals(replacementName)) ((ControlFrame) element).capture();
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The element's component; for a frame, its content */
  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  /** Stores the variable's value; doubles and booleans come boxed */
  public void setValue(String variable, Object value) { variables.put(variable, value); }

  public Value getValue(String variable) { return new Value(variables.get(variable)); }

  public double getDouble(String variable) { return ((Number) variables.get(variable)).doubleValue(); }

  public boolean getBoolean(String variable) { return (Boolean) variables.get(variable); }

  public Object getObject(String variable) { return variables.get(variable); }

  boolean isVariable(String name) { return variables.containsKey(name); }

  /** The action runs each time the user changes the variable */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(action);
  }

  /** The model's values go to the variables, and every element shows them */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void reset() { initialize(); }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  /** While false, the user's actions do not update the simulation */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** A right click on a drawing panel offers the simulation's description pages */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element instanceof ControlDrawingPanel3D)) continue;
      element.getComponent().addMouseListener(new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent event) {
          if (!SwingUtilities.isRightMouseButton(event)) return;
          JPopupMenu menu = new JPopupMenu();
          for (String page : simulation.getDescriptionPageNames()) menu.add(page).addActionListener(action -> simulation.showDescriptionPage(page));
          menu.show(event.getComponent(), event.getX(), event.getY());
        }
      });
    }
  }

  /** Reads the variable into the model */
  public void apply(String variable) { read(variable); }

  public void updateAfterModelAction() {
    if (updateSimulation) simulation.updateAfterModelAction();
  }

  /** The user changed a variable: it is blocked from the model's value, stored, and its listeners run */
  void variableChanged(String variable, Object value) {
    blockVariable(variable);
    variables.put(variable, value);
    for (String action : listeners.getOrDefault(variable, Collections.emptyList())) invoke(action);
  }

  /** Calls "[target.]method()" or "method("text")" on a target or on this control; null on failure */
  Object invoke(String call) {
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(call.substring(0, dot));
    String name = call.substring(dot + 1, open), argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(name).invoke(target);
      Method method = target.getClass().getMethod(name, String.class);
      return method.invoke(target, argument.substring(1, argument.length() - 1));
    } catch (Exception exc) {
      exc.printStackTrace();
      return null;
    }
  }
}
