package gala.mix.place.utils.camera;

import android.content.SharedPreferences;

/** Enumeration of modes controlling the behavior of the front light. */
public enum FrontLightMode {
  ON,
  AUTO,
  OFF;

  private static FrontLightMode parse(String modeString) {
    // Null maps to OFF; any other string must name a constant exactly, or valueOf throws.
    return modeString == null ? OFF : valueOf(modeString);
  }

  public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
    return parse(sharedPrefs.getString("KEY_FRONT_LIGHT_MODE", OFF.toString()));
  }
}
