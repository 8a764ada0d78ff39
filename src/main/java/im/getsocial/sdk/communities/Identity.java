/*
 * Holds one flag, set by a chaining setter and read through a package-private accessor.
 */
package im.getsocial.sdk.communities;

public final class Identity {
    boolean flag;

    public Identity withFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    boolean flag() {
        return flag;
    }
}
