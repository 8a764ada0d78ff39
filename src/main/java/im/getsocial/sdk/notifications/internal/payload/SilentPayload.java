/*
 * Payload type for silent pushes: it has no fields, and isSilent is always true.
 */
package im.getsocial.sdk.notifications.internal.payload;

public final class SilentPayload extends PushPayload {
  @Override
  public final boolean isSilent() {
    return true;
  }

  SilentPayload() {
  }
}
