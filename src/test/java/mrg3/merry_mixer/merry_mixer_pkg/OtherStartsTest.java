/*
 * Checks the ways to start the model other than a plain main run. These are inside an applet, from
 * main in a JVM of its own whose frame is then closed, as a pane placed in a caller's frame, and
 * through scripting calls and look-and-feel options. Each test builds its own model, and the
 * @AfterEach hook disposes every window so that later window searches start with none showing. The
 * exit test runs this class's own main in a child process and reads that process's output, because
 * closing the frame is expected to end the whole JVM.
 */
package mrg3.merry_mixer.merry_mixer_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.CashKarp45;

/**
 * The removal warning is suppressed because the java.applet API is deprecated for removal.
 */
@SuppressWarnings("removal")
class OtherStartsTest {
  @AfterEach
  void closeWindows() throws Exception { Gui.closeWindows(); }

  @Test
  void theAppletCapturesTheRideResetsAndStopsTheModel() {
    // The code base is the location the applet class was loaded from, which is the same value
    // AppletHost gives its applet.
    URL codeBase = merry_mixerApplet.class.getProtectionDomain().getCodeSource().getLocation();
    // The same checks run twice: once with the applet inside a Frame and once with no parent at
    // all.
    for (boolean inFrame : new boolean[] {true, false}) {
      merry_mixerApplet applet = new merry_mixerApplet();
      // A dynamic proxy implements AppletStub; its handler answers getCodeBase with the code base
      // and gives null for every other method name.
      applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AppletStub.class},
          (proxy, method, args) -> method.getName().equals("getCodeBase") ? codeBase : null));
      if (inFrame) new Frame().add(applet);
      applet.init();
      merry_mixer model = (merry_mixer) applet._model;
      assertSame(model._simulation, applet._simulation);
      // init is expected to capture the drawing frame's content into the applet's content pane,
      // which is why the frame itself stays hidden.
      assertSame(applet.getContentPane(), model._view.getComponent("drawingFrame").getParent());
      assertFalse(model._view.drawingFrame.isVisible());
      model.t = 5;
      model.Q1 = 1;
      // A nonzero t and Q1 were set first so that _reset has something to undo: t must go back to
      // 0 and rider A1 back to x = 5.
      applet._reset();
      assertEquals(0.0, model.t);
      assertEquals(5.0, model._view.riderA1.x);
      model.Q1 = Math.PI;
      // _initialize keeps the state, so with Q1 set to π rider A1 is expected on the opposite
      // side, at x = −5 instead of 5.
      applet._initialize();
      assertEquals(-5.0, model._view.riderA1.x, 1e-12);
      // Playing first gives stop a running timer to pause; stop must also free the model's memory
      // (pA becomes null) and dispose of the drawing frame.
      model._play();
      applet.stop();
      assertTrue(model._simulation.isPaused());
      assertNull(model.pA);
      assertFalse(((Window) model._view.drawingFrame).isDisplayable());
    }
  }

  /** Run by the exit test in a JVM of its own: starts the program as main does, then closes "Frame" */
  public static void main(String[] args) throws Exception {
    // The steps follow the same start-up order as the program's main: the common initialization
    // with the arguments, then the model.
    merry_mixer._common_initialization(args);
    merry_mixer model = new merry_mixer(args);
    // The hook prints whether memory was freed, and the parent test looks for this line in the
    // child's output.
    Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("memory freed: " + (model.pA == null))));
    Window frame = (Window) model._view.drawingFrame;
    // The close event is sent on the event thread as if the user had closed the window.
    Gui.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
  }

  @Test
  void closingFrameRunsOnExitAndEndsTheProgram() throws Exception {
    // The child starts with the same java executable and class path, and its error stream is
    // merged into its output so that one stream holds everything.
    Process program = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-cp", System.getProperty("java.class.path"), OtherStartsTest.class.getName()).redirectErrorStream(true).start();
    // The test fails if the child has not ended within 60 seconds, that is, if closing the frame
    // did not end the program.
    assertTrue(program.waitFor(60, TimeUnit.SECONDS));
    assertEquals(0, program.exitValue());
    assertTrue(new String(program.getInputStream().readAllBytes()).contains("memory freed: true"));
  }

  @Test
  void getModelPaneGivesTheRideWithNoWindowOfItsOwn() throws Exception {
    JFrame caller = new JFrame();
    // getModelPane must return the ride as a component for the caller to host, rather than opening
    // a window of its own.
    JComponent pane = merry_mixer.getModelPane(new String[0], caller);
    assertNotNull(Gui.find(pane, DrawingPanel3D.class, panel -> true));
    // The 453 × 415 preferred size matches the frame size that main opens.
    assertEquals(new Dimension(453, 415), pane.getPreferredSize());
    JButton play = Gui.find(pane, JButton.class, button -> true);
    Gui.onEdt(() -> {
      caller.add(pane);
      caller.pack();
      caller.setVisible(true);
      assertTrue(pane.isShowing());
      // Apart from the caller, no window may be showing, so the pane brought no frame with it.
      for (Window window : Window.getWindows()) assertFalse(window.isShowing() && window != caller);
      // The first button found is expected to be play/pause. One click swaps its icon to
      // pause.gif, and the second click pauses the model again.
      play.doClick();
      assertTrue(((ImageIcon) play.getIcon()).getDescription().endsWith("pause.gif"));
      play.doClick();
    });
  }

  /**
   * Both System.out and System.err go into one buffer. The finally block restores the original
   * streams even when the code throws.
   */
  private static String printed(Runnable code) {
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream text = new ByteArrayOutputStream();
    System.setOut(new PrintStream(text, true));
    System.setErr(new PrintStream(text, true));
    try { code.run(); }
    finally {
      System.setOut(out);
      System.setErr(err);
    }
    return text.toString();
  }

  @Test
  void scriptingCallsEnablePagesAndChangeTheSolver() {
    merry_mixer model = new merry_mixer(new String[0]);
    // With Evol Page disabled a step must leave t at 0; once it is enabled again, one step moves t
    // by 0.05.
    model._setPageEnabled("Evol Page", false);
    model._stepModel();
    assertEquals(0.0, model.t);
    model._setPageEnabled("Evol Page", true);
    model._stepModel();
    assertEquals(0.05, model.t, 1e-12);
    // With FixRel Page disabled, pA[0] keeps 3.0 although Q1 is 1. Once the page is enabled, it
    // becomes 3·cos 1 ≈ 1.62.
    model._setPageEnabled("FixRel Page", false);
    model.Q1 = 1;
    model._updateModel();
    assertEquals(3.0, model.pA[0]);
    model._setPageEnabled("FixRel Page", true);
    model._updateModel();
    assertEquals(3 * Math.cos(1), model.pA[0], 1e-12);
    // An unknown page name is reported in the printed output and does not throw.
    assertTrue(printed(() -> model._setPageEnabled("Other Page", true)).contains("Page not found: Other Page"));

    ODEInterpolatorEventSolver solver = model._getEventSolver("Evol Page");
    // A new solver class must replace the event solver object, and stepping must still add 0.05,
    // taking t from 0.05 to 0.10.
    model._setSolverClass("Evol Page", CashKarp45.class);
    assertNotSame(solver, model._getEventSolver("Evol Page"));
    model._stepModel();
    assertEquals(0.10, model.t, 1e-12);
    assertTrue(printed(() -> model._setSolverClass("Other Page", CashKarp45.class)).contains("There is no ODE with this name Other Page"));
    assertNull(model._getEventSolver("Other Page"));
  }

  @Test
  void theLookAndFeelOptionsSetTheLookAndTheDecoration() throws Exception {
    try {
      // Each call reads the options again, so the second call overrides the first: Nimbus with
      // undecorated windows, then Metal by class name with decorated windows.
      merry_mixer._common_initialization(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      merry_mixer._common_initialization(new String[] {"-_lookAndFeel", "javax.swing.plaf.metal.MetalLookAndFeel", "-_decorateWindows"});
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      // Metal and undecorated frames are restored so that later tests in the same JVM see the
      // usual look.
      UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }
}
