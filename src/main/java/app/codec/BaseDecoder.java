/*
 * Runs a decoder on its own thread, turning caller-filled input buffers into output buffers
 * through the subclass's decode method. Callers take a free input buffer with dequeueInputBuffer,
 * fill it and hand it back with queueInputBuffer. The decode thread takes queued inputs in FIFO
 * order, pairs each with a free output buffer, decodes outside the lock and queues the result for
 * dequeueOutputBuffer. Pools, queues and flags are shared by both threads and guarded by one lock,
 * whose wait/notify wakes the loop. A decode failure stops the loop and is rethrown on the
 * caller's next dequeue or queue call.
 */
package app.codec;

import com.google.android.exoplayer2.util.Assertions;

import java.util.LinkedList;

/**
 * Base class for {@link Codec}s that use their own decode thread.
 */
public abstract class BaseDecoder<
        I extends InputBuffer,
        O extends OutputBuffer,
        E extends Exception>
        implements Codec<I, O, E> {

    /**
     * Guards every field both threads touch; the decode thread waits on it and caller-side methods
     * notify it.
     */
    private final Object lock;
    private final Thread decodeThread;

    /**
     * Free buffers are kept as stacks: entries [0, count) are free, taken with [--count] and
     * returned with [count++].
     */
    private final I[] availableInputBuffers;
    private final O[] availableOutputBuffers;
    private final LinkedList<I> queuedInputBuffers;
    private final LinkedList<O> queuedOutputBuffers;

    /**
     * The one input buffer the caller holds between dequeueInputBuffer and queueInputBuffer, or
     * null.
     */
    private I dequeuedInputBuffer;
    private int availableInputBufferCount;
    private int availableOutputBufferCount;
    private int skippedOutputBufferCount;
    /**
     * Set by flush and read then cleared by the decode thread, so the next decode call gets reset
     * true and output decoded across the flush is dropped.
     */
    private boolean flushed;
    private boolean released;
    /**
     * Written by the decode thread when decode fails; once non-null, maybeThrowException rethrows
     * it, and no method here clears it.
     */
    private E exception;

    /**
     * Fills both arrays in place with new buffers from the factory methods, then starts the decode
     * thread; with three input buffers the input count starts at 3.
     */
    protected BaseDecoder(I[] inputBuffers, O[] outputBuffers) {
        lock = new Object();
        queuedInputBuffers = new LinkedList<>();
        queuedOutputBuffers = new LinkedList<>();
        availableInputBuffers = inputBuffers;
        availableInputBufferCount = inputBuffers.length;
        for (int i = 0; i < availableInputBufferCount; i++) {
            availableInputBuffers[i] = createInputBuffer();
        }
        availableOutputBuffers = outputBuffers;
        availableOutputBufferCount = outputBuffers.length;
        for (int i = 0; i < availableOutputBufferCount; i++) {
            availableOutputBuffers[i] = createOutputBuffer();
        }
        decodeThread =
                new Thread() {
                    @Override
                    public void run() {
                        runDecodeLoop();
                    }
                };
        decodeThread.start();
    }

    protected abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

    protected abstract I createInputBuffer();

    protected abstract O createOutputBuffer();

    protected abstract E createUnexpectedException(Throwable cause);

    /**
     * Takes the top free buffer: with three free it returns index 2 and leaves the count at 2.
     * Returns null when none are free. Only one buffer may be held, so a second call before
     * queueInputBuffer fails the state check.
     */
    @Override
    public final I dequeueInputBuffer() throws E {
        synchronized (lock) {
            maybeThrowException();
            Assertions.checkState(dequeuedInputBuffer == null);
            if (availableInputBufferCount == 0) {
                return null;
            }
            I inputBuffer = availableInputBuffers[--availableInputBufferCount];
            dequeuedInputBuffer = inputBuffer;
            return inputBuffer;
        }
    }

    /**
     * Accepts only the buffer from the last dequeueInputBuffer and appends it to the FIFO queue,
     * waking the loop if an output buffer is also free.
     */
    @Override
    public final void queueInputBuffer(I inputBuffer) throws E {
        synchronized (lock) {
            maybeThrowException();
            Assertions.checkArgument(inputBuffer == dequeuedInputBuffer);
            queuedInputBuffers.addLast(inputBuffer);
            maybeNotifyDecodeLoop();
            dequeuedInputBuffer = null;
        }
    }

    /**
     * Hands out decoded buffers in the order they were queued, or null if none is ready; each goes
     * back through releaseOutputBufferAsync.
     */
    @Override
    public final O dequeueOutputBuffer() throws E {
        synchronized (lock) {
            maybeThrowException();
            return queuedOutputBuffers.isEmpty() ? null : queuedOutputBuffers.removeFirst();
        }
    }

    /**
     * Returns the held input, all queued inputs and all undelivered outputs to the free pools. A
     * buffer the decode thread is working on is left alone; the flushed flag makes that thread
     * discard its output.
     */
    @Override
    public final void flush() {
        synchronized (lock) {
            flushed = true;
            skippedOutputBufferCount = 0;
            if (dequeuedInputBuffer != null) {
                releaseInputBuffer(dequeuedInputBuffer);
                dequeuedInputBuffer = null;
            }
            while (!queuedInputBuffers.isEmpty()) {
                releaseInputBuffer(queuedInputBuffers.removeFirst());
            }
            while (!queuedOutputBuffers.isEmpty()) {
                releaseOutputBuffer(queuedOutputBuffers.removeFirst());
            }
        }
    }

    /**
     * Releases an output buffer back to the decoder for re-use and wakes the decode loop if it can
     * continue.
     * <p>
     * This method may be called on any thread.
     *
     * @param outputBuffer The output buffer being released.
     */
    protected void releaseOutputBufferAsync(O outputBuffer) {
        synchronized (lock) {
            releaseOutputBuffer(outputBuffer);
            maybeNotifyDecodeLoop();
        }
    }

    /**
     * Joins outside the lock so the decode thread can take it, see released and exit. If
     * interrupted while waiting, the interrupt flag is restored and the method returns.
     */
    @Override
    public void release() {
        synchronized (lock) {
            released = true;
            lock.notify();
        }
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Sets the initial input buffer size.
     *
     * @param size The input buffer size in bytes.
     */
    protected final void setInitialInputBufferSize(int size) {
        // Valid only while every input buffer is in the free pool, none held by the caller or
        // queued.
        Assertions.checkState(availableInputBufferCount == availableInputBuffers.length);
        for (I inputBuffer : availableInputBuffers) {
            inputBuffer.ensureSpaceFor(size);
        }
    }

    /**
     * An interrupt during lock.wait becomes an unchecked exception that ends the thread.
     */
    private void runDecodeLoop() {
        try {
            while (decodeBuffer()) {
                // Keep decoding until released or an error occurs.
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decodes one input into one output and returns true, or returns false once released or after
     * a decode failure, which ends the loop.
     */
    @SuppressWarnings("WaitNotInLoop")
    private boolean decodeBuffer() throws InterruptedException {
        I inputBuffer;
        O outputBuffer;
        boolean deceoderReset;
        synchronized (lock) {
            // Sleeps until there is queued input and a free output, or release is requested;
            // release is checked first, so queued input is abandoned once released.
            while (!released && !canDecodeBuffer()) {
                lock.wait();
            }
            if (released) {
                return false;
            }
            // Claims the work under the lock; reading and clearing flushed here means exactly one
            // decode call after each flush sees reset true.
            inputBuffer = queuedInputBuffers.removeFirst();
            outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
            deceoderReset = flushed;
            flushed = false;
        }
        // End-of-stream input is only flagged on its output and never passed to decode.
        if (inputBuffer.isEndOfStream()) {
            outputBuffer.addFlag(4);
        } else {
            if (inputBuffer.isDecodeOnly()) {
                outputBuffer.addFlag(Integer.MIN_VALUE);
            }
            // Runs without the lock so callers can keep queuing and dequeuing meanwhile; the
            // returned value is the error, null meaning success.
            try {
                exception = decode(inputBuffer, outputBuffer, deceoderReset);
            } catch (RuntimeException e) {
                // Unexpected failures are reported through the decoder's exception.
                exception = createUnexpectedException(e);
            } catch (OutOfMemoryError e) {
                exception = createUnexpectedException(e);
            }
            // On error the decode loop stops. The exception is thrown by the next call to
            // dequeueInputBuffer, queueInputBuffer or dequeueOutputBuffer.
            if (exception != null) {
                // Taking and leaving the lock publishes the exception write to callers, which read
                // it under the same lock.
                synchronized (lock) {
                    return false;
                }
            }
        }
        synchronized (lock) {
            if (flushed) {
                // A flush happened while decoding, so the output is discarded.
                releaseOutputBuffer(outputBuffer);
            } else if (outputBuffer.isDecodeOnly()) {
                // Such output is counted in a consecutive run and returned to the pool instead of
                // being delivered.
                skippedOutputBufferCount++;
                releaseOutputBuffer(outputBuffer);
            } else {
                // A delivered output ends the run of skipped ones.
                skippedOutputBufferCount = 0;
                queuedOutputBuffers.addLast(outputBuffer);
            }
            // The input goes back to the free pool whatever happened to the output.
            releaseInputBuffer(inputBuffer);
        }
        return true;
    }

    /**
     * Both are needed: two queued inputs with no free output keep the loop waiting until
     * releaseOutputBufferAsync returns one.
     */
    private boolean canDecodeBuffer() {
        return !queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0;
    }

    /**
     * Callers must hold lock, since notify requires the monitor.
     */
    private void maybeNotifyDecodeLoop() {
        if (canDecodeBuffer()) {
            lock.notify();
        }
    }

    private void maybeThrowException() throws E {
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Clears before returning to the pool; callers hold lock so the count and array stay in step.
     */
    private void releaseInputBuffer(I inputBuffer) {
        inputBuffer.clear2();
        availableInputBuffers[availableInputBufferCount++] = inputBuffer;
    }

    private void releaseOutputBuffer(O outputBuffer) {
        outputBuffer.clear2();
        availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
    }

}
