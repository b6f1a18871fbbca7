/*
 * Decodes one SCTE-35 splice info section from a metadata buffer into a Metadata holding zero or
 * one splice command. decode first makes sure the shared timestampAdjuster fits the buffer's
 * subsample offset. It then reads the fixed 14-byte section header with bitReader and moves
 * payloadReader past the same 14 bytes. The 8-bit command type then chooses how payloadReader
 * parses the rest. Both readers and the adjuster are fields that each call resets or replaces.
 */
package app.media.scte35;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes SCTE-35 splice info sections into metadata entries.
 */
@Deprecated
public final class Scte35Parser extends SimpleMetadataDecoder {

    /**
     * Reads the command body byte by byte over the same array and limit as bitReader, starting
     * after the 14 header bytes that the bit reader parses.
     */
    public final ParsableByteArray payloadReader;

    /**
     * Used only for the bit-packed header, so its position never has to match payloadReader's.
     */
    public final ParsableBitArray bitReader;

    /**
     * Replaced in decode whenever it is null or its timestamp offset differs from the
     * buffer's subsample offset.
     */
    public TimestampAdjuster timestampAdjuster;

    public Scte35Parser() {
        super();
        payloadReader = new ParsableByteArray();
        bitReader = new ParsableBitArray();
    }

    @Override
    protected final Metadata decode(final MetadataInputBuffer inputBuffer, final ByteBuffer buffer) {
        final var timestampAdjuster = this.timestampAdjuster;
        boolean adjusterValid = false;
        // The adjuster is reused only while its timestamp offset equals this buffer's
        // subsampleOffsetUs. The offset is read under the adjuster's own monitor.
        if (timestampAdjuster != null) {
            final long lastTimestamp;
            lastTimestamp = timestampAdjuster.getTimestampOffsetUs();
            adjusterValid = inputBuffer.subsampleOffsetUs == lastTimestamp;
        }
        // A new adjuster built from timeUs and then given timeUs - subsampleOffsetUs as its first
        // sample ends with an offset equal to subsampleOffsetUs, so the next buffer with the same
        // offset reuses it. Example: timeUs 10,000,000 and offset 2,000,000 pass 8,000,000, which
        // leaves an offset of 2,000,000.
        if (!adjusterValid) {
            this.timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs);
            this.timestampAdjuster.adjustSampleTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
        }

        // Both readers start at index 0 of the backing array and stop at limit, so the section
        // must begin at the start of the array.
        final var limit = buffer.limit();
        final var arr_b = buffer.array();
        final var byte_reader = this.payloadReader;
        byte_reader.reset(arr_b, limit);
        final var bit_reader = this.bitReader;
        bit_reader.reset(arr_b, limit);
        // The standard header puts 8+1+1+2+12+8+1+6 = 39 bits before the 33-bit value read next.
        bit_reader.skipBits(39);
        // l joins one high bit, shifted in long arithmetic by the first cast, with the next 32
        // bits. Example: bits 1 and 16 give 4294967296 + 16 = 4294967312.
        final var l = (long)bit_reader.readBits(1) << 32 | (long)bit_reader.readBits(32);
        // 39+33+20+12+8 = 112 bits, which is exactly the 14 bytes payloadReader skips below, so
        // both readers agree on where the command starts.
        bit_reader.skipBits(20);
        final var i = bit_reader.readBits(12);
        final var i_1 = bit_reader.readBits(8);
        byte_reader.skipBytes(14);

