/*
 * Holds a badge value and an increase, both optional integers. equals, hashCode and toString cover
 * both, and write encodes whichever are set to a ProtoReader, followed by a stop marker.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;

public final class Badge {
  /**
   * Written as field 1; increase is written as field 2.
   */
  public Integer value;
  public Integer increase;
  
  @Override
  public int hashCode() {
    // Seeds with 0x1000193, XORs in each field's hash (0 for null) and multiplies by 0x811C9DC5;
    // Integer.hashCode is the int itself, so a value of 5 XORs 5 into the seed before the first
    // multiply.
    int hash =
        0x1000193;
    {
      hash ^= value == null ? 0 : value.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= increase == null ? 0 : increase.hashCode();
      hash *= 0x811C9DC5;
    }
    return hash;
  }
  
  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof Badge)) {
      return false;
    }
    final Badge rhs = (Badge) o;
    boolean result = true;
    result = result && (value == rhs.value || (value != null && value.equals(rhs.value)));
    result = result && (increase == rhs.increase || (increase != null && increase.equals(rhs.increase)));
    return result;
  }
  
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("THBadge{");
    boolean first = true;
    sb.append((first ? "" : ", ")).append("value=").append(value);
    first = false;
    sb.append((first ? "" : ", ")).append("increase=").append(increase);
    return sb.append("}").toString();
  }
  
  // writes only the fields that are set, each as an i32 (type id 8)
  public static void write(final ProtoReader r, final Badge _in) {
    // A null field is left out of the stream rather than written as a default; _in itself must not
    // be null, or this line throws NullPointerException.
    if (_in.value != null) {
      r.writeFieldBegin(1, (byte) 8);
      r.writeI32(_in.value.intValue());
    }
    if (_in.increase != null) {
      r.writeFieldBegin(2, (byte) 8);
      r.writeI32(_in.increase.intValue());
    }
    // The stop marker closes the struct even when both fields are null, which writes a struct with
    // no fields.
    r.writeFieldStop();
  }
}
