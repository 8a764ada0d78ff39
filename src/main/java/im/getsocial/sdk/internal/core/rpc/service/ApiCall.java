package im.getsocial.sdk.internal.core.rpc.service;

import im.getsocial.sdk.internal.core.rpc.protocol.MessageHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

/**
 * One remote call: its method name and message type, how its arguments are written and how its
 * reply is read.
 */
public abstract class ApiCall {
    /**
     * Read by BaseApiClient to build the call's message header.
     */
    final String method;
    final byte type;

    /**
     * The type is the message type code, and a call is 1.
     */
    protected ApiCall(String method, byte type) {
        this.method = method;
        this.type = type;
    }

    /**
     * Writes the fields of the argument struct, ending with the stop marker.
     */
    protected abstract void send(ProtoReader protoReader);

    /**
     * Reads the reply struct and returns its result, or throws the error it carries.
     */
    protected abstract Object receive(ProtoReader protoReader, MessageHeader header);
}
