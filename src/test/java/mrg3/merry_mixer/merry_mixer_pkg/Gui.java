package mrg3.merry_mixer.merry_mixer_pkg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

/** Test helper: runs code on the event thread, finds components, and closes the windows */
final class Gui {
  private Gui() { }

  static <T> T onEdt(Callable<T> code) throws Exception {
    AtomicReference<T> result = new AtomicReference<T>();
    try { SwingUtilities.invokeAndWait(() -> {
      try { result.set(code.call()); }
      catch (Exception exc) { throw new RuntimeException(exc); }
    }); }
    catch (InvocationTargetException exc) {
      Throwable cause = exc.getCause();
      if (cause instanceof Error) throw (Error) cause;
      throw new Exception(cause);
    }
    return result.get();
  }

  static void onEdt(Runnable code) throws Exception { onEdt(() -> { code.run(); return null; }); }

  /** The first component of that type under the container that the test accepts */
  static <T> T find(Container container, Class<T> type, Predicate<T> test) {
    for (Component component : container.getComponents()) {
      if (type.isInstance(component) && test.test(type.cast(component))) return type.cast(component);
      if (component instanceof Container) {
        T found = find((Container) component, type, test);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The first showing window of that type that the test accepts, waiting up to ten seconds */
  static <T extends Window> T waitForWindow(Class<T> type, Predicate<T> test) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      for (Window window : Window.getWindows()) {
        if (type.isInstance(window) && window.isShowing() && test.test(type.cast(window))) return type.cast(window);
      }
      Thread.sleep(100);
    }
    return null;
  }

  static void closeWindows() throws Exception {
    onEdt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }
}
