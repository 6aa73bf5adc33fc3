/*
 * Static helpers that derive a Duration's total seconds and its hours, minutes and seconds parts
 * through remainder arithmetic on getSeconds, toHours and toMinutes.
 */
package j;

import java.time.Duration;

public final class DesugarDuration {

  public static long toSeconds(Duration duration) {
    return duration.getSeconds();
  }

  public static int toHoursPart(Duration duration) {
    return (int) (duration.toHours() % 24L);
  }

  public static int toMinutesPart(Duration duration) {
    return (int) (duration.toMinutes() % 60L);
  }

  public static int toSecondsPart(Duration duration) {
    return (int) (duration.getSeconds() % 60L);
  }
}
