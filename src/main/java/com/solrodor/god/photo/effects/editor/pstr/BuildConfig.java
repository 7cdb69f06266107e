package com.solrodor.god.photo.effects.editor.pstr;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
