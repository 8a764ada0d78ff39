/*
 * Holds one app platform's settings as a mutable value object decoded from a tagged binary stream.
 * The static read method pulls field tags from a ProtoReader until a stop tag. It stores each
 * known field id only when the wire type matches and skips anything else, so absent fields stay
 * null. equals and hashCode both walk all 28 fields in declared order with null-safe handling,
 * which keeps the two consistent, and toString prints the same fields in the same order. Because
 * the fields are public and mutable, an instance's hash changes whenever a field is reassigned, so
 * one used as a HashMap key must not be modified.
 */
package im.getsocial.sdk.internal.model;

import im.getsocial.sdk.internal.core.rpc.protocol.FieldTag;
import im.getsocial.sdk.internal.core.rpc.protocol.MapHeader;
import im.getsocial.sdk.internal.core.rpc.protocol.ProtoReader;
import im.getsocial.sdk.internal.core.rpc.util.ProtocolUtils;
import java.util.HashMap;
import java.util.Map;

public final class AppPlatformProperties {
  /**
   * Wire field 1, accepted only as type 10 and read with readI64; wire field ids 1 to 28 follow
   * the declaration order of these fields one to one.
   */
  public Long pushNotificationsCertificateExpiresDev;
  public Long pushNotificationsCertificateExpiresProd;
  /**
   * Fields 3 to 11, from this one through the active-environment field, are all read as strings
   * (type 11); any other type for these ids is skipped and leaves the field null.
   */
  public String pushNotificationsPrivateKeyDev;
  public String pushNotificationsPrivateKeyProd;
  public String pushNotificationsCertificateDev;
  public String pushNotificationsCertificateProd;
  public String pushNotificationsEndpointDev;
  public String pushNotificationsEndpointProd;
  public String pushNotificationsAppKey;
  public String pushNotificationsSenderId;
  public String pushNotificationsActiveEnvironment;
  /**
   * Field 12, accepted only as type 2 and read with readBool; null means the stream did not carry
   * it, and equals and toString treat that as a third state next to true and false.
   */
  public Boolean pushNotificationsStatus;
  /**
   * Fields 13 to 16 are strings, type 11.
   */
  public String appleTeamId;
  public String appleBundleId;
  public String idExt;
  public String androidCertificateFingerprint;
  /**
   * Fields 17 to 20, from here through the prod-enabled flag, are booleans, type 2.
   */
  public Boolean enabled;
  public Boolean verifySignature;
  public Boolean pushNotificationsCertificateDevEnabled;
  public Boolean pushNotificationsCertificateProdEnabled;
  /**
   * Fields 21 and 22 are strings, type 11.
   */
  public String redirectUrl;
  public String customLandingPage;
  /**
   * Fields 23 and 24 are booleans, type 2.
   */
  public Boolean iapEnabled;
  public Boolean iapValidationEnabled;
  /**
   * Fields 25 to 27 are strings, type 11.
   */
  public String iapPublicKey;
  public String iapSharedSecret;
  public String iapServiceAccountKey;
  /**
   * Field 28, accepted only as type 13; read builds a new HashMap of string keys to string values,
   * so a zero-count map gives an empty map while a missing field leaves null.
   */
  public Map<String, String> redirectUrlByCountry;
  
