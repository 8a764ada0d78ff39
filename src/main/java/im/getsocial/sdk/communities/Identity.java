package im.getsocial.sdk.communities;

public final class Identity {
    boolean flag;

    boolean flag() {
        return flag;
    }
}
