/*
 * Encodes and decodes RPC messages in one of two modes. With a pair of streams, flush only flushes
 * the output. With a URL, writes collect in a byte buffer, and the input stream exists only once
 * flush has posted the buffer and read the whole reply into memory. A call therefore goes: write a
 * message begin, its fields and a stop, then flush, then read the reply's header and fields in the
 * order they were sent. Over HTTP, reads need a preceding flush.
 */
package im.getsocial.sdk.internal.core.rpc.protocol;

import im.getsocial.sdk.internal.core.rpc.ProtocolException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes Thrift's binary protocol: big-endian numbers, strings as an i32 length and UTF-8
 * bytes, and a message header of version|type, method name and sequence id. Over HTTP, writes are
 * buffered and {@link #flush()} posts them and makes the reply readable. No method throws a checked
 * exception: a failing stream gives an UncheckedIOException.
 */
public class ProtoReader {
    /**
     * The high 16 bits of a message header. The message type goes in the low byte.
     */
    private static final int VERSION_1 = 0x80010000;
    /**
     * Keeps only the version bits, so the type byte does not affect the version check.
     */
    private static final int VERSION_MASK = 0xffff0000;

    /**
     * Null in stream mode; flush uses this to tell the two modes apart.
     */
    private final String url;
    /**
     * Collects one request body over HTTP. Both flush and writeMessageBegin reset it.
     */
    private final ByteArrayOutputStream buffer;
    /**
     * Not final: over HTTP, each flush replaces it with a reader over the latest reply, so bytes
     * left unread from an earlier reply are dropped.
     */
    private DataInputStream in;
    private final DataOutputStream out;

    public ProtoReader(InputStream in, OutputStream out) {
        this.url = null;
        this.buffer = null;
        this.in = new DataInputStream(in);
        this.out = new DataOutputStream(out);
    }

    /**
     * Each flush sends what was written since the last one as one HTTP POST to this address.
     */
    public ProtoReader(String url) {
        this.url = url;
        this.buffer = new ByteArrayOutputStream();
        this.out = new DataOutputStream(buffer);
    }

    public void flush() {
        try {
            // Pushes out any bytes the DataOutputStream holds. In stream mode this is all that
            // flush does.
            out.flush();
            if (url == null) {
                return;
            }
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-thrift");
            try (OutputStream body = connection.getOutputStream()) {
                buffer.writeTo(body);
            }
            // Cleared once sent, so the next request does not resend this body.
            buffer.reset();
            // The whole reply is read before its stream closes, so the reads that follow never
            // touch the network.
            try (InputStream reply = connection.getInputStream()) {
                in = new DataInputStream(new ByteArrayInputStream(reply.readAllBytes()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ----[ READ ]-----------------------------------------------------------------------------

    public MessageHeader readMessageBegin() {
        // Version and type share one i32. For example, 0x80010002 passes the mask check and gives
        // type 2, a reply.
        final int versionAndType = readI32();
        if ((versionAndType & VERSION_MASK) != VERSION_1) {
            throw new ProtocolException(ProtocolException.ErrorCode.PROTOCOL_ERROR, "Bad version in message header");
        }
        final String name = readString();
        // The sequence id follows the name on the wire, so it must be read after readString.
        return new MessageHeader(name, (byte) (versionAndType & 0xff), readI32());
    }

    public FieldTag readFieldBegin() {
        final byte type = readByte();
        // A stop tag (type 0) has no id after it, so the id is read only for other types and
        // reported as 0.
        return new FieldTag(type, type == 0 ? 0 : readI16());
    }

    public MapHeader readMapBegin() {
        final byte keyType = readByte();
        final byte valueType = readByte();
        return new MapHeader(keyType, valueType, readSize());
    }

    public ListHeader readListBegin() {
        final byte elementType = readByte();
        return new ListHeader(elementType, readSize());
    }

    public boolean readBool() {
        // Any byte other than 1 reads as false.
        return readByte() == 1;
    }

    public byte readByte() {
        try {
            return in.readByte();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public short readI16() {
        try {
            return in.readShort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readI32() {
        try {
            return in.readInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long readI64() {
        try {
            return in.readLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double readDouble() {
        return Double.longBitsToDouble(readI64());
    }

    public String readString() {
        return new String(readBinary(), StandardCharsets.UTF_8);
    }

    public byte[] readBinary() {
        // The length prefix comes first and is checked before the array is allocated. A length of
        // 0 gives an empty array and reads nothing.
        final byte[] bytes = new byte[readSize()];
        try {
            // Blocks until every byte arrives, or throws EOFException if the stream ends early.
            in.readFully(bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes;
    }

    private int readSize() {
        final int size = readI32();
        // This one check covers strings, binaries, lists, sets and maps alike.
        if (size < 0) {
            throw new ProtocolException(ProtocolException.ErrorCode.PROTOCOL_ERROR, "Negative size: " + size);
        }
        return size;
    }

    // ----[ WRITE ]----------------------------------------------------------------------------

    public void writeMessageBegin(MessageHeader header) {
        // Over HTTP a message starts a new request body, even if an earlier one was left half written.
        if (buffer != null) {
            buffer.reset();
        }
        // The OR puts the type in the low byte. For example, type 1 is written as 0x80010001, the
        // form readMessageBegin accepts.
        writeI32(VERSION_1 | header.type);
        writeString(header.name);
        writeI32(header.seqId);
    }

    public void writeFieldBegin(int fieldId, byte typeId) {
        writeByte(typeId);
        // The id is cast to 16 bits, so ids above 32767 wrap to negative values.
        writeI16((short) fieldId);
    }

    public void writeFieldStop() {
        writeByte((byte) 0);
    }

    public void writeMapBegin(byte keyType, byte valueType, int size) {
        writeByte(keyType);
        writeByte(valueType);
        writeI32(size);
    }

    public void writeListBegin(byte elementType, int size) {
        writeByte(elementType);
        writeI32(size);
    }

    public void writeBool(boolean value) {
        // Writes 1 or 0, the values readBool expects.
        writeByte((byte) (value ? 1 : 0));
    }

    public void writeByte(byte value) {
        try {
            out.writeByte(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeI16(short value) {
        try {
            out.writeShort(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeI32(int value) {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeI64(long value) {
        try {
            out.writeLong(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeDouble(double value) {
        writeI64(Double.doubleToLongBits(value));
    }

    public void writeString(String value) {
        // The length prefix counts UTF-8 bytes, not chars. For example, "é" is one char but two
        // bytes.
        writeBinary(value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBinary(byte[] value) {
        writeI32(value.length);
        try {
            out.write(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