  @Override
  public int hashCode() {
    // Seeds the hash with 0x1000193, then for each field XORs in that field's hash and multiplies
    // by 0x811C9DC5, with int overflow wrapping silently. XOR and multiply are applied in
    // sequence, so field order is part of the result and swapping values between two fields
    // generally changes the hash. An instance with every field null yields 0x1000193 multiplied by
    // 0x811C9DC5 twenty-eight times, modulo 2^32.
    int hash =
        0x1000193;
    {
      // A null field contributes 0, so it only takes part through the multiply that follows; this
      // matches equals, where two nulls compare equal.
      hash ^= pushNotificationsCertificateExpiresDev == null ? 0 : pushNotificationsCertificateExpiresDev.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsCertificateExpiresProd == null ? 0 : pushNotificationsCertificateExpiresProd.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsPrivateKeyDev == null ? 0 : pushNotificationsPrivateKeyDev.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsPrivateKeyProd == null ? 0 : pushNotificationsPrivateKeyProd.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsCertificateDev == null ? 0 : pushNotificationsCertificateDev.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsCertificateProd == null ? 0 : pushNotificationsCertificateProd.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsEndpointDev == null ? 0 : pushNotificationsEndpointDev.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsEndpointProd == null ? 0 : pushNotificationsEndpointProd.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsAppKey == null ? 0 : pushNotificationsAppKey.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsSenderId == null ? 0 : pushNotificationsSenderId.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsActiveEnvironment == null ? 0 : pushNotificationsActiveEnvironment.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsStatus == null ? 0 : pushNotificationsStatus.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= appleTeamId == null ? 0 : appleTeamId.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= appleBundleId == null ? 0 : appleBundleId.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= idExt == null ? 0 : idExt.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= androidCertificateFingerprint == null ? 0 : androidCertificateFingerprint.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= enabled == null ? 0 : enabled.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= verifySignature == null ? 0 : verifySignature.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsCertificateDevEnabled == null ? 0 : pushNotificationsCertificateDevEnabled.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= pushNotificationsCertificateProdEnabled == null ? 0 : pushNotificationsCertificateProdEnabled.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= redirectUrl == null ? 0 : redirectUrl.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= customLandingPage == null ? 0 : customLandingPage.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= iapEnabled == null ? 0 : iapEnabled.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= iapValidationEnabled == null ? 0 : iapValidationEnabled.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= iapPublicKey == null ? 0 : iapPublicKey.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= iapSharedSecret == null ? 0 : iapSharedSecret.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      hash ^= iapServiceAccountKey == null ? 0 : iapServiceAccountKey.hashCode();
      hash *= 0x811C9DC5;
    }
    {
      // The map's hash comes from Map.hashCode, the sum of its entry hashes, so the iteration
      // order of entries inside the map does not affect the result.
      hash ^= redirectUrlByCountry == null ? 0 : redirectUrlByCountry.hashCode();
      hash *= 0x811C9DC5;
    }
    // Adding, removing or reordering a field here must be mirrored in equals, or equal objects
    // could get different hashes.
    return hash;
  }
  
