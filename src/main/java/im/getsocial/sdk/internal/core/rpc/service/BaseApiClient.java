package im.getsocial.sdk.internal.core.rpc.service;

import im.getsocial.sdk.internal.core.rpc.ProtocolException;
import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MessageHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;

/**
 * Runs calls one at a time over one ProtoReader: writes the call message, flushes it to the
 * backend and reads the reply message.
 */
public abstract class BaseApiClient {
    /**
     * The message type code of an exception reply, as listed in MessageHeader.
     */
    private static final byte EXCEPTION = 3;

    private final ProtoReader protoReader;
    /**
     * Raised before each call under the lock, so the first call sends 1.
     */
    private int seqId;

    protected BaseApiClient(ProtoReader protoReader) {
        this.protoReader = protoReader;
    }

    @SuppressWarnings("unchecked")
    protected synchronized <T> T execute(ApiCall call) {
        protoReader.writeMessageBegin(new MessageHeader(call.method, call.type, ++seqId));
        call.send(protoReader);
        protoReader.flush();
        final MessageHeader header = protoReader.readMessageBegin();
        if (header.type == EXCEPTION) {
            throw readException();
        }
        return (T) call.receive(protoReader, header);
    }

    // An exception reply carries the message in field 1 and the kind in field 2.
    private ProtocolException readException() {
        String message = null;
        FieldTag tag;
        // Reads fields until the stop byte, skipping the rest so the stream stays aligned.
        while ((tag = protoReader.readFieldBegin()).typeId != 0) {
            if (tag.fieldId == 1 && tag.typeId == 11) {
                message = protoReader.readString();
            } else {
                ProtocolUtils.skip(protoReader, tag.typeId);
            }
        }
        // The kind in field 2 is skipped, so every exception reply becomes PROTOCOL_ERROR. The
        // message is null if field 1 is absent.
        return new ProtocolException(ProtocolException.ErrorCode.PROTOCOL_ERROR, message);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    protected static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException, so callers need no throws clause. The return type
        // lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
