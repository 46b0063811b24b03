package miteno.onocard.classic;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
