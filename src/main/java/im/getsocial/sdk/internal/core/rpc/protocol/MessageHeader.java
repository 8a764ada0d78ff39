package im.getsocial.sdk.internal.core.rpc.protocol;

/**
 * The header of a message: the method name, the message type (1 call, 2 reply, 3 exception) and
 * the sequence id.
 */
public final class MessageHeader {
    public final String name;
    /**
     * The low byte of the header's first word. The version sits in the high half.
     */
    public final byte type;
    public final int seqId;

    public MessageHeader(String name, byte type, int seqId) {
        this.name = name;
        this.type = type;
        this.seqId = seqId;
    }
}
