/*
 * Writes bytes with libthrift's TBinaryProtocol into a memory buffer and reads them back through
 * the model classes' static read methods over a ProtoReader. It also works the other way, writing
 * models with their write methods and parsing the bytes with libthrift. The reading cases cover
 * nested structs, lists, maps, enums, skipped unknown field ids, a mistyped field left null, and a
 * rejected enum value. One test reads two structs in a row from one reader, so each read must stop
 * exactly at its own stop byte.
 */
package im.getsocial.sdk.internal.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import im.getsocial.sdk.internal.core.rpc.ProtocolException;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Collections;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;

/**
 * The model files read what libthrift's binary protocol wrote, and write what it reads.
 */
public class ModelProtocolTest {
    /**
     * JUnit 4 gives each test a fresh instance, so the buffer starts empty. Tests fill it through
     * out and read it with reader().
     */
    private final TMemoryBuffer buffer;
    private final TBinaryProtocol out;

    public ModelProtocolTest() throws Exception {
        buffer = new TMemoryBuffer(64);
        out = new TBinaryProtocol(buffer);
    }

    private ProtoReader reader() {
        // getArray returns the backing array, which can be longer than what was written, so
        // length() bounds the stream. Output is discarded because these reads send nothing.
        return new ProtoReader(new ByteArrayInputStream(buffer.getArray(), 0, buffer.length()), OutputStream.nullOutputStream());
    }

    private void field(int id, byte type) throws Exception {
        // The binary protocol writes only the type byte and the 16-bit id, so the field name is
        // left empty.
        out.writeFieldBegin(new TField("", type, (short) id));
    }

    private void stringField(int id, String value) throws Exception {
        field(id, TType.STRING);
        out.writeString(value);
    }

    private void stringMap(int id, String key, String value) throws Exception {
        field(id, TType.MAP);
        // A map of one string-to-string entry.
        out.writeMapBegin(new TMap(TType.STRING, TType.STRING, 1));
        out.writeString(key);
        out.writeString(value);
    }

    @Test
    public void chatReadsNestedStructsAndSkipsUnknownAndMistypedFields() throws Exception {
        field(1, TType.I32); // id under the wrong type
        out.writeI32(7);
        stringField(2, "Team");
        field(4, TType.I64);
        out.writeI64(1_700_000_000_000L);
        field(7, TType.I32);
        out.writeI32(3);
        field(99, TType.STRUCT); // unknown nested struct with a list in it
        field(1, TType.LIST);
        out.writeListBegin(new TList(TType.STRING, 2));
        out.writeString("a");
        out.writeString("b");
        // Closes the unknown struct. The reader must skip its list and this stop to land on field
        // 98.
        out.writeFieldStop();
        stringMap(98, "unknown", "map");
        field(9, TType.STRUCT); // lastMessage
        stringField(1, "m1");
        stringMap(3, "k", "v");
        field(4, TType.I64);
        out.writeI64(42L);
        field(5, TType.STRUCT);
        // Ends the empty author struct; the next stop ends lastMessage.
        out.writeFieldStop();
        out.writeFieldStop();
        field(10, TType.I32);
        out.writeI32(ChatType.GROUP.value);
        // Ends the chat struct itself.
        out.writeFieldStop();

        final SGChat chat = SGChat.read(reader());

        // The mistyped id is skipped and left null instead of failing the read.
        assertNull(chat.id);
        assertEquals("Team", chat.title);
        assertEquals(Long.valueOf(1_700_000_000_000L), chat.createdAt);
        assertEquals(Integer.valueOf(3), chat.membersCount);
        // The i32 written from GROUP.value maps back to the very same enum constant.
        assertSame(ChatType.GROUP, chat.type);
        assertEquals("m1", chat.lastMessage.id);
        assertEquals(Collections.singletonMap("k", "v"), chat.lastMessage.properties);
        assertEquals(Long.valueOf(42L), chat.lastMessage.sentAt);
        assertNotNull(chat.lastMessage.author);
    }

    @Test
    public void chatRejectsAnUnknownChatType() throws Exception {
        field(10, TType.I32);
        // A value matching no ChatType constant is expected to fail the read with PROTOCOL_ERROR
        // rather than be skipped.
        out.writeI32(77);
        out.writeFieldStop();
        try {
            SGChat.read(reader());
            fail();
        } catch (ProtocolException e) {
            assertEquals(ProtocolException.ErrorCode.PROTOCOL_ERROR, e.getErrorCode());
        }
    }

