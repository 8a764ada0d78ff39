/*
 * Encodes and decodes a poll over a ProtoReader: whether multiple votes are allowed, an end date
 * as a long, lists of options and votes, and a vote count. write and read use the same field ids 1
 * to 5 and the same type ids, and list elements go through PollOptionData and VoteItem. Null
 * fields are omitted on write and stay null on read when absent or mistyped.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.ArrayList;
import java.util.List;

public final class PollData {
    public Boolean allowMultipleVotes;
    /**
     * Stored as the raw long from the stream; neither method interprets its unit or compares it
     * with the current time.
     */
    public Long endDate;
    public List<PollOptionData> options;
    public List<VoteItem> votes;
    /**
     * A separate field: neither method derives it from votes or checks that the two agree.
     */
    public Integer votesCount;

    /**
     * src must be non-null; fields go out in id order 1 to 5, each only when non-null, followed by
     * the stop marker.
     */
    public static void write(final ProtoReader writer, final PollData src) {
        if (src.allowMultipleVotes != null) {
            writer.writeFieldBegin(1, (byte) 2);
            writer.writeBool(src.allowMultipleVotes);
        }
        if (src.endDate != null) {
            writer.writeFieldBegin(2, (byte) 10);
            writer.writeI64(src.endDate);
        }
        if (src.options != null) {
            writer.writeFieldBegin(3, (byte) 15);
            // The header records options.size() before the elements; for example, three options
            // give a header count of 3 followed by three PollOptionData records.
            writer.writeListBegin((byte) 12, src.options.size());
            for (final PollOptionData _e0 : src.options) {
                PollOptionData.write(writer, _e0);
            }
        }
        if (src.votes != null) {
            writer.writeFieldBegin(4, (byte) 15);
            writer.writeListBegin((byte) 12, src.votes.size());
            for (final VoteItem _e0 : src.votes) {
                VoteItem.write(writer, _e0);
            }
        }
        if (src.votesCount != null) {
            writer.writeFieldBegin(5, (byte) 8);
            writer.writeI32(src.votesCount);
        }
        writer.writeFieldStop();
    }

    public static PollData read(final ProtoReader reader) {
        final PollData _instance = new PollData();
        FieldTag _tag;
        // Each case checks the type id as well as the field id; for example, field 5 arriving with
        // any type id other than 8 is skipped and votesCount stays null.
        while ((_tag = reader.readFieldBegin()).typeId != 0) {
            switch (_tag.fieldId) {
                case 1:
                    if (_tag.typeId == 2) {
                        _instance.allowMultipleVotes = reader.readBool();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 2:
                    if (_tag.typeId == 10) {
                        _instance.endDate = reader.readI64();
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 3:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        // A negative header size makes ArrayList throw IllegalArgumentException; a
                        // size of 0 yields an empty list rather than null.
                        final List<PollOptionData> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(PollOptionData.read(reader));
                        }
                        _instance.options = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 4:
                    if (_tag.typeId == 15) {
                        final ListHeader _h0 = reader.readListBegin();
                        final List<VoteItem> _v0 = new ArrayList<>(_h0.size);
                        for (int _i0 = 0; _i0 < _h0.size; _i0++) {
                            _v0.add(VoteItem.read(reader));
                        }
                        _instance.votes = _v0;
                    } else {
                        ProtocolUtils.skip(reader, _tag.typeId);
                    }
                    break;
                case 5:
                    if (_tag.typeId == 8) {
                        _instance.votesCount = reader.readI32();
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