  @Override
  public boolean equals(final Object o) {
    // The same reference short-circuits all field comparisons.
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    // The class is final, so instanceof accepts only AppPlatformProperties instances, which keeps
    // equals symmetric.
    if (!(o instanceof AppPlatformProperties)) {
      return false;
    }
    final AppPlatformProperties rhs = (AppPlatformProperties) o;
    // result starts true and each following line ANDs in one field, so after the first mismatch &&
    // stops evaluating the remaining comparisons.
    boolean result = true;
    // A field matches when both sides hold the same reference, which covers both being null, or
    // when this side is non-null and its equals accepts the other; null here against non-null
    // there fails.
    result = result && (pushNotificationsCertificateExpiresDev == rhs.pushNotificationsCertificateExpiresDev || (pushNotificationsCertificateExpiresDev != null && pushNotificationsCertificateExpiresDev.equals(rhs.pushNotificationsCertificateExpiresDev)));
    result = result && (pushNotificationsCertificateExpiresProd == rhs.pushNotificationsCertificateExpiresProd || (pushNotificationsCertificateExpiresProd != null && pushNotificationsCertificateExpiresProd.equals(rhs.pushNotificationsCertificateExpiresProd)));
    result = result && (pushNotificationsPrivateKeyDev == rhs.pushNotificationsPrivateKeyDev || (pushNotificationsPrivateKeyDev != null && pushNotificationsPrivateKeyDev.equals(rhs.pushNotificationsPrivateKeyDev)));
    result = result && (pushNotificationsPrivateKeyProd == rhs.pushNotificationsPrivateKeyProd || (pushNotificationsPrivateKeyProd != null && pushNotificationsPrivateKeyProd.equals(rhs.pushNotificationsPrivateKeyProd)));
    result = result && (pushNotificationsCertificateDev == rhs.pushNotificationsCertificateDev || (pushNotificationsCertificateDev != null && pushNotificationsCertificateDev.equals(rhs.pushNotificationsCertificateDev)));
    result = result && (pushNotificationsCertificateProd == rhs.pushNotificationsCertificateProd || (pushNotificationsCertificateProd != null && pushNotificationsCertificateProd.equals(rhs.pushNotificationsCertificateProd)));
    result = result && (pushNotificationsEndpointDev == rhs.pushNotificationsEndpointDev || (pushNotificationsEndpointDev != null && pushNotificationsEndpointDev.equals(rhs.pushNotificationsEndpointDev)));
    result = result && (pushNotificationsEndpointProd == rhs.pushNotificationsEndpointProd || (pushNotificationsEndpointProd != null && pushNotificationsEndpointProd.equals(rhs.pushNotificationsEndpointProd)));
    result = result && (pushNotificationsAppKey == rhs.pushNotificationsAppKey || (pushNotificationsAppKey != null && pushNotificationsAppKey.equals(rhs.pushNotificationsAppKey)));
    result = result && (pushNotificationsSenderId == rhs.pushNotificationsSenderId || (pushNotificationsSenderId != null && pushNotificationsSenderId.equals(rhs.pushNotificationsSenderId)));
    result = result && (pushNotificationsActiveEnvironment == rhs.pushNotificationsActiveEnvironment || (pushNotificationsActiveEnvironment != null && pushNotificationsActiveEnvironment.equals(rhs.pushNotificationsActiveEnvironment)));
    result = result && (pushNotificationsStatus == rhs.pushNotificationsStatus || (pushNotificationsStatus != null && pushNotificationsStatus.equals(rhs.pushNotificationsStatus)));
    result = result && (appleTeamId == rhs.appleTeamId || (appleTeamId != null && appleTeamId.equals(rhs.appleTeamId)));
    result = result && (appleBundleId == rhs.appleBundleId || (appleBundleId != null && appleBundleId.equals(rhs.appleBundleId)));
    result = result && (idExt == rhs.idExt || (idExt != null && idExt.equals(rhs.idExt)));
    result = result && (androidCertificateFingerprint == rhs.androidCertificateFingerprint || (androidCertificateFingerprint != null && androidCertificateFingerprint.equals(rhs.androidCertificateFingerprint)));
    result = result && (enabled == rhs.enabled || (enabled != null && enabled.equals(rhs.enabled)));
    result = result && (verifySignature == rhs.verifySignature || (verifySignature != null && verifySignature.equals(rhs.verifySignature)));
    result = result && (pushNotificationsCertificateDevEnabled == rhs.pushNotificationsCertificateDevEnabled || (pushNotificationsCertificateDevEnabled != null && pushNotificationsCertificateDevEnabled.equals(rhs.pushNotificationsCertificateDevEnabled)));
    result = result && (pushNotificationsCertificateProdEnabled == rhs.pushNotificationsCertificateProdEnabled || (pushNotificationsCertificateProdEnabled != null && pushNotificationsCertificateProdEnabled.equals(rhs.pushNotificationsCertificateProdEnabled)));
    result = result && (redirectUrl == rhs.redirectUrl || (redirectUrl != null && redirectUrl.equals(rhs.redirectUrl)));
    result = result && (customLandingPage == rhs.customLandingPage || (customLandingPage != null && customLandingPage.equals(rhs.customLandingPage)));
    result = result && (iapEnabled == rhs.iapEnabled || (iapEnabled != null && iapEnabled.equals(rhs.iapEnabled)));
    result = result && (iapValidationEnabled == rhs.iapValidationEnabled || (iapValidationEnabled != null && iapValidationEnabled.equals(rhs.iapValidationEnabled)));
    result = result && (iapPublicKey == rhs.iapPublicKey || (iapPublicKey != null && iapPublicKey.equals(rhs.iapPublicKey)));
    result = result && (iapSharedSecret == rhs.iapSharedSecret || (iapSharedSecret != null && iapSharedSecret.equals(rhs.iapSharedSecret)));
    result = result && (iapServiceAccountKey == rhs.iapServiceAccountKey || (iapServiceAccountKey != null && iapServiceAccountKey.equals(rhs.iapServiceAccountKey)));
    // Map equality compares entries, so two maps with the same pairs in a different iteration
    // order are equal.
    result = result && (redirectUrlByCountry == rhs.redirectUrlByCountry || (redirectUrlByCountry != null && redirectUrlByCountry.equals(rhs.redirectUrlByCountry)));
    return result;
  }
  
