/*
 * Decodes DVB subtitle segments into bitmap cues, keeping state across packets. decode walks each
 * segment header and hands the segment to a reader. The readers fill shared state: regions, colour
 * tables and objects' pixel runs, each kept by id, plus the page's region list and the display
 * geometry. Objects are stored as code runs and turned into colours only in buildCues, using the
 * depth and colour table of each region that places them. State lasts between decode calls until
 * reset or a page composition that starts a new epoch, so regions, tables and objects from earlier
 * packets can be drawn by later pages.
 */
package app.dvb;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.ParsableBitArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the segments of DVB subtitle packets (ETSI EN 300 743) for one composition page and its
 * ancillary page, keeps the page, regions, colour tables and objects they define, and gives the
 * page's regions as bitmap cues. A packet holds segments from its first sync byte on.
 */
final class DvbDecoderCore {

    /**
     * Each segment starts with this byte; decode stops at the first header whose first byte
     * differs.
     */
    private static final int SYNC_BYTE = 0x0F;
    private static final int SEGMENT_PAGE_COMPOSITION = 0x10;
    private static final int SEGMENT_REGION_COMPOSITION = 0x11;
    private static final int SEGMENT_CLUT_DEFINITION = 0x12;
    private static final int SEGMENT_OBJECT_DATA = 0x13;
    private static final int SEGMENT_DISPLAY_DEFINITION = 0x14;

    /**
     * These tables widen a 2-bit or 4-bit pixel code to a deeper region's code range: 2-bit code 2
     * becomes 0x8 in a 4-bit region and 0x88 in an 8-bit one.
     */
    private static final int[] MAP_2_TO_4 = {0x0, 0x7, 0x8, 0xF};
    private static final int[] MAP_2_TO_8 = {0x00, 0x77, 0x88, 0xFF};
    private static final int[] MAP_4_TO_8 = {0x00, 0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77,
            0x88, 0x99, 0xAA, 0xBB, 0xCC, 0xDD, 0xEE, 0xFF};

    /**
     * Segments of other pages are skipped; only the composition page's id may set the page, while
     * either id may add regions, tables and objects.
     */
    private final int compositionPageId;
    private final int ancillaryPageId;

    /**
     * Keyed by region id; a later region composition with the same id replaces the stored region.
     */
    private final SparseArray<Region> regions = new SparseArray<>();
    /**
     * Keyed by table id; a definition updates entries of an existing table rather than replacing
     * it.
     */
    private final SparseArray<Clut> cluts = new SparseArray<>();
    /**
     * Pixel runs per object id, each run {x, line, code, bits per code, length}, drawn by every
     * region that places that id.
     */
    private final SparseArray<List<int[]>> objects = new SparseArray<>();
    /** Region id, horizontal and vertical address of each region the page shows. */
    private final List<int[]> pageRegions = new ArrayList<>();
    /**
     * Display size and window offset turn region addresses into the fractions given to each cue.
     */
    private int displayWidth;
    private int displayHeight;
    private int windowLeft;
    private int windowTop;

    DvbDecoderCore(int compositionPageId, int ancillaryPageId) {
        this.compositionPageId = compositionPageId;
        this.ancillaryPageId = ancillaryPageId;
        // Sets the default display size, so the fields hold values before any display definition
        // arrives.
        reset();
    }

    /** Forgets every page, region, colour table and object decoded so far. */
    void reset() {
        regions.clear();
        cluts.clear();
        objects.clear();
        pageRegions.clear();
        // 720 by 576 stays the display size until a display definition segment sets another.
        displayWidth = 720;
        displayHeight = 576;
        windowLeft = 0;
        windowTop = 0;
    }

