package app.codec;

/**
 * Interface for codecs.
 *
 * @param <I> The input type.
 * @param <O> The output type.
 * @param <E> The type of exception thrown if a problem occurs.
 */
public interface Codec<I, O, E extends Exception> {

  /**
   * Returns the next input buffer to fill, or {@code null} if no input buffer is available.
   *
   * @return The next input buffer to fill, or {@code null}.
   * @throws E If a decoding error occurs.
   */
  I dequeueInputBuffer() throws E;

  /**
   * Enqueues a filled input buffer to be decoded.
   *
   * @param inputBuffer The filled input buffer.
   * @throws E If a decoding error occurs.
   */
  void queueInputBuffer(I inputBuffer) throws E;

  /**
   * Returns the next output buffer from decoding, or {@code null} if no buffer is available.
   *
   * @return The next output buffer, or {@code null}.
   * @throws E If a decoding error occurs.
   */
  O dequeueOutputBuffer() throws E;

  /**
   * Flushes the codec.
   */
  void flush();

  /**
   * Releases the codec.
   */
  void release();

}
