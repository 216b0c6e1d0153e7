// Stand-in for the simulation library's ControlElement: one element of a view. The value of each
// property is either "%call()%", an expression evaluated on every update; or a call ending in ")",
// an action run on a user's action; or the name of a variable of the view, to which the property
// is bound (both ways for input controls); or else a constant such as "3.75", "true" or "ORANGE".
// "parent" adds the element to the element of that name.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
  EjsControl myGroup = null;
  private final Object myObject;
  private final Map<String, String> properties = new HashMap<String, String>();
  private final Map<String, String> boundVariables = new LinkedHashMap<String, String>();
  private final Map<String, String> expressions = new LinkedHashMap<String, String>();
  private boolean isSettingValue = false;

  protected ControlElement(Object object) { myObject = object; }

  /** The visual object of the element: a Swing component, a 3D element, a trace... */
  public Object getObject() { return myObject; }

  public Component getComponent() { return (Component) myObject; }

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    boundVariables.remove(property);
    expressions.remove(property);
    if ("parent".equals(property)) myGroup.getElement(value).addChild(this);
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      expressions.put(property, value.substring(1, value.length() - 1));
    }
    else if (value.endsWith(")")) return this;
    else if (myGroup.isVariable(value)) {
      boundVariables.put(property, value);
      applyValue(property, myGroup.getObject(value));
    }
    else applyValue(property, value);
    return this;
  }

  /** The value given to a property, as given */
  public String getProperty(String property) { return properties.get(property); }

  /** Each bound property takes the value of its variable, and each expression is evaluated anew */
  public void update() {
    for (Map.Entry<String, String> entry : boundVariables.entrySet()) applyValue(entry.getKey(), myGroup.getObject(entry.getValue()));
    for (Map.Entry<String, String> entry : expressions.entrySet()) applyValue(entry.getKey(), myGroup.invoke(entry.getValue()));
  }

  /** Clears what the element has gathered; only traces gather anything */
  public void initialize() { }

  /** Adds the child element; an element that holds no children (a 3D element's transformation is not drawn) ignores it */
  protected void addChild(ControlElement child) { }

  /** Gives a property its value: a String for a constant, the variable's or expression's value otherwise */
  protected abstract void setValue(String property, Object value);

  private void applyValue(String property, Object value) {
    if (value == null) return;
    isSettingValue = true;
    try { setValue(property, value); }
    finally { isSettingValue = false; }
  }

  /** True while the program, not the user, sets a value, so the element's listeners ignore it */
  protected boolean isSettingValue() { return isSettingValue; }

  /** A user's change of a property: the variable bound to it takes the value */
  protected void userChange(String property, Object value) {
    String variable = boundVariables.get(property);
    if (variable != null) myGroup.variableChanged(variable, value);
  }

  /** A user's action: the action in that property runs, then the second action */
  protected void userAction(String property) {
    runAction(property);
    runAction("_ejs_SecondAction_");
  }

  /** Runs the action in that property, if it has one */
  protected void runAction(String property) {
    if (properties.get(property) != null) myGroup.invoke(properties.get(property));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }

  /** "453,415" gives {453, 415} */
  protected static int[] toInts(Object value) {
    return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
  }

  /** A Color, "red,green,blue[,alpha]" or the name of a constant of Color such as "BLUE" */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    if (!value.toString().contains(",")) {
      try { return (Color) Color.class.getField(value.toString()).get(null); }
      catch (Exception exc) { return null; }
    }
    int[] rgba = toInts(value);
    return new Color(rgba[0], rgba[1], rgba[2], rgba.length > 3 ? rgba[3] : 255);
  }
}
