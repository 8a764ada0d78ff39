package im.getsocial.sdk.internal.core.rpc.protocol;

/**
 * The header of a list or a set: the element type code and the number of elements.
 */
public final class ListHeader {
    public final byte elementType;
    /**
     * Never negative when read, because readSize rejects negative counts.
     */
    public final int size;

    public ListHeader(byte elementType, int size) {
        this.elementType = elementType;
        this.size = size;
    }
}
