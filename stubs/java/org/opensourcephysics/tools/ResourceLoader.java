// Stand-in for the physics library's ResourceLoader: finds a resource by its name, on the class
// path or under one of the search paths (a class path folder such as "mrg3/merry_mixer/" or a URL
// such as an applet's code base).
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** The URL of the resource, or null when it is found nowhere */
  public static URL getResource(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    URL url = find(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = find(searchPaths.get(i) + name);
    return url;
  }

  public static ImageIcon getIcon(String name) {
    URL url = getResource(name);
    return url == null ? null : new ImageIcon(url);
  }

  private static URL find(String path) {
    try {
      URL url = path.contains(":") ? new URL(path) : ResourceLoader.class.getResource(path.startsWith("/") ? path : "/" + path);
      url.openStream().close();
      return url;
    } catch (Exception exc) { return null; }
  }
}
