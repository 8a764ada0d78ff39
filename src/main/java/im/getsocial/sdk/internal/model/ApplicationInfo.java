/*
 * Holds an application's name, icon URL and a string-to-string property map, decoded from a tagged
 * binary stream by read. read takes fields 1 and 2 as strings and field 3 as a map, skipping
 * mismatched or unknown fields. equals, hashCode and toString all cover the same three fields in
 * the same order.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.HashMap;
import java.util.Map;

public final class ApplicationInfo {
  public String name;
  public String iconUrl;
  public Map<String, String> properties;
  
  @Override
  public int hashCode() {
    // Seeds with 0x1000193, XORs in each field's hash (0 when null) and multiplies by 0x811C9DC5;
    // with all three fields null the result is the seed multiplied three times.
    int hash =
        0x1000193;
    {
      hash ^= name == null ? 0 : name.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= iconUrl == null ? 0 : iconUrl.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= properties == null ? 0 : properties.hashCode();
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
    if (!(o instanceof ApplicationInfo)) {
      return false;
    }
    final ApplicationInfo rhs = (ApplicationInfo) o;
    boolean result = true;
    result = result && (name == rhs.name || (name != null && name.equals(rhs.name)));
    result = result && (iconUrl == rhs.iconUrl || (iconUrl != null && iconUrl.equals(rhs.iconUrl)));
    // Property maps compare by entries, ignoring iteration order.
    result = result && (properties == rhs.properties || (properties != null && properties.equals(rhs.properties)));
    return result;
  }
  
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("THApplicationInfo{");
    boolean first = true;
    sb.append((first ? "" : ", ")).append("name=").append(name);
    // Cleared after the first entry so that later entries are prefixed with ", ".
    first = false;
    sb.append((first ? "" : ", ")).append("iconUrl=").append(iconUrl);
    sb.append((first ? "" : ", ")).append("properties=").append(properties);
    return sb.append("}").toString();
  }
  
  public static ApplicationInfo read(final ProtoReader r) {
    final ApplicationInfo out = new ApplicationInfo();
    // Loops until a stop tag of type 0; fields not present stay null, and a repeated field id
    // keeps its last value.
    for (FieldTag tag = r.readFieldBegin();; tag = r.readFieldBegin()) {
      // type id 0 marks the end of the struct; unknown or mistyped fields are skipped
      switch(tag.typeId) {
        case 0:
          return out;
        default: {
          switch(tag.fieldId) {
            case 1: if (tag.typeId == 11) {
              out.name = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 2: if (tag.typeId == 11) {
              out.iconUrl = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 3: if (tag.typeId == 13) {
              final MapHeader h = r.readMapBegin();
              // Presized to the count from the header; a zero count gives an empty, non-null map,
              // and a repeated key keeps its last value.
              final Map<String, String> m = new HashMap<String, String>(h.size);
              for (int i = 0; i < h.size; i++) {
                final String k = r.readString();
                final String v = r.readString();
                m.put(k, v);
              }
              out.properties = m;
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            // Unknown ids are skipped by their wire type so the reader stays aligned with the next
            // tag.
            default: ProtocolUtils.skip(r, tag.typeId);
          }
        } break;
      }
    }
  }
}
