package app.util;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.util.Log;

/** Utility class for application logging. */
public final class Logger {

  /** Format for combining message and stack trace */
  private static final String MESSAGE_FORMAT = "%1$s\n%2$s";

  /**
   * Volatile so a change made on one thread is seen by logging calls on other threads.
   */
  private static volatile boolean debugEnabled = false;
  private static volatile boolean logEnabled = true;

  private Logger() {}

  /** Enables logging. */
  @Deprecated
  public static void enableLogging() {
    setLogEnabled(true);
  }

  /** Disables logging. */
  @Deprecated
  public static void disableLogging() {
    setLogEnabled(false);
  }

  /**
   * Enables or disables debug logging.
   *
   * @param enabled true to enable debug logs
   */
  public static void setDebugEnabled(boolean enabled) {
    debugEnabled = enabled;
  }

  /**
   * Enables or disables all logging.
   *
   * @param enabled true to enable logging
   */
  public static void setLogEnabled(boolean enabled) {
    logEnabled = enabled;
  }

  /**
   * Prints a log message with specified priority.
   *
   * @param priority Log priority (DEBUG, INFO, WARN, ERROR)
   * @param throwable Optional exception to log
   * @param message Message format string
   * @param args Format arguments
   */
  private static void printLog(
      int priority, Throwable throwable, String message, Object... args) {

    // This flag also silences debug output, even when debugEnabled is true.
    if (!logEnabled) {
      return;
    }

    String finalMessage = message;

    // Format message if arguments provided
    if (args.length > 0) {
      finalMessage = String.format(message, args);
    }

    // Append stack trace if throwable provided
    if (throwable != null) {
      // Comes from logException(Throwable). The throwable's own message may also be null, which
      // String.format renders as "null".
      if (finalMessage == null) {
        finalMessage = throwable.getMessage();
      }

      String stackTrace = Log.getStackTraceString(throwable);
      finalMessage = String.format(MESSAGE_FORMAT, finalMessage, stackTrace);
    }

    Log.println(priority, ImageLoader.TAG, finalMessage);
  }

  // ============= Debug Logging =============

  /**
   * Logs a debug message.
   *
   * @param message Message format string
   * @param args Format arguments
   */
  public static void logDebug(String message, Object... args) {
    // Checked before printLog so disabled debug calls skip formatting entirely.
    if (debugEnabled) {
      printLog(Log.DEBUG, null, message, args);
    }
  }

  // ============= Info Logging =============

  /**
   * Logs an info message.
   *
   * @param message Message format string
   * @param args Format arguments
   */
  public static void logInfo(String message, Object... args) {
    printLog(Log.INFO, null, message, args);
  }

  // ============= Warning Logging =============

  /**
   * Logs a warning message.
   *
   * @param message Message format string
   * @param args Format arguments
   */
  public static void logWarn(String message, Object... args) {
    printLog(Log.WARN, null, message, args);
  }

  // ============= Error Logging =============

  /**
   * Logs an error message.
   *
   * @param message Message format string
   * @param args Format arguments
   */
  public static void logError(String message, Object... args) {
    printLog(Log.ERROR, null, message, args);
  }

  // ============= Exception Logging =============

  /**
   * Logs an exception with message.
   *
   * @param throwable Exception to log
   * @param message Additional message
   * @param args Format arguments
   */
  public static void logException(Throwable throwable, String message, Object... args) {
    printLog(Log.ERROR, throwable, message, args);
  }

  /**
   * Logs an exception.
   *
   * @param throwable Exception to log
   */
  public static void logException(Throwable throwable) {
    // Passes an empty args array, so the null message reaches the throwable fallback unformatted.
    printLog(Log.ERROR, throwable, null);
  }
}
