// Stand-in for the simulation library's HtmlPageInfo: the locale, title and file of one HTML page.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem localeItem;
  private final String title, fileName;

  public HtmlPageInfo(LocaleItem localeItem, String title, String fileName) {
    this.localeItem = localeItem;
    this.title = title;
    this.fileName = fileName;
  }

  public LocaleItem getLocaleItem() { return localeItem; }

  public String getTitle() { return title; }

  public String getFileName() { return fileName; }
}
