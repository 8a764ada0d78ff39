package im.getsocial.sdk.internal.core.rpc.protocol;

/**
 * The header of a map: the key and value type codes and the number of entries.
 */
public final class MapHeader {
    public final byte keyType;
    public final byte valueType;
    /**
     * The number of entries, each a key followed by a value. Never negative when read.
     */
    public final int size;

    public MapHeader(byte keyType, byte valueType, int size) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.size = size;
    }
}
