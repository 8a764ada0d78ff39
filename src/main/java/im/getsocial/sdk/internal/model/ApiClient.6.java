package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.common.rpc.ProtocolException;
import im.getsocial.sdk.internal.common.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.common.rpc.protocol.ListHeader;
import im.getsocial.sdk.internal.common.rpc.protocol.MessageHeader;
import im.getsocial.sdk.internal.common.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.common.rpc.service.BaseApiClient;
import im.getsocial.sdk.internal.common.rpc.service.RemoteCall;
import im.getsocial.sdk.internal.common.rpc.util.ProtocolUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApiClient extends BaseApiClient implements ApiService {

	/**
	 * Call with one argument, the session id as field 1; the reply is a Boolean in field 0 or a
	 * ServerError in field 1.
	 */
	private static final class IsPushNotificationsEnabledRequest extends RemoteCall {
		private final String sessionId;

		IsPushNotificationsEnabledRequest(String str) {
			super("isPushNotificationsEnabled", (byte) 1);
			// Arguments are checked up front so send never writes a null into the request.
			if (str == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = str;
		}

		@Override
		protected final void send(ProtoReader protocol) {
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			protocol.writeFieldStop();
		}

		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				Boolean result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					// Type id 0 is the stop marker ending the reply struct; every other field must
					// be consumed or skipped so the reader stays aligned with the stream.
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case (short) 0:
							// A field 0 with an unexpected wire type is skipped rather than
							// rejected, so it leaves result null and ends in the server error or
							// the missing-result exception.
							if (field.typeId != (byte) 2) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = protocol.readBool();
							break;
						case (short) 1:
							// Field 1 is decoded as a ServerError only when it arrives as a struct
							// (type 12); any other type is skipped.
							if (field.typeId != (byte) 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						// Unknown field ids are skipped, so replies with extra fields still
						// decode.
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				// A result wins over a server error if the reply carries both; the error is thrown
				// only when no result field was read.
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				// Reached when the reply had neither a usable result nor a server error, for
				// example an empty struct.
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// The unchecked cast is erased at runtime, so the original throwable propagates as is;
			// the RuntimeException return type only lets callers write "throw rethrow(e)".
			throw (T) thrown;
		}
	}

	/**
	 * Call carrying the session id (field 1) and the enabled flag (field 2); replies with a
	 * Boolean.
	 */
	private static final class SetPushNotificationsEnabledRequest extends RemoteCall {
		private final Boolean enabled;
		private final String sessionId;

		SetPushNotificationsEnabledRequest(String str, Boolean bool) {
			super("setPushNotificationsEnabled", (byte) 1);
			if (str == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = str;
			if (bool == null) {
				throw new NullPointerException("enabled");
			}
			this.enabled = bool;
		}

		@Override
		protected final void send(ProtoReader protocol) {
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			protocol.writeFieldBegin(2, (byte) 2);
			// The null check in the constructor guarantees this unboxing cannot fail.
			protocol.writeBool(this.enabled.booleanValue());
			protocol.writeFieldStop();
		}

		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				Boolean result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case (short) 0:
							if (field.typeId != (byte) 2) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = protocol.readBool();
							break;
						case (short) 1:
							if (field.typeId != (byte) 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Call carrying the session id and a PushTargetData struct as field 2; replies with a Boolean.
	 */
	private static final class RegisterPushTargetRequest extends RemoteCall {
		private final PushTargetData pushTargetData;
		private final String sessionId;

		RegisterPushTargetRequest(String str, PushTargetData pushTargetData) {
			super("registerPushTarget", (byte) 1);
			if (str == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = str;
			if (pushTargetData == null) {
				throw new NullPointerException("pushTargetData");
			}
			this.pushTargetData = pushTargetData;
		}

		@Override
		protected final void send(ProtoReader protocol) {
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			protocol.writeFieldBegin(2, (byte) 12);
			PushTargetData.write(protocol, this.pushTargetData);
			protocol.writeFieldStop();
		}

		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				Boolean result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case (short) 0:
							if (field.typeId != (byte) 2) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = protocol.readBool();
							break;
						case (short) 1:
							if (field.typeId != (byte) 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Call carrying the session id, common properties as a struct and the events as a list of
	 * structs in field 3; replies with a Boolean.
	 */
	private static final class TrackAnalyticsEventsRequest extends RemoteCall {
		private final CommonProperties commonProperties;
		private final List<AnalyticsEvent> events;
		private final String sessionId;

		TrackAnalyticsEventsRequest(String str, CommonProperties commonProperties, List<AnalyticsEvent> list) {
			super("trackAnalyticsEvents", (byte) 1);
			if (str == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = str;
			if (commonProperties == null) {
				throw new NullPointerException("commonProperties");
			}
			this.commonProperties = commonProperties;
			if (list == null) {
				throw new NullPointerException("events");
			}
			this.events = list;
		}

		@Override
		protected final void send(ProtoReader protocol) {
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			protocol.writeFieldBegin(2, (byte) 12);
			CommonProperties.write(protocol, this.commonProperties);
			protocol.writeFieldBegin(3, (byte) 15);
			// The list header takes the element count before the elements, so the list must not
			// change between size() and the loop. An empty list is written as a header with count
			// 0.
			protocol.writeListBegin((byte) 12, this.events.size());
			for (AnalyticsEvent event : this.events) {
				AnalyticsEvent.write(protocol, event);
			}
			protocol.writeFieldStop();
		}

		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				Boolean result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case (short) 0:
							if (field.typeId != (byte) 2) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = protocol.readBool();
							break;
						case (short) 1:
							if (field.typeId != (byte) 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Sends a single StringPairRequest struct as field 1 and expects a NestedResponse struct in
	 * field 0.
	 */
	private static final class NestedRequestWrapper extends RemoteCall {
		private StringPairRequest pair;

		@Override
		protected final void send(ProtoReader protocol) {
			protocol.writeFieldBegin(1, (byte) 12);
			StringPairRequest.write(protocol, this.pair);
			protocol.writeFieldStop();
		}

		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				NestedResponse result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case (short) 0:
							if (field.typeId != (byte) 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = NestedResponse.read(protocol);
							break;
						case (short) 1:
							if (field.typeId != (byte) 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Passes a null method name and 0 to the base call; the pair field is never set here, so
		 * send writes whatever it holds, null included.
		 */
		protected NestedRequestWrapper() {
			super(null, 0);
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Sends two strings as fields 1 and 2 and expects a string in field 0.
	 */
	private static final class StringResultRequest extends RemoteCall {
		private String first;
		private String second;

		@Override
		protected final void send(ProtoReader protocol) {
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.first);
			protocol.writeFieldBegin(2, (byte) 11);
			protocol.writeString(this.second);
			protocol.writeFieldStop();
		}

		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				String result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case (short) 0:
							// The result is read only when it arrives as a string (type 11).
							if (field.typeId != (byte) 11) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = protocol.readString();
							break;
						case (short) 1:
							if (field.typeId != (byte) 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		/**
		 * Passes a null method name and 0 to the base call; first and second are not set here and
		 * are written as they stand.
		 */
		protected StringResultRequest() {
			super(null, 0);
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Call carrying the session id, referrer id, event name and a string-to-string map of custom
	 * data; replies with a Boolean.
	 */
	private static final class SetReferrerRequest extends RemoteCall {
		private final Map<String, String> customData;
		private final String event;
		private final String referrerId;
		private final String sessionId;

		SetReferrerRequest(String str, String str2, String str3, Map<String, String> map) {
			super("setReferrer", (byte) 1);
			if (str == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = str;
			if (str2 == null) {
				throw new NullPointerException("referrerId");
			}
			this.referrerId = str2;
			if (str3 == null) {
				throw new NullPointerException("event");
			}
			this.event = str3;
			if (map == null) {
				throw new NullPointerException("customData");
			}
			this.customData = map;
		}

		@Override
		protected final void send(ProtoReader protocol) {
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			protocol.writeFieldBegin(2, (byte) 11);
			protocol.writeString(this.referrerId);
			protocol.writeFieldBegin(3, (byte) 11);
			protocol.writeString(this.event);
			protocol.writeFieldBegin(4, (byte) 13);
			// The map header records key type, value type and entry count before the entries, so
			// the count must match the pairs written. An empty map writes only the header.
			protocol.writeMapBegin((byte) 11, (byte) 11, this.customData.size());
			for (Map.Entry<String, String> entry : this.customData.entrySet()) {
				String str = entry.getKey();
				String str2 = entry.getValue();
				// Each entry is written key then value, back to back.
				protocol.writeString(str);
				protocol.writeString(str2);
			}
			protocol.writeFieldStop();
		}

		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				Boolean result = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case (short) 0:
							if (field.typeId != (byte) 2) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							result = protocol.readBool();
							break;
						case (short) 1:
							if (field.typeId != (byte) 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				if (result != null) {
					return result;
				}
				if (serverError != null) {
					throw serverError;
				}
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Call carrying the session id, event name, offset and limit as 32-bit ints; replies with a
	 * list of ReferrerUser structs.
	 */
	private static final class GetReferrerUsersRequest extends RemoteCall {
		private final String event;
		private final Integer limit;
		private final Integer offset;
		private final String sessionId;

		GetReferrerUsersRequest(String str, String str2, Integer num, Integer num2) {
			super("getReferrerUsers", (byte) 1);
			if (str == null) {
				throw new NullPointerException("sessionId");
			}
			this.sessionId = str;
			if (str2 == null) {
				throw new NullPointerException("event");
			}
			this.event = str2;
			if (num == null) {
				throw new NullPointerException("offset");
			}
			this.offset = num;
			if (num2 == null) {
				throw new NullPointerException("limit");
			}
			this.limit = num2;
		}

		@Override
		protected final void send(ProtoReader protocol) {
			protocol.writeFieldBegin(1, (byte) 11);
			protocol.writeString(this.sessionId);
			protocol.writeFieldBegin(2, (byte) 11);
			protocol.writeString(this.event);
			protocol.writeFieldBegin(3, (byte) 8);
			// The constructor rejects null offset and limit, so both unboxings here are safe from
			// NullPointerException.
			protocol.writeI32(this.offset.intValue());
			protocol.writeFieldBegin(4, (byte) 8);
			protocol.writeI32(this.limit.intValue());
			protocol.writeFieldStop();
		}

		@Override
		protected final Object receive(ProtoReader protocol, MessageHeader header) {
			try {
				ArrayList list = null;
				ServerError serverError = null;
				while (true) {
					FieldTag field = protocol.readFieldBegin();
					if (field.typeId == 0) {
						break;
					}
					switch (field.fieldId) {
						case (short) 0:
							if (field.typeId != (byte) 15) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							// The list is sized from the header count and filled with exactly that
							// many structs; a count of 0 yields an empty, non-null list, which
							// still counts as a result.
							ListHeader listHeader = protocol.readListBegin();
							list = new ArrayList<>(listHeader.size);
							for (int i = 0; i < listHeader.size; i++) {
								list.add(ReferrerUser.read(protocol));
							}
							break;
						case (short) 1:
							if (field.typeId != (byte) 12) {
								ProtocolUtils.skip(protocol, field.typeId);
								break;
							}
							serverError = ServerError.read(protocol);
							break;
						default:
							ProtocolUtils.skip(protocol, field.typeId);
							break;
					}
				}
				// An empty list is returned as a success, not treated as missing.
				if (list != null) {
					return list;
				}
				if (serverError != null) {
					throw serverError;
				}
				throw new ProtocolException(ProtocolException.ErrorCode.MISSING_RESULT, "Missing result");
			} catch (Throwable e) {
				throw rethrow(e);
			}
		}

		// Rethrows any throwable without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