    @Test
    public void announcementsReadListsMapAndCursor() throws Exception {
        field(1, TType.LIST);
        // Two list elements, each an empty struct made of a single stop byte.
        out.writeListBegin(new TList(TType.STRUCT, 2));
        out.writeFieldStop();
        out.writeFieldStop();
        field(3, TType.MAP);
        // Two entries, each mapping a string key to an empty struct.
        out.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, 2));
        out.writeString("u1");
        out.writeFieldStop();
        out.writeString("u2");
        out.writeFieldStop();
        stringField(4, "next");
        out.writeFieldStop();

        final GetAnnouncementsResponse response = GetAnnouncementsResponse.read(reader());

        assertEquals(2, response.announcements.size());
        // Field 2 is never written, so entities stays null.
        assertNull(response.entities);
        assertEquals(2, response.users.size());
        assertNotNull(response.users.get("u2"));
        assertEquals("next", response.nextCursor);
    }

    @Test
    public void appPropertiesReadI64BoolStringsAndMaps() throws Exception {
        field(1, TType.I64);
        out.writeI64(5L);
        field(12, TType.BOOL);
        out.writeBool(true);
        field(17, TType.BOOL);
        out.writeBool(false);
        stringField(21, "https://r");
        stringMap(28, "DE", "https://de");
        // Field 40, a double, is written but not asserted. The read must still consume it and the
        // stop that follows.
        field(40, TType.DOUBLE);
        out.writeDouble(1.5);
        out.writeFieldStop();
        stringField(1, "App");
        stringMap(3, "a", "b");
        field(2, TType.BOOL);
        out.writeBool(true);
        out.writeFieldStop();

        // One reader serves both reads, so AppPlatformProperties.read must end exactly at its stop
        // for ApplicationInfo.read to begin at field 1.
        final ProtoReader reader = reader();
        final AppPlatformProperties properties = AppPlatformProperties.read(reader);
        final ApplicationInfo info = ApplicationInfo.read(reader);

        assertEquals(Long.valueOf(5L), properties.pushNotificationsCertificateExpiresDev);
        assertEquals(Boolean.TRUE, properties.pushNotificationsStatus);
        assertEquals(Boolean.FALSE, properties.enabled);
        assertEquals("https://r", properties.redirectUrl);
        assertEquals(Collections.singletonMap("DE", "https://de"), properties.redirectUrlByCountry);
        assertEquals("App", info.name);
        assertNull(info.iconUrl);
        assertEquals(Collections.singletonMap("a", "b"), info.properties);
    }

    @Test
    public void writtenModelsAreReadByThrift() throws Exception {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Used only for writing: its input is empty and all output goes to bytes.
        final ProtoReader writer = new ProtoReader(new ByteArrayInputStream(new byte[0]), bytes);
        final Badge badge = new Badge();
        badge.increase = -2;
        Badge.write(writer, badge);
        final SGChatMessageAttachment attachment = new SGChatMessageAttachment();
        attachment.videoUrl = "https://v";
        SGChatMessageAttachment.write(writer, attachment);
        // Flushes so every written byte reaches the array before it is read.
        writer.flush();

        final TBinaryProtocol in = new TBinaryProtocol(new TIOStreamTransport(new ByteArrayInputStream(bytes.toByteArray())));
        // libthrift is expected to see the badge as field 2, an i32 of -2, followed by a stop.
        TField tag = in.readFieldBegin();
        assertEquals(2, tag.id);
        assertEquals(TType.I32, tag.type);
        assertEquals(-2, in.readI32());
        assertEquals(TType.STOP, in.readFieldBegin().type);
        tag = in.readFieldBegin();
        assertEquals(2, tag.id);
        assertEquals("https://v", in.readString());
        assertEquals(TType.STOP, in.readFieldBegin().type);
        // The badge took 8 bytes (1 type, 2 id, 4 value, 1 stop), so reading from offset 8 starts
        // at the attachment, and ByteArrayInputStream caps the length at the array's end. The
        // round trip is expected to equal the original attachment.
        assertEquals(attachment, SGChatMessageAttachment.read(new ProtoReader(new ByteArrayInputStream(bytes.toByteArray(), 8 /* after the badge */, bytes.size()), OutputStream.nullOutputStream())));
    }
}