  @Override
  public String toString() {
    // Every field is listed, including nulls, which StringBuilder appends as the text null.
    final StringBuilder sb = new StringBuilder("THAppPlatformProperties{");
    boolean first = true;
    sb.append((first ? "" : ", ")).append("pushNotificationsCertificateExpiresDev=").append(pushNotificationsCertificateExpiresDev);
    // first is cleared after the first entry and never set back, so every entry after the first is
    // prefixed with ", ".
    first = false;
    sb.append((first ? "" : ", ")).append("pushNotificationsCertificateExpiresProd=").append(pushNotificationsCertificateExpiresProd);
    sb.append((first ? "" : ", ")).append("pushNotificationsPrivateKeyDev=").append(pushNotificationsPrivateKeyDev);
    sb.append((first ? "" : ", ")).append("pushNotificationsPrivateKeyProd=").append(pushNotificationsPrivateKeyProd);
    sb.append((first ? "" : ", ")).append("pushNotificationsCertificateDev=").append(pushNotificationsCertificateDev);
    sb.append((first ? "" : ", ")).append("pushNotificationsCertificateProd=").append(pushNotificationsCertificateProd);
    sb.append((first ? "" : ", ")).append("pushNotificationsEndpointDev=").append(pushNotificationsEndpointDev);
    sb.append((first ? "" : ", ")).append("pushNotificationsEndpointProd=").append(pushNotificationsEndpointProd);
    sb.append((first ? "" : ", ")).append("pushNotificationsAppKey=").append(pushNotificationsAppKey);
    sb.append((first ? "" : ", ")).append("pushNotificationsSenderId=").append(pushNotificationsSenderId);
    sb.append((first ? "" : ", ")).append("pushNotificationsActiveEnvironment=").append(pushNotificationsActiveEnvironment);
    sb.append((first ? "" : ", ")).append("pushNotificationsStatus=").append(pushNotificationsStatus);
    sb.append((first ? "" : ", ")).append("appleTeamId=").append(appleTeamId);
    sb.append((first ? "" : ", ")).append("appleBundleId=").append(appleBundleId);
    sb.append((first ? "" : ", ")).append("idExt=").append(idExt);
    sb.append((first ? "" : ", ")).append("androidCertificateFingerprint=").append(androidCertificateFingerprint);
    sb.append((first ? "" : ", ")).append("enabled=").append(enabled);
    sb.append((first ? "" : ", ")).append("verifySignature=").append(verifySignature);
    sb.append((first ? "" : ", ")).append("pushNotificationsCertificateDevEnabled=").append(pushNotificationsCertificateDevEnabled);
    sb.append((first ? "" : ", ")).append("pushNotificationsCertificateProdEnabled=").append(pushNotificationsCertificateProdEnabled);
    sb.append((first ? "" : ", ")).append("redirectUrl=").append(redirectUrl);
    sb.append((first ? "" : ", ")).append("customLandingPage=").append(customLandingPage);
    sb.append((first ? "" : ", ")).append("iapEnabled=").append(iapEnabled);
    sb.append((first ? "" : ", ")).append("iapValidationEnabled=").append(iapValidationEnabled);
    sb.append((first ? "" : ", ")).append("iapPublicKey=").append(iapPublicKey);
    sb.append((first ? "" : ", ")).append("iapSharedSecret=").append(iapSharedSecret);
    sb.append((first ? "" : ", ")).append("iapServiceAccountKey=").append(iapServiceAccountKey);
    // The map is rendered through its own toString, so its entries appear in HashMap iteration
    // order, not the order they were read from the stream.
    sb.append((first ? "" : ", ")).append("redirectUrlByCountry=").append(redirectUrlByCountry);
    return sb.append("}").toString();
  }
  