        SpliceCommand command;
        // i_1 picks the command: 0 null, 255 private, 4 schedule, 5 insert, 6 time signal; any
        // other value gives no command and an empty Metadata.
        if (i_1 == 0) {
            command = new SpliceNullCommand();
        } else if (i_1 == 255) {
            final long identifier = byte_reader.readUnsignedInt();
            // i also counts the 4 identifier bytes, so i = 10 leaves 6 private bytes.
            final int length = i - 4;
            // 14 header bytes and the 4-byte identifier precede the private bytes.
            if (length < 0 || length > limit - 18) {
                // A negative length, or one longer than the bytes left after the 18 already
                // consumed, gives an empty Metadata rather than a read past the end; limit 30
                // allows at most 12 bytes.
                command = null;
            } else {
                final byte[] commandBytes = new byte[length];
                byte_reader.readBytes(commandBytes, 0, length);
                command = new PrivateCommand(identifier, commandBytes, l);
            }
        } else if (i_1 == 4) {
            // Events are read one after another. A cancelled event consumes only its 4-byte id and
            // 1 flag byte, and its other fields get Long.MIN_VALUE + 1 or zero.
            final int eventCount = byte_reader.readUnsignedByte();
            final ArrayList events = new ArrayList(eventCount);
            for (int n = 0; n < eventCount; n++) {
                final long eventId = byte_reader.readUnsignedInt();
                final boolean eventCancelled = (byte_reader.readUnsignedByte() & 0x80) != 0;
                ArrayList components = new ArrayList();
                long utcSpliceTime;
                long breakDurationUs;
                boolean outOfNetwork;
                boolean programSplice;
                boolean autoReturn;
                int uniqueProgramId;
                int availNum;
                int availsExpected;
                if (!eventCancelled) {
                    final int flags = byte_reader.readUnsignedByte();
                    outOfNetwork = (flags & 0x80) != 0;
                    programSplice = (flags & 0x40) != 0;
                    final boolean hasDuration = (flags & 0x20) != 0;
                    // A program splice carries one 4-byte time; otherwise a count byte is followed
                    // by tag and 4-byte time pairs.
                    utcSpliceTime = programSplice ? byte_reader.readUnsignedInt() : -9223372036854775807L;
                    if (!programSplice) {
                        final int componentCount = byte_reader.readUnsignedByte();
                        components = new ArrayList(componentCount);
                        for (int c = 0; c < componentCount; c++) {
                            final int componentTag = byte_reader.readUnsignedByte();
                            final long componentTime = byte_reader.readUnsignedInt();
                            components.add(new SpliceScheduleCommand.ComponentSplice(componentTag, componentTime));
                        }
                    }
                    if (hasDuration) {
                        // Bit 0x80 of this byte is autoReturn, and only bit 0 joins the next 32
                        // bits into a 33-bit tick count. Multiplying before dividing keeps
                        // precision: 2,700,000 ticks give 30,000,000 µs.
                        final long durationHead = byte_reader.readUnsignedByte();
                        autoReturn = (durationHead & 0x80L) != 0L;
                        // 90 kHz ticks to microseconds
                        breakDurationUs = ((durationHead & 1L) << 32 | byte_reader.readUnsignedInt()) * 1000L / 90L;
                    } else {
                        breakDurationUs = -9223372036854775807L;
                        autoReturn = false;
                    }
                    // These three trailing fields are read whether or not a duration was present.
                    uniqueProgramId = byte_reader.readUnsignedShort();
                    availNum = byte_reader.readUnsignedByte();
                    availsExpected = byte_reader.readUnsignedByte();
                } else {
                    utcSpliceTime = -9223372036854775807L;
                    breakDurationUs = -9223372036854775807L;
                    outOfNetwork = false;
                    programSplice = false;
                    autoReturn = false;
                    uniqueProgramId = 0;
                    availNum = 0;
                    availsExpected = 0;
                }
                events.add(new SpliceScheduleCommand.Event(eventId, eventCancelled, outOfNetwork, programSplice,
                        components, utcSpliceTime, autoReturn, breakDurationUs, uniqueProgramId, availNum,
                        availsExpected));
            }
            command = new SpliceScheduleCommand(events);
        } else if (i_1 == 5) {
            // This is never null here, because the start of decode replaces a null
            // adjuster.
            final var adjuster = this.timestampAdjuster;
            final long eventId = byte_reader.readUnsignedInt();
            final boolean eventCancelled = (byte_reader.readUnsignedByte() & 0x80) != 0;
            List components = Collections.emptyList();
            // Keeps this Long.MIN_VALUE + 1 when the flags carry no duration.
            long breakDurationUs = -9223372036854775807L;
            long programSplicePts;
            boolean outOfNetwork;
            boolean programSplice;
            boolean spliceImmediate;
            boolean autoReturn;
            int uniqueProgramId;
            int availNum;
            int availsExpected;
            if (!eventCancelled) {
                final int flags = byte_reader.readUnsignedByte();
                outOfNetwork = (flags & 0x80) != 0;
                programSplice = (flags & 0x40) != 0;
                final boolean hasDuration = (flags & 0x20) != 0;
                spliceImmediate = (flags & 0x10) != 0;
                // A time is read only for a program splice that is not immediate. Component times
                // are also skipped when spliceImmediate is set and get Long.MIN_VALUE + 1.
                programSplicePts = programSplice && !spliceImmediate
                        ? TimeSignalCommand.parseSpliceTime(byte_reader, l) : -9223372036854775807L;
                if (!programSplice) {
                    final int componentCount = byte_reader.readUnsignedByte();
                    final ArrayList componentList = new ArrayList(componentCount);
                    for (int n = 0; n < componentCount; n++) {
                        final int componentTag = byte_reader.readUnsignedByte();
                        long componentPts;
                        if (!spliceImmediate) {
                            componentPts = TimeSignalCommand.parseSpliceTime(byte_reader, l);
                        } else {
                            componentPts = -9223372036854775807L;
                        }
                        // Each component stores both the raw time and the adjuster's mapped value.
                        componentList.add(new SpliceInsertCommand.ComponentSplice(componentTag, componentPts,
                                adjuster.adjustTsTimestamp(componentPts)));
                    }
                    components = componentList;
                }
                if (hasDuration) {
                    final long durationHead = byte_reader.readUnsignedByte();
                    autoReturn = (durationHead & 0x80L) != 0L;
                    // 90 kHz ticks to microseconds
                    breakDurationUs = ((durationHead & 1L) << 32 | byte_reader.readUnsignedInt()) * 1000L / 90L;
                } else {
                    autoReturn = false;
                }
                uniqueProgramId = byte_reader.readUnsignedShort();
                availNum = byte_reader.readUnsignedByte();
                availsExpected = byte_reader.readUnsignedByte();
            } else {
                programSplicePts = -9223372036854775807L;
                breakDurationUs = -9223372036854775807L;
                outOfNetwork = false;
                programSplice = false;
                spliceImmediate = false;
                autoReturn = false;
                uniqueProgramId = 0;
                availNum = 0;
                availsExpected = 0;
            }
            command = new SpliceInsertCommand(eventId, eventCancelled, outOfNetwork, programSplice, spliceImmediate,
                    programSplicePts, adjuster.adjustTsTimestamp(programSplicePts), components, autoReturn,
                    breakDurationUs, uniqueProgramId, availNum, availsExpected);
        } else if (i_1 != 6) {
            command = null;
        } else {
            final var adjuster = this.timestampAdjuster;
            // l goes to parseSpliceTime with the reader, as in the insert branch.
            final long spliceTime = TimeSignalCommand.parseSpliceTime(byte_reader, l);
            final long adjustedTime = adjuster.adjustTsTimestamp(spliceTime);
            command = new TimeSignalCommand(spliceTime, adjustedTime);
        }

        // The result is empty for unknown types or bad private lengths, and otherwise holds the
        // single command.
        if (command == null) {
            return new Metadata(new Metadata.Entry[0]);
        } else {
            return new Metadata(new Metadata.Entry[]{command});
        }
    }
}