    /**
     * Reads the segments in the first limit bytes and returns the cues of the page. A packet with
     * no page composition gives no cues.
     */
    List<Cue> decode(byte[] data, int limit) {
        ParsableBitArray bits = new ParsableBitArray(data, limit);
        boolean hasPage = false;
        // A header needs 48 bits (sync, type, 16-bit page id, 16-bit length), so fewer bits left
        // ends the loop.
        while (bits.bitsLeft() >= 48 && bits.readBits(8) == SYNC_BYTE) {
            int type = bits.readBits(8);
            int pageId = bits.readBits(16);
            int length = bits.readBits(16);
            // end is the byte just after this segment's payload, counted from the position after
            // the header.
            int end = bits.getBytePosition() + length;
            // A segment that claims more bytes than the packet holds stops decoding; segments
            // already read keep their effect.
            if (end > limit) {
                break;
            }
            if (pageId == compositionPageId || pageId == ancillaryPageId) {
                switch (type) {
                    case SEGMENT_PAGE_COMPOSITION:
                        if (pageId == compositionPageId) {
                            readPage(bits, length);
                            hasPage = true;
                        }
                        break;
                    case SEGMENT_REGION_COMPOSITION:
                        readRegion(bits, length);
                        break;
                    case SEGMENT_CLUT_DEFINITION:
                        readClut(bits, length);
                        break;
                    case SEGMENT_OBJECT_DATA:
                        readObject(bits);
                        break;
                    case SEGMENT_DISPLAY_DEFINITION:
                        readDisplay(bits);
                        break;
                    default:
                        break;
                }
            }
            // Jumps to end whatever the reader consumed, so unknown types, other pages and short
            // reads all leave the next header aligned.
            bits.setPosition(end * 8);
        }
        // Without a page composition in this packet, regions and objects it defined are kept for
        // later packets but give no cues now.
        return hasPage ? buildCues() : Collections.<Cue>emptyList();
    }

    private void readPage(ParsableBitArray bits, int length) {
        // Skips the twelve bits ahead of the 2-bit page state and the two bits after it.
        bits.skipBits(8 + 4);
        int state = bits.readBits(2);
        bits.skipBits(2);
        if (state != 0) {
            // An acquisition point or mode change starts a new epoch.
            regions.clear();
            cluts.clear();
            objects.clear();
        }
        // The region list is replaced even when state is 0, so a page shows only the regions named
        // in its latest composition.
        pageRegions.clear();
        // Two payload bytes were read above; each region entry takes six bytes, so a length of 14
        // gives two entries.
        for (int remaining = length - 2; remaining >= 6; remaining -= 6) {
            int regionId = bits.readBits(8);
            bits.skipBits(8);
            pageRegions.add(new int[]{regionId, bits.readBits(16), bits.readBits(16)});
        }
    }

    private void readRegion(ParsableBitArray bits, int length) {
        Region region = new Region();
        // The header takes ten bytes: id, a byte with the fill flag, width, height, a byte with
        // the depth, the table id and two bytes of fill codes.
        int id = bits.readBits(8);
        bits.skipBits(4);
        region.fill = bits.readBit();
        bits.skipBits(3);
        region.width = bits.readBits(16);
        region.height = bits.readBits(16);
        bits.skipBits(3);
        region.depth = bits.readBits(3);
        bits.skipBits(2);
        region.clutId = bits.readBits(8);
        int code8 = bits.readBits(8);
        int code4 = bits.readBits(4);
        int code2 = bits.readBits(2);
        bits.skipBits(2);
        // Only the fill code matching the depth is kept: depth 3 takes the 8-bit code, 2 the 4-bit
        // code, any other the 2-bit code.
        region.fillCode = region.depth == 3 ? code8 : region.depth == 2 ? code4 : code2;
        // Each object entry takes six bytes; types 1 and 2 carry two more, which are skipped and
        // also taken off remaining so the count stays in step.
        for (int remaining = length - 10; remaining >= 6; remaining -= 6) {
            int objectId = bits.readBits(16);
            int objectType = bits.readBits(2);
            bits.skipBits(2);
            int x = bits.readBits(12);
            bits.skipBits(4);
            int y = bits.readBits(12);
            if (objectType == 1 || objectType == 2) {
                bits.skipBits(16);
                remaining -= 2;
            }
            region.objects.add(new int[]{objectId, x, y});
        }
        // Replaces any region of the same id; its object placements come only from this segment.
        regions.put(id, region);
    }

    private void readClut(ParsableBitArray bits, int length) {
        int id = bits.readBits(8);
        bits.skipBits(8);
        // An existing table is reused, so a definition that lists few entries changes only those
        // and leaves the rest as before.
        Clut clut = cluts.get(id);
        if (clut == null) {
            clut = new Clut();
            cluts.put(id, clut);
        }
        // Each entry has two bytes of id and flags, then either four full-range bytes or two
        // reduced bytes, so remaining drops by 6 or 4.
        int remaining = length - 2;
        while (remaining > 0) {
            int entry = bits.readBits(8);
            boolean in2 = bits.readBit();
            boolean in4 = bits.readBit();
            boolean in8 = bits.readBit();
            bits.skipBits(4);
            int y, cr, cb, t;
            if (bits.readBit()) {
                y = bits.readBits(8);
                cr = bits.readBits(8);
                cb = bits.readBits(8);
                t = bits.readBits(8);
                remaining -= 6;
            } else {
                // Reduced values are shifted into the 8-bit range: a 6-bit Y of 63 becomes 252,
                // and a 2-bit T of 3 becomes 192.
                y = bits.readBits(6) << 2;
                cr = bits.readBits(4) << 4;
                cb = bits.readBits(4) << 4;
                t = bits.readBits(2) << 6;
                remaining -= 4;
            }
            int color = toArgb(y, cr, cb, t);
            // An entry goes into every table its flags name, but the 2-bit and 4-bit tables take
            // it only when the id fits their size.
            if (in2 && entry < 4) clut.colors2[entry] = color;
            if (in4 && entry < 16) clut.colors4[entry] = color;
            if (in8) clut.colors8[entry] = color;
        }
    }

