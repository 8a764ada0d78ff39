package im.getsocial.sdk.internal.core.rpc.protocol;

/**
 * The header of one struct field: its type code and its id. Type code 0 ends the struct.
 */
public final class FieldTag {
    /**
     * The Thrift type code, as in ProtocolUtils.skip. On a stop tag it is 0 and fieldId is 0.
     */
    public final byte typeId;
    public final short fieldId;

    public FieldTag(byte typeId, short fieldId) {
        this.typeId = typeId;
        this.fieldId = fieldId;
    }
}
