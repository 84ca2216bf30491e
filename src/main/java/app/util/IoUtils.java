package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Utility class for I/O stream operations. */
public final class IoUtils {

  /** Default buffer size for copying streams */
  public static final int BUFFER_SIZE = 32768;

  /** Default available bytes estimate */
  public static final int DEFAULT_AVAILABLE_BYTES = 500 * 1024;

  /** Percentage below which copying may be stopped */
  public static final int PERCENT_THRESHOLD = 75;

  private IoUtils() {}

  /**
   * Closes a Closeable resource quietly, ignoring any exceptions.
   *
   * @param closeable Resource to close
   */
  public static void closeQuietly(Closeable closeable) {
    // A null argument throws NullPointerException inside the try, and the catch absorbs it, so
    // null is tolerated.
    try {
      closeable.close();
    } catch (Exception e) {
      // Intentionally ignored
    }
  }

  /**
   * Drains an input stream and closes it.
   *
   * @param inputStream Stream to drain
   */
  public static void drainAndClose(InputStream inputStream) {
    byte[] buffer = new byte[BUFFER_SIZE];
    try {
      // Read errors end the drain early, but the stream is still closed in finally.
      while (inputStream.read(buffer, 0, BUFFER_SIZE) != -1) {
        // Drain the stream
      }
    } catch (IOException e) {
      // Ignore
    } finally {
      closeQuietly(inputStream);
    }
  }

  /**
   * Copies all bytes from input stream to output stream.
   *
   * @param source Input stream
   * @param destination Output stream
   * @return true if copy completed successfully
   * @throws IOException if I/O error occurs
   */
  public static boolean copy(InputStream source, OutputStream destination, StopChecker checker)
      throws IOException {
    return copy(source, destination, checker, BUFFER_SIZE);
  }

  /**
   * Copies all bytes with custom buffer size.
   *
   * @param source Input stream
   * @param destination Output stream
   * @param checker Interface to check if copying should stop
   * @param bufferSize Buffer size to use
   * @return true if copy completed successfully
   * @throws IOException if I/O error occurs
   */
  public static boolean copy(
      InputStream source, OutputStream destination, StopChecker checker, int bufferSize)
      throws IOException {

    // available() is only an estimate. When it reports nothing, 500 KiB is assumed, so progress
    // can pass 100%.
    int totalBytes = 0;
    int available = source.available();
    if (available <= 0) {
      available = DEFAULT_AVAILABLE_BYTES;
    }

    byte[] buffer = new byte[bufferSize];

    // The checker is asked once before any byte is read, so it can cancel an empty copy.
    if (shouldStop(checker, 0, available)) {
      return false;
    }

    int bytesRead;
    while ((bytesRead = source.read(buffer, 0, bufferSize)) != -1) {
      destination.write(buffer, 0, bytesRead);
      totalBytes += bytesRead;

      // Returning false skips flush. Neither stream is closed here, so closing stays the caller's
      // job.
      if (shouldStop(checker, totalBytes, available)) {
        return false;
      }
    }

    destination.flush();
    return true;
  }

  /**
   * Checks if copying should stop based on progress.
   *
   * @param checker Stop checker
   * @param current Current progress
   * @param total Total expected bytes
   * @return true if should stop
   */
  private static boolean shouldStop(StopChecker checker, int current, int total) {
    // Cancellation is honoured only below 75% progress, which is 384000 bytes of the 512000
    // default. The product current*100 is int arithmetic and stays exact only up to 21474836
    // bytes.
    if (checker != null
        && !checker.check(current, total)
        && current * 100 / total < PERCENT_THRESHOLD) {

      return true;
    }
    return false;
  }

  /** Interface for checking if stream copying should stop. */
  public interface StopChecker {
    /**
     * Checks if copying should continue.
     *
     * @param current Current progress in bytes
     * @param total Total bytes to copy
     * @return true to continue, false to stop
     */
    boolean check(int current, int total);
  }
}