    /** Y 0 is fully transparent; otherwise T is the transparency. */
    private static int toArgb(int y, int cr, int cb, int t) {
        if (y == 0) {
            return Color.TRANSPARENT;
        }
        // For Y 128 with Cr and Cb at 128 this gives grey 128,128,128; raising Cr to 200 makes red
        // 128+1.402*72, about 228. Results are clamped to 0..255.
        int r = clamp((int) (y + 1.40200 * (cr - 128)));
        int g = clamp((int) (y - 0.34414 * (cb - 128) - 0.71414 * (cr - 128)));
        int b = clamp((int) (y + 1.77200 * (cb - 128)));
        // T 0 gives alpha 255, fully opaque; T 255 gives alpha 0.
        return Color.argb(255 - t, r, g, b);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    /**
     * Stores an object's pixels as runs {x, y, code, bits per code, length}; the codes are mapped
     * to a region's depth and colours when the region is drawn.
     */
    private void readObject(ParsableBitArray bits) {
        // After the 16-bit id, four bits are skipped, two give the coding method and two more are
        // skipped.
        int id = bits.readBits(16);
        bits.skipBits(4);
        int codingMethod = bits.readBits(2);
        bits.skipBits(2);
        if (codingMethod != 0) {
            // Objects coded as text are not drawn.
            return;
        }
        // Field lengths are in bytes, so topStart plus them gives where each field ends.
        int topLength = bits.readBits(16);
        int bottomLength = bits.readBits(16);
        int topStart = bits.getBytePosition();
        List<int[]> runs = new ArrayList<>();
        readField(bits, topStart + topLength, 0, runs);
        if (bottomLength > 0) {
            readField(bits, topStart + topLength + bottomLength, 1, runs);
        } else {
            // No bottom field: the top field's lines are repeated one line lower.
            int count = runs.size();
            for (int i = 0; i < count; i++) {
                int[] run = runs.get(i);
                runs.add(new int[]{run[0], run[1] + 1, run[2], run[3], run[4]});
            }
        }
        objects.put(id, runs);
    }

    private void readField(ParsableBitArray bits, int end, int line, List<int[]> runs) {
        int x = 0;
        // Each pass reads one data type byte; an unrecognised type consumes only that byte.
        while (bits.getBytePosition() < end) {
            int dataType = bits.readBits(8);
            switch (dataType) {
                case 0x10:
                    x = read2BitString(bits, x, line, runs);
                    // 2-bit and 4-bit strings can stop inside a byte, so the reader is realigned;
                    // 8-bit strings end on a byte boundary.
                    bits.byteAlign();
                    break;
                case 0x11:
                    x = read4BitString(bits, x, line, runs);
                    bits.byteAlign();
                    break;
                case 0x12:
                    x = read8BitString(bits, x, line, runs);
                    break;
                // Types 0x20 to 0x22 are followed by 16, 32 or 128 bits, which are skipped and not
                // applied to any code.
                case 0x20:
                    bits.skipBits(16);
                    break;
                case 0x21:
                    bits.skipBits(32);
                    break;
                case 0x22:
                    bits.skipBits(128);
                    break;
                // 0xF0 ends a line: the next pixels go two lines down, keeping the field's
                // alternate-line layout, and restart at x 0.
                case 0xF0:
                    line += 2;
                    x = 0;
                    break;
                default:
                    break;
            }
        }
        // Moves to the field end even if the pixel data stopped early or ran past it.
        bits.setPosition(end * 8);
    }

    /**
     * Returns the x after the run so callers keep the next pixel's column.
     */
    private static int addRun(List<int[]> runs, int x, int line, int code, int depthBits, int length) {
        runs.add(new int[]{x, line, code, depthBits, length});
        return x + length;
    }

    /**
     * Returns the column after the last run once the end code is read. Example: bits 00 1 010 11
     * give a zero code, a set bit, length 3+2=5 and code 3, so five pixels of code 3.
     */
    private static int read2BitString(ParsableBitArray bits, int x, int line, List<int[]> runs) {
        while (true) {
            int code = bits.readBits(2);
            if (code != 0) {
                x = addRun(runs, x, line, code, 2, 1);
            } else if (bits.readBit()) {
                int length = 3 + bits.readBits(3);
                x = addRun(runs, x, line, bits.readBits(2), 2, length);
            } else if (bits.readBit()) {
                x = addRun(runs, x, line, 0, 2, 1);
            } else {
                // After 00 0 0, two bits choose: end of string, two pixels of code 0, 12 to 27
                // pixels of one code, or 29 to 284 pixels of one code.
                switch (bits.readBits(2)) {
                    case 0:
                        return x;
                    case 1:
                        x = addRun(runs, x, line, 0, 2, 2);
                        break;
                    case 2: {
                        int length = 12 + bits.readBits(4);
                        x = addRun(runs, x, line, bits.readBits(2), 2, length);
                        break;
                    }
                    default: {
                        int length = 29 + bits.readBits(8);
                        x = addRun(runs, x, line, bits.readBits(2), 2, length);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same scheme with 4-bit codes: a zero code then 0 and a 3-bit length gives 3 to 9 pixels of
     * code 0, or ends the string when that length is 0.
     */
    private static int read4BitString(ParsableBitArray bits, int x, int line, List<int[]> runs) {
        while (true) {
            int code = bits.readBits(4);
            if (code != 0) {
                x = addRun(runs, x, line, code, 4, 1);
            } else if (!bits.readBit()) {
                int length = bits.readBits(3);
                if (length == 0) {
                    return x;
                }
                x = addRun(runs, x, line, 0, 4, length + 2);
            } else if (!bits.readBit()) {
                int length = 4 + bits.readBits(2);
                x = addRun(runs, x, line, bits.readBits(4), 4, length);
            } else {
                switch (bits.readBits(2)) {
                    case 0:
                        x = addRun(runs, x, line, 0, 4, 1);
                        break;
                    case 1:
                        x = addRun(runs, x, line, 0, 4, 2);
                        break;
                    case 2: {
                        int length = 9 + bits.readBits(4);
                        x = addRun(runs, x, line, bits.readBits(4), 4, length);
                        break;
                    }
                    default: {
                        int length = 25 + bits.readBits(8);
                        x = addRun(runs, x, line, bits.readBits(4), 4, length);
                        break;
                    }
                }
            }
        }
    }

    /**
     * A zero code then 0 gives 1 to 127 pixels of code 0, a length of 0 ending the string; a zero
     * code then 1 gives a 7-bit length of a following 8-bit code.
     */
    private static int read8BitString(ParsableBitArray bits, int x, int line, List<int[]> runs) {
        while (true) {
            int code = bits.readBits(8);
            if (code != 0) {
                x = addRun(runs, x, line, code, 8, 1);
            } else if (!bits.readBit()) {
                int length = bits.readBits(7);
                if (length == 0) {
                    return x;
                }
                x = addRun(runs, x, line, 0, 8, length);
            } else {
                int length = bits.readBits(7);
                x = addRun(runs, x, line, bits.readBits(8), 8, length);
            }
        }
    }

    private void readDisplay(ParsableBitArray bits) {
        // Four bits are skipped, then come the window flag and three more skipped bits.
        bits.skipBits(4);
        boolean window = bits.readBit();
        bits.skipBits(3);
        // Sizes are coded minus one, so 719 and 575 give 720 by 576.
        displayWidth = bits.readBits(16) + 1;
        displayHeight = bits.readBits(16) + 1;
        if (window) {
            // Only the window's left and top values are kept; the 16-bit value after each is
            // skipped.
            windowLeft = bits.readBits(16);
            bits.skipBits(16);
            windowTop = bits.readBits(16);
            bits.skipBits(16);
        } else {
            // Without a window, offsets return to 0 so an earlier window does not move later cues.
            windowLeft = 0;
            windowTop = 0;
        }
    }

    private List<Cue> buildCues() {
        List<Cue> cues = new ArrayList<>();
        // Regions are drawn in the order the page lists them, one cue each.
        for (int[] pageRegion : pageRegions) {
            Region region = regions.get(pageRegion[0]);
            // Regions not yet defined, or of zero width or height, give no cue.
            if (region == null || region.width == 0 || region.height == 0) {
                continue;
            }
            Clut clut = cluts.get(region.clutId);
            if (clut == null) {
                // A region whose table has not been defined is drawn with the default colours.
                clut = new Clut();
            }
            int[] colors = region.depth == 3 ? clut.colors8 : region.depth == 2 ? clut.colors4 : clut.colors2;
            int[] pixels = new int[region.width * region.height];
            // Without the fill flag the bitmap starts as 0, which is transparent.
            if (region.fill) {
                java.util.Arrays.fill(pixels, colors[region.fillCode]);
            }
            // Objects not yet decoded are skipped; a region can place the same object more than
            // once.
            for (int[] placed : region.objects) {
                List<int[]> runs = objects.get(placed[0]);
                if (runs == null) {
                    continue;
                }
                for (int[] run : runs) {
                    // The run's code is first mapped to the region's depth, then looked up in that
                    // depth's colours.
                    int color = colors[mapCode(run[2], run[3], region.depth)];
                    int y = placed[2] + run[1];
                    for (int i = 0; i < run[4]; i++) {
                        int x = placed[1] + run[0] + i;
                        // Pixels past the region's right or bottom edge are dropped: in a region
                        // 400 wide, a run of 20 starting at x 390 keeps ten pixels.
                        if (x < region.width && y < region.height) {
                            pixels[y * region.width + x] = color;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, region.width, region.height, Bitmap.Config.ARGB_8888);
            // Position, line, size and height are fractions of the display: a region at x 160, 400
            // wide, on a 720-wide display with no window sits at 0.222 and spans 0.556.
            cues.add(new Cue.Builder()
                    .setBitmap(bitmap)
                    .setPosition((float) (windowLeft + pageRegion[1]) / displayWidth)
                    .setPositionAnchor(Cue.ANCHOR_TYPE_START)
                    .setLine((float) (windowTop + pageRegion[2]) / displayHeight, Cue.LINE_TYPE_FRACTION)
                    .setLineAnchor(Cue.ANCHOR_TYPE_START)
                    .setSize((float) region.width / displayWidth)
                    .setBitmapHeight((float) region.height / displayHeight)
                    .build());
        }
        return cues;
    }

    /** Maps a code of 2, 4 or 8 bits to a region of depth 1 (2 bits), 2 (4 bits) or 3 (8 bits). */
    private static int mapCode(int code, int codeBits, int depth) {
        // For depth 3, 2-bit code 2 maps to 0x88 and 4-bit code 5 to 0x55; 8-bit codes pass
        // through.
        if (depth == 3) {
            return codeBits == 2 ? MAP_2_TO_8[code] : codeBits == 4 ? MAP_4_TO_8[code] : code;
        }
        // For depth 2, 2-bit codes are widened by table and any other code keeps its low four
        // bits.
        if (depth == 2) {
            return codeBits == 2 ? MAP_2_TO_4[code] : code & 0xF;
        }
        // Any other depth keeps the low two bits.
        return code & 0x3;
    }

    /**
     * fill and fillCode give the background, depth 1, 2 or 3 selects 2, 4 or 8-bit colours, and
     * objects holds {object id, x, y} placements.
     */
    private static final class Region {
        boolean fill;
        int width;
        int height;
        int depth;
        int clutId;
        int fillCode;
        final List<int[]> objects = new ArrayList<>();
    }

    /** A colour table, filled with the default colours until a CLUT definition changes them. */
    private static final class Clut {
        /**
         * Index 0 of each table is transparent; the 4-bit and 8-bit arrays leave it at 0, the
         * transparent ARGB value.
         */
        final int[] colors2 = {Color.TRANSPARENT, Color.WHITE, Color.BLACK, Color.GRAY};
        final int[] colors4 = new int[16];
        final int[] colors8 = new int[256];

        Clut() {
            // In the 4-bit table bits 1, 2 and 4 turn on red, green and blue, and bit 8 halves
            // their level, so index 9 gives red 127.
            for (int i = 1; i < 16; i++) {
                int level = (i & 8) == 0 ? 255 : 127;
                colors4[i] = Color.rgb((i & 1) != 0 ? level : 0, (i & 2) != 0 ? level : 0, (i & 4) != 0 ? level : 0);
            }
            // In the 8-bit table bits 1, 2, 4 give full red, green, blue, and bits 0x10, 0x20,
            // 0x40 give half when the full bit is clear; index 0x10 gives red 127.
            for (int i = 1; i < 256; i++) {
                colors8[i] = Color.rgb((i & 1) != 0 ? 255 : (i & 0x10) != 0 ? 127 : 0,
                        (i & 2) != 0 ? 255 : (i & 0x20) != 0 ? 127 : 0,
                        (i & 4) != 0 ? 255 : (i & 0x40) != 0 ? 127 : 0);
            }
        }
    }
}
