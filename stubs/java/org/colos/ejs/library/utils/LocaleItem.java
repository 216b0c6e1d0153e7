// Stand-in for the simulation library's LocaleItem: a language a text is written for, or the
// default item "_default_" that serves every language without a text of its own.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public class LocaleItem {
  private static final LocaleItem DEFAULT_ITEM = new LocaleItem(null);
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** "_default_" gives the default item, an available locale such as "es_ES" its item, any other name null */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return DEFAULT_ITEM;
    Locale locale = Locale.forLanguageTag(name.replace('_', '-'));
    return Arrays.asList(Locale.getAvailableLocales()).contains(locale) ? new LocaleItem(locale) : null;
  }

  public boolean isDefaultItem() { return locale == null; }

  @Override
  public boolean equals(Object object) {
    return object instanceof LocaleItem && Objects.equals(locale, ((LocaleItem) object).locale);
  }

  @Override
  public int hashCode() { return Objects.hashCode(locale); }
}
