// Stand-in for the simulation library's ExternalApp: an external application linked to a model.
// This program links none, so nothing is called on it.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
