// Stand-in for the simulation library's VideoUtil: the simulation creates one, and this program
// calls nothing on it.
package org.colos.ejs.library.utils;

public class VideoUtil {
}
