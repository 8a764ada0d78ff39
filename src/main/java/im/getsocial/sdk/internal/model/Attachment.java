/*
 * A value type with no fields: every Attachment equals every other, all share one fixed hash, and
 * toString reports three URL entries that are always null.
 */
package im.getsocial.sdk.internal.model;

public final class Attachment {
  
  // the class carries no fields, so the hash is a fixed value
  @Override
  public int hashCode() {
    return 1210879623;
  }
  
  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof Attachment)) {
      return false;
    }
    // With no fields to compare, any two Attachment instances are equal, which agrees with the
    // constant hash.
    return true;
  }
  
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("THAttachment{");
    boolean first = true;
    // These three entries are not backed by fields, so the output is always
    // THAttachment{imageUrl=null, videoUrl=null, gifUrl=null}.
    sb.append((first ? "" : ", ")).append("imageUrl=").append((String) null);
    first = false;
    sb.append((first ? "" : ", ")).append("videoUrl=").append((String) null);
    sb.append((first ? "" : ", ")).append("gifUrl=").append((String) null);
    return sb.append("}").toString();
  }
}
