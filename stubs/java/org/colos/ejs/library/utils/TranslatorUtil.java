// Stand-in for the simulation library's TranslatorUtil: the model creates one, and this program
// calls nothing on it.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
