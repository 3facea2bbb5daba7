/*
 * Reads the next JSON property name, throwing NullPointerException on null; reader failures
 * propagate as IOException.
 */
package androidx.constraintlayout.core.state;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class h_2 {
  public static String a(final JsonReader jsonReader) throws IOException {
    return Objects.requireNonNull(jsonReader.nextName());
  }
}
