// Stand-in for the simulation library's ControlFrame: a window of the view. Its children go into
// its content panel. Closing it writes false to the variable bound to "visible", then runs its
// onExit action; with exit true, it then ends the program.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {
  private final JFrame frame = (JFrame) getObject();
  private final JPanel content = new JPanel(new BorderLayout());
  private boolean exit = false, windowless = false;

  public ControlFrame() {
    super(new JFrame());
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        userChange("visible", false);
        if (!exit) userAction("onExit");
        else {
          runAction("onExit");
          System.exit(0);
        }
      }
    });
  }

  /** The frame gives up its window, which stays hidden, and returns its content for another container */
  public JComponent capture() {
    windowless = true;
    frame.setVisible(false);
    return content;
  }

  @Override
  public Component getComponent() { return content; }

  @Override
  protected void addChild(ControlElement child) { ControlPanel.add(content, child); }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "title" -> frame.setTitle(value.toString());
      case "layout" -> content.setLayout(ControlPanel.createLayout(value.toString(), content));
      case "visible" -> {
        boolean visible = toBoolean(value) && !windowless;
        if (frame.isVisible() != visible) frame.setVisible(visible);
      }
      case "location" -> {
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        int screen = EjsControl.getDefaultScreen();
        Rectangle bounds = screens[screen >= 0 && screen < screens.length ? screen : 0].getDefaultConfiguration().getBounds();
        int[] location = toInts(value);
        frame.setLocation(bounds.x + location[0], bounds.y + location[1]);
      }
      case "size" -> {
        int[] size = toInts(value);
        if (windowless) content.setPreferredSize(new Dimension(size[0], size[1]));
        else frame.setSize(size[0], size[1]);
      }
      case "background" -> content.setBackground(toColor(value));
      case "exit" -> exit = toBoolean(value);
      default -> { } // waitForReset: a window here is ready as soon as it is built
    }
  }
}
