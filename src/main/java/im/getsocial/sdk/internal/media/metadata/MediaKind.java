/*
 * The kinds of URL an attachment can carry.
 */
package im.getsocial.sdk.internal.media.metadata;

public enum MediaKind {
    IMAGE,
    VIDEO
}
