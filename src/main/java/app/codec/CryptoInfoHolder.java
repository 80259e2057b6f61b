package app.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;

import com.google.android.exoplayer2.util.Util;

/** Exposes the necessary pieces of a {@link MediaCodec.CryptoInfo}. */
public final class CryptoInfoHolder {

    /**
     * See {@link MediaCodec.CryptoInfo#numSubSamples}.
     */
    public int numSubSamples;
    /**
     * See {@link MediaCodec.CryptoInfo#numBytesOfClearData}.
     */
    public int[] numBytesOfClearData;
    /**
     * See {@link MediaCodec.CryptoInfo#numBytesOfEncryptedData}.
     */
    public int[] numBytesOfEncryptedData;
    /**
     * See {@link MediaCodec.CryptoInfo#key}.
     */
    public byte[] key;
    /**
     * See {@link MediaCodec.CryptoInfo#iv}.
     */
    public byte[] iv;
    /**
     * See {@link MediaCodec.CryptoInfo#mode}.
     */
    public int mode;
    /**
     * Number of blocks to encrypt in the pattern.
     */
    public int encryptedBlocks;
    /**
     * Number of blocks to skip in the pattern.
     */
    public int clearBlocks;

    private final MediaCodec.CryptoInfo cryptoInfo;
    private final PatternHolder patternHolder;

    public CryptoInfoHolder() {
        // The platform objects exist only when Util.SDK_INT reaches 16 and 24 respectively; otherwise
        // they stay null, and every later access repeats the same check.
        cryptoInfo = Util.SDK_INT >= 16 ? createCryptoInfo() : null;
        // PatternHolder shares cryptoInfo, so setting a pattern changes the object that
        // getFrameworkCryptoInfo returns.
        patternHolder = Util.SDK_INT >= 24 ? new PatternHolder(cryptoInfo) : null;
    }

    /**
     * Returns the instance as a {@link MediaCodec.CryptoInfo}. May be null on API versions < 16.
     */
    @TargetApi(16)
    public MediaCodec.CryptoInfo getFrameworkCryptoInfo() {
        return cryptoInfo;
    }

    /**
     * Set the necessary values on the holder.
     */
    public void set(
            int numSubSamples,
            int[] numBytesOfClearData,
            int[] numBytesOfEncryptedData,
            byte[] key,
            byte[] iv,
            int mode,
            int encryptedBlocks,
            int clearBlocks) {
        this.numSubSamples = numSubSamples;
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.key = key;
        this.iv = iv;
        this.mode = mode;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
        // The public fields are always updated, but the platform object is updated only when it
        // exists.
        if (Util.SDK_INT >= 16) {
            applyToCryptoInfo();
        }
    }

    @TargetApi(16)
    private MediaCodec.CryptoInfo createCryptoInfo() {
        return new MediaCodec.CryptoInfo();
    }

    @TargetApi(16)
    private void applyToCryptoInfo() {
        cryptoInfo.numSubSamples = numSubSamples;
        // Array references are assigned, not copied, so later changes to the caller's arrays show
        // through.
        cryptoInfo.numBytesOfClearData = numBytesOfClearData;
        cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
        cryptoInfo.key = key;
        cryptoInfo.iv = iv;
        cryptoInfo.mode = mode;
        if (Util.SDK_INT >= 24) {
            patternHolder.set(encryptedBlocks, clearBlocks);
        }
    }

    @TargetApi(24)
    private static final class PatternHolder {

        private final MediaCodec.CryptoInfo cryptoInfo;
        private final MediaCodec.CryptoInfo.Pattern pattern;

        private PatternHolder(MediaCodec.CryptoInfo cryptoInfo) {
            this.cryptoInfo = cryptoInfo;
            // The pattern starts at 0 and 0, and one instance is reused by every set call.
            pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }

        private void set(int encryptedBlocks, int clearBlocks) {
            pattern.set(encryptedBlocks, clearBlocks);
            // The pattern is applied again on each call, so cryptoInfo always gets the values just
            // set.
            cryptoInfo.setPattern(pattern);
        }

    }

}
