/*
 * Decodes the reply of ApiService.areGroupMembers: a map from string key to MembershipData under
 * field id 1.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.HashMap;
import java.util.Map;

public final class AreGroupMembersResponse {
    public Map<String, MembershipData> memberships;

    public static AreGroupMembersResponse read(final ProtoReader reader) {
        final AreGroupMembersResponse _instance = new AreGroupMembersResponse();
        FieldTag _tag;
        // Loops until type id 0; unknown ids, and a field 1 not typed as a map (13), are skipped
        // by type, which leaves memberships null.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 13) {
                        final MapHeader _h0 = reader.readMapBegin();
                        // Capacity comes from the header count; a count of 0 gives an empty,
                        // non-null map.
                        final Map<String, MembershipData> _v0 = new HashMap<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            final String _k0 = reader.readString();
                            // Each entry reads a string key, then a MembershipData struct; a
                            // repeated key keeps the later struct.
                            _v0.put(_k0, MembershipData.read(reader));
                        }
                        _instance.memberships = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                default:
                    ProtocolUtils.skip(reader, _tag.typeId);
                    break;
            }
        }
        return _instance;
    }
}