  /**
   * Decodes one struct from r, which must be positioned at the struct's first field tag; on return
   * the stop tag has been consumed. Fields absent from the stream stay null, and a field id seen
   * twice keeps the last value read.
   */
  public static AppPlatformProperties read(final ProtoReader r) {
    // Starts from an object with all fields null and fills only what the stream carries.
    final AppPlatformProperties out = new AppPlatformProperties();
    // The loop has no exit condition; the only normal way out is the return on type id 0, so a
    // stream without a stop tag keeps this reading until the reader itself fails.
    for (FieldTag tag = r.readFieldBegin();; tag = r.readFieldBegin()) {
      // type id 0 marks the end of the struct; unknown or mistyped fields are skipped
      switch(tag.typeId) {
        case 0:
          return out;
        default: {
          // Each case checks the wire type first. On a match it reads and the break leaves the
          // inner switch; otherwise it falls through to skip the value so the reader stays aligned
          // with the next tag.
          switch(tag.fieldId) {
            // Example: a tag with fieldId 1 and typeId 10 reads an i64 into the field, while the
            // same id arriving with typeId 11 is skipped and the field stays null.
            case 1: if (tag.typeId == 10) {
              out.pushNotificationsCertificateExpiresDev = r.readI64();
              break;
            }
            // The skip must consume the whole value of the mismatched type; without it the next
            // readFieldBegin would start in the middle of that value.
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 2: if (tag.typeId == 10) {
              out.pushNotificationsCertificateExpiresProd = r.readI64();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 3: if (tag.typeId == 11) {
              out.pushNotificationsPrivateKeyDev = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 4: if (tag.typeId == 11) {
              out.pushNotificationsPrivateKeyProd = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 5: if (tag.typeId == 11) {
              out.pushNotificationsCertificateDev = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 6: if (tag.typeId == 11) {
              out.pushNotificationsCertificateProd = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 7: if (tag.typeId == 11) {
              out.pushNotificationsEndpointDev = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 8: if (tag.typeId == 11) {
              out.pushNotificationsEndpointProd = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 9: if (tag.typeId == 11) {
              out.pushNotificationsAppKey = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 10: if (tag.typeId == 11) {
              out.pushNotificationsSenderId = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 11: if (tag.typeId == 11) {
              out.pushNotificationsActiveEnvironment = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 12: if (tag.typeId == 2) {
              out.pushNotificationsStatus = r.readBool();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 13: if (tag.typeId == 11) {
              out.appleTeamId = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 14: if (tag.typeId == 11) {
              out.appleBundleId = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 15: if (tag.typeId == 11) {
              out.idExt = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 16: if (tag.typeId == 11) {
              out.androidCertificateFingerprint = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 17: if (tag.typeId == 2) {
              out.enabled = r.readBool();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 18: if (tag.typeId == 2) {
              out.verifySignature = r.readBool();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 19: if (tag.typeId == 2) {
              out.pushNotificationsCertificateDevEnabled = r.readBool();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 20: if (tag.typeId == 2) {
              out.pushNotificationsCertificateProdEnabled = r.readBool();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 21: if (tag.typeId == 11) {
              out.redirectUrl = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 22: if (tag.typeId == 11) {
              out.customLandingPage = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 23: if (tag.typeId == 2) {
              out.iapEnabled = r.readBool();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 24: if (tag.typeId == 2) {
              out.iapValidationEnabled = r.readBool();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 25: if (tag.typeId == 11) {
              out.iapPublicKey = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 26: if (tag.typeId == 11) {
              out.iapSharedSecret = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            case 27: if (tag.typeId == 11) {
              out.iapServiceAccountKey = r.readString();
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            // The map is read only when the tag says type 13; keys and values are then both read
            // as strings, alternating key then value.
            case 28: if (tag.typeId == 13) {
              final MapHeader h = r.readMapBegin();
              // h.size is used as the HashMap's initial capacity; a negative size makes the
              // HashMap constructor throw IllegalArgumentException.
              final Map<String, String> m = new HashMap<String, String>(h.size);
              // Reads exactly h.size pairs; a size of 0 runs no iterations and yields an empty,
              // non-null map.
              for (int i = 0; i < h.size; i++) {
                final String k = r.readString();
                final String v = r.readString();
                // If a key repeats, put replaces the earlier value, so the map can end up with
                // fewer entries than h.size.
                m.put(k, v);
              }
              // The field is assigned only once the map is fully built.
              out.redirectUrlByCountry = m;
              break;
            }
            ProtocolUtils.skip(r, tag.typeId);
            break;
            // Unknown field ids, such as any above 28, are skipped whatever their type, so streams
            // carrying extra fields still decode.
            default: ProtocolUtils.skip(r, tag.typeId);
          }
        } break;
      }
    }
  }
}
