// Plays the part of an applet host for merry_mixerApplet, since no applet host is served: it gives
// the applet a stub with a code base (the folder of the program's classes), puts it in a Frame,
// and calls init() and start(); closing the Frame calls stop() and destroy().
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import mrg3.merry_mixer.merry_mixer_pkg.merry_mixer;
import mrg3.merry_mixer.merry_mixer_pkg.merry_mixerApplet;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) {
    merry_mixerApplet applet = new merry_mixerApplet();
    URL codeBase = merry_mixerApplet.class.getProtectionDomain().getCodeSource().getLocation();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    Frame frame = new Frame("merry_mixer applet");
    frame.add(applet);
    frame.setSize(merry_mixer._getEjsAppletDimension());
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        frame.dispose();
        System.exit(0);
      }
    });
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
