package util;

/**
 * Marks a screen that hosts a video conversion (com.solvavex.core.utils.StreamPublisher): the
 * converter reports to the host's TranscodeListener and stops when the host is gone.
 */
public interface ConverterHost {
}
